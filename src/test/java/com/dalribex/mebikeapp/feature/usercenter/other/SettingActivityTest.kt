/*
 * Drives the settings screen under Robolectric against a local stub HTTP server. It covers logging
 * out through a confirm dialog, opening the about and change-phone screens, showing a certificate
 * status passed in by intent, and posting a version check. One server is shared by every test in
 * the class: it starts before the first test and stops after the last. Each test begins from a
 * signed-in session set on ScreenUtils. The click helper idles the main looper after every tap, so
 * dialogs, started activities and queued callbacks are in place before the assertions read them.
 */
package com.dalribex.mebikeapp.feature.usercenter.other

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalribex.mebikeapp.dialog.DoubleButtonDialogTwo
import com.dalribex.mebikeapp.feature.appstart.splash.SplashNewActivity
import com.dalribex.mebikeapp.feature.usercenter.changephone.ChangePhoneActivity
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.OtherCertificateFinishActivity
import com.mmuu.travel.client.R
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
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Runs before every test because the logout test clears ScreenUtils.sessionId, and test order
     * is not fixed; without this reset, later tests could open the screen signed out.
     */
    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        ScreenUtils.roleFlag = 0
    }

    /**
     * Points the given intent, with its extras, at SettingActivity and runs the full
     * create-start-resume lifecycle; the default empty intent gives the screen no certificate
     * extras.
     */
    private fun open(intent: Intent = Intent()) = Robolectric.buildActivity(
        SettingActivity::class.java, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), SettingActivity::class.java)
    ).setup().get()

    private fun click(activity: SettingActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun logoutConfirmDropsTheSessionAndRestartsFromSplash() {
        val activity = open()
        click(activity, R.id.tv_setting_logout)
        // The cast throws if the logout tap did not show the dialog under this tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("DoubleButtonDialogTwo") as DoubleButtonDialogTwo
        assertEquals(activity.getString(R.string.button_confirm_text), dialog.binding.confirmButton.text.toString())
        dialog.binding.confirmButton.performClick()
        assertNull(ScreenUtils.sessionId)
        // nextStartedActivity pops the most recent start from the shadow's queue, so this reads
        // the splash start triggered by confirming.
        assertEquals(SplashNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rowsOpenTheirScreens() {
        val activity = open()
        click(activity, R.id.tv_setting_aboutus)
        assertEquals(AboutUsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Each click is followed by its own nextStartedActivity read, so the second assertion only
        // sees the change-phone start.
        click(activity, R.id.changePhoneButton)
        assertEquals(ChangePhoneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun localCertificateStatusOpensTheReasonPage() {
        // With status 5, a remark and a status label in the extras, the label is shown as given
        // and tapping the certificate row is expected to open the reason page carrying the remark
        // as its "reason" extra.
        val activity = open(Intent().putExtra("veriftyStatus", 5).putExtra("verifyRemark", "blurred photo").putExtra("veriftyStatusText", "failed"))
        assertEquals("failed", activity.findViewById<TextView>(R.id.authenticationStatus).text.toString())
        click(activity, R.id.authentication)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OtherCertificateFinishActivity::class.java.name, next.component!!.className)
        assertEquals("blurred photo", next.getStringExtra("reason"))
    }

    @Test
    fun checkUpdatePostsTheVersionQuery() {
        val activity = open()
        // The label shows the version with a leading v, while the query sends it without one:
        // "v7.1.8" on screen goes out as appVersion "7.1.8".
        assertEquals("v7.1.8", activity.findViewById<TextView>(R.id.tv_setting_version).text.toString())
        click(activity, R.id.tv_setting_checkupdate)
        // The request reaches the stub asynchronously, so the test polls the request log every 20
        // ms for up to five seconds; if the request never arrives, first() below throws.
        val end = System.currentTimeMillis() + 5000
        while (server.requests.none { it.path == "/bike/check/version" } && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("7.1.8", server.requests.first { it.path == "/bike/check/version" }.params["appVersion"])
    }
}
