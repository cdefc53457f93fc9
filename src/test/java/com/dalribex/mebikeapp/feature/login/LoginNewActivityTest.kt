/*
 * Exercises the login screen end to end under Robolectric. It covers opening the screen through
 * its router route, sending an SMS or voice code, and logging in with phone and code or through
 * the one-key login page. It also covers the refusals for missing consent, bad phone numbers and
 * wrong codes. A stub server shared by the class records every request; server.answer overrides
 * the answer for one path, and passing null restores the default. Before each test the user is
 * logged out, the stored and one-key phones are cleared and the request log is emptied, so request
 * counts start at zero.
 */
package com.dalribex.mebikeapp.feature.login

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.util2.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.feature.usercenter.wallet.deposit.DepositSelectActivity
import com.mmuu.travel.client.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.SpUtils
import screen.ScreenUtils
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginNewActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun loggedOut() {
        AppUtils.logout()
        SpUtils.remove("MOBILE")
        OneKeyLoginManager.getInstance().setPhone(null)
        server.requests.clear()
    }

    /**
     * Runs queued main-looper work every 20 ms until done is true or 10 seconds pass. It returns
     * silently on timeout, so the assertions that follow are what fail.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * All recorded requests to the path, in order. Tests take last() for the newest and size for
     * how many were sent.
     */
    private fun posted(path: String) = server.requests.filter { it.path == path }

    /** Opens the login screen as the app does, by its route, once the app has started its SDKs. */
    private fun open(): LoginNewActivity {
        val app = RuntimeEnvironment.getApplication()
        // What a device has and Robolectric leaves out: an android_id (the login's device code).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Consent is set and the SDKs are started before the route is used, matching the point at
        // which the app opens this screen.
        AppUtils.agreed = true
        App.instance2.initSdks()
        // Navigating by route only records the started intent on the application shadow. The
        // activity is then built from that same intent, so it receives the same extras.
        ARouter.getInstance().build("/app/login").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(LoginNewActivity::class.java, intent).setup().get()
    }

    /**
     * Ticks the terms box first, because the next button refuses without it. It then waits until
     * the send-message request is recorded and the code entry layout is visible.
     */
    private fun requestCode(activity: LoginNewActivity, phone: String) {
        activity.provisionCheckBox.isChecked = true
        activity.phoneEditText.setText(phone)
        activity.nextButton.performClick()
        await { posted("/bike/login/send/message").isNotEmpty() && activity.codeLayout.visibility == View.VISIBLE }
    }

    @Test
    fun phoneAndCodeLogInAndStoreTheToken() {
        val activity = open()
        requestCode(activity, "13812345678")
        assertEquals("13812345678", posted("/bike/login/send/message").last().params["mobile"])
        activity.findViewById<EditText>(R.id.etVerCodeInput).setText("1234")
        // Entering the four digits alone starts the login; no button is pressed. The activity
        // finishing marks a completed login.
        await { activity.isFinishing }
        val login = posted("/bike/login/by/mobile").last().params
        assertEquals("13812345678" to "1234", login["mobile"] to login["code"])
        // The default login answer carries token tok-7, which must be stored both in preferences
        // under isLogin and in ScreenUtils.token.
        assertEquals("tok-7", SpUtils.getString("isLogin"))
        assertEquals("tok-7", ScreenUtils.token)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loginWithoutADepositOpensTheDepositChoiceOnce() {
        // Overrides the login answer with depositStatus 3 for this test only. The finally block
        // restores the default even if a step fails.
        server.answer("/bike/login/by/mobile", "{\"code\":200,\"message\":\"success\",\"data\":{\"userId\":7,\"token\":\"tok-7\",\"tokenH5\":\"h5-7\"," +
            "\"veriftyStatus\":1,\"appType\":1,\"currentUserType\":1,\"depositStatus\":3}}")
        try {
            val activity = open()
            requestCode(activity, "13812345678")
            activity.findViewById<EditText>(R.id.etVerCodeInput).setText("1234")
            await { activity.isFinishing }
        } finally { server.answer("/bike/login/by/mobile", null) }
        // nextStartedActivity pops one intent per call and returns null once empty, so this drains
        // every start. Counting deposit-choice screens among them makes a second start fail the
        // test as well.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertEquals(1, started.count { it.component?.className == DepositSelectActivity::class.java.name })
    }

    @Test
    fun refusedLoginKeepsTheScreenAndClearsTheCode() {
        // A refusal with code 601: its message is expected as the toast, the code field emptied
        // and no token stored.
        server.answer("/bike/login/by/mobile", "{\"code\":601,\"message\":\"code wrong\"}")
        val activity = open()
        requestCode(activity, "13812345678")
        activity.findViewById<EditText>(R.id.etVerCodeInput).setText("9999")
        await { ShadowToast.getTextOfLatestToast() == "code wrong" }
        // Restored right after the wait so later tests get the default login answer.
        server.answer("/bike/login/by/mobile", null)
        assertEquals("code wrong", ShadowToast.getTextOfLatestToast())
        assertEquals("", activity.verificationCodeView.verCode)
        assertFalse(activity.isFinishing)
        assertEquals("", SpUtils.getString("isLogin"))
    }

    @Test
    fun emptyShortOrUnagreedPhoneIsRefused() {
        val activity = open()
        activity.nextButton.performClick()
        assertEquals("请阅读并同意法律条款及隐私政策", ShadowToast.getTextOfLatestToast())
        activity.provisionCheckBox.isChecked = true
        // An empty number and a short number containing a space must both get the same phone-error
        // toast.
        for (phone in listOf("", "138 1234")) {
            activity.phoneEditText.setText(phone)
            activity.nextButton.performClick()
            assertEquals(activity.getString(R.string.login_phone_error), ShadowToast.getTextOfLatestToast())
        }
        // Runs any queued work before checking that no send-message request went out and the phone
        // layout is still shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(posted("/bike/login/send/message").isEmpty())
        assertEquals(View.VISIBLE, activity.phoneLayout.visibility)
    }

    @Test
    fun countdownRunsThenSmsAndVoiceResendWork() {
        val activity = open()
        requestCode(activity, "13812345678")
        // Two seconds of looper time leave the countdown in the fifties. A resend tap at that
        // point is not sent, so the count stays at one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.countdownTextView.text.toString().matches(Regex("5[0-9]s")))
        activity.sendAgainTextView.performClick()
        assertEquals(1, posted("/bike/login/send/message").size)
        // Sixty more seconds end the countdown: resend becomes visible and the countdown text is
        // emptied. A tap then sends a second request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(View.VISIBLE, activity.sendAgainTextView.visibility)
        assertEquals("", activity.countdownTextView.text.toString())
        activity.sendAgainTextView.performClick()
        await { posted("/bike/login/send/message").size == 2 }
        assertEquals(2, posted("/bike/login/send/message").size)

        // The voice code goes through a confirm dialog, and only its OK button sends the voice
        // request for the same phone.
        activity.voiceCodeTextView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as VercodeDialog
        dialog.findViewById<TextView>(R.id.tvDialogVercodeOk).performClick()
        await { posted("/bike/login/send/voice").isNotEmpty() }
        assertEquals("13812345678", posted("/bike/login/send/voice").last().params["mobile"])
    }

    @Test
    fun oneKeyLoginUnavailableLeavesTheCodeLogin() {
        val activity = open()
        activity.oneKeyLoginButton.performClick()
        // loggedOut set no phone on the one-key manager, so the attempt fails with the
        // get-mobile-fail toast and starts no page. Code login still works afterwards.
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.get_mobile_fail), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(activity.isFinishing)
        requestCode(activity, "13812345678")
        assertEquals(View.VISIBLE, activity.codeLayout.visibility)
    }

    @Test
    fun oneKeyLoginWithAPhoneLogsIn() {
        // With a phone set, the one-key button starts the SDK's auth page. That page is then built
        // by hand from the captured intent.
        OneKeyLoginManager.getInstance().setPhone("13812345678")
        val activity = open()
        activity.oneKeyLoginButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ShanYanOneKeyActivity::class.java.name, page.component!!.className)
        val auth = Robolectric.buildActivity(ShanYanOneKeyActivity::class.java, page).setup().get()
        // The test clicks the second child of the first view under the auth page's content root,
        // expecting it to be the login button.
        val root = auth.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        root.getChildAt(1).performClick()
        await { activity.isFinishing }
        // The one-click request must carry the app id the SDK was set up with. Its answer's token,
        // tok-8, must be stored.
        assertEquals("YOUR_SHANYAN_APP_ID", posted("/bike/oneClick/login").last().params["syAppId"])
        assertEquals("tok-8", SpUtils.getString("isLogin"))
        assertTrue(auth.isFinishing)
    }
}
