/*
 * View contract for H5 pages that also receives uploaded image URLs.
 */
package app.webpay

import app.payorder.PayByOtherView

interface WebH5View : PayByOtherView<Any> {

    /**
     * 把服务器返回的图片URL链接传送给前端页面
     * @param imageUrl
     */
    fun putImageUrlToH5(imageUrl: String)

}
