/*
 * Shows a list of battery-exchange options that a presenter loads, and routes each tapped option
 * to a dialog, another screen, or a free or paid request on the presenter. onInitView reads the
 * intent extras and wires both lists. Each onResume asks the presenter to reload, and it answers
 * through showItems, showKnowList, showBuyImage or showRenewal. The presenter reads the request
 * state (bike id, mode, flow state, order number, battery id, pending index) back through the
 * getters. That state must therefore be set before requestFreeExchange or requestPaidExchange is
 * called. wechatPay and alipay pass the presenter's order data to the payment helpers.
 */
package com.dalribex.mebike.feature.exclusive.iWillExchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalribex.mebike.R
import com.dalribex.mebike.pay.AlipayHelper
import com.dalribex.mebike.callback.DialogCallback
import com.dalribex.mebike.callback.PayView
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.base.BaseCommonAdapter
import com.dalribex.mebike.data.response.exclusive.IWillExchangeResponse
import com.dalribex.mebike.data.response.order.PayByOtherResponse
import com.dalribex.mebike.dialog.TipsDialog
import com.dalribex.mebike.image.ImageLoader2
import com.dalribex.mebike.feature.exclusive.detail.TipsAdapter
import com.dalribex.mebike.feature.exclusive.nearBike.NearBikeActivity
import com.dalribex.mebike.feature.exclusive.personalChangeBattery.PersonalChangeBatteryActivity
import com.dalribex.mebike.feature.exclusive.powerStation.PowerStationActivity
import com.dalribex.mebike.feature.exclusive.shopping.renewalfee.RenewalFeeAct
import com.dalribex.mebike.feature.exclusive.shopping.sendprogress.SendProgressActivity
import com.dalribex.mebike.util.DensityUtil
import com.dalribex.mebike.util.ResourceUtil
import com.dalribex.mebike.util.ToastUtil
import com.dalribex.mebike.util.WechatPayUtil
import com.dalribex.mebike.util.decoration.DividerItemDecoration

import kotlinx.android.synthetic.main.activity_iwill_exchange.*

import kotlin.jvm.JvmStatic

/**
 * 我要换电
 */
