/*
 * Exercises the riding screen against a stub server shared by the class. Each test sets up a
 * riding user and scripts answers for the order, pre-return or helmet-lock paths, using order() or
 * literal JSON. It then launches the screen through ActivityNavigator.startRiding and waits for
 * the first order to fill in the plate. Buttons and dialogs are driven and checked through
 * recorded requests, instruct operation codes, dialogs found by tag, toasts and the next activity
 * started. Launched screens are kept so @After can stop their polling, and scripted answers are
 * reset before every test.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.content.Intent
import android.os.Looper
import app.navigation.ActivityNavigator
import app.util2.AppUtils
import com.dalribex.mebikeapp.feature.mirebex.camera.CameraReturnActivity
import com.dalribex.mebikeapp.feature.mirebex.dialog.CannotReturnBikeDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetOpenDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.WelleLorOutsideDialog
import com.dalribex.mebikeapp.feature.pay.payment.PaymentActivity
import com.dalribex.mebikeapp.feature.mirebex.breakdown.BreakdownActivity
import com.dalribex.mebikeapp.feature.mirebex.dialog.PrepareReturnBikeDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.ReturnCarFailureAcceptDispatchDialog
import android.view.View
import android.widget.TextView
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import bus.LiveEventBus
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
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
class MireBexActivityTest {
    companion object {
        private lateinit var server: StubServer
        /**
         * Order refresh path; its answer fills in the plate, time, battery and amount.
         */
        private const val ORDER = "/bike/refresh/info/v2"
        private const val PRE_RETURN = "/bike/pre/return/v2"

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before
    fun ridingUser() {
        AppUtils.token = "T1"
        ScreenUtils.token = "T1"
        ScreenUtils.currentUserType = 1
        AppUtils.mireBexGuideState = 1
        // Clears answers an earlier test scripted for these paths and empties the request log, so
        // each test starts from the server's default replies.
        for (path in listOf(ORDER, PRE_RETURN, "/bike/get/helmetLock/state")) server.answer(path, null)
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Wraps the given members in a success reply with a fixed order number, plate and area. fields
     * is appended after a comma, so it must hold at least one JSON member or the reply is not
     * valid JSON. Example: orderTime 13 here shows as time 13 next to plate MB-0042.
     */
    private fun order(fields: String) = "{\"code\":200,\"message\":\"success\",\"data\":{\"orderNo\":\"R100\",\"plantNo\":\"MB-0042\"," +
        "\"carLocationString\":\"\",\"priceRuleUrl\":\"\",\"operateAreaId\":7,$fields}}"

    /**
     * Controllers of every screen launched in a test, kept so closeScreens can pause and stop each
     * one.
     */
    private val opened = ArrayList<ActivityController<MireBexActivity>>()

    /** Stops the screens (their polling); the map's native layer cannot be destroyed here, nor so the bus observer removed. */
    @After
    fun closeScreens() {
        // Pause then stop follows the lifecycle order. The list is cleared so that a mid-test
        // call, as in the outside-area test, does not stop a screen twice.
        opened.forEach { it.pause().stop() }
        opened.clear()
        LiveEventBus.remove("MireBexStudyFinish")
    }

    private fun launch(): MireBexActivity {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.startRiding(app, "R100", 5, 0, 0)
        val controller = Robolectric.buildActivity(MireBexActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        opened.add(controller)
        val activity = controller.get()
        // A non-empty plate shows that the first order answer has been applied.
        await { activity.binding.tvPlateNo.text.isNotEmpty() }
        return activity
    }

    private fun instructs() = server.requests.filter { it.path == "/bike/send/box/instruct" }.map { it.params["operation"] }

    @Test
    fun ridingScreenShowsTheOrderAndRefreshes() {
        val activity = launch()
        assertEquals("MB-0042", activity.binding.tvPlateNo.text.toString())
        // These values come from the server's default order answer, since ridingUser cleared any
        // scripted one.
        assertEquals("12", activity.binding.tvMireBexTime.text.toString())
        assertEquals("35公里", activity.binding.tvBattery.text.toString())
        assertEquals("3.50", activity.binding.tvMireBexAmount.text.toString())
        server.answer(ORDER, order("\"orderTime\":13,\"baseOrderAmount\":\"3.80\",\"extensionMileage\":34"))
        // Advances the main looper's clock by five seconds, so the screen's scheduled refresh
        // comes due and now gets the scripted order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        await { activity.binding.tvMireBexTime.text.toString() == "13" }
        assertEquals("3.80", activity.binding.tvMireBexAmount.text.toString())
    }

    @Test
    fun temporaryLockThenUnlock() {
        val activity = launch()
        activity.binding.btnBikeLockSecond.performClick()
        await { activity.binding.tvBikeLockTitle.text == activity.getString(R.string.use_bike_start) }
        // More than a second of wall-clock time passes between the two clicks; the guide test
        // spaces its clicks the same way.
        Thread.sleep(1100)
        activity.binding.btnBikeLockSecond.performClick()
        await { instructs().size == 2 }
        // The first click sends operation 2 and the second sends 1, in click order, both for order
        // R100.
        assertEquals(listOf("2", "1"), instructs())
        assertEquals("R100", server.requests.last { it.path == "/bike/send/box/instruct" }.params["orderNo"])
    }

    @Test
    fun returningInsideTheAreaEndsTheOrderAndOpensPayment() {
        val activity = launch()
        activity.binding.btnReturnBike.performClick()
        await { activity.isFinishing }
        assertEquals("R100", server.requests.last { it.path == "/bike/return/v2" }.params["orderNo"])
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, next.component!!.className)
        assertEquals("R100", next.getStringExtra("orderNo"))
    }

    @Test
    fun leavingTheAreaShowsTheOutsideDialogs() {
        // returnCode 414 with shortPowerSupplyFlag 1 leads to the outside dialog; the second half
        // uses flag 0 and gets CannotReturnBikeDialog instead.
        server.answer(ORDER, order("\"orderTime\":12,\"returnCode\":414,\"shortPowerSupplyFlag\":1"))
        val outside = launch()
        await { outside.supportFragmentManager.findFragmentByTag("WelleLorOutsideDialog") != null }
        val short = outside.supportFragmentManager.findFragmentByTag("WelleLorOutsideDialog") as WelleLorOutsideDialog
        short.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        await { instructs().isNotEmpty() }
        // Confirming sends exactly one instruct, with operation 3.
        assertEquals(listOf("3"), instructs())
        // Closing the dialog clears the screen's hold on it.
        assertNull(outside.welleLorDialog)
        // Stops the first screen's polling before a second screen is launched with a different
        // scripted order.
        closeScreens()
        server.answer(ORDER, order("\"orderTime\":12,\"returnCode\":414,\"shortPowerSupplyFlag\":0,\"returnCodeMsg\":\"No parking here\""))
        val cannot = launch()
        await { cannot.supportFragmentManager.findFragmentByTag("CannotReturnBikeDialog") != null }
        val dialog = cannot.supportFragmentManager.findFragmentByTag("CannotReturnBikeDialog") as CannotReturnBikeDialog
        // The dialog is given case 3 and the server's returnCodeMsg as its content.
        assertEquals(3, dialog.requireArguments().getInt("cannotReturnBikeCase"))
        assertEquals("No parking here", dialog.requireArguments().getString("content"))
    }

    @Test
    fun returnRefusedOutsideTheAreaOffersDispatchAndAReturnNeedingHelpAsksToConfirm() {
        // The pre-return is refused with code 412 and carries a dispatchTitle, which the dispatch
        // dialog shows.
        server.answer(PRE_RETURN, "{\"code\":412,\"message\":\"outside the return area\",\"data\":{\"dispatchTitle\":\"Dispatch fee 5 yuan\"}}")
        val activity = launch()
        activity.binding.btnReturnBike.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("ReturnCarFailureAcceptDispatchDialog") != null }
        val dispatch = activity.supportFragmentManager.findFragmentByTag("ReturnCarFailureAcceptDispatchDialog") as ReturnCarFailureAcceptDispatchDialog
        assertEquals("Dispatch fee 5 yuan", dispatch.requireView().findViewById<TextView>(R.id.tvContent).text.toString())
        // Pre-return goes back to its default before confirming, and the return itself is scripted
        // to answer 420.
        server.answer(PRE_RETURN, null)
        server.answer("/bike/return/v2", "{\"code\":420,\"message\":\"the bike needs a check\"}")
        dispatch.requireView().findViewById<TextView>(R.id.btnConfirm).performClick()
        // Confirming also dismisses the offer, and each of the two sends its own return.
        val prepares = { activity.supportFragmentManager.fragments.filterIsInstance<PrepareReturnBikeDialog>() }
        await { prepares().size == 2 }
        server.answer("/bike/return/v2", null)
        // Each prepare dialog holds the message from the 420 reply.
        assertEquals("the bike needs a check", prepares().first().message)
        // Their 10-second countdowns must not outlive the test.
        prepares().forEach { it.dismiss() }
        // Runs the dismissals so no dialog remains when the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aReturnAnsweredWith413IsToldAndNotSentAgain() {
        server.answer("/bike/return/v2", "{\"code\":413,\"message\":\"the bike cannot be returned yet\"}")
        val activity = launch()
        activity.binding.btnReturnBike.performClick()
        await { server.requests.any { it.path == "/bike/return/v2" } }
        // About a second of extra idling gives any repeated return request time to be sent before
        // the count is checked.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        server.answer("/bike/return/v2", null)
        // There is exactly one return request: the 413 reply is shown as a toast and is not
        // followed by another attempt.
        assertEquals(1, server.requests.count { it.path == "/bike/return/v2" })
        assertEquals("the bike cannot be returned yet", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun breakdownControlOpensTheBreakdownScreenForTheBike() {
        val activity = launch()
        activity.binding.llBreakdown.performClick()
        // The breakdown screen is started at once on click, with the order number as an extra.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BreakdownActivity::class.java.name, next.component!!.className)
        assertEquals("R100", next.getStringExtra("orderNo"))
    }

    @Test
    fun returnByPhotoSubmitsThePictureUrl() {
        // isHelmentLock 1 with isNeedOpenAiphone 1 makes the return go through the camera screen
        // for a result.
        server.answer(PRE_RETURN, "{\"code\":200,\"message\":\"success\",\"data\":{\"isHelmentLock\":1,\"isNeedOpenAiphone\":1}}")
        val activity = launch()
        activity.binding.btnReturnBike.performClick()
        var camera: ShadowActivity.IntentForResult? = null
        await {
            // nextStartedActivityForResult removes the start it returns, so the elvis keeps one
            // taken on an earlier poll instead of losing it to a later null.
            camera = shadowOf(activity).nextStartedActivityForResult ?: camera
            camera?.intent?.component?.className == CameraReturnActivity::class.java.name
        }
        assertEquals(CameraReturnActivity::class.java.name, camera!!.intent.component!!.className)
        server.answer(PRE_RETURN, null)
        // Delivers result code 1 with the picture URL for that same intent. The screen then sends
        // pre-return again with the URL as aiphoneUrl and, on the default success, opens payment.
        shadowOf(activity).receiveResult(camera!!.intent, 1, Intent().putExtra("imageUrl", "https://img.example/r1.jpg"))
        await { activity.isFinishing }
        assertEquals("https://img.example/r1.jpg", server.requests.last { it.path == PRE_RETURN }.params["aiphoneUrl"])
        assertEquals(PaymentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun helmetIsOpenedOnRequestAndAnUnreturnedHelmetIsCharged() {
        // helmetLock 1 is the state in which the open-helmet button sends operation 4.
        server.answer("/bike/get/helmetLock/state", "{\"code\":200,\"message\":\"success\",\"data\":{\"helmetLock\":1}}")
        val activity = launch()
        activity.binding.btnOpenHelmetLock.performClick()
        await { instructs().isNotEmpty() }
        assertEquals(listOf("4"), instructs())
        // isHelmentLock 0 with a helmetAmountStr makes the return show HelmetDialog, whose bottom
        // button carries that text.
        server.answer(PRE_RETURN, "{\"code\":200,\"message\":\"success\",\"data\":{\"isHelmentLock\":0,\"helmetAmountStr\":\"Pay 5 for the helmet\"}}")
        activity.binding.btnReturnBike.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("HelmetDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("HelmetDialog") as HelmetDialog
        assertEquals("Pay 5 for the helmet", dialog.mViewBinding.btnBottom.text.toString())
        dialog.mViewBinding.btnBackHelmetError.performClick()
        // The helmet-error button opens SelectHelmetActivity straight away, with nothing to wait
        // for.
        assertEquals(SelectHelmetActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anOpenHelmetLockAsksTheRiderToWearTheHelmet() {
        // helmetLock 2 makes the screen show HelmetOpenDialog on its own at launch.
        server.answer("/bike/get/helmetLock/state", "{\"code\":200,\"message\":\"success\",\"data\":{\"helmetLock\":2}}")
        val activity = launch()
        await { activity.supportFragmentManager.findFragmentByTag("HelmetOpenDialog") != null }
        val wear = activity.supportFragmentManager.findFragmentByTag("HelmetOpenDialog") as HelmetOpenDialog
        wear.mViewBinding.btnTop.performClick()
        await { instructs().isNotEmpty() }
        assertEquals(listOf("4"), instructs())
        wear.mViewBinding.btnBottom.performClick()
        // Runs the dismissal so the tag lookup below finds nothing.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("HelmetOpenDialog"))
    }

    @Test
    fun firstRideStepsThroughTheGuide() {
        // -1 instead of the 1 set in ridingUser makes the screen show its guide.
        AppUtils.mireBexGuideState = -1
        val activity = launch()
        assertEquals(View.VISIBLE, activity.binding.guideLayout.visibility)
        activity.binding.nextButton.performClick()
        Thread.sleep(1100)
        activity.binding.nextButton.performClick()
        // After two clicks the button reads i_know_button, and the third click hides the guide.
        assertEquals(activity.getString(R.string.i_know_button), activity.binding.nextButton.text.toString())
        Thread.sleep(1100)
        activity.binding.nextButton.performClick()
        assertEquals(View.GONE, activity.binding.guideLayout.visibility)
    }
}
