package com.dalribex.mebikeapp.data.response.center

/**
 * 消费记录
 */
data class ExpenseRecordListData (
    var activityAmount:Double = 0.0,
    var orderNo:String? = null, // 订单号
    var payAmount:Double = 0.0,
    var titleRight:String? = null,
    var titleRightColor:String? = null, //标题右边颜色
    var payTime:String? = null, //时间
    var title:String? = null, //标题
    var userId:Long = 0

)
