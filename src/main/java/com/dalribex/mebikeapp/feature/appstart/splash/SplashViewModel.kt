/*
 * Drives the splash screen: it warms caches of icons, location and config, decides whether to show
 * a server-supplied splash ad, and publishes the next screen through the navigator into
 * navigationTarget. Two countdown jobs compete for navigation: startDownTimer's 1.5 s job goes to
 * MAIN or GUIDE, and once an ad is shown that job is cancelled and showNotice starts a 3 s job
 * that goes to MAIN. Ad state persists across launches in SpUtils under SPLASH_ADVERT_DATA_CASH
 * (the last ad as JSON) and SPLASH_ADVERT_OPEN_TIMER (when it was last shown), which getNotice
 * reads to throttle repeats. Clicks on the ad or its close button cancel the 3 s job and navigate
 * themselves.
 */
package com.dalribex.mebikeapp.feature.appstart.splash

import app.util2.AppUtils
import app.util2.AppUtils.delayMillis
import app.util2.AppUtils.launchIn
import app.util2.AppUtils.launchWith
import app.util2.AppUtils.scopeOf
import android.text.TextUtils
import androidx.core.content.edit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.data.entity.NoticeVosBean
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.feature.appstart.SplashRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velnono.common.CommonApplication
import com.velnono.common.beans.LocationResponse
import com.velnono.common.map.LocationConfig
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.common.utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.image.BannerTarget
import app.image.IconTarget
import app.image.ImageLoader
import screen.ScreenUtils
import prefs.SpUtils
import app.navigation.ResourceUtils

class SplashViewModel : BaseViewModel() {
    /**
     * Stops the 1.5 s countdown so it cannot navigate after an ad or an empty ad list has taken
     * over; clearing the field makes repeat calls a no-op.
     */
    private fun cancelDownTimer() {
        downTimerJob?.cancel()
        downTimerJob = null
    }

    /**
     * Read only when the countdown finishes, to choose MAIN over GUIDE, so it must be set before
     * that 1.5 s delay ends.
     */
    var agreed: Boolean = false
    /**
     * Set on the first accepted resume or on any stop; once set, the next onResume sends the user
     * to MAIN, so coming back to this screen skips the splash.
     */
    private var resumedOnce: Boolean = false

