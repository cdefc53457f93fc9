/*
 * Drives the sliding appointment panel, which holds one of four sub-pages: bikeInfoPage (1),
 * freeAppointmentPage (2), appointmentSuccessPage (3) and unpaidPage (4). showPage records the
 * state, creates the sub-page on first use, hides the others and slides the panel in.
 * showBikeDetails and showUnpaidOrder then fill whichever sub-page is current, so each must follow
 * its matching showPage call. The view model's order LiveData switches the panel to the unpaid
 * page or back to bike info, and hideAnimated slides the panel out and hides every sub-page; the
 * members after it forward to these methods under other names.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.databinding.IncludeAppointmentUnpaidBinding
import com.dalribex.mebikeapp.databinding.PageAppointmentBinding
import com.dalribex.mebikeapp.feature.main.MainViewModel
import com.velnono.common.dialog.LoadingDialogUtils
import com.mmuu.travel.client.R
import image.load
import app.navigation.AnimatorUtils
import app.navigation.DensityUtils
import app.navigation.StatusBarUtils

class AppointmentPageView(
    layout: ConstraintLayout,
    private val view: View,
    private val viewModel: MainViewModel,
    val activity: FragmentActivity
) {

    val binding = PageAppointmentBinding.bind(view)
    /**
     * This is the resting translationY of the shown panel, 54 dp in pixels plus the status bar
     * height, and hideAnimated animates back from it.
     */
    private val hiddenOffset =
        DensityUtils.dpToPx(activity, 54f).toFloat() + StatusBarUtils.getStatusBarHeight(activity)

    /**
     * Holds the sub-page code from the last showPage call, starting at 1, and showBikeDetails uses
     * it to choose which sub-page to fill.
     */
    private var pageState = 1

    var bikeDetails: BikeDetailsResponse.DataBean? = null

    private var bikeInfoPage: BikeInfoPage? = null
    private var freeAppointmentPage: FreeAppointmentPage? = null
    private var appointmentSuccessPage: AppointmentSuccessPage? = null
    private var unpaidPage: AppointmentPageHolder? = null

    // panel height measured when it is shown; used as the slide animation offset
    private var translationY = 0F

    /**
     * Set from outside, and dismissed when the order LiveData reports a status other than UN_PAY.
     */
    var loadingDialog: LoadingDialogUtils? = null

    init {
        // An empty listener still makes the panel clickable, so taps on it are consumed instead of
        // reaching the views behind it.
        view.setOnClickListener { }
        // Every order update first calls reset, which stops a running free countdown and clears
        // the view model's appointment.
        viewModel.orderLiveData.observe(activity) {
            if (it.orderStatus == OrderStatus.UN_PAY) {
                reset()
                unpaidPage?.hide()
                // showPage(4) must run before showUnpaidOrder, because it creates unpaidPage on
                // first use and showUnpaidOrder does nothing while unpaidPage is null.
                showPage(4)
                showUnpaidOrder(
                    it.creaTime, it.orderId, it.bikePlate, it.shouldPayAmount.toString(),
                )
            } else {
                reset()
                // Only bike info is made visible here; the success and unpaid sub-pages keep their
                // current visibility, and the free page was already hidden by reset.
                bikeInfoPage?.binding?.root?.visibility = View.VISIBLE
                loadingDialog?.dismissDialog()
            }
        }

        binding.appointmentSearch.apply {
            // SearchClickListener reads bikeDetails at tap time, so the button does nothing until
            // showBikeDetails has run.
            setOnClickListener(SearchClickListener(this, this@AppointmentPageView))
        }
    }

    fun showPage(state: Int) {
        this.pageState = state
        val layout = binding

        // The search button is shown for every state and is hidden again only in state 4.
        layout.appointmentSearch.visibility = View.VISIBLE
        // A state outside 1 to 4 changes no sub-page, but it still records pageState and slides
        // the panel in if it is hidden.
        when (state) {
            1 -> {
                if (bikeInfoPage == null) {
                    bikeInfoPage = BikeInfoPage(layout.layoutAppointmentBikeInfo, activity)
                }

                unpaidPage?.hide()
                appointmentSuccessPage?.binding?.root?.visibility = View.GONE
                freeAppointmentPage?.hide()
                bikeInfoPage?.binding?.root?.visibility = View.VISIBLE
            }

            2 -> {
                if (freeAppointmentPage == null) {
                    freeAppointmentPage =
                        FreeAppointmentPage(layout.layoutAppointmentSuccessFree, activity)
                }
                bikeInfoPage?.binding?.root?.visibility = View.GONE
                unpaidPage?.hide()
                appointmentSuccessPage?.binding?.root?.visibility = View.GONE
                freeAppointmentPage?.binding?.root?.visibility = View.VISIBLE
            }

            3 -> {
                if (appointmentSuccessPage == null) {
                    appointmentSuccessPage =
                        AppointmentSuccessPage(layout.layoutAppointmentSuccess, viewModel, activity)
                }
                bikeInfoPage?.binding?.root?.visibility = View.GONE
                unpaidPage?.hide()
                freeAppointmentPage?.hide()
                appointmentSuccessPage?.binding?.root?.visibility = View.VISIBLE
            }

            4 -> {
                if (unpaidPage == null) {
                    unpaidPage = AppointmentPageHolder(
                        layout.layoutAppointmentUnpaid, activity
                    )
                }
                bikeInfoPage?.binding?.root?.visibility = View.GONE
                appointmentSuccessPage?.binding?.root?.visibility = View.GONE
                freeAppointmentPage?.hide()
                (unpaidPage?.binding as IncludeAppointmentUnpaidBinding?)?.root?.visibility =
                    View.VISIBLE
                binding.appointmentSearch.visibility = View.GONE
            }
        }
        // If the panel is already visible, only the sub-page switches, with no animation and no
        // re-measure.
        if (view.visibility == View.VISIBLE) {
            return
        }
        view.visibility = View.VISIBLE
        // The height is measured on each slide-in and kept for hideAnimated, so a 600 px panel
        // animates between -600 and hiddenOffset.
        translationY = DensityUtils.getViewHeight(view).toFloat()
        AnimatorUtils.animateTranslateY(view, 100, -translationY, hiddenOffset)
    }

    /**
     * Reports what is visible rather than pageState, checking in a fixed order and returning the
     * first match. Both the free and success pages give 2 and unpaid gives 3, so these codes
     * differ from showPage's states, and 0 means no sub-page is visible.
     */
    fun currentPage(): Int {
        return when {
            bikeInfoPage?.binding?.root?.visibility == View.VISIBLE -> {
                1
            }

            freeAppointmentPage?.binding?.root?.visibility == View.VISIBLE -> {
                2
            }

            appointmentSuccessPage?.binding?.root?.visibility == View.VISIBLE -> {
                2
            }

            (unpaidPage?.binding as IncludeAppointmentUnpaidBinding?)?.root?.visibility == View.VISIBLE -> {
                3
            }

            else -> 0
        }
    }

    /**
     * Leaves the success and unpaid sub-pages as they are; only the free page and the view model's
     * appointment are cleared.
     */
    fun reset() {
        freeAppointmentPage?.apply {
            // 取消倒计时
            stopCountDown()
            hide()
        }
        viewModel.resetAppointment()
    }

    /**
     * Fills the sub-page chosen by pageState and skips it through ?.apply if showPage never
     * created it; state 4 is ignored here.
     */
    fun showBikeDetails(data: BikeDetailsResponse.DataBean, extraText:String?) {
        bikeDetails = data
        when (pageState) {
            1 -> {
                bikeInfoPage?.apply {
                    priceRuleUrl = data.priceRuleUrl
                    appointmentId = data.bikeId
                    binding.apply {
                        ivAppointmentBikeImg.load(0, data.imageUrl, 0)
                        tvDriveDistance.text = data.detailTitle
                        tvBikePriceIntroduce.text = data.priceRuleTimeTitle
                        tvStartPrice.text = data.priceRuleBeginTitle
                        tvStartPriceAmount.text = data.priceRuleBeginAmount

                        // The unit suffix is blank when the start amount is null or empty, so no
                        // unit shows without an amount.
                        tvStartPriceUnit.text =
                            if (data.priceRuleBeginAmount.isNullOrEmpty()) "" else "元起"
                        tvStartPriceIntroduce.text = data.priceRuleBeginTitleDetail

                        // AppointmentClickListener reads this value: 0 posts an appointment
                        // request, and any other value asks for the price rule.
                        reservationStatus = data.reservationStatus
                        appointmentPriceInfo.text = data.priceRuleStr

                        appointmentPriceInfo.visibility = View.VISIBLE
                        tvAppointmentPriceRule.visibility = View.VISIBLE
                    }
                }
            }

            2 -> {
                freeAppointmentPage?.apply {
                    appointmentId = data.bikeId
                    binding.apply {
                        ivBike.load(0, data.imageUrl, 0)
                        tvPlateNo.text = context.getString(R.string.plate_no, data.plateNo)
                    }
                    // timer is in seconds, so a value of 900 becomes 900000 ms for the countdown.
                    val mmss = data.timer * 1000L
                    // The old timer is cancelled first so that two countdowns never drive the same
                    // page.
                    countDownTimer?.cancel()
                    countDownTimer = null
                    countDownTimer = AppointmentCountDownTimer(mmss, this)
                    countDownTimer?.start()
                }
            }

            3 -> {
                appointmentSuccessPage?.apply {
                    // The bike id is kept in state, and AppointmentSuccessCancelLambda posts it
                    // when cancelling.
                    state = data.bikeId
                    // The order is refreshed only when extraText is non-empty; a null or empty
                    // value leaves the view model untouched.
                    if (!extraText.isNullOrEmpty()) {
                        viewModel.extraText = extraText
                        viewModel.refreshOrder()
                    }
                }
            }
        }
    }

    fun showUnpaidOrder(
        orderTime: String?,
        orderId: String?,
        plateNo: String?,
        amount: String?,
    ) {
        // Does nothing until showPage(4) has created unpaidPage, and the binding cast expects the
        // holder to wrap the unpaid layout.
        unpaidPage?.apply {
            (binding as IncludeAppointmentUnpaidBinding).apply {
                tvOrderTime.text = orderTime
                // The cast throws unless the holder's context is a FragmentActivity.
                tvPlateNo.text = (context as FragmentActivity).getString(R.string.plate_no, plateNo)
                tvAmount.text = amount
            }
            this.orderId = orderId
        }
    }

    /**
     * Plays the slide-in animation in reverse, using translationY from the last slide-in, which is
     * 0 if the panel was never shown. The panel and its sub-pages are hidden only when the
     * animation ends, so currentPage still reports the old page while it runs.
     */
    fun hideAnimated() {
        AnimatorUtils.animateTranslateY(
            view, 100, hiddenOffset, -translationY
        ).addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                view.visibility = View.GONE

                bikeInfoPage?.binding?.root?.visibility = View.GONE
                appointmentSuccessPage?.binding?.root?.visibility = View.GONE
                unpaidPage?.hide()
                freeAppointmentPage?.hide()
            }
        })
    }

    // ---- The same panel under the names CheckNearBikeActivity uses ----

    /** The visible sub-page as currentPage() codes it. */
    val status: Int
        get() = currentPage()

    fun getState(): Int = currentPage()

    fun setState(state: Int) {
        showPage(state)
    }

    fun setBikeDetails(data: BikeDetailsResponse.DataBean, extraText: String?) {
        showBikeDetails(data, extraText)
    }

    fun setUnpaidOrder(orderTime: String?, orderId: String?, plateNo: String?, amount: String?) {
        showUnpaidOrder(orderTime, orderId, plateNo, amount)
    }

    fun dismiss() {
        hideAnimated()
    }

    fun hideAppointment() {
        hideAnimated()
    }

    fun clearAppointment() {
        reset()
    }

    // ---- Names MainFragment uses ----

    fun hide() {
        hideAnimated()
    }

    /** Stops the free countdown and clears the appointment data (see reset). */
    fun stopCountDown() {
        reset()
    }

    fun showUnpaid(orderTime: String?, orderId: String?, plateNo: String?, amount: String?) {
        showUnpaidOrder(orderTime, orderId, plateNo, amount)
    }
}
