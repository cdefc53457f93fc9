/*
 * Checks the new-user coupon dialog that the main map shows once a user has logged in and the map
 * is resumed. `resumeLocatedMap` walks the whole path before the tests assert on the dialog. It
 * grants location, reports a fix, stubs the coupon answer and opens the map. It then logs in
 * through the real login screen and pauses and resumes the map so the coupon check runs. The tests
 * then read the dialog's coupon list, tap the button or a row, and check that the coupon page
 * opened and the dialog closed.
 */
package com.dalribex.mebikeapp.feature.main.dialog

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalribex.mebikeapp.feature.usercenter.mycards.MyCardsActivity
import android.widget.EditText
import com.dalribex.mebikeapp.feature.login.LoginNewActivity
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.main.MainFragment
import com.dalribex.mebikeapp.util.ToastUtil
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class NewUserDialogTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /** The main screens opened here; destroyed after each test so their timers and bus observers end with it. */
    private val screens = ArrayList<org.robolectric.android.controller.ActivityController<MainActivity540>>()

    /**
     * Logging out after each test clears the login that `logIn` left, so the next test starts
     * signed out.
     */
    @org.junit.After fun closeScreens() = screens.forEach { screen ->
        screen.get().supportFragmentManager.fragments.filterIsInstance<com.dalribex.mebikeapp.feature.main.MainFragment>().forEach { it.delayDisposable?.dispose() }
        screen.pause().stop().destroy()
        app.util2.AppUtils.logout()
    }

    /**
     * Polls every 20 ms, idling the main looper, for up to ten seconds; a timeout is not an error
     * here but shows up in the next assertion.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** Logs in by phone and code on the login screen, which then closes. */
    private fun logIn() {
        // Gives the device a fixed Android id before the login screen is built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val login = Robolectric.buildActivity(LoginNewActivity::class.java).setup().get()
        // The terms box is ticked first, then a phone number is entered and the next button
        // requests a code.
        login.provisionCheckBox.isChecked = true
        login.phoneEditText.setText("13812345678")
        login.nextButton.performClick()
        // The code field only appears after the code request has been answered.
        await { login.codeLayout.visibility == View.VISIBLE }
        login.findViewById<EditText>(R.id.etVerCodeInput).setText("1234")
        // No button is tapped after the code: typing it starts the login, and the screen finishing
        // marks success.
        await { login.isFinishing }
    }

    /** A user who logs in and comes back to the located map gets the new-user coupons the backend offers. */
    private fun resumeLocatedMap(coupons: String?): MainFragment {
        ToastUtil.privacyAgreed = true
        ScreenUtils.token = "token-1"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AMapLocationClient.report(AMapLocation("gps").apply { latitude = 30.2741; longitude = 120.1551; adCode = "330106"; extras = Bundle() })
        // Null leaves the coupon path on the stub server's own offer; otherwise the given JSON
        // becomes the `data` of a success reply.
        server.answer("/bike/user/coupons/new/show", coupons?.let { """{"code":200,"message":"success","data":$it}""" })
        val controller = Robolectric.buildActivity(MainActivity540::class.java).setup().also { screens += it }
        // The map is first opened signed in by token and located, before the login below.
        await { server.requests.any { it.path == "/bike/search/operate/city" } }
        logIn()
        // Pausing and resuming brings the map back after login, which is when the coupon request
        // awaited below is made.
        controller.pause().resume()
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        await { server.requests.any { it.path == "/bike/user/coupons/new/show" } }
        // About twenty more idle rounds, each over 20 ms, give the coupon reply time to arrive and
        // the dialog time to be added.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Resets the coupon answer right away, so an offer set here cannot reach another test.
        server.answer("/bike/user/coupons/new/show", null)
        return page
    }

    @Test
    fun offeredCouponsAreShownInTheNewUserDialog() {
        // `activityShow` 1 with two coupons should yield a dialog with two rows.
        val page = resumeLocatedMap("""{"activityShow":1,"userCouponVos":[{"title":"新人骑行券","amountStr":"5元"},{"title":"新人免费骑行券","amountStr":"3元"}]}""")
        val dialog = page.childFragmentManager.findFragmentByTag("NewUserDialog") as NewUserDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_coupons)
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        // Each row shows the amount first, then the title, in its first two children.
        assertEquals("5元 新人骑行券", (0..1).joinToString(" ") { (row.getChildAt(it) as TextView).text })
        // The button opens the coupon page and closes the dialog.
        dialog.viewBinding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication()
        // Pulls recorded starts off the application until none is left and checks the final one,
        // so any earlier starts in the flow are skipped.
        assertEquals(MyCardsActivity::class.java.name, generateSequence { shadowOf(app).nextStartedActivity }.last().component!!.className)
        // The dialog is gone from the child fragment manager once the coupon page opens.
        assertNull(page.childFragmentManager.findFragmentByTag("NewUserDialog"))
    }

    @Test
    fun aTapOnACouponRowOfTheStubServersOfferOpensTheCouponPage() {
        // The stub server's default offer has at least two rows, so position 1 exists.
        val page = resumeLocatedMap(null)
        val dialog = page.childFragmentManager.findFragmentByTag("NewUserDialog") as NewUserDialog
        dialog.requireView().findViewById<RecyclerView>(R.id.rv_coupons).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication()
        assertEquals(MyCardsActivity::class.java.name, generateSequence { shadowOf(app).nextStartedActivity }.last().component!!.className)
        assertNull(page.childFragmentManager.findFragmentByTag("NewUserDialog"))
    }

    @Test
    fun noDialogWhenTheActivityIsNotShown() {
        // With `activityShow` 0 no dialog appears, even though a coupon entry is present.
        val page = resumeLocatedMap("""{"activityShow":0,"userCouponVos":[{}]}""")
        assertNull(page.childFragmentManager.findFragmentByTag("NewUserDialog"))
    }
}
