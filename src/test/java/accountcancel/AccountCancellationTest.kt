/*
 * Drives the account cancellation screen under Robolectric against a StubServer shared by the
 * whole class. Each test starts logged in as user 7 and has the cancel endpoint's scripted reply
 * reset. submit walks the UI up to the confirmed warning dialog. await then pumps the main looper
 * until the server's reply has been handled. Scripted error codes check each refusal path: a retry
 * dialog, a plain refusal and a service-phone dialog.
 */
package accountcancel

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import app.util2.AppUtils
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.feature.login.LoginNewActivity
import com.dalribex.mebikeapp.feature.usercenter.other.cancellation.AccountCancellationActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.SpUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountCancellationTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private val path = "/bike/user/cancel/account"

    /**
     * The prefs are written before refreshUserData runs. Recorded requests are also cleared, so
     * single and count only see this test's calls.
     */
    @Before fun loggedIn() {
        SpUtils.saveString("isLogin", "tok1")
        SpUtils.putInt(7, "uid")
        AppUtils.refreshUserData()
        server.requests.clear()
        server.answer(path, null)
    }

    /**
     * Idles the main looper every 20 ms so posted reply callbacks run, for at most 30 s. On
     * timeout it returns silently and the assertions that follow fail.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Picks the most recently added tips dialog. It throws if none is showing.
     */
    private fun dialog(activity: AccountCancellationActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<LeftRightButtonTipsDialog>().last()

    /** Agrees to the notice, presses cancel-account and confirms the warning dialog. */
    private fun submit(): AccountCancellationActivity {
        val activity = Robolectric.buildActivity(AccountCancellationActivity::class.java).setup().get()
        activity.findViewById<CheckBox>(R.id.cancellationCheckBox).isChecked = true
        activity.findViewById<android.view.View>(R.id.cancellationConfirmButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms that the shown dialog is the cancellation warning before pressing its button.
        assertEquals(activity.getString(R.string.user_cancellation_confirm), dialog(activity).binding.confirmButton.text.toString())
        dialog(activity).binding.confirmButton.performClick()
        return activity
    }

    @Test
    fun cancellationSubmitsAndLogsOut() {
        val activity = submit()
        await { activity.isFinishing }
        val sent = server.requests.single { it.path == path }.params
        // Signed as the logged-in user 7.
        assertEquals("0" to "7", sent["cancelStatus"] to sent["userId"])
        assertEquals("账户注销成功", ShadowToast.getTextOfLatestToast())
        assertFalse(AppUtils.isLoggedIn())
        // Logging out leaves an empty token in the prefs, not a missing one.
        assertEquals("", SpUtils.getString("isLogin"))
        assertEquals(LoginNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun noticeMustBeAgreedFirst() {
        // The checkbox is left unchecked, so pressing the button only toasts and opens no dialog.
        val activity = Robolectric.buildActivity(AccountCancellationActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.cancellationConfirmButton).performClick()
        assertEquals("请先阅读并同意注销须知", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.fragments.none { it is LeftRightButtonTipsDialog })
    }

    @Test
    fun confirmAgainRefusalRetriesAndOtherRefusalsKeepTheLogin() {
        // Code -33 opens a dialog holding the server message, and confirming it sends again.
        server.answer(path, "{\"code\":-33,\"message\":\"confirm again\"}")
        val activity = submit()
        await { activity.supportFragmentManager.fragments.filterIsInstance<LeftRightButtonTipsDialog>().any { it.content == "confirm again" } }
        // Scripted before the click so that the retry gets the -21 refusal.
        server.answer(path, "{\"code\":-21,\"message\":\"open order\"}")
        dialog(activity).binding.confirmButton.performClick()
        await { server.requests.count { it.path == path } == 2 }
        // The retry is sent with cancelStatus "1".
        assertEquals("1", server.requests.last { it.path == path }.params["cancelStatus"])
        await { activity.supportFragmentManager.fragments.filterIsInstance<LeftRightButtonTipsDialog>().any { it.content == "open order" } }
        server.answer(path, null)
        assertEquals("open order", dialog(activity).content)
        assertTrue(AppUtils.isLoggedIn())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun serviceRefusalOffersAndDialsTheServicePhone() {
        // The service phone read by the -32 dialog comes from the prefs.
        SpUtils.putString("servicePhone", "400-111-2222")
        server.answer(path, "{\"code\":-32,\"message\":\"call us\"}")
        val activity = submit()
        await { activity.supportFragmentManager.fragments.filterIsInstance<LeftRightButtonTipsDialog>().any { it.content == "call us" } }
        server.answer(path, null)
        assertEquals("400-111-2222", dialog(activity).binding.confirmButton.text.toString())
        dialog(activity).binding.confirmButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:400-111-2222", next.action to next.dataString)
    }
}
