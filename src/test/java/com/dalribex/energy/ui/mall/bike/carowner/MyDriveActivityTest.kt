/*
 * Checks that the drive screen shows today's figures from the bike info in the userInfo reply. The
 * test overrides that reply on the stub server and resets it to null once the total mileage text
 * has been filled.
 */
package com.dalribex.energy.ui.mall.bike.carowner

import android.os.Looper
import com.dalribex.energy.ui.mall.bike.carowner.drive.MyDriveActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MyDriveActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun todaysDrivingFiguresAreShown() {
        server.answer("/bike/mall/userInfo", """{"code":200,"message":"success","data":{"bikeInfo":{"bikeId":61,"gatewayTime":"20:00",
            "todayMileageDesc":"12.5","todayMinute":25,"todaySpeedDesc":"18","todayMaxSpeedDesc":"25","totalMileageDesc":"880"}}}""")
        val activity = Robolectric.buildActivity(MyDriveActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Polls the main looper for up to ten seconds until the total mileage is set, which shows
        // that the reply has been applied.
        while (activity.binding.tvTotalMileage.text.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        server.answer("/bike/mall/userInfo", null)
        // startsWith and contains allow text formatted around each value, so only the numbers from
        // the overridden reply are pinned.
        assertTrue(activity.binding.tvTotalMileage.text.startsWith("880"))
        assertTrue(activity.binding.tvTodayDriveTime.text.startsWith("25"))
        assertTrue(activity.binding.tvLastUpdateTime.text.contains("20:00"))
    }
}