class IwillExchangeActivity : BaseActivity(), PayView, IWillExchangeContract.View {
    /**
     * Backing list shared by reference with itemAdapter; showItems refills it in place, so the
     * adapter keeps seeing the same instance.
     */
    private val items = ArrayList<IWillExchangeResponse.DataBean.ListBean>()
    /**
     * Built during field initialisation from items, so items must be declared above this line or
     * the adapter would receive null.
     */
    private val itemAdapter = IwillExchangeAdapter(this, items, R.layout.item_iwill_exchange)
    private val knowList = ArrayList<IWillExchangeResponse.DataBean.KnowListBean>()
    private var tipsAdapter: TipsAdapter? = null
    private var presenter: IWillExchangeContract.Presenter? = null
    /**
     * Option index from the dialog, stored just before requestPaidExchange so the presenter can
     * read it through getPendingIndex.
     */
    private var pendingIndex = 0
    private var dialog: ExchangeDialog? = null
    private var bikeId = 0
    /**
     * Starts at 2 and only switches to 1 before a free request; nothing in this class sets it
     * back.
     */
    private var exchangeMode = 2
    /**
     * Reset to 0 on every item tap and set to 18 only when the user accepts the upgrade prompt;
     * the presenter reads it through getFlowState.
     */
    private var flowState = 0
    private var changeOrderNo: String? = null
    /**
     * Filled from the presenter's data only in the upgrade-confirm path and exposed through
     * getChangeBatteryId.
     */
    private var changeBatteryId: Long = 0
    private var productId = 0L
    private var virGroupId = 0L
    private var pmallOrderId = 0
    private var productOrderNo: String? = null
    /**
     * 列表顶部的y轴位置，相对于屏幕
     */
    private var listTopY = 0
    override fun onInitView(savedInstanceState: Bundle?) {
        // When an extra is missing, productId, virGroupId and pmallOrderId fall back to their
        // current value of 0, and the string extras stay null.
        intent?.apply {
            bikeId = getIntExtra("bikeId", 0)
            changeOrderNo = this.getStringExtra("changeOrderNo")
            productId = this.getLongExtra("productId", productId)
            virGroupId = this.getLongExtra("virGroupId", virGroupId)
            pmallOrderId = this.getIntExtra("pmallOrderId", pmallOrderId)
            productOrderNo = this.getStringExtra("productOrderNo")
        }
        // The activity is passed twice, once as the context and once as the contract view the
        // presenter calls back.
        presenter = IWillExchangePresenter(this, this)
        iWillExchangeRcyclerView.layoutManager = LinearLayoutManager(this)
        iWillExchangeRcyclerView.adapter = itemAdapter
        iWillExchangeRcyclerView.addItemDecoration(DividerItemDecoration(this, 1, DensityUtil.dp2px(this, 15f), R.color.white_color))
        itemAdapter.setOnItemClickListener(object : BaseCommonAdapter.OnItemClickListener {
            override fun onItemClick(view: View, i: Int) {
                // Clearing this first stops an earlier upgrade confirmation from leaking into a
                // later, unrelated request.
                flowState = 0
                // Dispatch uses the item's server id, not its position, so a reordered list still
                // routes correctly.
                when (items[i].id) {
                    // Id 1 opens the dialog in mode 1 without highlighting the row.
                    1 -> {
                        showExchangeDialog(i,1)
                    }
                    // The row is highlighted before the dialog opens; the dialog's onDismissed
                    // clears the highlight again.
                    2,4 -> {
                        items[i].select = true
                        itemAdapter.notifyItemChanged(i)
                        showExchangeDialog(i)
                    }
                    3 -> {
                        // Id 3 depends on isExistChangeBattery. A value of 1 shows the upgrade
                        // prompt, 2 shows a toast and opens the progress screen, and 3 only shows
                        // a toast. Any other value, including null, opens the dialog like ids 2
                        // and 4.
                        when (presenter?.getData()?.isExistChangeBattery) {
                            1 -> TipsDialog.show(supportFragmentManager, null, "您发起一个免费上门换电\n是否要升级为紧急上门换电", 2, R.mipmap.change_battery_update_icon)
                                    .setCallback(object : DialogCallback() {
                                        override fun onConfirm() {
                                            super.onConfirm()
                                            items[i].select = true
                                            itemAdapter.notifyItemChanged(i)
                                            flowState = 18
                                            // The !! throws if the presenter, its data or
                                            // changeBatteryId is null at confirm time.
                                            changeBatteryId = presenter?.getData()?.changeBatteryId!!
                                            showExchangeDialog(i)
                                        }

                                        override fun onCancel() {
                                            super.onCancel()
                                            // When isCancel is 0, the progress screen opens; any
                                            // other value only shows the item's toast text.
                                            if (presenter?.getData()?.isCancel == 0){
                                                // Because this branch was entered with
                                                // isExistChangeBattery 1, the last argument is 1
                                                // unless the data was reloaded in between.
                                                SendProgressActivity.start(this@IwillExchangeActivity, 1, changeOrderNo, presenter?.getData()?.changeBatteryId, if (presenter?.getData()?.isExistChangeBattery == 1) 1 else 2)
                                            }else{
                                                ToastUtil.show(this@IwillExchangeActivity,items[i].toastDesc)
                                            }
                                        }
                                    })
                            2 -> {
                                ToastUtil.show(this@IwillExchangeActivity,items[i].toastDesc)
                                // Here isExistChangeBattery was 2, so the conditional passes 2 to
                                // the progress screen.
                                SendProgressActivity.start(this@IwillExchangeActivity, 1, changeOrderNo, presenter?.getData()?.changeBatteryId, if (presenter?.getData()?.isExistChangeBattery == 1) 1 else 2)
                            }
                            3 -> ToastUtil.show(this@IwillExchangeActivity,items[i].toastDesc)
                            else -> {
                                items[i].select = true
                                itemAdapter.notifyItemChanged(i)
                                showExchangeDialog(i)
                            }
                        }

                    }
                    5 -> {
                        // Id 5 skips the dialog; the !! crashes if the data or isElectricLock is
                        // null.
                        PersonalChangeBatteryActivity.Launcher.launch(
                                this@IwillExchangeActivity, bikeId,
                                presenter?.getData()?.isElectricLock!!,
                                presenter?.getData()?.lockDesc
                        )
                    }
                }
            }
        })
        // Created here rather than at field init, so tipsAdapter stays null until onInitView runs.
        tipsAdapter = TipsAdapter(this, knowList, R.layout.item_iwill_text_draw)
        commonTipsRecyclerView.layoutManager = LinearLayoutManager(this)
        commonTipsRecyclerView.adapter = tipsAdapter
        commonTipsRecyclerView.addItemDecoration(DividerItemDecoration(this, 1, DensityUtil.dp2px(this, 10f), R.color.white_color))
        // Taps on both views are routed to setViewClick below.
        clickWithDelay(buyImageView, 1)
        clickWithDelay(renewalButton, 1)
    }

