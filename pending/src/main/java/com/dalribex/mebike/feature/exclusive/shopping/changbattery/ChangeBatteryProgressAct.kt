/*
 * Shows the change progress list for one battery. onInitView reads the battery id and type from
 * the launching intent and builds the presenter and the adapter. The adapter is bound to
 * changeVoList before the presenter is asked to load, and the presenter delivers its result back
 * through setBatteryList, which refills that same list in place.
 */
package com.dalribex.mebike.feature.exclusive.shopping.changbattery

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.base.BasePresenter
import com.dalribex.mebike.data.response.ChangBatteryListBean
import com.dalribex.mebike.feature.exclusive.shopping.changbattery.ChangeBatteryContract.ChangeBatteryPresenter
import com.dalribex.mebike.feature.exclusive.shopping.changbattery.ChangeBatteryContract.ChangeBatteryView
import kotlinx.android.synthetic.main.activity_change_battery_progress.*

class ChangeBatteryProgressAct : BaseActivity(), ChangeBatteryView {
    // Stays null until onInitView creates it, which is why later calls go through null checks.
    private var presenter: ChangeBatteryPresenter? = null
    private var adapter: ChangeBatteryAdapter? = null
    private var batteryId: Long = 0
    private var batteryType = 0
    // The adapter holds this exact instance, so new data must be copied into it rather than
    // assigned as a new list, or the adapter would keep showing the old rows.
    private val changeVoList = ArrayList<ChangBatteryListBean.DataBean.ChangeVoBean>()
    override fun getLayoutResId(): Int {
        return R.layout.activity_change_battery_progress
    }

    override fun bindPresenter(presenter: BasePresenter) {
        setPresenter(presenter as ChangeBatteryPresenter)
    }

    // Returns the id read from the intent, or 0 until onInitView has run or when the extra is
    // absent.
    override fun initToolbar(): Long {
        return batteryId
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        batteryId = intent.getLongExtra("batteryId", 0)
        batteryType = intent.getIntExtra("batteryType", 0)
        presenter = ChangeBatteryPresenterImpl(this, this)
        adapter = ChangeBatteryAdapter(this, changeVoList, R.layout.adapter_order_progress)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Only types 1 and 3 set a title here; any other type keeps whatever title the base
        // activity shows.
        when (batteryType) {
            1 -> setTitleText("")
            3 -> setTitleText("")
        }
        if (presenter != null) {
            presenter!!.loadChangeList()
        }
    }

    // A null list leaves the current rows untouched, but a non-null empty list clears them: with 3
    // rows showing, an empty list leaves 0 and null leaves 3.
    override fun setBatteryList(list: ArrayList<ChangBatteryListBean.DataBean.ChangeVoBean>?) {
        if (list != null) {
            changeVoList.clear()
            changeVoList.addAll(list)
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    // Registers the presenter with the base class through setPageCallback and does not store it in
    // the presenter field.
    fun setPresenter(presenter: ChangeBatteryPresenter?) {
        setPageCallback(presenter)
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    companion object
}
