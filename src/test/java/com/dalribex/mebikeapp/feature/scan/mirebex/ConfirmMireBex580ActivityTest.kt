/*
 * Covers the confirm screen reached after a zero-price scan. Setup leaves bike 101 in the global
 * session the way the scan would, and open() launches the screen and returns its share-ride
 * fragment. Unlocking sends a make-order request and opens the riding screen with the order number
 * from the reply, while a 421 reply leaves a notice instead. On the exclusive tab, a rent check
 * either opens the bike's exclusive url or, when refused, shows a tip dialog.
 */
package com.dalribex.mebikeapp.feature.scan.mirebex

import android.content.Intent
import android.os.Looper
import app.util2.AppUtils
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexActivity
import com.velnono.common.dialog.DoubleButtonTipsDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.SpUtils
import screen.ScreenUtils
import session.AppSession
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ConfirmMireBex580ActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private val order = "/bike/make/order"

    /** Logged in, with bike 101 looked up as the scan leaves it in the session. */
    @Before fun scannedBike() {
        SpUtils.saveString("isLogin", "tok1")
        SpUtils.putInt(7, "uid")
        AppUtils.refreshUserData()
        ScreenUtils.currentUserType = 1
        // These session values are what the tests expect back: driveDistance 25 shows as "25km",
        // and bikeId 101 with carType 1 goes into the order.
        AppSession.bikeDetails = BikeDetailsResponse.DataBean().apply { bikeId = 101; exclusiveFlag = 0 }
        AppSession.bikeId = 101
        AppSession.carType = 1
        AppSession.batteryLevel = 20
        AppSession.driveDistance = 25
        // Starts the request log empty, so the rent-check counts in the last test begin at zero.
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opened as the zero-price dialog opens it (ActivityNavigator.startMireBex). */
    private fun open(): Pair<ConfirmMireBex580Activity, ShareConfirmMireBexFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfirmMireBex580Activity::class.java).putExtra("exclusiveFlag", 0)
        val activity = Robolectric.buildActivity(ConfirmMireBex580Activity::class.java, intent).setup().get()
        // One looper pass lets the pager attach its fragments. single() throws unless exactly one
        // share fragment is present.
        shadowOf(Looper.getMainLooper()).idle()
        val share = activity.supportFragmentManager.fragments.filterIsInstance<ShareConfirmMireBexFragment>().single()
        return activity to share
    }

    /**
     * At mdpi, 1 dp is one pixel, so the window is 320 by 470 px.
     */
    @Test @Config(qualifiers = "w320dp-h470dp-mdpi")
    fun showsTheBikeAndUnlockSubmitsTheOrderThenRides() {
        val (activity, share) = open()
        assertEquals("25km", activity.mBinding.bikeDriveDistanceTextView.text.toString())
        assertEquals("电量低动力有所下降", activity.mBinding.batteryIntroduceTextView.text.toString())
        // Laid out in the 320x470 window: the unlock button below the tab strip has room on screen.
        val unlock = share.view!!.findViewById<android.view.View>(com.mmuu.travel.client.R.id.confirmButton)
        val at = IntArray(2).also { unlock.getLocationInWindow(it) }
        // The bottom edge must fit inside the decor view. For example, a button at y 400 with
        // height 48 ends at 448, which fits a 470 px window.
        assertTrue(unlock.height > 0 && at[1] + unlock.height <= activity.window.decorView.height)
        unlock.performClick()
        // peek leaves the intent in place, so nextStartedActivity can still take it below.
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val sent = server.requests.last { it.path == order }.params
        assertEquals("101" to "1", sent["bikeId"] to sent["carType"])
        val riding = shadowOf(activity).nextStartedActivity
        assertEquals(MireBexActivity::class.java.name, riding.component!!.className)
        assertEquals("20261214001", riding.getStringExtra("orderNo"))
    }

    @Test
    fun refusal421ShowsANoticeAndStays() {
        server.answer(order, "{\"code\":421,\"message\":\"area closed now\"}")
        val (activity, share) = open()
        share.view!!.findViewById<android.view.View>(com.mmuu.travel.client.R.id.confirmButton).performClick()
        await { activity.supportFragmentManager.fragments.any { it is DoubleButtonTipsDialog } }
        // Reset once the notice shows and before the assertions, so later tests get the default
        // order reply.
        server.answer(order, null)
        val notice = activity.supportFragmentManager.fragments.filterIsInstance<DoubleButtonTipsDialog>().single()
        assertEquals("area closed now", notice.binding.contentTextView.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun exclusivePageRentsTheBikeThroughItsUrlAndShowsARefusal() {
        AppSession.bikeDetails!!.exclusiveUrl = "https://h5.example/exclusive"
        val (activity, _) = open()
        // The exclusive fragment is looked up only after moving the pager to page 1 and running
        // one looper pass.
        activity.mBinding.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val exclusive = activity.supportFragmentManager.fragments.filterIsInstance<ExclusiveConfirmMireBexFragment>().single()
        val rent = exclusive.view!!.findViewById<android.view.View>(com.mmuu.travel.client.R.id.bottomViewOkRightTv)
        rent.performClick()
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(1, server.requests.count { it.path == "/pmall/shareToVip/checkCanRented" })
        // nextStartedActivity consumes this intent, so the later null check sees only what the
        // refused tap starts.
        assertEquals("https://h5.example/exclusive", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        server.answer("/pmall/shareToVip/checkCanRented", "{\"code\":-29,\"message\":\"rented out\"}")
        // Lets more than a second of real time pass before the second tap on the same button.
        Thread.sleep(1100)
        rent.performClick()
        // The refusal dialog lands in the exclusive fragment's own child fragment manager, not in
        // the activity's.
        await { exclusive.childFragmentManager.fragments.isNotEmpty() }
        server.answer("/pmall/shareToVip/checkCanRented", null)
        assertEquals(2, server.requests.count { it.path == "/pmall/shareToVip/checkCanRented" })
        assertTrue(exclusive.childFragmentManager.fragments.single() is com.dalribex.mebikeapp.dialog.CommonTipsDialog)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