    override fun getPendingIndex(): Int = pendingIndex

    override fun wechatPay(dataBean: PayByOtherResponse.DataBean?) {
        WechatPayUtil.pay(this@IwillExchangeActivity, dataBean?.appid, dataBean?.partnerid, dataBean?.prepayid, dataBean?.wxpackage, dataBean?.noncestr, dataBean?.timestamp, dataBean?.sign)
    }

    override fun alipay(dataBean: PayByOtherResponse.DataBean?) {
        AlipayHelper(this@IwillExchangeActivity).pay(this@IwillExchangeActivity, dataBean?.orderInfo)
    }

    override fun showItems(items: ArrayList<IWillExchangeResponse.DataBean.ListBean>?) {
        // A null list leaves the current rows untouched; a non-null one replaces them all.
        items?.apply {
            this@IwillExchangeActivity.items.clear()
            this@IwillExchangeActivity.items.addAll(this)
            itemAdapter.notifyDataSetChanged()
        }
    }

    override fun showKnowList(title: String?, knowListBeans: ArrayList<IWillExchangeResponse.DataBean.KnowListBean>?) {
        // The tips list is emptied even when null is passed, and the title is only replaced when
        // non-empty, so an empty title keeps the previous one.
        knowList.clear()
        knowListBeans?.apply {
            knowList.addAll(this)
            tipsAdapter?.notifyDataSetChanged()
        }
        if (!TextUtils.isEmpty(title)) commonTipsTitle.text = title
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from the screens this one starts, so
        // both the list and the renewal area refresh.
        presenter?.loadData()
        presenter?.loadRenewalInfo()
    }

    override fun setPresenter(presenter: IWillExchangeContract.Presenter?) {
        // The presenter field itself is assigned in onInitView; this call only registers it with
        // the base class.
        setPageCallback(presenter)
    }

    override fun showToast(toast: String?) {
        toast?.apply { ToastUtil.show(this@IwillExchangeActivity,this) }
    }

    override fun getBikeId(): Int = bikeId

    override fun getExchangeMode(): Int = exchangeMode

    override fun getChangeOrderNo(): String? = changeOrderNo

    override fun getFlowState(): Int = flowState

    override fun getChangeBatteryId(): Long = changeBatteryId

    override fun setChangeOrderNo(changeOrderNo: String?) {
        // A null or empty order number is ignored, so an earlier valid value is never overwritten
        // by a blank one.
        if (TextUtils.isEmpty(changeOrderNo)) {
            return
        }
        this.changeOrderNo = changeOrderNo
    }

    override val isToolbarEnabled: Boolean
        get() = true
    override val titleString: String
        get() = "我要换电"
    override val layoutResId: Int
        get() = R.layout.activity_iwill_exchange

    override fun onPayFinished() {
    }


