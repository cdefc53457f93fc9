/*
 * Drives the more-service screen under Robolectric against a stub HTTP server shared by the whole
 * class, checking the data it loads and where each entry leads. The server starts once before all
 * tests and stops after them. Each test first signs in through the ScreenUtils statics and resets
 * this screen's endpoint and the request log, so nothing carries over from an earlier test. open()
 * builds the activity and pumps the main looper until the load has visibly ended. The tests then
 * click views and read the next started intent from the activity's shadow.
 */
package com.dalribex.mebikeapp.feature.usercenter.moreservice

import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.feature.appeal.appeal_list.AppealListActivity
import com.dalribex.mebikeapp.feature.login.LoginNewActivity
import com.dalribex.mebikeapp.feature.main.fault.ReportFaultActivity
import com.dalribex.mebikeapp.feature.main.teasing.TeasingActivity
import com.dalribex.mebikeapp.feature.usercenter.moreservice.questiondetails.QuestionDetailsActivity
import com.dalribex.mebikeapp.feature.usercenter.other.MireBexFunctionActivity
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
import org.robolectric.shadows.ShadowToast
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MoreServiceActivityTest {
    companion object {
        /**
         * lateinit because it is only assigned in startServer; it lives in the companion so the
         * static class-level hooks can reach it.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        ScreenUtils.token = "token-1"
        // A null answer leaves the path on the stub's default reply, which these tests expect to
        // hold one common question and the hot line "0571-0000000". Clearing the log afterwards
        // means assertions see only this test's requests.
        server.answer("/bike/get/more/service", null)
        server.requests.clear()
    }

    private fun open(): MoreServiceActivity {
        val activity = Robolectric.buildActivity(MoreServiceActivity::class.java).setup().get()
        // Ten-second deadline so a load that never finishes fails the assertions instead of
        // hanging the run.
        val end = System.currentTimeMillis() + 10_000
        // The load counts as finished on any of three signs: guessed items are set, the hot line
        // is shown, or the failure toast appeared. The sleep gives the stub's thread time to
        // answer between looper idles.
        while (activity.viewModel.guessItems.value == null && activity.viewModel.hotLineVisible.value != true &&
            ShadowToast.getTextOfLatestToast() != "服务繁忙" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the binding redraws on a frame
        return activity
    }

    @Test
    fun guessedQuestionOpensItsAnswer() {
        val activity = open()
        assertEquals("0571-0000000", activity.viewModel.hotLineNo.value)
        assertEquals(1, activity.viewModel.commonQuestions.value!!.size)
        val list = activity.findViewById<RecyclerView>(R.id.rv_guess_you_are_ask)
        // A RecyclerView creates no rows until it is measured and laid out. The 1000 by 2000 box
        // gives row 0 a view holder; without it findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        shadowOf(Looper.getMainLooper()).idle() // the row's binding sets its click
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(QuestionDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("如何还车", next.getStringExtra("TITLE"))
        // Feeding the captured intent into a fresh details activity checks that the extras it
        // carries are the ones that screen reads.
        val details = Robolectric.buildActivity(QuestionDetailsActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("如何还车", details.binding.tvQuestionTitle.text.toString())
        assertEquals("在运营区内停车后点击还车", details.binding.tvQuestionDescription.text.toString())
    }

    @Test
    fun rideIntroduceEntryOpensTheFunctionPictures() {
        val activity = open()
        activity.binding.tvUseBikeIntroduce.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MireBexFunctionActivity::class.java.name, next.component!!.className)
        val pictures = Robolectric.buildActivity(MireBexFunctionActivity::class.java, Intent(next)).setup().get()
        // The function screen is expected to list exactly seven pictures.
        assertEquals(7, pictures.pictureRecyclerView.adapter!!.itemCount)
        // The first child of the top bar's left layout acts as the back control; clicking it must
        // finish the screen.
        pictures.topBarLayout.topBar!!.leftLayout.getChildAt(0).performClick()
        assertTrue(pictures.isFinishing)
    }

    @Test
    fun aTappedEntryIsNotOpenedAgainWhenTheScreenIsRecreated() {
        // The controller is kept instead of calling open() so the same screen can be recreated
        // later.
        val controller = Robolectric.buildActivity(MoreServiceActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the binding sets its clicks on a frame
        controller.get().binding.tvUseBikeIntroduce.performClick()
        assertEquals(MireBexFunctionActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        controller.recreate() // e.g. a rotation; the view model stays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // After recreation nothing new is started, so the earlier tap is not replayed to the new
        // activity instance.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun hotLineEntryDialsTheCityNumber() {
        val activity = open()
        val hotLine = activity.binding.tvLocalHotLine
        assertEquals(View.VISIBLE, hotLine.visibility)
        assertEquals("本地客服", hotLine.text.toString())
        hotLine.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, next.action)
        assertEquals("tel:0571-0000000", next.data.toString())
    }

    @Test
    fun failedLoadShowsTheServerMessageAndNoHotLine() {
        // A code 500 reply; open() stops waiting once this message shows as a toast.
        server.answer("/bike/get/more/service", "{\"code\":500,\"message\":\"服务繁忙\"}")
        val activity = open()
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast())
        assertEquals(null, activity.viewModel.guessItems.value)
        assertEquals(View.GONE, activity.binding.tvLocalHotLine.visibility)
    }

    @Test
    fun appealFaultAndFeedbackEntriesNeedALogin() {
        val activity = open()
        val entries = mapOf(activity.binding.tvOrderAppeal to AppealListActivity::class.java,
            activity.binding.tvReportFault to ReportFaultActivity::class.java,
            activity.binding.tvWantTease to TeasingActivity::class.java)
        // nextStartedActivity pops the start it returns, so each pass of the loop sees only the
        // start caused by its own click.
        for ((entry, screen) in entries) {
            entry.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // With the token gone, the same entry must lead to the login screen instead of its own
        // screen.
        ScreenUtils.token = null
        activity.binding.tvOrderAppeal.performClick()
        assertEquals(LoginNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
