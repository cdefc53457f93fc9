/*
 * Tests the splash screen's start-up paths: the consent dialog on first start, skipping it once
 * AGREEMENT_STATUS is 1, an advert fetched from /bike/select/notice, and a push that replaces an
 * open main screen. launch signs the installed app, builds the activity and idles the looper so
 * the consent dialog, tagged agreementDialog, is added. AGREEMENT_STATUS ends as 1 after consent
 * and stays 0 after two refusals. Tests that need the later-start path write 1 before launch. The
 * single notice override is removed in a finally block, so other tests in the class get the
 * default reply.
 */
package com.dalribex.mebikeapp.feature.appstart.splash

import android.os.Looper
import com.dalribex.mebikeapp.dialog.AgreementMainDialog
import com.dalribex.mebikeapp.feature.appstart.guide.GuideActivity
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.webview.AgreementWebViewActivity
import com.velnono.base.util.AppManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils
import stubs.server.StubServer
import testutil.signInstalledApp
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashNewActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * let discards signInstalledApp's result; the call runs before the activity is built.
     */
    private fun launch() = signInstalledApp().let { Robolectric.buildActivity(SplashNewActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
    } }

    private fun dialog(activity: SplashNewActivity) =
        activity.supportFragmentManager.findFragmentByTag("agreementDialog") as AgreementMainDialog

    @Test
    fun firstStartAsksConsentThenOpensGuide() {
        val activity = launch()
        dialog(activity).binding!!.confirmButton.performClick()
        // Advances 1.6 seconds of looper time so the delayed move to the guide can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals(1, SpUtils.getInt(0, "AGREEMENT_STATUS"))
        assertEquals(GuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusingTwiceOpensMainWithoutConsent() {
        val activity = launch()
        val dialog = dialog(activity)
        dialog.binding!!.cancelButton.performClick()
        // The first refusal moves the dialog to step 2 instead of leaving; the second refusal then
        // opens main with consent still 0.
        assertEquals(2, dialog.agreementStep)
        dialog.binding!!.cancelButton.performClick()
        assertEquals(0, SpUtils.getInt(0, "AGREEMENT_STATUS"))
        assertEquals(MainActivity540::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun agreementLinkOpensTheAgreementPage() {
        val activity = launch()
        // Builds the spanned content so the link spans exist before the first one is clicked.
        dialog(activity).updateContentText()
        val text = dialog(activity).binding!!.contentTextView.text as android.text.Spanned
        val link = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).first()
        link.onClick(dialog(activity).binding!!.contentTextView)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AgreementWebViewActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun laterStartSkipsTheDialog() {
        SpUtils.putInt(1, "AGREEMENT_STATUS")
        val activity = launch()
        assertNull(activity.supportFragmentManager.findFragmentByTag("agreementDialog"))
    }

    @Test
    fun advertShowsItsImageAndSkipOpensMain() {
        SpUtils.putInt(1, "AGREEMENT_STATUS")
        // FIRST_GUIDE is set to true alongside consent, so the launch goes on to the advert.
        SpUtils.putBoolean("FIRST_GUIDE", true)
        server.answer("/bike/select/notice", """{"code":200,"message":"success","data":{"noticeVos":[{"id":7,"noticeTitle":"Ride week",
            "imgUrl":"${server.baseUrl()}/img/advert.png","hrefType":1,"hrefUrl":"${server.baseUrl()}/h5/ride-week","adPosition":1}]}}""")
        try {
            val activity = launch()
            val end = System.currentTimeMillis() + 10_000
            // The loop waits until the skip button is shown before checking the advert image.
            while (!activity.binding.shutdownButton.isShown && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            }
            assertTrue(activity.binding.splashImageView.isShown)
            activity.binding.shutdownButton.performClick()
            assertEquals(MainActivity540::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            server.answer("/bike/select/notice", null)
        }
    }

    @Test
    fun pushWhileMainIsOpenReplacesMainAndClosesTheSplash() {
        SpUtils.putInt(1, "AGREEMENT_STATUS")
        val main = Robolectric.buildActivity(android.app.Activity::class.java).create().get()
        // A bare activity is registered in AppManager under the name MainActivity540, so the
        // splash finds a main screen open.
        AppManager.instance.addActivity(main, "MainActivity540")
        signInstalledApp()
        val push = android.content.Intent(RuntimeEnvironment.getApplication(), SplashNewActivity::class.java).putExtra("pushType", 3).putExtra("bikeId", 9)
        val splash = Robolectric.buildActivity(SplashNewActivity::class.java, push).setup().get()
        // navigateToMain is called directly. The test expects it to finish the registered main,
        // start a new main with the push's bikeId 9 and finish the splash.
        SplashNewActivity.navigateToMain(splash)
        assertTrue(main.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity540::class.java.name, next.component!!.className)
        assertEquals(9, next.getIntExtra("bikeId", 0))
        assertTrue(splash.isFinishing)
    }
}