    val splashImageUrl = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)
    private val repository = SplashRepository()

    val noticeReady = MutableLiveData<Boolean>()
    val adReady = MutableLiveData<Boolean>()
    private var downTimerJob: Job? = null

    /** The screen to open next ("MAIN", "GUIDE" or "H5"), observed by SplashNewActivity. */
    val navigationTarget = MutableLiveData<String>()
    val navigator = SplashNavigator(navigationTarget)

    /**
     * Close action for the ad: the 3 s ad timer is cancelled first so it cannot navigate a second
     * time.
     */
    val onShutdownButtonClick = {
        noticeTimerJob?.cancel()
        noticeTimerJob = null
        navigator.navigateTo("MAIN")
    }

    val noticeVisible = MutableLiveData(false)
    private var noticeTimerJob: Job? = null
    /**
     * Single instance that showNotice overwrites field by field rather than replacing; the image
     * URL is not copied into it but goes to splashImageUrl.
     */
    val noticeBean = NoticeResponse.DataBean.NoticeVosBean()

    override fun onResume(owner: LifecycleOwner) {
        // Until the agreement status reads non-zero, resume does nothing, leaving resumedOnce
        // untouched.
        if (SpUtils.getInt(0, "AGREEMENT_STATUS") == 0) {
            // 是否同意三深协议  不同意
            return
        }
        if (resumedOnce) {
            navigator.navigateTo(
                "MAIN"
            )
        }
        resumedOnce = true
    }


    override fun onStop(owner: LifecycleOwner) {
        resumedOnce = true
    }

    // 进来后先请求图片和icon 再请求配置信息
    fun getCacheInfo() {
        launchWith(scopeOf(this)) {
            launchIn(this) {
                ImageLoader.hint = SpUtils.getString("BIKE_ICON_URL")
                ImageLoader.label = SpUtils.getString("BIKE_ICON_SELECT_URL")
                // Each stored URL is loaded only if present, with both source and transformed
                // images kept in Glide's disk cache.
                if (!TextUtils.isEmpty(ImageLoader.hint)) {
                    Glide.with(App.instance2).load(ImageLoader.hint)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(BannerTarget() as com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>)
                }
                if (!TextUtils.isEmpty(ImageLoader.label)) {
                    Glide.with(App.instance2).load(ImageLoader.label)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(IconTarget() as com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>)
                }
            }
            launchIn(this) {
                AppUtils.prepareCache()
                // getPersonVisible is requested only after prepareCache has run and only when
                // ResourceUtils reports cached data.
                if (ResourceUtils.hasCachedData()) {
                    repository.getPersonVisible()
                }
            }
        }
    }

    fun getCacheLocation() {
        launchWith(scopeOf(this)) {
            SpUtils.getString(
                "LOCATION_ADCODE"
            ).let {
                // The saved adcode seeds the location config and response only where they are
                // still null, so values already present are not overwritten; getAddress runs even
                // when no adcode was saved.
                if (!TextUtils.isEmpty(it)) {
                    if (ScreenUtils.getLocationConfig() == null) {
                        ScreenUtils.setLocationConfig(LocationConfig().also { config ->
                            config.adCode = it
                        })
                    }
                    if (AppUtils.locationResponse == null) {
                        AppUtils.locationResponse = LocationResponse().apply { adCode = it }
                    }
                }
            }

            ScreenUtils.getAddress()
        }
    }


    fun getNotice() {
        launchWith(scopeOf(this)) {
            launchIn(this) {
                // Loads the previous ad and its last display time into the repository; JSON that
                // fails to parse sets repository.notice to null, which the branch below treats as
                // no prior ad.
                SpUtils.getStringValue("SPLASH_ADVERT_DATA_CASH").let {
                    repository.lastNoticeTime =
                        SpUtils.getLong("SPLASH_ADVERT_OPEN_TIMER")
                    if (!it.isNullOrEmpty()) {
                        repository.notice = if (it.isNotEmpty()) try {
                            JsonUtils.gson.fromJson(it, NoticeVosBean::class.java)
                        } catch (e: Throwable) {
                            e.message
                            null
                        } else null
                    }
                }
            }
            SplashRepository.getNotice().let {
                // Response codes other than -3 and 200 fall through, leaving the 1.5 s countdown
                // to navigate.
                when (it.code) {
                    -3 -> {
                        CommonApplication.comApplication
                        CommonApplication.openStartScreen()
                    }

                    200 -> {
                        if (it.data == null) {
                            // 没有广告时由倒计时负责跳转
                            SpUtils.remove("SPLASH_ADVERT_DATA_CASH")
                            SpUtils.remove("SPLASH_ADVERT_OPEN_TIMER")
                            return@launchWith
                        }
                        // An empty ad list navigates at once instead of waiting for the countdown.
                        if (it.data?.noticeVos == null ||  it.data?.noticeVos?.size == 0 ) {
                            it.data?.displayThirdValue
                            cancelDownTimer()
                            navigator.navigateTo("MAIN")
                            return@launchWith
                        } else {
                            it.data?.noticeVos?.get(0)?.let { noticeVosBean ->

                                if (repository.notice == null) {
                                    // With no cached ad, the first item is cached and shown only
                                    // if it has an image; otherwise the method returns without
                                    // cancelling the countdown, which then navigates.
                                    if (!noticeVosBean.imgUrl.isNullOrEmpty()) {
                                        SpUtils.putString(
                                            "SPLASH_ADVERT_DATA_CASH",
                                            JsonUtils.gson.toJson(noticeVosBean)
                                        )
                                        cancelDownTimer()
                                        showNotice(noticeVosBean)
                                    }
                                    return@launchWith
                                }

                                // 同一条广告: 在有效期内且超过间隔时间才再次展示
                                if (repository.notice!!.id == noticeVosBean.id && repository.notice!!.modifyTime == noticeVosBean.modifyTime) {
                                    // Validity uses the cached copy's times. Example:
                                    // adIntervalTime 60 with the last show 90000 ms ago gives
                                    // 60000 < 90000, so the ad shows again; at 30000 ms ago it
                                    // does not, and the user goes to MAIN.
                                    if (repository.notice!!.endTimer > System.currentTimeMillis() && repository.notice!!.startTimer < System.currentTimeMillis() &&
                                        (repository.notice!!.adIntervalTime * 1000) < (System.currentTimeMillis() - repository.lastNoticeTime)
                                    ) {
                                        cancelDownTimer()
                                        showNotice(noticeVosBean)
                                        return@launchWith
                                    }
                                    it.data?.displayThirdValue;
                                    cancelDownTimer()
                                    navigator.navigateTo("MAIN")
                                    return@launchWith
                                }

                                // 新广告: 缓存后展示
                                if (!noticeVosBean.imgUrl.isNullOrEmpty()) {
                                    // A changed id or modifyTime replaces the cache and shows at
                                    // once regardless of the interval; a new ad without an image
                                    // falls through and the countdown navigates.
                                    SpUtils.putString(
                                        "SPLASH_ADVERT_DATA_CASH",
                                        JsonUtils.gson.toJson(noticeVosBean)
                                    )
                                    cancelDownTimer()
                                    showNotice(noticeVosBean)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    private fun showNotice(noticeVosBean: NoticeVosBean) {
        noticeBean.apply {
            noticeName = noticeVosBean.noticeName
            noticeTitle = noticeVosBean.noticeTitle
            hrefType = noticeVosBean.hrefType
            hrefUrl = noticeVosBean.hrefUrl
            shareFlag = noticeVosBean.shareFlag
            noticeContent = noticeVosBean.noticeContent
            adPosition = noticeVosBean.adPosition

            id = noticeVosBean.id
        }
        noticeVisible.value = true
        val lastNoticeTime = System.currentTimeMillis()
        // commit = true writes the show time synchronously, so the next launch's interval check in
        // getNotice sees it even if the process ends soon after.
        SpUtils.prefs().edit(commit = true) {
            putLong("SPLASH_ADVERT_OPEN_TIMER", lastNoticeTime)
        }
        // The image URL is asserted non-null here, so callers must pass an ad that has one.
        splashImageUrl.value = noticeVosBean.imgUrl!!
        // Kept so the close and image-click handlers can cancel it before it replaces the screen
        // with MAIN after 3 s.
        noticeTimerJob =
            launchWith(scopeOf(this), Dispatchers.IO) {
                startNoticeDownTimer()
            }
    }


    fun startDownTimer() {
        // The delay gives the ad request time to cancel this job; if nothing cancels it, after 1.5
        // s it replaces the splash with MAIN when agreed is true or GUIDE otherwise.
        downTimerJob = launchWith(scopeOf(this)) {
            delayMillis(1500)
            if (agreed) {
                // 已经同意
                navigator.replaceWith("MAIN")
            } else {
                navigator.replaceWith(
                    "GUIDE")
            }
        }
    }

    private suspend fun startNoticeDownTimer() {
        delayMillis(3000)
        navigator.replaceWith("MAIN")
    }

    /**
     * Opening the ad's H5 page cancels the ad timer first; because resumedOnce is already set, the
     * next onResume goes to MAIN.
     */
    val onSplashImageClickListener = {
        noticeTimerJob?.cancel()
        noticeTimerJob = null
        navigator.navigateTo(
            "H5"
        )
    }
}
