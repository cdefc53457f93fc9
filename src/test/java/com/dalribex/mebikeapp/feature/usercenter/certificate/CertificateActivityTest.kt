/*
 * Tests the real-name form in three cases: a badly sized ID number is refused before anything is
 * sent, a valid one is sent with the number changed, and a server refusal opens the failure
 * dialog. submit builds the screen, waits until it has asked for its real-name config, fills both
 * fields and taps confirm. await pumps the main looper until its condition holds or 10 s pass.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate

import android.os.Looper
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.SpUtils
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CertificateActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        // A null answer is set for this path before every test. This keeps the 416 reply set by
        // one test from reaching the others through the server the class shares.
        server.answer("/bike/add/real/name/rsa", null)
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun submit(name: String, idNumber: String): CertificateActivity {
        val activity = Robolectric.buildActivity(CertificateActivity::class.java).setup().get()
        await { server.requests.any { it.path == "/bike/realNameConfig" } }
        activity.etName.setText(name)
        activity.etIdentityNum.setText(idNumber)
        activity.okButton.performClick()
        // One idle runs only what the click posted. Anything that depends on a server answer still
        // needs await.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun wrongLengthIdNumberIsRefused() {
        // Ten characters are refused with a toast, and no pre-request is made; the valid number
        // below has 18.
        submit("Zhang San", "1234567890")
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests.none { it.path == "/bike/add/real/name/rsa/pre" })
    }

    @Test
    fun validFormSubmitsEncryptedNumberAndOpensSuccess() {
        val activity = submit("Zhang San", "11010119900307123X")
        await { server.requests.any { it.path == "/bike/add/real/name/rsa" } }
        val sent = server.requests.first { it.path == "/bike/add/real/name/rsa" }.params
        // The space is dropped from the sent name, so "Zhang San" arrives as "ZhangSan".
        assertEquals("ZhangSan", sent["name"])
        // This only proves the number is not sent as typed; the value that is sent is not checked.
        assertNotEquals("11010119900307123X", sent["idCard"])
        await { activity.isFinishing }
        assertEquals(CertificateSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // 2 is the status stored after a passed ID check. CertificateFaceVerifyTest expects it to
        // stay 2 after a refused face and to become 3 after a match.
        assertEquals(2, SpUtils.getInt(0, "VERIFY_STATUS"))
    }

    @Test
    fun refusedVerificationShowsTheFailureDialog() {
        server.answer("/bike/add/real/name/rsa", "{\"code\":416,\"message\":\"number bound to another phone\"}")
        val activity = submit("Zhang San", "11010119900307123X")
        // failedDialog is set once the 416 answer is handled. The latest dialog must then be of
        // that type and still showing.
        await { activity.failedDialog != null }
        assertTrue(ShadowDialog.getLatestDialog() is CertificateFailedDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
