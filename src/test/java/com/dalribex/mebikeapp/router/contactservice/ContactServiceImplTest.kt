/*
 * Checks that the contact service, looked up through the router by path, dials the number stored
 * under servicePhone. When that stored value is empty it dials a fixed number instead. Each test
 * stores its value before the lookup and reads the dial intent from the application's shadow.
 */
package com.dalribex.mebikeapp.router.contactservice

import android.content.Intent
import app.util2.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalribex.mebikeapp.base.App
import com.velnono.common.project.router.contactservice.ContactService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testutil.startRouter
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils

@RunWith(RobolectricTestRunner::class)
class ContactServiceImplTest {
    /**
     * startRouter() runs on every lookup so that the router's statics point at the current test's
     * application. The cast throws ClassCastException if the path leads to something else.
     */
    private fun contact(): ContactService {
        startRouter()
        return ARouter.getInstance().build("/app/contact/service").navigation() as ContactService
    }

    @Test
    fun dialsTheStoredServicePhoneInANewTask() {
        SpUtils.putString("servicePhone", "400-765-4321")
        contact().openContact()
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:400-765-4321", dial.action to dial.data.toString())
        assertTrue(dial.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun withoutAStoredPhoneTheFixedNumberIsDialled() {
        SpUtils.putString("servicePhone", "")
        contact().openContact()
        assertEquals("tel:400-000-0000", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString())
    }
}
