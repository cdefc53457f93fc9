/*
 * Sends an edited address to AddressRepository and maps the response code to a UI outcome. A code
 * of 200 posts ResultEvent(0), which the activity observes to finish. A code of -3 opens the start
 * screen through the application, and any other code reports the response message if there is one.
 */
package com.dalribex.energy.ui.mall.address.edit

import com.dalribex.energy.api.mall.AddressRepository
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.velnono.common.CommonApplication
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import androidx.lifecycle.MutableLiveData
import event.ResultEvent
import util.reportResultMessage

class ShippingAddressEditViewModel : BaseViewModel() {
    /**
     * Built on the first save, not when the view model is created.
     */
    private val repository by lazy {
        AddressRepository()
    }

    /** ResultEvent(0) once the address is saved. */
    val resultLiveData = MutableLiveData<ResultEvent>()

    suspend fun saveAddress(addressEntity: SearchAddressPoiEntity) {
        showLoading()
        val response = repository.save(addressEntity)
        hideLoading()
        when (response.code) {
            200 -> {
                resultLiveData.postValue(ResultEvent(0))
            }

            -3 -> {
                CommonApplication.getInstance().openStartScreen()
            }

            else -> {
                // Codes other than 200 and -3 with a null or empty message produce no feedback.
                if (!response.message.isNullOrEmpty()) {
                    response.reportResultMessage(RetrofitHelper.getInstance().context)
                }
            }
        }
    }
}
