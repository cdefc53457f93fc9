/*
 * Copies the route extra "orderNo" from the activity's intent into its orderNo field when
 * ARouter's inject call runs for that activity.
 */
package com.dalribex.join.ui.renewal

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JoinOrderRenewalActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        val service = ARouter.getInstance()
            .navigation(SerializationService::class.java) as SerializationService?
        serializationService = service
        val substitute: JoinOrderRenewalActivity = target as JoinOrderRenewalActivity
        // With no extras, or with no "orderNo" key, the field keeps its current value.
        substitute.orderNo =
            if (substitute.intent.extras == null) substitute.orderNo else substitute.intent.extras!!.getString(
                "orderNo",
                substitute.orderNo
            )
    }
}
