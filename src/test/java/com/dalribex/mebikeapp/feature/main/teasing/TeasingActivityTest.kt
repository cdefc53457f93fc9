/*
 * Checks the feedback page of the teasing screen. The test enters text and submits, then checks
 * the request sent and that the screen opened the success page and finished. It also checks that
 * an empty entry leaves the submit button disabled and sends nothing. A last test checks that the
 * success page's confirm button returns OK. The request log is cleared before each test so the
 * checks see only that test's calls.
 */
package com.dalribex.mebikeapp.feature.main.teasing

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import bus.LiveEventBus
import com.dalribex.mebikeapp.feature.main.teasing.feedback.FeedbackFragment
import com.dalribex.mebikeapp.feature.main.teasing.illegal.ReportIllegalFragment
import org.robolectric.shadows.ShadowToast
import java.io.File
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
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class TeasingActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * A token is set for every test, and the request log is cleared so `last` and `none` read only
     * this test's requests.
     */
    @Before fun login() { ScreenUtils.token = "token-1"; server.requests.clear() }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // `idleFor` moves the looper clock on by 100 ms each round, so delayed posts run too, not
        // just tasks already due.
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    /** The submit button takes one tap a second. */
    private fun tap(view: android.view.View) { Thread.sleep(1100); view.performClick(); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Returns the screen together with its single feedback fragment; `single` fails if the screen
     * holds none or more than one.
     */
    private fun feedbackPage(): Pair<TeasingActivity, FeedbackFragment> {
        val activity = Robolectric.buildActivity(TeasingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<FeedbackFragment>().single()
    }

    @Test
    fun feedbackIsSubmittedAndTheSuccessPageOpens() {
        val (activity, page) = feedbackPage()
        page.requireView().findViewById<EditText>(R.id.inputEditText).setText("the seat is loose")
        // The submit tap happens right after typing.
        page.requireView().findViewById<TextView>(R.id.bottomViewOkOnlyTv).performClick()
        await { activity.isFinishing }

        val sent = server.requests.last { it.path == "/bike/reportFeedback" }.params
        assertEquals("the seat is loose", sent["proposal"])
        // The feedback page sends feedback type "1" along with the typed text as `proposal`.
        assertEquals("1", sent["bikeFeedbackType"])
        // Finishing the feedback screen comes with starting the success page.
        assertEquals(TeasingSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyFeedbackCannotBeSubmitted() {
        val (_, page) = feedbackPage()
        val submit = page.requireView().findViewById<TextView>(R.id.bottomViewOkOnlyTv)
        // An empty entry leaves submit disabled; a click on it still sends no request.
        assertEquals(false, submit.isEnabled)
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(server.requests.none { it.path == "/bike/reportFeedback" })
    }

    @Test
    fun successPageConfirmReturnsOk() {
        val activity = Robolectric.buildActivity(TeasingSuccessActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.confirmButton).performClick()
        // Confirm sets RESULT_OK and closes the success page.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
