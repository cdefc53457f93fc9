/*
 * Tests the choice of payment method through the router-backed SelectPaymentModeDialog helper and
 * through SelectPayTypeDialog directly. PayMethodHolder.payMethodConfigs is shared static state:
 * null gives the default choices and a configured channel adds its row, so each test sets it and
 * the UnionPay test resets it to null. The router must be started before each test so the helper
 * can find the dialog service.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.config.PayMethodHolder
import com.dalribex.mebikeapp.data.response.PayMethodConfigBean
import com.velnono.common.project.ui.dialog.SelectPaymentModeDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import testutil.startRouter
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayMethodDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun consentedApp() {
        startRouter()
    }

    /** Opens the pay method dialog through its router service, as the app's pages do, and returns the choice. */
    private fun choose(pick: (PayMethodDialog) -> Unit): Int? {
        val activity = host()
        var chosen: Int? = null
        // The helper shows PayMethodDialog under the tag PayMethodDialog, which the lookup below
        // depends on; chosen stays null if no payment is reported.
        SelectPaymentModeDialog.Helper.show(activity.supportFragmentManager).onPaymentSelected = { chosen = it }
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("PayMethodDialog") as PayMethodDialog
        pick(dialog)
        dialog.binding.payNowButton.performClick()
        idle()
        return chosen
    }

    @Test
    fun wechatIsPreselectedAndAlipayCanBeChosen() {
        PayMethodHolder.payMethodConfigs = null
        // With no configs, WeChat is preselected and reported as 1, and clicking the Alipay row
        // reports 2.
        assertEquals(1, choose { })
        assertEquals(2, choose { it.binding.llSelectPayTypeAli.performClick() })
    }

    @Test
    fun unionPayConfiguredIsShownAndPreselected() {
        PayMethodHolder.payMethodConfigs = arrayListOf(PayMethodConfigBean.PayMethodConfig().apply { payChannel = 12; desc = "UnionPay offer" })
        // A config with payChannel 12 makes that channel both the preselected and the reported
        // choice.
        assertEquals(12, choose { })
        PayMethodHolder.payMethodConfigs = null
    }

    @Test
    fun selectPayTypeDialogReportsTheChosenRow() {
        val activity = host()
        val dialog = SelectPayTypeDialog()
        var chosen = 0
        dialog.listener = SelectPayTypeDialog.PayTypeListener { chosen = it }
        dialog.show(activity.supportFragmentManager, "SelectPayTypeDialog")
        idle()
        dialog.aliLayout.performClick()
        dialog.payNowButton.performClick()
        // Tapping the Alipay row before pay makes the listener receive 2.
        assertEquals(2, chosen)
    }
}
