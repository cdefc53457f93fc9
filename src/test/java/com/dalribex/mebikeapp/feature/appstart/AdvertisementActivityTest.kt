/*
 * Checks the advertisement screen's outcomes from a notice cached in SpUtils. With no notice it
 * moves to the main screen after its timer. With a current notice it shows the ad and its close
 * button and opens the link on tap. With the ad shown too recently it shows nothing. The screen
 * reads and writes the last-shown time in SpUtils, so each test sets it before launching.
 */
package com.dalribex.mebikeapp.feature.appstart

import android.os.Looper
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdvertisementActivityTest {

    /**
     * Caches one notice whose window runs from a minute ago to a minute ahead, so it counts as
     * current at launch. hrefType chooses how a tap is handled, and intervalSeconds is the minimum
     * gap between showings.
     */
    private fun cacheNotice(hrefType: Int, intervalSeconds: Int) {
        val now = System.currentTimeMillis()
        SpUtils.saveString(
            "ADVERTISEMENT_JSON",
            """{"code":200,"data":{"noticeVos":[{"noticeTitle":"Spring ride","hrefUrl":"https://example.org/spring",
              "hrefType":$hrefType,"adIntervalTime":$intervalSeconds,"startTimer":${now - 60_000},"endTimer":${now + 60_000}}]}}"""
        )
    }

    private fun launch() = Robolectric.buildActivity(AdvertisementActivity::class.java).setup().get()

    @Test
    fun withoutANoticeItMovesOnToMainAfterThreeSeconds() {
        SpUtils.saveString("ADVERTISEMENT_JSON", "")
        val activity = launch()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.shutdownButton).visibility)
        // 3100 ms is just past the three-second timer, so the delayed move to the main screen has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals(MainActivity540::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCurrentNoticeShowsTheAdAndATapOpensItsPage() {
        cacheNotice(hrefType = 1, intervalSeconds = 600)
        // Zero as the last-shown time puts the previous showing far outside the 600-second
        // interval.
        SpUtils.putLong(0L, "ADVERTISEMENT_LAST_SHOWN_TIME")
        val activity = launch()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.shutdownButton).visibility)
        assertTrue(SpUtils.getLong("ADVERTISEMENT_LAST_SHOWN_TIME") > 0)
        activity.findViewById<View>(R.id.splashImageView).performClick()
        // nextStartedActivity returns and removes one intent per call and gives null when none
        // remain, so the sequence collects every started screen in order.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertEquals(
            setOf(CommonWebViewActivity::class.java.name, MainActivity540::class.java.name),
            started.map { it.component!!.className }.toSet()
        )
        assertEquals("https://example.org/spring", started.first { it.hasExtra("url") }.getStringExtra("url"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTapOnALinkAdOpensMainOnlyOnce() {
        cacheNotice(hrefType = 2, intervalSeconds = 600)
        SpUtils.putLong(0L, "ADVERTISEMENT_LAST_SHOWN_TIME")
        val activity = launch()
        activity.findViewById<View>(R.id.splashImageView).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        // With hrefType 2, both the tap and the expired timer could open main; the count pins that
        // it opens exactly once.
        assertEquals(1, started.count { it.component!!.className == MainActivity540::class.java.name })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anAdShownWithinItsIntervalIsNotShownAgain() {
        cacheNotice(hrefType = 1, intervalSeconds = 600)
        // Last shown 60 000 ms ago, well inside 600 s = 600 000 ms, so the ad is skipped and
        // nothing is started.
        SpUtils.putLong(System.currentTimeMillis() - 60_000, "ADVERTISEMENT_LAST_SHOWN_TIME")
        val activity = launch()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.shutdownButton).visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
