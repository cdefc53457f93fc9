/*
 * Walks the id-card check opened from the change-phone code page. With a phone extra set and an id
 * number typed in, confirming sends the check to the class-wide server. Success shows a tip dialog
 * tagged "succeed", and that dialog's button opens the main screen.
 */
package com.dalribex.mebikeapp.feature.usercenter

import android.content.Intent
import android.os.Looper
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.feature.main.MainActivity540
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IdentifyVerificationActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        // Session id and user id are set directly in ScreenUtils; nothing goes through preferences
        // here.
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        // Cleared so that first{} below finds this test's id-card request.
        server.requests.clear()
    }

    @Test
    fun matchingIdCardShowsSuccessWhoseButtonOpensTheMainScreen() {
        // opened as the change-phone code page opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), IdentifyVerificationActivity::class.java).putExtra("phone", "13800001111")
        val activity = Robolectric.buildActivity(IdentifyVerificationActivity::class.java, intent).setup().get()
        activity.idCardInput.setText("330102199001011234")
        // the button takes one tap a second, counted from the device clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.confirmButton.performClick()
        val end = System.currentTimeMillis() + 10_000
        // Drains the looper every 20 ms until the dialog is added or 10 s pass.
        while (activity.supportFragmentManager.findFragmentByTag("succeed") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The mobile parameter is the phone extra the screen was opened with.
        assertEquals("13800001111", server.requests.first { it.path == "/bike/check/idCard/rsa" }.params["mobile"])
        val dialog = activity.supportFragmentManager.findFragmentByTag("succeed") as CommonTipsDialog
        // One more pass lets the dialog finish showing before its button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.confirmButton.performClick()
        assertEquals(MainActivity540::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
