/*
 * Routes callbacks from many unrelated listener interfaces into one object, where an integer kind
 * and an untyped target decide which screen's logic runs. Each overridden method casts target to
 * the concrete screen, dialog or presenter it expects. A router therefore needs a target that
 * matches both the interface it is registered for and its kind; otherwise a ClassCastException is
 * thrown when the callback fires. Methods that branch on kind send every unmatched value to a
 * default branch, so unknown kinds are not rejected. Most branches read the target's list at the
 * given position, update selection flags or presenter state, then start an activity, send a
 * request or dismiss a dialog.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import bluetooth.BleFlags
import bluetooth.BleStatus

import callbacks.OnValueListener

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.data.response.center.LoginResponse
import com.dalribex.mebikeapp.data.response.center.OneKeyResponse
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.BelleTorListResponse
import com.dalribex.mebikeapp.databinding.ActivityScanNewBinding
import com.dalribex.mebikeapp.databinding.MyOrderTabItemBinding
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.dialog.SelectPayTypeDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct
import com.dalribex.mebikeapp.feature.join.details.JoinDetailsActivity
import com.dalribex.mebikeapp.feature.join.myjoin.MyJoinActivity
import com.dalribex.mebikeapp.feature.join.plant.JoinPlantActivity
import com.dalribex.mebikeapp.feature.join.record.JoinRecordListActivity
import com.dalribex.mebikeapp.feature.main.ActionRunnable
import com.dalribex.mebikeapp.feature.main.MainPresenter
import com.dalribex.mebikeapp.feature.order.my.MyOrderActivity
import com.dalribex.mebikeapp.feature.pay.succeed.AppealDialog
import com.dalribex.mebikeapp.feature.personal.company.repair_list.RepairListFragment
import com.dalribex.mebikeapp.feature.personal.company.mirebex.MoreSettingDialog
import com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select.CalraNoSelectActivity
import com.dalribex.mebikeapp.feature.scan.ui.ScanActivity
import com.dalribex.mebikeapp.feature.scan.ui.ScanViewModel
import com.dalribex.mebikeapp.feature.usercenter.certificate.CertificateFailedDialog
import com.dalribex.mebikeapp.feature.usercenter.changephone.InputVerificationCodeFragment
import com.dalribex.mebikeapp.feature.usercenter.invitefriends.InviteFriendActivity
import com.dalribex.mebikeapp.feature.usercenter.mycards.coupons.CouponsFragment
import com.dalribex.mebikeapp.feature.usercenter.mycards.belletor.BelleTorDetailFragment
import com.dalribex.mebikeapp.feature.usercenter.other.InputLocationDialog
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail.RelativeDetailActivity
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.fragment.RelativeListFragment
import com.dalribex.mebikeapp.feature.usercenter.wallet.WarningReturnCashDialog
import com.dalribex.mebikeapp.feature.usercenter.wallet.pritarix.PritaRixDetailActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.pritarix.PritaRixPaymentDetailActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.deposit.DepositSelectActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.infinitecardbusiness.BelleTorBusinessActivity
import com.dalribex.mebikeapp.widget.ShareView
import com.dalribex.mebikeapp.widget.VerificationCodeView
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velnono.network.data.BaseResponse
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.ml.scan.HmsScan
import com.mmuu.travel.client.R

import common.CommonUtil

import app.wallet.PayOrderCallback

import familycard.BindFamilyCardCallback

import http.RequestHelper

import java.util.LinkedHashMap

import listener.ClickListener

import app.map.RegeocodeHelper

import login.OneKeyLoginCallback

import okhttp3.Call
import okhttp3.EventListener

import storage.PreferenceStore

import utils.PageRouter
import utils.ResUtil

/**
 * Shared callback implementation; [kind] selects which behaviour runs against [target].
 */
