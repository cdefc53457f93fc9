/*
 * Tests the deposit return screen: the confirmed refund request and the success page it opens, the
 * server's pre-check notice, and the warning dialog shown for one deposit status. The refund
 * pre-check reply sets the flow: an override with a 500 envelope leaves the presenter in mode 0,
 * while the stub's default reply gives mode 1. open() starts the screen the way the wallet does,
 * with a status and an amount of 199.0. It waits until the pre-check request reaches the stub,
 * then idles ten more rounds so the reply is applied.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash

import android.content.Intent
import android.os.Looper
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.feature.usercenter.wallet.ReturnCashSuccessActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.WarningReturnCashDialog
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ReturnCashActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Clearing the pre-check override before each test matters, because three of the tests set it
     * to a 500 reply.
     */
    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        server.answer("/bike/isOpen/refund/deposit", null)
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opened the way the wallet opens it (ActivityNavigator.openPledge). */
    private fun open(depositStatus: Int): ReturnCashActivity {
        // The status extra decides which dialog the return button shows, and the amount is shown
        // unchanged on this screen and on the success page.
        val intent = Intent(RuntimeEnvironment.getApplication(), ReturnCashActivity::class.java)
            .putExtra("depositStatus", depositStatus).putExtra("amount", "199.0")
        val activity = Robolectric.buildActivity(ReturnCashActivity::class.java, intent).setup().get()
        await { server.requests.any { it.path == "/bike/isOpen/refund/deposit" } }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return activity
    }

    /**
     * Finds the tips dialog by the tag it is shown under; the cast throws if no such dialog is
     * showing.
     */
    private fun tipsDialog(activity: ReturnCashActivity) =
        activity.supportFragmentManager.findFragmentByTag("LeftRightButtonTipsDialog") as LeftRightButtonTipsDialog

    @Test
    fun confirmedRefundIsRequestedAndOpensTheSuccessPage() {
        server.answer("/bike/isOpen/refund/deposit", "{\"code\":500,\"message\":\"closed\"}")
        // Status 2 with the pre-check refused leaves the presenter in mode 0 and leads to the tips
        // dialog.
        val activity = open(2)
        assertEquals("199.0", activity.moneyTextView.text.toString())
        assertEquals(0, activity.returnCashPresenter.mode)
        activity.returnCashButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Calls the dialog listener's onConfirm directly. The refund request is expected to carry
        // returnDepositType 1, start the success page and finish this screen.
        tipsDialog(activity).listener!!.onConfirm()
        await { activity.isFinishing }
        assertEquals("1", server.requests.first { it.path == "/bike/refund/deposit" }.params["returnDepositType"])
        val success = shadowOf(activity).nextStartedActivity
        assertEquals(ReturnCashSuccessActivity::class.java.name, success.component!!.className)
        // Building the success page from the started intent checks the extras handed over: the
        // same amount and a fixed description.
        val page = Robolectric.buildActivity(ReturnCashSuccessActivity::class.java, success).setup().get()
        assertEquals("199.0", page.findViewById<android.widget.TextView>(R.id.tvReturnCashSucceedMoney).text.toString())
        assertEquals("押金将在1-3个工作日内原路退回", page.findViewById<android.widget.TextView>(R.id.tvDescReturnCashSuccess).text.toString())
    }

    @Test
    fun openPreCheckShowsTheServersRefundNotice() {
        val activity = open(2)
        // With the stub's default pre-check reply, the mode is 1, and the dialog's content
        // argument carries the notice text from that reply.
        assertEquals(1, activity.returnCashPresenter.mode)
        activity.returnCashButton.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("LeftRightButtonTipsDialog") != null }
        assertEquals("Your 199 deposit returns in 3 days", tipsDialog(activity).requireArguments().getString("content"))
    }

    @Test
    fun depositNotPaidByCardShowsTheWarning() {
        server.answer("/bike/isOpen/refund/deposit", "{\"code\":500,\"message\":\"closed\"}")
        // Status 1 with the pre-check refused shows the warning dialog instead of the tips dialog.
        val activity = open(1)
        activity.returnCashButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("warningReturnCashDialog") is WarningReturnCashDialog)
    }

    @Test
    fun warningsButtonsCloseItOrStillRequestTheRefund() {
        server.answer("/bike/isOpen/refund/deposit", "{\"code\":500,\"message\":\"closed\"}")
        val activity = open(1)
        activity.returnCashButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The warning dialog's buttons are reached through the root view of the dialog the
        // activity keeps.
        val root = activity.warningDialog.rootView
        // The right button still sends the refund request; the left one, tapped afterwards, is
        // expected to dismiss the dialog.
        root.findViewById<android.view.View>(R.id.btMyWolletDialogRight).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the buttons act a second after the last tap
        await { server.requests.any { it.path == "/bike/refund/deposit" } }
        assertTrue(server.requests.any { it.path == "/bike/refund/deposit" })
        root.findViewById<android.view.View>(R.id.btMyWolletDialogLeft).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        await { activity.supportFragmentManager.findFragmentByTag("warningReturnCashDialog") == null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("warningReturnCashDialog") == null)
    }
}
