/*
 * Tests changing the phone number in two steps within one activity. The new-number fragment asks
 * the server to send a code, then the code fragment sends the new number together with that code.
 * Digits are appended one at a time so the field's formatting runs as it would while a user types.
 * await pumps the main looper until the next fragment or dialog appears.
 */
package com.dalribex.mebikeapp.feature.usercenter.changephone

import android.os.Looper
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ChangePhoneActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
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
    fun newNumberGetsACodeAndTheCodeConfirmsTheChange() {
        val activity = Robolectric.buildActivity(ChangePhoneActivity::class.java).setup().get()
        val first = activity.newPhoneFragment
        "1380000".forEach { first.phoneEditText.append(it.toString()) }
        // After seven digits the field shows them as 3 and 4, split by a space. The spaces are
        // dropped when the number is sent, as 13800001111 below shows.
        assertEquals("138 0000", first.phoneEditText.text.toString())
        // Submit stays off until all eleven digits are in.
        assertFalse(first.confirmButton.isEnabled)
        "1111".forEach { first.phoneEditText.append(it.toString()) }
        assertEquals("138 0000 1111", first.phoneEditText.text.toString())
        assertTrue(first.confirmButton.isEnabled)
        first.confirmButton.performClick()
        // The code fragment is added only after the send-message request.
        await { activity.verificationCodeFragment.isAdded }
        assertEquals("13800001111", server.requests.first { it.path == "/bike/login/send/message" }.params["mobile"])
        val second = activity.verificationCodeFragment
        // The second fragment receives the number without spaces.
        assertEquals("13800001111", second.phone)
        // Setting four digits on the code view's edit text submits the change without any tap.
        second.codeView.getEtFocus().setText("1357")
        await { second.childFragmentManager.findFragmentByTag("succeed") != null }
        val sent = server.requests.first { it.path == "/bike/modify/mobile/rsa" }.params
        assertEquals("13800001111", sent["newMobile"])
        assertEquals("1357", sent["code"])
        // The success dialog is a child fragment tagged "succeed", and its arguments carry status
        // 11.
        assertEquals(11, (second.childFragmentManager.findFragmentByTag("succeed") as CommonTipsDialog).requireArguments().getInt("status"))
    }
}
