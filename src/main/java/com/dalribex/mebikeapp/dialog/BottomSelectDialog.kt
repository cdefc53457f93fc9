package com.dalribex.mebikeapp.dialog

import android.view.Gravity

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalribex.mebikeapp.databinding.DialogMireBexMoresettingBinding
import com.dalribex.mebikeapp.feature.personal.company.mirebex.MoreSettingAdapter
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.velnono.common.project.widget.RecycleViewDivider
import com.mmuu.travel.client.R
import screen.ScreenUtils
import listener.DialogActionListener
import app.navigation.DensityUtils
import androidx.camera.camera2.internal.MultiKindCallback

/**
 * A bottom sheet that lists string options in a RecyclerView with a title, spans the full screen
 * width and slides in with BottomAnimateDialog. The options and the title come from the fragment
 * arguments under "data" and "title".
 */
class BottomSelectDialog : BaseViewBindingDialog<DialogMireBexMoresettingBinding>() {

    override fun getAnimationStyle(): Int {
        return R.style.BottomAnimateDialog
    }
    override fun getDialogWidth(): Int {
        return screenWidth
    }
    override fun getGravity(): Int {
        return gravity
    }
    var moreSettingAdapter: MoreSettingAdapter? = null
    var options = arrayListOf<String>()
    var selectListener: DialogActionListener? = null

    /**
     * These values are set when the dialog is constructed, so they are ready before any getter
     * override is called.
     */
    private val gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    private val screenWidth = ScreenUtils.getScreenSize()[0]

    override fun setupViews() {
        // The !! makes setupViews throw if the "data" list was not put in the arguments.
        options = arguments?.getStringArrayList("data")!!
        binding!!.moreSettingTopTv.text = arguments?.getString("title")
        // With no activity the adapter is never created, and the listener assignment below is
        // skipped through the safe call.
        activity?.let {
            moreSettingAdapter = MoreSettingAdapter(it, options)
            binding!!.moreSettingRv.layoutManager = LinearLayoutManager(it)
            // Puts a 1dp divider in line_color between the rows.
            binding!!.moreSettingRv.addItemDecoration(RecycleViewDivider(it,
                1,
                DensityUtils.dp2px(it, 1f),
                R.color.line_color))
            binding!!.moreSettingRv.adapter = moreSettingAdapter
        }
        // A tapped row dismisses the dialog and reports its index to selectListener
        // (MultiKindCallback case 19).
        moreSettingAdapter?.itemClickListener = MultiKindCallback(19, this)
    }

    companion object {
        const val defaultCode = 0
    }
}
