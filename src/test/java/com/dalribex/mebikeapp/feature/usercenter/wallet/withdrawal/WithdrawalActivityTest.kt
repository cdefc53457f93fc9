/*
 * Covers the withdrawal flow in two halves. The entry screen collects a payee name and account,
 * confirms them in WithdrawalConfirmDialog, requests a code and opens the code screen. The code
 * screen sends the transfer once a code is typed and reports the outcome in a CommonTipsDialog
 * tagged succeed. codeScreen builds that screen directly with the same name and account extras the
 * entry screen puts in its Intent, so both halves are tested against one contract. Before each
 * test the transfer path is answered with null, which the success test relies on; the refusal test
 * overrides it.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal

import android.content.Intent
import android.os.Looper
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
class WithdrawalActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        server.answer("/bike/alipay/transfer", null)
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun confirmedPayeeGetsACodeAndOpensTheCodeScreen() {
        val activity = Robolectric.buildActivity(WithdrawalActivity::class.java).setup().get()
        // Confirm stays disabled until both the name and the account are non-empty.
        assertFalse(activity.confirmButton.isEnabled)
        activity.nameEditText.setText("Li Si")
        assertFalse(activity.confirmButton.isEnabled)
        activity.alipayAccountEditText.setText("lisi@example.com")
        assertTrue(activity.confirmButton.isEnabled)
        // the button ignores taps within 1 s of the device's uptime; a device has been up longer than the host clock
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        activity.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the dialog was added twice or not at all; it echoes the account back
        // for checking.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WithdrawalConfirmDialog>().single()
        assertEquals("lisi@example.com", dialog.alipayAccountTextView.text.toString())
        dialog.confirmButton.performClick()
        // Confirming in the dialog first requests a code and then opens the code screen. The
        // second wait uses peek so the Intent stays queued for nextStartedActivity.
        await { server.requests.any { it.path == "/bike/login/send/message" } }
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VertificateCodeAlipayActivity::class.java.name, next.component!!.className)
        // The Intent carries the name and account under the same keys that codeScreen builds by
        // hand.
        assertEquals("Li Si", next.getStringExtra("name"))
        assertEquals("lisi@example.com", next.getStringExtra("account"))
    }

    private fun codeScreen() = Robolectric.buildActivity(
        VertificateCodeAlipayActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), VertificateCodeAlipayActivity::class.java)
            .putExtra("name", "Li Si").putExtra("account", "lisi@example.com")
    ).setup().get()

    @Test
    fun typedCodeRequestsTheTransferAndShowsSuccess() {
        val activity = codeScreen()
        // Typing the code into the code view's focused field is enough to send the transfer; no
        // button tap follows.
        activity.codeView.getEtFocus().setText("2468")
        await { activity.supportFragmentManager.findFragmentByTag("succeed") != null }
        // VerifyCode is the typed code, while realName and payeeAccount come from the Intent
        // extras.
        val sent = server.requests.first { it.path == "/bike/alipay/transfer" }.params
        assertEquals("2468", sent["VerifyCode"])
        assertEquals("Li Si", sent["realName"])
        assertEquals("lisi@example.com", sent["payeeAccount"])
        val dialog = activity.supportFragmentManager.findFragmentByTag("succeed") as CommonTipsDialog
        // Success leaves status 1 in the dialog arguments; the refusal below leaves 2.
        assertEquals(1, dialog.requireArguments().getInt("status"))
    }

    @Test
    fun refusedTransferShowsTheClosingDialog() {
        // A reply with code -2 and a message gives a dialog under the same tag, with status 2 and
        // the server message as content.
        server.answer("/bike/alipay/transfer", "{\"code\":-2,\"message\":\"account frozen\"}")
        val activity = codeScreen()
        activity.codeView.getEtFocus().setText("2468")
        await { activity.supportFragmentManager.findFragmentByTag("succeed") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("succeed") as CommonTipsDialog
        assertEquals(2, dialog.requireArguments().getInt("status"))
        assertEquals("account frozen", dialog.requireArguments().getString("content"))
    }
}
