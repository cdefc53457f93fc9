/*
 * Gives trouble-report types the codes 4, 5 and 1, so the code does not match the declaration
 * order or the ordinal.
 */
package com.dalribex.mebikeapp.data.dataenum

/**
 * 故障上报 类型
 */
enum class TroubleReportTypeEnum(private val troubleType: Int, private val desc: String) {

    /** 预约取消 */
    APPOINTMENT_CANCEL(4,"预约取消"),

    /** 用车取消 */
    USE_BIKE_CANCEL(5,"用车取消"),

    /** 用车页面故障上报 */
    USE_BIKE_TROUBLE_REPORT(1, "用车页面故障上报"),

    ;

    fun getTroubleType(): Int = troubleType
}
