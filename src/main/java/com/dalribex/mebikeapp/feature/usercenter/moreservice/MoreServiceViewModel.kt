/*
 * Loads the "more service" page data and turns user taps into observable events. getInfo runs the
 * repository call in viewModelScope, shows the loading state around it, and then either opens the
 * start screen, fills the guess, question and hot line LiveData, or reports the server message.
 * Each fixed entry handler logs a tracking event and writes the same key into clickEvent. Taps on
 * item rows go through moreServiceItemJumpDetails, which is built around jumpItem.
 */
package com.dalribex.mebikeapp.feature.usercenter.moreservice

import analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.mebikeapp.data.entity.MoreServiceInfoEntity
import com.dalribex.mebikeapp.data.entity.MoreServiceItem
import com.dalribex.mebikeapp.data.entity.QuestionEntity
import com.velnono.common.CommonApplication
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import com.velnono.network.retrofit.data.NetResult
import kotlinx.coroutines.launch
import util.reportResultMessage

class MoreServiceViewModel : BaseViewModel() {
    private val repository: ServiceRepository =
        ServiceRepository()
    /**
     * Stays null until a 200 response carries a guess list; a response without one keeps the
     * earlier value.
     */
    val guessItems = MutableLiveData<ArrayList<MoreServiceItem>?>()

    val commonQuestions = MutableLiveData<ArrayList<QuestionEntity>?>()

    /**
     * The hot line starts hidden with empty text, so the page shows nothing before the first
     * successful load.
     */
    val hotLineVisible = MutableLiveData(false)
    val hotLineTitle = MutableLiveData<String?>("")
    val hotLineNo = MutableLiveData<String?>("")

    /** The last tapped entry (its tracking key); the page observes it to open the entry. */
    val clickEvent = MutableLiveData<String?>()

    /**
     * These handlers record a tracking event and publish the key through clickEvent.
     */
    val onReportFaultClickListener: () -> Unit = {
        EventTracker.track("REPORT_FAULT_CLICK", null)
        clickEvent.value = "REPORT_FAULT_CLICK"
    }
    val onIWantTeaseClickListener: () -> Unit = {
        EventTracker.track("WANT_TEASE_CLICK", null)
        clickEvent.value = "WANT_TEASE_CLICK"
    }
    val onOrderAppealClickListener: () -> Unit = {
        EventTracker.track("ORDER_APPEAL_CLICK", null)
        clickEvent.value = "ORDER_APPEAL_CLICK"
    }
    val onCustomerServiceClickListener: () -> Unit = {
        EventTracker.track("CUSTOMER_SERVICE_CLICK", null)
        clickEvent.value = "CUSTOMER_SERVICE_CLICK"
    }
    val onMireBexIntroduceClickListener: () -> Unit = {
        EventTracker.track("USE_BIKE_INTRODUCE_CLICK", null)
        clickEvent.value = "USE_BIKE_INTRODUCE_CLICK"
    }
    val onLocalHotLineClickListener: () -> Unit = {
        EventTracker.track("LOCAL_HOT_LINE_CLICK", null)
        clickEvent.value = "LOCAL_HOT_LINE_CLICK"
    }
    /**
     * Passed to the row click implementation below so the page can observe it alongside
     * clickEvent.
     */
    val jumpItem = MutableLiveData<MoreServiceItem?>()
    /**
     * Built on first access and then reused, so every binding of this ViewModel shares one
     * instance tied to jumpItem.
     */
    val moreServiceItemJumpDetails: MoreServiceItemJumpDetailsInterface by lazy {
        MoreServiceItemJumpDetailsInterfaceImp(this.jumpItem)
    }

    fun getInfo() {
        viewModelScope.launch {
            showLoading()
            val result: NetResult<MoreServiceInfoEntity> = repository.getMoreServiceInfo()
            hideLoading()
            // A code of -3 leaves all LiveData unchanged and only opens the start screen. 200
            // fills the page, and any other code shows the server message.
            when (result.code) {
                -3 -> CommonApplication.openStartScreen()
                200 -> {
                    result.data?.getGuess()?.let { guessItems.value = it }
                    result.data?.getCommon()?.let { commonQuestions.value = it }
                    // The hot line is only shown when a number is present
                    if (result.data?.localHotLine != null && !result.data?.localHotLine?.no.isNullOrEmpty()) {
                        hotLineTitle.value = result.data?.localHotLine?.title
                        hotLineNo.value = result.data?.localHotLine?.no
                        hotLineVisible.value = true
                    } else {
                        // Only the flag is reset; the title and number from an earlier load stay
                        // in place but are hidden.
                        hotLineVisible.value = false
                    }
                }
                else -> {
                    // With an empty or null message nothing is shown, so an unknown code with no
                    // message fails silently.
                    if (!result.message.isNullOrEmpty()) {
                        result.reportResultMessage(RetrofitHelper.getInstance().context)
                    }
                }
            }
        }
    }
}
