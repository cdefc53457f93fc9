/*
 * Tests the join order renewal screen reached through ARouter. open() navigates to /join/renewal
 * with orderNo J1, takes the intent Robolectric recorded and builds the activity from it. It then
 * waits for the term list and lays it out. The screen loads its renewal data from the stub server
 * and shows two detail rows. Choosing the second term and pressing the left bottom button creates
 * the renewal with year 3 and closes the screen; pressing it with no term shows a toast and sends
 * nothing. startSdks runs before each test so the app's SDKs, the router among them, are
 * initialized.
 */
package com.dalribex.join.ui.renewal

import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.dalribex.join.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.App
import prefs.SpUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class JoinOrderRenewalActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before
    fun startSdks() {
        // Points the standard Java proxy properties at local port 9, so HTTP and HTTPS connections
        // that honour them go there rather than to outside hosts.
        System.setProperty("https.proxyHost", "127.0.0.1"); System.setProperty("https.proxyPort", "9")
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", "9")
        // The agreement status and privacy flag are set before initSdks runs.
        SpUtils.putInt(1, "AGREEMENT_STATUS")
        AppUtils.isPrivacyAgreed = true
        (RuntimeEnvironment.getApplication() as App).initSdks()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    private fun open(): JoinOrderRenewalActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/join/renewal").withString("orderNo", "J1").navigation(app)
        // navigation() does not launch anything under Robolectric; the recorded intent, carrying
        // orderNo, is used to build the activity.
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(JoinOrderRenewalActivity::class.java, intent).setup().get()
        val list = activity.binding.renewalLimitRecyclerView
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // Laid out by hand so the term rows exist as child views for getChildAt.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return activity
    }

    @Test
    fun chosenTermIsSubmittedAndTheScreenCloses() {
        val activity = open()
        assertEquals("J1", server.requests.last { it.path == "/join/handle/renewal" }.params["orderNo"])
        assertEquals(2, activity.binding.detailsRecyclerView.adapter!!.itemCount)
        // Child 1 is the second term, whose year, 3, the create request must carry.
        activity.binding.renewalLimitRecyclerView.getChildAt(1).performClick()
        activity.binding.bottomLayout.leftBottomButton.performClick()
        await { activity.isFinishing }
        assertEquals("3", server.requests.last { it.path == "/join/create/renewal/oder" }.params["year"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun submitWithoutATermIsRefused() {
        val activity = open()
        activity.binding.bottomLayout.leftBottomButton.performClick()
        // Runs work posted by the click before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.select_renewal_limit), ShadowToast.getTextOfLatestToast())
        assertNull(server.requests.firstOrNull { it.path == "/join/create/renewal/oder" })
    }
}
