/*
 * Wraps each invoice endpoint in netRequest, which returns the call's result as a NetResult. Most
 * calls go through HttpRequestHelper.request, with the expected body type as its type argument.
 * The history list instead goes through the application's processor.requestList, naming the
 * element class and the POST method itself. List calls ask for pages of 10, and paging is left to
 * the caller's page number.
 */
package com.dalribex.invoice.api

import com.dalribex.invoice.data.entity.InvoiceAmountBo
import com.dalribex.invoice.data.entity.InvoiceBo
import com.dalribex.invoice.data.entity.InvoiceOrderPageBo
import com.velnono.common.CommonApplication
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult

/**
 * The invoice calls. Parameters are sent as strings, in insertion order.
 */
class InvoiceRepository {

    //上次填写的开票信息
    suspend fun fetchLastInvoiceRecord(): NetResult<InvoiceBo> = netRequest {
        // Sends no parameters, so the server decides which record is the last one.
        HttpRequestHelper.request<InvoiceBo>("/bike/userLast/invoice/record")
    }

    //申请开票
    suspend fun applyInvoice(payType: Int, invoiceType: Int, orderNoList: String, invoiceTitle: String, invoiceNumber: String?, email: String, remark: String): NetResult<Any> = netRequest {
        // orderNoList is sent exactly as given, one string for all orders; nothing here joins or
        // checks it.
        val request = linkedMapOf<String, String>().apply {
            put("payType", payType.toString())
            put("invoiceType", invoiceType.toString())
            put("orderNos", orderNoList)
            put("invoiceTitle", invoiceTitle)
            // A personal invoice has no tax number.
            put("invoiceNumber", invoiceNumber ?: "")
            put("email", email)
            put("remark", remark)
        }
        HttpRequestHelper.request<Any>("/bike/insert/invoice/message", request = request)
    }

    //开票历史，每页10条
    suspend fun fetchInvoices(page: Int): NetResult<ArrayList<InvoiceBo>> = netRequest {
        val request = linkedMapOf<String, String>().apply {
            // The page number is passed through unchanged, so the first page's number is set by
            // the caller.
            put("pageNum", page.toString())
            put("pageSize", "10")
        }
        // The only call here that yields a list of InvoiceBo instead of a single object.
        CommonApplication.comApplication.processor.requestList("/bike/invoice/history", InvoiceBo::class.java, request, "POST")
    }

    //开票详情
    suspend fun fetchInvoiceDetail(invoiceId: Long): NetResult<InvoiceBo> = netRequest {
        val request = linkedMapOf<String, String>().apply {
            put("invoiceId", invoiceId.toString())
        }
        HttpRequestHelper.request<InvoiceBo>("/bike/invoice/detail", request = request)
    }

    //可开票订单
    suspend fun getAvailableOrderList(page: Int, payType: Int): NetResult<InvoiceOrderPageBo> = netRequest {
        val request = linkedMapOf<String, String>().apply {
            put("pageNum", page.toString())
            put("pageSize", "10")
            // Only orders of this payType are listed. The caller stops paging when currentPage
            // equals totalPages.
            put("payType", payType.toString())
        }
        HttpRequestHelper.request<InvoiceOrderPageBo>("/bike/invoice/orderList", request = request)
    }

    //所选订单的开票金额
    suspend fun getInvoiceAmount(payType: Int, orderNos: String): NetResult<InvoiceAmountBo> = netRequest {
        val request = linkedMapOf<String, String>().apply {
            put("payType", payType.toString())
            // Uses the same orderNos key as applyInvoice, so the same joined string can be passed
            // to both.
            put("orderNos", orderNos)
        }
        HttpRequestHelper.request<InvoiceAmountBo>("/bike/invoice/amount", request = request)
    }
}
