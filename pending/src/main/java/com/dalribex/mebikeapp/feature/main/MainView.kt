package com.dalribex.mebikeapp.feature.main

import androidx.fragment.app.FragmentManager
import app.bike.area.AreaListView

import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse
import com.dalribex.mebikeapp.data.response.main.ConfirmAppointmentResponse
import com.dalribex.mebikeapp.data.response.main.HomeShowFlagResponse
import com.dalribex.mebikeapp.data.response.main.NewUserCouponsResponse
import com.dalribex.mebikeapp.data.response.main.SearchHomeTipResponse

/**
 * Contract the main presenter and its callbacks drive; area-list behaviour comes from AreaListView
 * typed with MainViewCallback.
 */
interface MainView : AreaListView<MainViewCallback>{
    fun getContext(): android.content.Context?
    fun showToast(message: String)
    fun showSearchReturnAreas(list: List<SearchReturnAreaListResponse>)

    fun setScanButtonVisible(visible: Boolean)
    fun setSearchEnabled(enabled: Boolean)
    fun setScrollGesturesEnabled(enabled: Boolean)
    fun setNoticeVisible(visible: Boolean)
    fun setAppointmentEnabled(enabled: Boolean)

    fun setRefreshing(refreshing: Boolean)

    fun setCurrentTab(position: Int)

    /**
     * Read separately from getCurrentTab; the two values are not tied together here.
     */
    fun getPageIndex(): Int

    fun getCurrentTab(): Int

    fun setLoadingVisible(visible: Boolean)

    /**
     * Nullable, so callers must handle the case where no manager is available.
     */
    fun getFragmentManagerHost(): FragmentManager?

    fun showNetworkError()

    fun showNoticeList(noticeList: List<NoticeResponse.DataBean.NoticeVosBean>)
    fun showNoticeDialog(list: List<NoticeResponse.DataBean.NoticeVosBean>)

    /**
     * Coordinates and address are passed alongside the bike details rather than read from them.
     */
    fun showBikeDetails(
        bike: BikeDetailsResponse.DataBean,
        latitude: Double,
        longitude: Double,
        cleanClick: Boolean,
        address: String
    )

    fun showFlagBanners(banners: ArrayList<HomeShowFlagResponse.ShowFlagDataBean>)
    fun showAppointmentConfirm(bean: ConfirmAppointmentResponse.ConfirmAppointmentData, success: Boolean)

    fun dismissLoading()

    fun refreshHomeData()

    fun showAddressInfo(refreshType: String, position: String, address: String, type: String)

    fun showCoupons(data: ArrayList<NewUserCouponsResponse.DataBean.CouponDataBean>)
    fun setNewUserBannerVisible(visible: Boolean)

    fun setTitleBarVisible(visible: Boolean)

    fun setMapControlsEnabled(zoomEnabled: Boolean, rotateEnabled: Boolean)

    fun resetMapView()

    fun resetBikeMarker()
    fun clearDialogs()
    fun showSearchKeyword(key: String)
    /**
     * Nullable, matching SearchTipCallback, which forwards its data without a check.
     */
    fun showSearchTip(bean: SearchHomeTipResponse.DataBean?)
    fun hideSearchTips()
    /**
     * Accepts a list of any element type, or null; the view must check what it receives.
     */
    fun showDataList(list: ArrayList<*>?)
    fun showReturnAreas(data: List<SearchReturnAreaListResponse>)
}
