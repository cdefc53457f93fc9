/*
 * Sends backend requests through ApiRequest.postWithDialog, each with a path, a parameter map, a
 * flag in the fourth argument, a response callback and the class the body is read as.
 * getUserServiceState and fetchCouponsByPosition handle the body inline, while fetchServiceParams
 * and fetchNotice hand it to WechatPayCallback and NoticeCallback.
 */
package com.dalribex.mebikeapp.base

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.coupon.CouponDialog
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.center.wollet.CheckUserPayScoreStateResponse
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams
import com.dalribex.mebikeapp.data.response.main.NewUserCouponsResponse
import http.HttpCall
import app.navigation.ResourceUtils
import app.util2.AppUtils
import app.util.CommonUtils

open class ApiRequester(activity: Activity?) : BaseModel(activity) {

    /**
     * Sends no parameters, and passes the caller only the data field of the response, and only
     * when both the callback and the data are non-null.
     */
    fun getUserServiceState(showloading: Boolean, callback: CommonUtils?): HttpCall? {
        return ApiRequest.postWithDialog(
                activity,
                "/bike/payScore/getUserServiceState",
                null,
                showloading,
                object : CommonUtils() {

                    override fun onResult(body: Any?) {
                        // A non-null body of any other type makes this cast throw
                        // ClassCastException; a null body passes and is skipped below.
                        val bean = body as CheckUserPayScoreStateResponse?
                        if (callback != null && bean?.data != null) {
                            callback.onResult(bean.data)
                        }
                    }

                    override fun onEvent(code: Int, msg: String?) {
                        AppUtils.showMessage(msg)
                    }

                    // Verbose results go through onEvent, so they also show msg.
                    override fun onVerbose(code: Int, msg: String?) {
                        onEvent(code, msg)
                    }
                },
                CheckUserPayScoreStateResponse::class.java)
    }

    /**
     * 获取微信签约参数
     */
    fun fetchServiceParams(type: Int, callback: CommonUtils?) {
        val params = HashMap<String, Any>()
        // type is sent only when positive, so a type of 0 or -1 posts an empty map.
        if (type > 0) params["type"] = type
        // Unlike the other requests here, the HttpCall is not returned, and the fourth argument is
        // true where fetchNotice passes false.
        ApiRequest.postWithDialog(activity, "/bike/payScore/getServiceParams",
                params,
                true,
                WechatPayCallback(this, callback),
                GetWechatPayServiceParams::class.java)
    }

    fun fetchNotice(adPosition: Int, callback: CommonUtils?, onShowCouponListener: CommonUtils?): HttpCall? {
        val params = HashMap<String, Any>()
        params["adPosition"] = adPosition
        // adPosition is always sent, and it is also handed to NoticeCallback along with both
        // listeners.
        return ApiRequest.postWithDialog(
                activity,
                "/bike/select/notice",
                params,
                false,
                NoticeCallback(onShowCouponListener, callback, adPosition),
                NoticeResponse::class.java)
    }

    /**
     * 查询新手券by位置
     */
    fun fetchCouponsByPosition(position: Int): HttpCall? {
        // Logged-out users get null and no request is sent.
        if (!ResourceUtils.isLoggedIn()) {
            return null
        }
        val params = HashMap<String, Any>()
        params["remindPosition"] = position
        return ApiRequest.postWithDialog(
                activity,
                "/bike/search/coupon/by/adPosition",
                params,
                false,
                object : CommonUtils() {
                    override fun onResult(body: Any?) {
                        val response = body as NewUserCouponsResponse?
                        if (response?.data == null || CommonUtils.isCollectionEmpty(response.data.userCouponVos)) {
                            return
                        }
                        // The activity must be a FragmentActivity; any other type, or null, makes
                        // this cast throw.
                        val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
                        val userCouponVos = response.data.userCouponVos
                        val dialog = CouponDialog()
                        val bundle = Bundle()
                        // The keys "data" and "dialogType" must match what CouponDialog.initViews
                        // reads, and position becomes the dialog type, so position 2 shows the
                        // dialog_coupon_button_know image.
                        bundle.putParcelableArrayList("data", userCouponVos)
                        bundle.putInt("dialogType", position)
                        dialog.arguments = bundle
                        dialog.show(supportFragmentManager, "CouponDialog")
                    }
                },
                NewUserCouponsResponse::class.java)
    }
}
