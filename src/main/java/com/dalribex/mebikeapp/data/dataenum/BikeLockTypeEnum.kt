/*
 * Maps smart-lock kinds to integer codes 1 and 2; no method exposes the text label.
 */
package com.dalribex.mebikeapp.data.dataenum

/**
 * 智能锁 类型
 */
enum class BikeLockTypeEnum(@JvmField val lockType: Int, private val lockIntroduce: String) {
    /** 马蹄锁 */
    HORSESHOE_LOCK(1,"马蹄锁"),

    /** 智能锁 */
    SMART_LOCK(2,"智能锁"),

    ;

    fun getLockType(): Int = lockType
}
