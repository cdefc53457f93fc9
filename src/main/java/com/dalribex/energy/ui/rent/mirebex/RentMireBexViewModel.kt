/*
 * Loads the current user's rented bike and its related data, and publishes each result through
 * LiveData for the screen. getUserBikeList starts the chain: a non-empty list leads to
 * getBikeDetails, which stores storeId and bikeId from the response, loads the cabinet product
 * list when storeId is nonzero, and starts operating-area polling. Polling is rescheduled through
 * refreshJob, which onStop cancels. Most requests treat code 200 as success, open the start screen
 * on -3, and otherwise report the server message when one is present.
 */
package com.dalribex.energy.ui.rent.mirebex

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util2.AppUtils
import com.dalribex.energy.api.rent.RentRepository
import com.dalribex.energy.data.entity.product.EnergyCabinetProductDetailsEntity
import com.dalribex.energy.data.entity.product.EnergyCabinetProductListEntity
import com.dalribex.energy.data.entity.rent.RentBikeDetailsEntity
import com.dalribex.energy.data.entity.rent.RentBikeOperateAreaEntity
import com.dalribex.energy.data.entity.rent.RentUserBikeListEntity
import com.velnono.common.CommonApplication
import com.velnono.common.data.BoxInstructEnum
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import util.reportResultMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RentMireBexViewModel : BaseViewModel() {

    private val repository = RentRepository()

    val emptyState = MutableLiveData<Boolean>()

    /**
     * Read by the detail, area and operate requests; zero makes getRentBikeOperateArea return at
     * once, and a successful detail response overwrites it with the server's bike id.
     */
    var bikeId: Int = 0

    val loading = MutableLiveData<Boolean>()

    val bikeDetails = MutableLiveData<RentBikeDetailsEntity>()

    val userBikeList = MutableLiveData<List<RentUserBikeListEntity>>()

    val cabinetProductList = MutableLiveData<List<EnergyCabinetProductListEntity>>()

    val cabinetProductDetails = MutableLiveData<EnergyCabinetProductDetailsEntity>()

    val errorMessage = MutableLiveData<String>()

    val operateArea = MutableLiveData<RentBikeOperateAreaEntity>()

    /**
     * Holds the delayed re-fetch scheduled by getRentBikeOperateArea; it is cancelled before each
     * new area request and in onStop.
     */
    var refreshJob: Job? = null

    /**
     * Set only from a successful bike detail response, then used for the product list request and
     * copied onto product details.
     */
    private var storeId: Int = 0

    /**
     * Stopping ends polling; nothing here restarts it, so getRentBikeOperateArea must be called
     * again to resume.
     */
    override fun onStop(owner: LifecycleOwner) {
        refreshJob?.cancel()
        refreshJob = null
    }

    fun getBikeDetails() {
        viewModelScope.launch {
            showLoading()
            val result = repository.getRentBikeDetails(bikeId)
            hideLoading()
            when (result.code) {
                200 -> {
                    // A 200 response with null data ends the coroutine without touching any
                    // LiveData, so earlier values stay visible.
                    val entity = result.data ?: return@launch
                    bikeDetails.value = entity
                    storeId = entity.storeId
                    bikeId = entity.bikeId
                    // A storeId of 0 skips the product list entirely, leaving cabinetProductList
                    // at its previous value.
                    if (storeId != 0) {
                        getCabinetProductList()
                    }
                    // Runs after bikeId is replaced from the response, so the area request uses
                    // the server's bike id.
                    getRentBikeOperateArea()
                }
                -3 -> {
                    CommonApplication.instance.openStartScreen()
                }
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        reportResultMessage(result, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

    fun getRentBikeOperateArea() {
        if (bikeId == 0) {
            return
        }
        // Drops any pending refresh so a manual call does not leave an older timer to fire a
        // second fetch.
        refreshJob?.cancel()
        refreshJob = null
        viewModelScope.launch {
            val result = repository.getRentBikeOperateArea(bikeId)
            when (result.code) {
                200 -> {
                    val entity = result.data ?: return@launch
                    operateArea.value = entity
                    // Poll the operating area again after the interval given by the server
                    if (entity.refreshSeconds > 0) {
                        // With refreshSeconds of 30 this waits 30000 ms and fetches again; zero or
                        // a negative value stops polling. The nested call cancels refreshJob, the
                        // coroutine it runs in, but the new fetch is launched separately in
                        // viewModelScope and still completes.
                        refreshJob = viewModelScope.launch {
                            delay(entity.refreshSeconds * 1000L)
                            getRentBikeOperateArea()
                        }
                    }
                }
                -3 -> {
                    CommonApplication.instance.openStartScreen()
                }
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        reportResultMessage(result, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

    fun getCabinetProductList() {
        viewModelScope.launch {
            val result = repository.cabinetProductList(storeId)
            when (result.code) {
                200 -> {
                    // Publishes data as returned, so a 200 with null data sets the value to null.
                    cabinetProductList.value = result.data
                }
                -3 -> {
                    CommonApplication.instance.openStartScreen()
                }
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        reportResultMessage(result, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

    fun bikeOperate(operation: BoxInstructEnum) {
        viewModelScope.launch {
            showLoading()
            // The repository takes the bike id as a string, converted from the current bikeId.
            val result = repository.bikeOperate(bikeId.toString(), operation)
            hideLoading()
            when (result.code) {
                200 -> {
                    AppUtils.showMessage(result.message)
                }
                -3 -> {
                    CommonApplication.instance.openStartScreen()
                }
                // Code 2405 is published to errorMessage for the screen to handle; success and all
                // other codes only show the server message.
                2405 -> {
                    errorMessage.value = result.message
                }
                else -> {
                    AppUtils.showMessage(result.message)
                }
            }
        }
    }

    fun getCabinetProductDetails(productId: Int) {
        viewModelScope.launch {
            showLoading()
            val result = repository.cabinetProductDetail(productId)
            hideLoading()
            when (result.code) {
                200 -> {
                    val entity = result.data ?: return@launch
                    // Stamps the storeId from the last bike detail response onto the product
                    // before publishing it.
                    entity.storeId = storeId
                    cabinetProductDetails.value = entity
                }
                -3 -> {
                    CommonApplication.instance.openStartScreen()
                }
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        reportResultMessage(result, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

    fun getUserBikeList() {
        viewModelScope.launch {
            val result = repository.getRentUserBikeList()
            // Clears the loading flag whatever the outcome; this request never calls showLoading.
            loading.value = false
            when (result.code) {
                200 -> {
                    // A null or empty list sets emptyState and stops the chain. Otherwise
                    // getBikeDetails runs with the current bikeId, not an id taken from the list.
                    if (result.data.isNullOrEmpty()) {
                        emptyState.value = true
                    } else {
                        userBikeList.value = result.data!!
                        getBikeDetails()
                    }
                }
                -3 -> {
                    CommonApplication.instance.openStartScreen()
                }
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        reportResultMessage(result, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }
}