class CallbackRouter(
    val kind: Int,
    val target: Any
) : BaseCommonAdapter.OnItemClickListener,
    OnValueListener,
    TabLayoutMediator.TabConfigurationStrategy,
    AppealDialog.AppealListener,
    BaseCommonAdapter.OnItemChildClickListener,
    OnResultCallback,
    ClickListener,
    VerificationCodeView.OnVerCodeFinishListener,
    RegeocodeHelper.RegeocodeCallback,
    SelectPayTypeDialog.PayTypeListener,
    WarningReturnCashDialog.OnRightClickListener,
    OneKeyLoginListener,
    EventListener.Factory,
    io.reactivex.functions.Consumer<Any?> {

    /** As an rx consumer (CertificateFailedDialog subscribes it), each item is an event. */
    override fun accept(t: Any?) = onEvent(t)

    /**
     * Called when the code input is complete. Kind 11 hands the code and the fragment's phone to
     * the user-center presenter for checking. Any other kind treats target as the relative-account
     * fragment and posts the mobile number and code to the family-card bind endpoint, where
     * BindFamilyCardCallback receives the response.
     */
    override fun verCodeFinish(editable: String?) {
        if (kind == 11) {
            (target as InputVerificationCodeFragment)
                .userCenterPresenter.checkVerifyCode(
                    (target as InputVerificationCodeFragment).phone,
                    editable
                )
        } else {
            // This fragment has the same simple name as the imported InputVerificationCodeFragment
            // but is a different class, so it is written with its full package.
            val fragment = target as com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.InputVerificationCodeFragment
            val presenter = fragment.presenter
            // If the presenter or its requester is null, the code is dropped silently: no request
            // is sent and no feedback is shown.
            if (presenter != null) {
                // phone!! throws if the fragment has no phone set by the time the code is
                // finished.
                val phone = fragment.phone!!
                val requester = presenter.requester
                if (requester != null) {
                    val callback = BindFamilyCardCallback(presenter)
                    // editable may be null; it goes into the parameter map as it is.
                    val params = hashMapOf("mobile" to phone, "code" to editable)
                    RequestHelper.postRequest(
                        requester.activity,
                        "/bike/familyCard/bound",
                        params,
                        true,
                        callback,
                        BaseResponse::class.java
                    )
                }
            }
        }
    }

    /**
     * position indexes the target's backing list directly, so it must be within that list's
     * bounds; no branch checks the range.
     */
    override fun onItemClick(position: Int) {
        when (kind) {
            0 -> {
                val activity = target as MyJoinActivity
                val intent = Intent()
                intent.setClass(activity, JoinDetailsActivity::class.java)
                intent.putExtra("orderNo", activity.orders[position].orderNo)
                // Request code 66 is the code under which the result from the details screen comes
                // back to MyJoinActivity's onActivityResult.
                activity.startActivityForResult(intent, 66)
            }
            1 -> {
                val activity = target as JoinPlantActivity
                val plantTypes = activity.plantTypes
                // Clears every plant type's flag before setting the tapped one, so exactly one
                // stays selected.
                val iterator = plantTypes.iterator()
                while (iterator.hasNext()) {
                    iterator.next().isClick = false
                }
                activity.plantTypes[position].isClick = true
                // plantType is 1-based: tapping position 0 stores 1, and position 2 stores 3.
                activity.plantType = position + 1
                // A full refresh redraws both the old and the new selection.
                activity.plantAdapter.notifyDataSetChanged()
            }
            2 -> {
                val activity = target as JoinRecordListActivity
                // Only record type 1 opens a detail page; taps on other record types are ignored.
                if (activity.recordType == 1) {
                    // PageRouter opens page 6 with the withdrawal application id passed as a
                    // string.
                    PageRouter.openPage(6, activity.records[position].withdrawApplicationId.toString(), activity)
                }
            }
            7 -> {
                val dialog = target as MoreSettingDialog
                // The last item acts as a close entry whatever its label: with 4 items, tapping
                // position 3 only dismisses.
                if (position == dialog.items.size - 1) {
                    dialog.dismiss()
                    return
                }
                // Dispatch is on the label text, so editing a label in the dialog's item list
                // disconnects its action. An unknown label just falls through to the dismiss
                // below.
                when (dialog.items.get(position)) {
                    "邀请好友" -> if (dialog.inviteCallback != null) {
                        dialog.inviteCallback?.invoke()
                    }
                    "车辆使用说明" -> if (dialog.manualCallback != null) {
                        dialog.manualCallback?.invoke()
                    }
                    "车音量调节" -> if (dialog.volumeCallback != null) {
                        dialog.volumeCallback?.invoke()
                    }
                    "切换车辆" -> if (dialog.changeBikeCallback != null) {
                        dialog.changeBikeCallback?.invoke()
                    }
                    "扫码" -> if (dialog.scanCallback != null) {
                        dialog.scanCallback?.invoke()
                    }
                }
                // The dialog closes after a matched label and after an unmatched one alike.
                dialog.dismiss()
            }
            8 -> {
                val activity = target as CalraNoSelectActivity
                val durations = activity.leaseDurations
                // Same single-selection pattern as kind 1, but this stores the tapped duration's
                // code rather than its index.
                val iterator2 = durations.iterator()
                while (iterator2.hasNext()) {
                    iterator2.next().isClick = false
                }
                activity.leaseDurations[position].isClick = true
                activity.leaseDurationCode = activity.leaseDurations[position].code
                val localMeBikeAdapter = activity.rentTimeAdapter
                // rentTimeAdapter may be null; in that case the flags change but nothing is
                // redrawn.
                localMeBikeAdapter?.notifyDataSetChanged()
            }
            14 -> {
                val fragment = target as BelleTorDetailFragment
                val data = fragment.dataList
                // Entries with status 2 do nothing when tapped; any other status opens the
                // business page for that card. The cast assumes every list entry is an
                // UnlimitedCardsBean.
                if ((data[position] as BelleTorListResponse.DataBean.UnlimitedCardsBean).status != 2) {
                    val activity = fragment.activity
                    val unlimitedCardId =
                        (data[position] as BelleTorListResponse.DataBean.UnlimitedCardsBean).unlimitedCardId
                    val intent = Intent(activity, BelleTorBusinessActivity::class.java)
                    intent.putExtra("unlimitedCardId", unlimitedCardId)
                    PageRouter.prepareIntent(activity, intent)
                    // activity!! throws if the fragment is detached; unlike kind 17, this branch
                    // has no null guard.
                    activity!!.startActivity(intent)
                }
            }
            17 -> {
                val fragment = target as RelativeListFragment
                val activity2 = fragment.activity
                // A detached fragment has no activity, so the tap is ignored.
                if (activity2 != null) {
                    val type = fragment.type
                    val id = fragment.dataList[position].id
                    val intent2 = Intent()
                    intent2.setClass(activity2, RelativeDetailActivity::class.java)
                    intent2.putExtra("type", type)
                    intent2.putExtra("id", id)
                    activity2.startActivity(intent2)
                }
            }
            else -> {
                // Every kind without its own branch lands here, so its target must be a
                // PritaRixDetailActivity.
                val activity = target as PritaRixDetailActivity

                // The tapped deposit entry's order number, type, remarks and time are passed as
                // extras to the payment detail page.
                val depositListBean = activity.depositList[position]
                val orderNo = depositListBean.orderNo
                val type = depositListBean.type
                val remarks = depositListBean.remarks
                val depositTime = depositListBean.depositTime
                val intent = Intent()
                intent.setClass(activity, PritaRixPaymentDetailActivity::class.java)
                intent.putExtra("orderNo", orderNo)
                intent.putExtra("type", type)
                intent.putExtra("remarks", remarks)
                intent.putExtra("depositTime", depositTime)
                // prepareIntent runs before startActivity, so anything it sets on the intent
                // reaches the new page.
                PageRouter.prepareIntent(activity, intent)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Builds a custom tab view for each position, with its title taken from tabTitles at the same
     * index; tabTitles must have an entry for every tab the mediator creates.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val myOrderActivity = target as MyOrderActivity
        // Inflating with a null parent and attach set to false leaves the view detached, ready to
        // become the tab's customView.
        val binding: MyOrderTabItemBinding = MyOrderTabItemBinding.inflate(
            LayoutInflater.from(myOrderActivity), null, false
        )
        binding.tvTabText.text = myOrderActivity.tabTitles[position]
        tab.customView = binding.root
    }

    /**
     * Returns the target itself for every call, so one listener instance receives the events of
     * all calls made with this factory; target must implement EventListener.
     */
    override fun create(call: Call): EventListener? {
        return target as EventListener
    }

    /**
     * On success, stores the adCode under CHANGE_ADCODE, tells the user to restart and closes the
     * dialog. On failure the dialog stays open so storing can be retried. adCode!! throws if
     * success is true but adCode is null.
     */
    fun onAdCodeResult(adCode: String?, success: Boolean) {
        val dialog = target as InputLocationDialog
        if (success) {
            PreferenceStore.putString("CHANGE_ADCODE", adCode!!)
            dialog.activity
            CommonUtil.showToast("请重启程序")
            dialog.dismiss()
        } else {
            dialog.activity
            CommonUtil.showToast("adCode获取失败,请点击存储按钮重试")
        }
    }

    /**
     * Also reached through accept for each rx item. Kind 10 dismisses the certificate dialog, kind
     * 12 reports a successful share to the invite page, and any other kind makes the ShareView
     * share with argument 1. No branch reads the argument.
     */
    override fun onEvent(payType: Any?) {
        when (kind) {
            10 -> {
                val dialog = target as CertificateFailedDialog
                dialog.dismiss()
            }
            12 -> {
                val activity = target as InviteFriendActivity
                activity.shareCallback.onShareSuccess()
            }
            else -> {
                val shareView = target as ShareView
                shareView.share(1)
            }
        }
    }

    /**
     * Stores the chosen type on the activity, then starts a pay order through the deposit
     * presenter and registers the returned call with addCall. If depositPresenter is null, the ?.
     * call short-circuits and none of the arguments, including the !! ones, are evaluated.
     */
    override fun onPayTypeSelected(type: Int) {
        val activity = target as DepositSelectActivity
        activity.payType = type
        // The deposit id and amount are read from the presenter's view, so that view must hold
        // them before a type is picked; the amount is sent as a string.
        activity.depositPresenter?.addCall(
            activity.depositPresenter?.depositCallback?.payOrder(
                0,
                activity.depositPresenter!!.view.getDepositId(),
                2,
                0,
                null,
                0,
                0L,
                null,
                null,
                activity.depositPresenter!!.view.getAmount().toString(),
                null,
                -1,
                PayOrderCallback(activity.depositPresenter!!)
            )
        )
    }

    /**
     * Code 1000 takes the token from the result JSON and posts it, with the app id, to the
     * one-click login endpoint, where OneKeyLoginCallback handles the response; the auth page is
     * not closed here. Code 1011 closes the auth page silently, and any other code shows a failure
     * toast and then closes it.
     */
    override fun getOneKeyLoginStatus(code: Int, result: String?) {
        val activity = target as FragmentActivity
        if (code == 1000) {
            // If fromJson returns null, the cast to the non-null OneKeyResponse throws.
            val oneKeyResponse: OneKeyResponse = CommonUtil.fromJson(result, OneKeyResponse::class.java) as OneKeyResponse
            // LinkedHashMap keeps the request parameters in insertion order.
            val hashMap: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            hashMap["syAppId"] = "YOUR_SHANYAN_APP_ID"
            val token: String = oneKeyResponse.token
            hashMap["syAccessToken"] = token
            RequestHelper.postRequest(activity, "/bike/oneClick/login", hashMap, false, OneKeyLoginCallback(activity), LoginResponse::class.java)
        } else if (code == 1011) {
            OneKeyLoginManager.getInstance().finishAuthActivity()
        } else {
            CommonUtil.showToast(ResUtil.getString(R.string.one_key_fail))
            OneKeyLoginManager.getInstance().finishAuthActivity()
        }
    }

    /**
     * The target is a MainPresenter, despite the local name. The address and type are stored and
     * the connected and manual-select flags set before resetConnection and connect(false), so the
     * reconnect uses the newly chosen bike.
     */
    override fun onBikeSelected(type: Int, mBleAddress: String?) {
        val activity = target as MainPresenter
        activity.bleAddress = mBleAddress
        BleStatus.connected = false
        activity.selectedType = type
        BleFlags.manualSelect = true
        activity.resetConnection()
        activity.connect(false)
    }

    /**
     * Kind 6 handles the repair list: type 1 asks for confirmation before cancelling, and other
     * types dial the operator of row i. Any other kind is the coupon list.
     */
    override fun onItemChildClick(i: Int, view: View?) {
        when (kind) {
            6 -> {
                val fragment = target as RepairListFragment
                val type = fragment.type
                if (type == 1) {
                    val fragmentManager: FragmentManager = fragment.childFragmentManager
                    val dialogFragment = LeftRightButtonTipsDialog()
                    val bundle = Bundle()
                    bundle.putString("title", "温馨提示")
                    bundle.putString("content", "您是否确认取消紧急救援服务？")
                    bundle.putString("confirmValue", "取消")
                    bundle.putString("cancelValue", "确认")
                    bundle.putInt("buttonCount", 2)
                    bundle.putInt("tipsIcon", R.mipmap.icon_tips_warning)
                    bundle.putBoolean("cancelable", true)
                    dialogFragment.setArguments(bundle)
                    dialogFragment.show(fragmentManager, "LeftRightButtonTipsDialog")
                    // The callback keeps both the fragment and the row index i, so the confirmed
                    // cancel applies to the repair that was tapped.
                    dialogFragment.listener = RepairListFragment.CancelRepairCallback(fragment, i)
                } else {
                    PageRouter.callPhone(fragment.activity, fragment.dataList.get(i).operatorMobile)
                }
            }
            else -> {
                val fragment = target as CouponsFragment
                // Everything is skipped while the fragment is detached.
                if (fragment.activity != null) {
                    // view!! throws if the adapter reports a child click with a null view.
                    val id = view!!.id
                    val adapter = fragment.getAdapter()
                    val userCouponList = fragment.userCoupons
                    if (id == R.id.toUseTv) {
                        // A coupon without hrefUrl does nothing on the use button. The return also
                        // skips the expand check below, which needs a different view id anyway.
                        if (userCouponList.get(i).hrefUrl == null) {
                            return
                        }
                        val url = userCouponList.get(i).hrefUrl
                        if (url != null) {
                            // hrefUrl selects the destination: 0 does nothing, 1 opens the ride
                            // page, 2 the main page, 3 a web page and 4 the exclusive page with
                            // argument 2. For 2, 3 and 4 the current activity is finished
                            // afterwards; any other value does nothing.
                            when (url) {
                                "0" -> {
                                }
                                "1" -> PageRouter.openRidePage(fragment.activity)
                                "2" -> {
                                    PageRouter.openMainPage(fragment.activity)
                                    fragment.activity?.finish()
                                }
                                "3" -> {
                                    PageRouter.openWebPage(
                                        fragment.activity,
                                        fragment.activity?.getString(R.string.card_business_title),
                                        "https://static.bikeshop.example/carShopV7/"
                                    )
                                    fragment.activity?.finish()
                                }
                                "4" -> {
                                    AboutExclusiveAct.Launcher.start(fragment.activity as Activity, 2)
                                    fragment.activity?.finish()
                                }
                            }
                        }
                    }
                    if (view.id == R.id.expandIv) {
                        // xor true flips the flag, so true becomes false and false becomes true;
                        // the adapter then redraws the row.
                        userCouponList.get(i).isExpend = userCouponList.get(i).isExpend xor true
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * scans!! throws on null, and an empty array is ignored. Continuous scanning is paused first
     * so no further results arrive while this one is handled. Then an ActionRunnable with kind 5
     * is posted on the scan line and the view model status is set to 3.
     */
    override fun onResult(scans: Array<out HmsScan>?) {
        val activity = target as ScanActivity
        if (scans!!.isNotEmpty()) {
            if (activity.scanView != null) {
                activity.scanView!!.pauseContinuouslyScan()
            }
            (activity.binding!! as ActivityScanNewBinding).imgScanLine
                .post(ActionRunnable(5, activity))
            (activity.viewModel as ScanViewModel).status = 3
            // Only the first scan's showResult is passed on; any other scans in the array are
            // dropped.
            activity.handleScanResult(scans[0].showResult)
        }
    }
}
