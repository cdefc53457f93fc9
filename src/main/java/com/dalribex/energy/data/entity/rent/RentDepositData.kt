/*
 * Describes a rental deposit: its status and display texts, whether deposit operations and
 * deductions apply, and an itemized deduction list.
 */
package com.dalribex.energy.data.entity.rent

import androidx.annotation.Keep

/**
 * Amounts here are strings, except none are numeric, and depositFlag alone defaults to 1, so an
 * instance built without it allows deposit operations.
 */
@Keep
data class RentDepositData(
        val depositStatus: Int = 0,
        val depositReturnDesc: String ?= null,//认证状态描述
        val depositReturnDescHighL: String ?= null,//认证状态描述-高亮
        val depositStatusDesc: String? = null,//押金描述
        val depositTitle: String? = null, //押金标题
        val depositAmountStr: String? = null,//押金
        val depositFlag: Int = 1,// 1-可以进行押金操作，0-不可以进行押金操作
        val isFreeDeposit: Int = 0,//1-免押金(不处理)；0-非免押金
        val deductionFlag: Int = 0,//是否抵扣（0：未抵扣，1：已抵扣）
        val deductionAmount: String? = null,//已抵扣金额
        val deductionRefundAmount: String? = null,//已退款抵扣
        val deductionDetail: List<DeductionDetailData>? = null//抵扣明细
)
