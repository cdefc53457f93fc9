/*
 * Backs special H5 pages in CommonWebViewActivity with two server flows: paying an order and
 * uploading employee images. requestPayOrder sends a pay request through ActivityHelper using the
 * activity's payType and depositCardId. It stores the returned orderNo and hands the payment data
 * to Alipay (payType 2) or WeChat Pay (payType 1). uploadImages sends the callbackList files as
 * Base64 fields, pushes the returned URL to the page through putImageUrlToH5, then posts that URL
 * with pendingPicture as the company id to the save endpoint. The view is cast to
 * CommonWebViewActivity throughout, so any other WebH5View fails at runtime.
 */
package app.webpay

import android.app.Activity
import app.navigation.AndroidUtils
import app.navigation.ResourceUtils
import app.net.ApiRequest
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.UploadPhotoResponse
import com.dalribex.mebikeapp.data.response.center.WebSaveImageResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity
import purchase.ActivityHelper
import alipay.AlipayHelper
import share.ShareListener
import wechatpay.WechatPayHelper
import java.io.File

/**
 * 一些特殊H5页面所对应的业务处理者
 */
class CommonWebPresenter(val hostActivity: Activity, mView: WebH5View) : BasePresenter(hostActivity), ShareListener {

    /**
     * 后台返回的订单号
     */
    var orderNo: String? = null
    val view: WebH5View = mView
    /**
     * Built on the presenter's activity; its activity is also the context for both upload
     * requests.
     */
    private val requestHelper = ActivityHelper(activity)
    /**
     * Holds the URL from the last upload; postImgURLParams reads it when saving, so it must be
     * assigned before that call.
     */
    var imagesUrl: String = ""
        private set

    override fun onDestroy() {
    }

    override fun onPageMessage(message: String?) {
    }

    /**
     * 支付方式支付
     */
    fun requestPayOrder() {
        requestHelper.requestPay(0, (view as CommonWebViewActivity).payType, 5, 0,
            null, 0, 0, null, null,
            null, (view as CommonWebViewActivity).depositCardId, -1,
            object : CommonUtils() {
                override fun onResult(response: Any?) {
                    if (response is PayByOtherResponse.DataBean) {
                        // Kept on the presenter so PayStatusCallback can later pass it to
                        // PaySuccessActivity and clear it.
                        orderNo = response.orderNo
                        // Any other payType stores the order number but starts no payment.
                        when ((view as CommonWebViewActivity).payType) {
                            2 -> AlipayHelper(this@CommonWebPresenter.view as CommonWebViewActivity).pay(hostActivity, response.orderInfo)
                            1 -> WechatPayHelper.pay(this@CommonWebPresenter.view as CommonWebViewActivity, response.appid, response.partnerid, response.prepayid, response.wxpackage, response.noncestr, response.timestamp, response.sign)
                        }
                    }
                }

                override fun onEvent(code: Int, message: String?) {
                    // Codes 121 and 187 close the host activity; every other code only shows the
                    // message.
                    when (code) {
                        121 -> hostActivity.finish()
                        187 -> hostActivity.finish()
                        else -> AppUtils.showToastMessage(message)
                    }
                }
            })
    }

    /**
     * 首先把图片上传到图片服务器，接收到链接之后，把链接返回给H5页面，并把链接保存到服务器
     */
    fun uploadImages() {
        // When callbackList is null or empty, no request is made.
        if (CommonUtils.isCollectionEmpty((view as CommonWebViewActivity).callbackList)) {
            return
        }
        val imageList = (view as CommonWebViewActivity).callbackList
        val uploadPhotoObserver = object : CommonUtils() {
            override fun onResult(response: Any?) {
                if (response is UploadPhotoResponse && response.data != null) {
                    imagesUrl = response.data.imagesURL
                    view.putImageUrlToH5(imagesUrl)
                    val companyId = (view as CommonWebViewActivity).pendingPicture
                    //保存员工图片URL到服务器
                    ApiRequest.postRequest(requestHelper.activity, "/exc/save/employee/image",
                        postImgURLParams(companyId), true, null, WebSaveImageResponse::class.java)
                }
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showToastMessage(message)
            }

            override fun onVerbose(code: Int, message: String?) {
                onEvent(-1, message)
            }

            /**
             * 组装保存员工图片的参数
             * @param companyId
             * @return result
             */
            fun postImgURLParams(companyId: String?): HashMap<String, Any> {
                val params = HashMap<String, Any>()
                params["image1"] = ResourceUtils.getString(imagesUrl)
                params["companyId"] = ResourceUtils.getString(companyId)
                return params
            }
        }
        // Only the upload request is registered with addDisposable; the save request passes no
        // observer, so its result is not handled.
        addDisposable(ApiRequest.postRequest(requestHelper.activity, "/bike/upload/image", postImageParams(imageList), true, uploadPhotoObserver, UploadPhotoResponse::class.java))
    }

    /**
     * 把图片文件依次放入上传参数 image1、image2……
     *
     * @param imageList
     * @return
     */
    private fun postImageParams(imageList: MutableList<*>?): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        if (!CommonUtils.isCollectionEmpty(imageList)) {
            // Keys are 1-based: a two-file list gives image1 from index 0 and image2 from index 1;
            // each element must be a File or the cast throws.
            for (i in 1..imageList!!.size) {
                params["image$i"] = AndroidUtils.readFileAsBase64(imageList[i - 1] as File)
            }
        }
        return params
    }
}
