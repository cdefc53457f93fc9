/*
 * Runs the two invoice requests in viewModelScope and publishes their outcomes through LiveData
 * that InvoiceApplyActivity observes. Each call shows loading, awaits the repository, hides
 * loading and then branches on response.code. A 200 posts the data or true; -3 calls
 * openStartScreen and posts nothing; any other code posts null or false and reports a non-empty
 * message.
 */
package com.dalribex.invoice.ui.apply

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.invoice.api.InvoiceRepository
import com.dalribex.invoice.data.entity.InvoiceBo
import com.velnono.common.CommonApplication
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch
import app.util2.AppUtils

/**
 * 开票申请页面的业务逻辑处理类
 */
class InvoiceApplyViewModel : BaseViewModel() {
    // 数据仓库
    private val repository = InvoiceRepository()
    // 上次填写的开票信息
    val invoiceRecord = MutableLiveData<InvoiceBo?>()
    // 申请开票结果
    val applyResult = MutableLiveData<Boolean>()
    /**
     * 获取上次填写的开票信息
     */
    fun getLastInvoiceRecord() {
        viewModelScope.launch {
            // 1. 显示加载（BaseViewModel 内置方法）
            showLoading()
            val response = repository.fetchLastInvoiceRecord()
            // 2. 隐藏加载
            hideLoading()
            // 3. 处理响应结果
            when (response.code) {
                // On 200 the data itself may be null, and the activity's observer ignores a null
                // record.
                200 -> {
                    // 请求成功
                    invoiceRecord.value = response.data
                }
                -3 -> CommonApplication.getInstance().openStartScreen()
                else -> {
                    // Posting null leaves the form untouched, because the observer skips null
                    // records.
                    invoiceRecord.value = null
                    // 错误信息处理
                    if (!response.message.isNullOrEmpty()) {
                        AppUtils.reportResultMessage(response, RetrofitHelper.getInstance().context)
                    }

                }
            }
        }
    }
    /**
     * 申请开票
     * @param payType 支付方式
     */
    fun applyInvoice(payType: Int, orderNoList: String, invoiceTitle: String, invoiceNumber: String?, email: String, invoiceType: Int, remark: String) {
        // invoiceNumber arrives from the activity as a trimmed string that may be empty, and is
        // forwarded as is.
        viewModelScope.launch {
            // 显示加载
            showLoading()
            // 发起请求
            val response = repository.applyInvoice(payType, invoiceType, orderNoList, invoiceTitle, invoiceNumber, email, remark)
            // 隐藏加载
            hideLoading()
            // 处理响应
            when (response.code) {
                200 -> {
                    // 申请成功
                    applyResult.value = true
                }
                -3 -> CommonApplication.getInstance().openStartScreen()
                else -> {
                    // 申请失败
                    applyResult.value = false
                    // 错误信息处理
                    if (!response.message.isNullOrEmpty()) {
                        // The message goes through AppUtils with RetrofitHelper's context, not the
                        // activity's.
                        AppUtils.reportResultMessage(response, RetrofitHelper.getInstance().context)
                    }
                }
            }
        }
    }

}
