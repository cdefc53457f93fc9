/*
 * Applies the home-page service config: it saves the service phone, a positive zoom level and the
 * bike icon URLs, and starts Glide loads whose targets fill ImageLoader.banner and
 * ImageLoader.icon. ImageLoader.hint and label keep the last applied URLs so unchanged icons are
 * not reloaded.
 */
package app.config

import app.image.ImageLoader
import prefs.SpUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.data.response.CommonResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * 首页配置文件回调
 */
class ServiceConfigCallback : CommonUtils() {

    override fun onResult(data: Any) {
        val commonResponse = data as CommonResponse
        val dataBean = commonResponse.data
        if (dataBean != null) {
            SpUtils.putString("servicePhone", dataBean.customerServicePhone)
            if (dataBean.zoomLevel > 0) {
                ImageLoader.defaultSize = dataBean.zoomLevel
            }
            val pictureUrl = dataBean.iconUrl
            val pictureSelectUrl = dataBean.touchIconUrl
            // Both icon URLs are needed; if either is missing, both cached URLs, both drawables
            // and both saved prefs are cleared.
            if (pictureUrl.isNullOrEmpty() || pictureSelectUrl.isNullOrEmpty()) {
                ImageLoader.hint = ""
                ImageLoader.label = ""
                ImageLoader.banner = null
                ImageLoader.icon = null
                SpUtils.putString("BIKE_ICON_URL", "")
                SpUtils.putString("BIKE_ICON_SELECT_URL", "")
                return
            }
            if (ImageLoader.hint != pictureUrl) {
                SpUtils.putString("BIKE_ICON_URL", pictureUrl)
                Glide.with(App.instance).load(pictureUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(BikeIconTarget())
            }
            if (ImageLoader.label != pictureSelectUrl) {
                SpUtils.putString("BIKE_ICON_SELECT_URL", pictureSelectUrl)
                Glide.with(App.instance).load(pictureSelectUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(BikeSelectIconTarget())
            }
            // These are recorded right after the loads start, so the same URL in a later config
            // skips reloading even if the earlier load has not finished.
            ImageLoader.hint = pictureUrl
            ImageLoader.label = pictureSelectUrl
        }
    }
}
