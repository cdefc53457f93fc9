/*
 * Bottom-anchored dialog that lists the bikes passed in the "data" argument, shown through
 * ChangeBikeAdapter in a vertical RecyclerView. setupViews copies the list, builds the adapter
 * only when an activity is attached, and sends item taps to a DispatchingListener built with this
 * dialog and 5.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebikeapp.data.response.company_personal.PersonalBikeResponse
import com.dalribex.mebikeapp.databinding.DialogChangeBikeBinding
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.mmuu.travel.client.R
import screen.ScreenUtils
import listener.DialogActionListener

class ChangeBikeDialog : BaseViewBindingDialog<DialogChangeBikeBinding>() {


    /** Told the tapped row's position as text ("2" for the third row). */
    var selectListener: OnSelectListener? = null

    fun interface OnSelectListener {
        fun onSelected(content: String)
    }

    val bikeList = ArrayList<PersonalBikeResponse.DataBean>()
    var bikeAdapter: ChangeBikeAdapter? = null


    @JvmField
    val gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    val animStyle = R.style.BottomDialogAnimation
    /**
     * The window height is element 0 of ScreenUtils.getScreenSize(), read once when the dialog
     * object is created.
     */
    val height = ScreenUtils.getScreenSize()[0]

    override fun getAnimationStyle(): Int = animStyle

    override fun getWindowHeight(): Int = height

    override fun getGravity(): Int = gravity

    override fun setupViews() {
        val allBike = arguments?.getParcelableArrayList<PersonalBikeResponse.DataBean>("data")
        // A missing argument gives an empty list rather than null.
        bikeList.addAll(allBike ?: ArrayList())
        bikeList?.run {
            // Without an activity, the adapter stays null, the RecyclerView gets no adapter, and
            // the safe call at the end sets no listener.
            if (activity != null) {
                bikeAdapter = ChangeBikeAdapter(requireActivity(), this, R.layout.item_use_bike_change)
            }
        }

        binding!!.bikeRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding!!.bikeRecyclerView.adapter = bikeAdapter
        bikeAdapter?.itemClickListener = DispatchingListener(this, 5)
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
