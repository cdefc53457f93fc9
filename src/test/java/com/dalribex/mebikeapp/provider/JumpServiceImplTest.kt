/*
 * Checks that the router finds JumpServiceImpl both by its path and by the IJumpService type, and
 * that openAppealDetails on the service found by type starts AppealListActivity. startRouter()
 * runs first so that the router's statics point at this test's application. The started activity
 * is read from the application's shadow, which records the intent instead of launching anything.
 */
package com.dalribex.mebikeapp.provider

import app.util2.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.feature.appeal.appeal_list.AppealListActivity
import com.velnono.common.project.provider.IJumpService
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
class JumpServiceImplTest {
    @Test
    fun serviceFoundByPathAndTypeOpensTheAppeals() {
        val app = startRouter()
        assertTrue(ARouter.getInstance().build("/app/jump/service").navigation() is JumpServiceImpl)
        ARouter.getInstance().navigation(IJumpService::class.java)!!.openAppealDetails(app)
        assertEquals(AppealListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
