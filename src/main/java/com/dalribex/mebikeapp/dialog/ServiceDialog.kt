/*
 * Bottom dialog listing a call row for the service phone and a cancel row. setupViews builds the
 * two labels and binds them to a vertical list with dividers whose item clicks go to a
 * ViewEventRouter. The phone comes from the value stored under servicePhone, or a fixed fallback
 * when that is null or empty.
 */
package com.dalribex.mebikeapp.dialog

import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebikeapp.databinding.DialogMireBexMoresettingBinding
import com.dalribex.mebikeapp.feature.personal.company.mirebex.MoreSettingAdapter
import com.velnono.common.project.ui.dialog.BaseViewBindingDialog
import com.velnono.common.project.widget.RecycleViewDivider
import com.mmuu.travel.client.R
import app.navigation.DensityUtils
import app.dispatch.ViewEventRouter
import screen.ScreenUtils
import prefs.SpUtils
import app.util2.AppUtils

class ServiceDialog :
    BaseViewBindingDialog<DialogMireBexMoresettingBinding>() {
    /**
     * Read once when the dialog object is created, then returned unchanged by getDialogWidth.
     */
    private val width: Int = ScreenUtils.getScreenSize()[0]
    private lateinit var items: ArrayList<String>
    private var adapter: MoreSettingAdapter? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    override fun getAnimationStyle(): Int {
        return R.style.BottomDialogAnimation
    }

    override fun setupViews() {
        this.binding.moreSettingTopTv.text = getString(R.string.text_service)
        val phone = SpUtils.getString("servicePhone")
        val phoneText = if (phone.isNullOrEmpty()) "400-000-0000" else phone
        // Index 0 becomes the call label with the number, index 1 the cancel label.
        items = AppUtils.toArrayList(Array(2) { index ->
            when (index) {
                0 -> {
                    "呼叫 $phoneText"
                }
                1 -> {
                    "取消"
                }
                else -> {
                    ""
                }
            }
        })
        activity?.let {
            adapter = MoreSettingAdapter(it, items)
            this.binding.moreSettingRv.layoutManager = LinearLayoutManager(it)
            // Divider thickness is 1 dp converted to pixels for this activity.
            this.binding.moreSettingRv.addItemDecoration(
                RecycleViewDivider(
                    it, LinearLayoutManager.VERTICAL,
                    DensityUtils.dp2px(it, 1f), R.color.line_color
                )
            )
            this.binding.moreSettingRv.adapter = adapter
        }
        // adapter stays null when no activity is attached, and then neither the list nor the click
        // routing is set up.
        adapter?.let {
            it.itemClickListener = ViewEventRouter(12, this)
        }

    }

    override fun getDialogWidth(): Int {
        return width
    }
}