    /**
     * The list's top is measured on each call so the dialog can be positioned relative to it; mode
     * defaults to 2.
     */
    fun showExchangeDialog(position: Int, mode: Int = 2) {
        iWillExchangeRcyclerView?.apply {
            val location = IntArray(2)
            getLocationOnScreen(location)
            // Index 1 of the getLocationOnScreen result is the y coordinate.
            listTopY = location[1]
        }
        items[position].apply {
            // Inside apply, id, knowListTitle, amount and leaveTimesDesc come from the tapped
            // item, and this.knowList is the item's own list, not the activity's tips list.
            dialog = ExchangeDialog.show(supportFragmentManager, id, this.knowList, knowListTitle, amount.toString(), leaveTimesDesc, mode, listTopY)
            dialog?.setListener(object : ExchangeDialog.Listener {
                // Clears the highlight set before the dialog opened, whichever way the dialog
                // closes.
                override fun onDismissed() {
                    items[position].select = false
                    itemAdapter.notifyItemChanged(position)
                }
                override fun onOptionSelected(where: Int) {
                    // Dispatch uses the item's id again; for each id the highlight is cleared
                    // before acting.
                    when (items[position].id) {
                        1 -> {
                            items[position].select = false
                            itemAdapter.notifyItemChanged(position)
                        }
                        2 -> {
                            //跳转换电柜
                            items[position].select = false
                            itemAdapter.notifyItemChanged(position)
                            PowerStationActivity.Launcher.start(this@IwillExchangeActivity, bikeId)
                        }
                        3 -> {
                            //发起换电
                            items[position].select = false
                            itemAdapter.notifyItemChanged(position)
                            // When isChangeFree is 1, exchangeMode becomes 1 and the free request
                            // is sent. Otherwise the chosen index is stored first: for example,
                            // where 1 makes getPendingIndex return 1 during requestPaidExchange.
                            if (items[position].isChangeFree == 1) {
                                this@IwillExchangeActivity.exchangeMode = 1
                                presenter?.requestFreeExchange()
                            } else {
                                pendingIndex = where
                                presenter?.requestPaidExchange()
                            }
                        }
                        4 -> {
                            //寻找爱车
                            items[position].select = false
                            itemAdapter.notifyItemChanged(position)
                            // In exclusive mode the exclusive NearBikeActivity gets only the bike
                            // id. Otherwise the shopping variant gets the order numbers in a
                            // bundle, plus 5 and productId.
                            if (ResourceUtil.isExclusiveMode()) {
                                val intent = Intent(this@IwillExchangeActivity, NearBikeActivity::class.java)
                                intent.putExtra("bikeId", bikeId)
                                startActivity(intent)
                            } else {
                                val bundle = Bundle()
                                bundle.putString("changeOrderNo", changeOrderNo)
                                bundle.putString("orderNo", productOrderNo)
                                com.dalribex.mebike.feature.exclusive.shopping.nearBike.NearBikeActivity.Launcher.start(this@IwillExchangeActivity, productOrderNo, bundle, 5, productId)
                            }
                        }

                        5 -> {
                            // Same launch as tapping an id 5 row, with the same !! risk on
                            // isElectricLock.
                            PersonalChangeBatteryActivity.Launcher.launch(
                                    this@IwillExchangeActivity, bikeId,
                                    presenter?.getData()?.isElectricLock!!,
                                    presenter?.getData()?.lockDesc
                            )
                        }
                    }
                }
            })
        }
    }


    /**
     * 商品续费的按钮
     */
    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        // Both the renewal button and the buy image open the same renewal screen.
        if (v == renewalButton || v == buyImageView) {
            // virGroupId.toInt() keeps only the low 32 bits of the Long.
            RenewalFeeAct.starter.start(this, 2, bikeId, pmallOrderId,virGroupId.toInt())
        }
    }

    /**
     * 显示图片
     */
    override fun showBuyImage(url: String?) {
        buyImageView.visibility = View.VISIBLE
        // The image and the renewal block are mutually exclusive; here the renewal block is GONE
        // and takes no space.
        renewalLayout.visibility = View.GONE
        ImageLoader2.loadRounded(this, buyImageView, url, DensityUtil.dp2px(this, 5f))
    }

    /**
     * 显示续费
     */
    override fun showRenewal(buttonValue: String, placeholder: String, title: String) {
        // INVISIBLE, not GONE, keeps the image's space in the layout while the renewal block
        // shows.
        buyImageView.visibility = View.INVISIBLE
        renewalLayout.visibility = View.VISIBLE
        renewalButton.text = buttonValue
        comboTimeTextView.text = placeholder
        comboTitle.text = title
    }

    companion object Launcher {
        @JvmStatic
        fun start(activity: Activity, bikeId: Int, changeOrderNo: String?, productId: Long, productOrderNo: String?, virGroupId: Long?, pmallOrderId: Int?) {
            val intent = Intent(activity, IwillExchangeActivity::class.java)
            intent.putExtra("bikeId", bikeId)
            // changeOrderNo is only stored when non-empty. The nullable Long and Int are boxed, so
            // a null value leaves onInitView's default of 0.
            if (!TextUtils.isEmpty(changeOrderNo)) intent.putExtra("changeOrderNo", changeOrderNo)
            intent.putExtra("pmallOrderId", pmallOrderId)
            intent.putExtra("productId", productId)
            intent.putExtra("virGroupId", virGroupId)
            intent.putExtra("productOrderNo", productOrderNo)
            activity.startActivity(intent)
        }
    }
}
