/*
 * Tests the wallet screen against the stub server: the balance and deposit rows drawn from the
 * wallet reply, the entries that open other screens, the withdrawal screen reached from the cash
 * deposit row, and an error reply shown as a toast. signIn clears any override of the wallet path,
 * so each test starts from the stub's default reply. open() waits until the presenter's
 * pledgeStatus reaches 2 or a toast has been shown, so both a successful load and a rejected one
 * end the wait.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.WithdrawDepositActivity
import com.dalribex.mebikeapp.feature.usercenter.mycards.MyCardsActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash.ReturnCashActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeCobinActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin.CobinDetailActivity
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
class MyWalletActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        server.answer("/bike/search/my/wallet", null)
    }

    private fun open(): MyWalletActivity {
        val activity = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // pledgeStatus 2 is where the default reply leads; the toast count ends the wait in the
        // error test, where the status never reaches 2.
        while (activity.presenter!!.pledgeStatus != 2 && ShadowToast.shownToastCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    /**
     * Returns the class name of the activity the button started; nextStartedActivity removes that
     * start from the shadow's queue, so consecutive calls each see their own start.
     */
    private fun next(activity: MyWalletActivity, button: View): String {
        button.performClick()
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun showsBalanceAndDepositFromTheBackend() {
        val activity = open()
        // The balance is shown with two decimal places, as in 12.50.
        assertEquals("12.50", activity.mBinding.amountTextView.text.toString())
        val deposit = activity.mBinding.pritaRixButton
        assertEquals("Deposit", deposit.findViewById<TextView>(R.id.menuTitleTextView).text.toString())
        assertEquals("199 paid", deposit.findViewById<TextView>(R.id.introduceTextView).text.toString())
        // The invoice entry is expected to be visible with the default reply.
        assertEquals(View.VISIBLE, activity.mBinding.invoiceButton.visibility)
    }

    @Test
    fun entriesOpenTheirScreens() {
        val activity = open()
        assertEquals(RechargeCobinActivity::class.java.name, next(activity, activity.mBinding.rechargeButton))
        assertEquals(MyCardsActivity::class.java.name, next(activity, activity.mBinding.myCardButton))
        assertEquals(CobinDetailActivity::class.java.name, next(activity, activity.mBinding.walletDetailsButton))
        // depositStatus 2 with no deposit-free route: the deposit return screen in mode 1
        activity.mBinding.pritaRixButton.performClick()
        val refund = shadowOf(activity).nextStartedActivity
        assertEquals(ReturnCashActivity::class.java.name, refund.component!!.className)
        // The return screen is started with 1 in its depositStatus extra, even though the wallet
        // loaded pledgeStatus 2.
        assertEquals(1, refund.getIntExtra("depositStatus", 0))
    }

    @Test
    fun cashDepositShowsTheGuaranteeAmount() {
        val activity = open()
        activity.mBinding.cashDepositButton.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // Builds the withdrawal screen from the exact intent the wallet started, so that intent's
        // extras decide the amount shown.
        val withdraw = Robolectric.buildActivity(WithdrawDepositActivity::class.java, intent).setup().get()
        assertEquals("99元", withdraw.amountTotalTextView.text.toString())
    }

    @Test
    fun errorEnvelopeIsShownToTheUser() {
        server.answer("/bike/search/my/wallet", "{\"code\":500,\"message\":\"wallet unavailable\"}")
        open()
        // The message from the error envelope is expected in the toast unchanged.
        assertEquals("wallet unavailable", ShadowToast.getTextOfLatestToast())
    }
}
