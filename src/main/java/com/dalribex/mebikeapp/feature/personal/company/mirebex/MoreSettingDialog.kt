/*
 * Bottom-anchored menu dialog whose entries depend on the "type" argument: 0 shows defaultItems,
 * and 1 shows bikeItems, which adds 切换车辆. setupViews fills items, and then, only when an activity
 * is attached, builds a MoreSettingAdapter over it with 1 dp dividers. Item taps go through a
 * CallbackRouter built with 7 and this dialog. The callback fields are set by whoever opens the
 * dialog, and this class never calls them itself.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebikeapp.databinding.DialogMireBexMoresettingBinding
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.velnono.common.project.widget.RecycleViewDivider
import com.mmuu.travel.client.R
import app.navigation.DensityUtils
import app.callbacks.CallbackRouter
import screen.ScreenUtils
import app.util2.AppUtils

class MoreSettingDialog : BaseViewBindingDialog<DialogMireBexMoresettingBinding>() {

    /**
     * Any value other than 0 or 1 leaves items empty, so the menu shows no rows.
     */
    var type = 0
    var manualCallback: (() -> Unit)? = null
    var volumeCallback: (() -> Unit)? = null
    var inviteCallback: (() -> Unit)? = null
    var changeBikeCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    var scanCallback: (() -> Unit)? = null
    /** Set by the use-bike page; no entry of the current lists runs it. */
    var webCallback: (() -> Unit)? = null
    var adapter: MoreSettingAdapter? = null
    val items = ArrayList<String>()

    /**
     * Both lists end with 取消, which MoreSettingAdapter draws in the second text colour because it
     * is the last row.
     */
    val defaultItems: ArrayList<String> =
        AppUtils.newArrayList("车辆使用说明", "车音量调节", "邀请好友", "取消")
    val bikeItems: ArrayList<String> =
        AppUtils.newArrayList("车辆使用说明", "切换车辆", "车音量调节", "邀请好友", "取消")


    @JvmField
    val gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL//底部
    val animStyle = R.style.BottomDialogAnimation
    val height = ScreenUtils.getScreenSize()[0]

    override fun getAnimationStyle(): Int = animStyle
    override fun getWindowHeight(): Int = height

    override fun getGravity(): Int = gravity

    override fun setupViews() {
        arguments?.run {
            type = getInt("type")
            getInt("intentType")
        }


        if (type == 0) {
            // Clearing first means items holds exactly one list, never a list appended to an
            // earlier one.
            items.clear()
            items.addAll(defaultItems)
        }

        if (type == 1) {
            items.clear()
            items.addAll(bikeItems)
        }

        ScreenUtils.TAG


        // items is filled before the adapter is created, so the first layout already has every
        // row.
        activity?.let {
            adapter = MoreSettingAdapter(it, items)
            binding!!.moreSettingRv.layoutManager = LinearLayoutManager(it)
            binding!!.moreSettingRv.addItemDecoration(
                RecycleViewDivider(
                    it, LinearLayoutManager.VERTICAL,
                    DensityUtils.dp2px(it, 1f), R.color.line_color
                )
            )
            binding!!.moreSettingRv.adapter = adapter
        }


        // When activity was null, the adapter is null and this sets nothing.
        adapter?.itemClickListener = CallbackRouter(7, this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
