/*
 * Sends com.dalribex.dataupdate through LocalBroadcastHelper and checks that the stored isLogin
 * token and uid reach ScreenUtils. It also checks that CommonUtils.sdkVersion moves from 0 to 1.
 * The values are stored first, since sendBroadcastSync runs the receiver before it returns.
 */
package com.dalribex.mebikeapp.service

import android.content.Intent
import app.broadcast.LocalBroadcastHelper
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testutil.startRouter
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.SpUtils
import screen.ScreenUtils

@RunWith(RobolectricTestRunner::class)
class UserDataUpdateBroadcastReceiverTest {
    @Test
    fun dataUpdateBroadcastReloadsTheStoredUser() {
        val app = startRouter()
        SpUtils.saveString("isLogin", "tok9")
        SpUtils.putInt(9, "uid")
        CommonUtils.sdkVersion = 0
        LocalBroadcastHelper.getInstance(app).sendBroadcastSync(Intent("com.dalribex.dataupdate"))
        assertEquals("tok9" to 9, ScreenUtils.token to ScreenUtils.userId)
        assertEquals(1, CommonUtils.sdkVersion)
    }
}
