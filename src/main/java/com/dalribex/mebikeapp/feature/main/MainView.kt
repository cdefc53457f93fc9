/*
 * Declares the contract for the main map screen. The presenters and map code push data to it:
 * notices, banners, bikes, areas, appointment dialogs and search tips. They also read state back
 * from it: context, tabs, page index, selected bike id, map zoom and fragment managers. Area list
 * members come from AreaListView, typed here with MainViewCallback.
 */
package com.dalribex.mebikeapp.feature.main

import androidx.fragment.app.FragmentManager
import com.amap.api.maps.model.LatLng
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.area.AreaResponse
import com.velnono.common.map.LocationConfig
import app.bike.area.AreaListView

import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse
import com.dalribex.mebikeapp.data.response.main.ConfirmAppointmentResponse
import com.dalribex.mebikeapp.data.response.main.HomeShowFlagResponse
import com.dalribex.mebikeapp.data.response.main.NewUserCouponsResponse
import com.dalribex.mebikeapp.data.response.main.SearchHomeTipResponse

interface MainView : AreaListView<MainViewCallback>{
    /**
     * The context is nullable, so callers must handle null before using it.
     */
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

    fun getPageIndex(): Int

    fun getCurrentTab(): Int

    fun setLoadingVisible(visible: Boolean)

    /**
     * May return null, unlike getDialogFragmentManager, which must return a non-null manager.
     */
    fun getFragmentManagerHost(): FragmentManager?

    fun showNetworkError()

    fun showNoticeList(noticeList: List<NoticeResponse.DataBean.NoticeVosBean>)
    fun showNoticeDialog(list: List<NoticeResponse.DataBean.NoticeVosBean>)

    /**
     * address is nullable; the bike, coordinates and cleanClick flag are always passed.
     */
    fun showBikeDetails(
        bike: BikeDetailsResponse.DataBean,
        latitude: Double,
        longitude: Double,
        cleanClick: Boolean,
        address: String?
    )

    /**
     * Takes the same show-flag bean type that MainClickListener casts in its kind 0 branch.
     */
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
     * Accepts null, so implementations must handle a missing tip.
     */
    fun showSearchTip(bean: SearchHomeTipResponse.DataBean?)
    fun hideSearchTips()
    /**
     * Elements are untyped and the list may be null, so implementations check element types
     * themselves.
     */
    fun showDataList(list: List<*>?)
    fun showReturnAreas(data: List<SearchReturnAreaListResponse>?)

    fun setLoggedIn(loggedIn: Boolean)
    fun dismissDialog()

    // Implemented by MainFragment for the presenters and the map controller.
    fun onRequestFinished()
    fun showMyCardButton(isShowCardChargeVisible: Boolean)
    fun showCarTypeSwitch(isShowCardCarType: Boolean)
    fun showScanLabel(label: String)
    fun resetMainPage(isSelectOperateArea: Boolean)
    fun getDialogFragmentManager(): FragmentManager
    fun showNewUserDialog(list: ArrayList<NewUserCouponsResponse.DataBean.CouponDataBean>?)
    fun onLocationSuccess(locationConfig: LocationConfig)
    /**
     * The list may be null, unlike the list given to showBottomAdverts.
     */
    fun showTopNotices(list: List<NoticeResponse.DataBean.NoticeVosBean>?)
    fun showBottomAdverts(mData: List<NoticeResponse.DataBean.NoticeVosBean>)
    /**
     * Parking, city and return-point areas arrive as List<Any?>, so implementations cast each
     * element themselves.
     */
    fun showParkingAreas(i: Int, list: List<Any?>?)
    fun showFenceAreas(list: List<AreaResponse.DataBean.AreaVosBean>?)
    fun showBottomButtons(list: ArrayList<HomeShowFlagResponse.ShowFlagDataBean>?)
    fun showShareGif(url: String?)
    fun showAreaAppointmentButton(isShow: Boolean)
    fun showSignButton(isShow: Boolean)
    fun showCityAreas(list: List<Any?>?)
    /**
     * latLng may be null and arrives with a flag telling whether the map is off centre.
     */
    fun onMapCenterChanged(latLng: LatLng?, isOutCenter: Boolean)
    fun refreshAppointmentInfo()
    fun showUserCenterTip(hasNewsResponse: Boolean)
    fun showActivityTip(hasShowFlag: Boolean)
    fun showConfirmAppointmentDialog(
        appointmentData: ConfirmAppointmentResponse.ConfirmAppointmentData,
        isShowAppointmentCountDown: Boolean
    )
    fun restoreMainViews()
    fun showNearReturnAreas(list: List<SearchReturnAreaListResponse>)
    fun startRefreshAnimation()
    fun stopRefreshAnimation()
    fun showReturnPoints(operationId: Int, list: List<Any?>?)
    fun showBikes(list: ArrayList<MarkerBean>?)
    fun showPersonalButton(isShowPersonalIcon: Boolean)
    /**
     * Pairs with setCurrentBikeId, so the view holds the selected bike id that callers read back.
     */
    fun getCurrentBikeId(): Int
    fun setCurrentBikeId(bikeId: Int)
    /**
     * Every field of the unpaid appointment is nullable, and the view must cope with any of them
     * missing.
     */
    fun showUnpaidAppointment(orderTime: String?, orderId: String?, plateNo: String?, amount: String?)
    fun hideLoading()
    fun showLoading()
    fun getMapZoom(): Int
    /**
     * Two independent flags: one clears data and one requests the areas again.
     */
    fun onCityChanged(isClearData: Boolean, isReRequestAreas: Boolean)
    fun showHomeTip(searchHomeTipData: SearchHomeTipResponse.DataBean?)
    fun onAppointmentCountDownFinish()
}
