/*
 * Dialog in the BottomAnimateDialog style that lists the UseListBean entries passed in its
 * arguments under "list". initViews copies them into dataList and calls initParams. When the
 * dialog has an activity, it attaches a MireBexTypeAdapter to calraNoDialogRv. Item clicks go to a
 * DispatchingListener built with this dialog and 8.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_mall

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalribex.mebikeapp.data.response.main.CalraNoResponse
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R

import screen.ScreenUtils

class MireBexTypeDialog : BaseCompatDialogFragment() {

    var adapter: MireBexTypeAdapter? = null
    val dataList: ArrayList<CalraNoResponse.DataBean.UseListBean> = ArrayList()

    override fun initViews() {
        val bundle = arguments

        if (bundle != null) {
            // Arguments without "list" make this cast throw, because null cannot become the
            // non-null list type. The element type is not checked.
            val list = bundle.getSerializable("list") as ArrayList<CalraNoResponse.DataBean.UseListBean>

            // An empty list leaves dataList as it was.
            if (!list.isEmpty()) {
                dataList.clear()
                dataList.addAll(list)
            }
        }

        initParams()

        val calraNoDialogRv = rootView.findViewById<RecyclerView>(R.id.calraNoDialogRv)

        val activity = getActivity()
        if (activity != null) {
            adapter = MireBexTypeAdapter(activity, dataList, R.layout.item_dialog_car_mall)

            calraNoDialogRv.setLayoutManager(LinearLayoutManager(activity))
            calraNoDialogRv.setAdapter(adapter)
        }

        // Without an activity the adapter stays null, so the safe call sets no listener.
        adapter?.itemClickListener = DispatchingListener(this, 8)
    }

    override fun getDialogStyle(): Int {
        return R.style.BottomAnimateDialog
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_use_bike_type
    }

    override fun getDialogHeight(): Int {
        return ScreenUtils.getScreenSize()[0]
    }
}
