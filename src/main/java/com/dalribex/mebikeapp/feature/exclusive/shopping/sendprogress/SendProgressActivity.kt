/*
 * Shows the list of progress steps for an order and lets the user cancel the order. initData reads
 * the order state, number, id and type from the extras, sets up the bottom cancel button and the
 * list, then asks CancelBatteryPresenter to load the steps, which come back through showProcesses.
 * Both the bottom button and the toolbar's right button call cancelBatteryOrder. The presenter
 * reads the order details through the CancelBatteryView getters.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.exclusive.shapping.SendProgressResponse
import kotlinx.android.synthetic.main.layout_progress.*
import valteto.CancelBatteryPresenter
import valteto.CancelBatteryView

class SendProgressActivity:BaseActivity(),CancelBatteryView {

    override fun setPresenter(t: Any?) {

    }


    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
       return R.layout.layout_progress
    }

    private var changeBatteryId: Long = 0

    /**
     * Shared by reference with the adapter, so it is changed in place and never reassigned.
     */
    private val progressList: ArrayList<SendProgressResponse.DataBean.ProcessesBean> = arrayListOf()
    private var adapter: ProgressAdapter? = null

    private var orderNo: String? = null
    /**
     * Its default of 1 matches the fallback used when the extra is absent.
     */
    private var changeBatteryType: Int = 1
    private var state: Int=0
    private var presenter: CancelBatteryPresenter? = null


    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            state = intent.getIntExtra("state", 0)
            orderNo = intent.getStringExtra("orderNo")
            changeBatteryId=intent.getLongExtra("changeBatteryId",0)
            changeBatteryType = intent.getIntExtra("changeBatteryType", 1)
        }

        // The title is replaced only for state 1, with one text for type 1 and another for any
        // other type. All other states keep the default title.
        if (state == 1) {
            titleText = if (changeBatteryType == 1) "免费换电" else "紧急换电"
        }
        // Only the single "cancel order" button is shown at the bottom
        bottomLayout.visibility = View.GONE
        bottomViewOkLeftTv.visibility = View.GONE
        bottomViewOkRightTv.visibility = View.GONE
        bottomViewOkOnlyTv.visibility = View.VISIBLE
        bottomViewOkOnlyTv.text = "取消订单"
        debounceClick(1, bottomViewOkOnlyTv)

        // The adapter is attached before loadProgress, so the steps delivered to showProcesses
        // have a list to refresh. While adapter is null, the safe call skips notifyDataSetChanged.
        presenter = CancelBatteryPresenter(this, this)
        progressRecyclerview.layoutManager = LinearLayoutManager(this)
        adapter = ProgressAdapter(this, progressList, R.layout.item_progress_send)
        progressRecyclerview.adapter = adapter
        presenter?.loadProgress()
    }

    /**
     * The toolbar's right button sends the same cancel request as the bottom button.
     */
    override fun setRightButtonClickListener(v: View?) {
        presenter?.cancelBatteryOrder()
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        if (v == bottomViewOkOnlyTv) presenter?.cancelBatteryOrder()
    }


    override fun showProcesses(data: ArrayList<SendProgressResponse.DataBean.ProcessesBean>) {
        // Clearing and refilling keeps the list instance that the adapter holds, and
        // notifyDataSetChanged then redraws every row.
        this.progressList.clear()
        this.progressList.addAll(data)
        adapter?.notifyDataSetChanged()
    }

    /**
     * After a successful cancel, only the right button label is set. The list is not reloaded
     * here.
     */
    override fun onCancelSuccess() {
        rightButtonText = "取消订单"
    }


    /**
     * This getter and getOrderStatus both return the same state extra.
     */
    override fun getCancelState(): Int {
        return state
    }

    override fun getOrderStatus(): Int = state

    /**
     * A missing order number is never returned as null.
     */
    override fun getOrderNo(): String {
        return orderNo ?: ""
    }


    override fun getBatteryId(): Long {
        return changeBatteryId
    }

    companion object {

        /**
         * The defaults here match the ones initData falls back to. orderNo has no default and must
         * always be passed.
         */
        @JvmStatic fun start(activity: Context, state: Int? = 0, orderNo: String?, changeBatteryId: Long? = 0L, changeBatteryType: Int? = 1) {
            val starter = Intent(activity,SendProgressActivity::class.java)
                    .putExtra("state", state)
                    .putExtra("orderNo", orderNo)
                    .putExtra("changeBatteryId", changeBatteryId)
                    .putExtra("changeBatteryType", changeBatteryType)

            activity.startActivity(starter)
        }
    }

}
