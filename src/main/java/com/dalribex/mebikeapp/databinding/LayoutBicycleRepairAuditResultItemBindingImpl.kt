/*
 * Shows one repair-audit result row from a RepairResultListEntity, with the selection flag
 * isSelect driving its look. When the row is selected it gets a green icon, a white background and
 * a title sized from sp_22; otherwise it gets a gray icon, a transparent background and sp_17. The
 * item's title, desc and time fill three text views. Only the item setter marks the binding dirty
 * (0x1), and invalidateAll marks everything (0x4). executeBindings reads all values first and then
 * applies them together, so a row whose item changes is restyled and refilled in one pass.
 */
package com.dalribex.mebikeapp.databinding

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import androidx.appcompat.content.res.AppCompatResources
import com.dalribex.mebikeapp.data.response.repair.RepairResultListEntity
import com.dalribex.mebikeapp.feature.mirebex.troublerepair.result.BicycleResultViewModel
import com.mmuu.travel.client.R
import androidx.databinding.adapters.TextViewBindingAdapter

class LayoutBicycleRepairAuditResultItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View?,
    bindings: Array<Any?>
) : LayoutBicycleRepairAuditResultItemBinding(bindingComponent, root, 0,
    bindings[2] as ImageView?,
    bindings[4] as TextView?,
    bindings[3] as TextView?,
    bindings[1] as TextView?) {
    /**
     * Root layout; its background colour reflects the selection.
     */
    private val mboundView0: ConstraintLayout
    /**
     * All bits set until init calls invalidateAll, which narrows the mask to 0x4.
     */
    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )

    /**
     * Id 8 goes to item and id 20 goes to viewModel; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            item = variable as RepairResultListEntity?
        } else if (20 == variableId) {
            viewModel = variable as BicycleResultViewModel?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(item: RepairResultListEntity?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * The view model is only stored: no dirty bit and no rebind. executeBindings never reads it,
     * so setting it changes nothing on screen.
     */
    override fun setViewModel(viewModel: BicycleResultViewModel?) {
        mViewModel = viewModel
    }

    override fun executeBindings() {
        var com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_isSelect = false
        var com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_isSelect_tvTitle_UnitValue = 0.0f
        var com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_isSelect_tvDatetime_ColorWhiteAndroidColorTransparent = 0
        var com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_time: String? = null
        var com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_desc: String? = null
        var com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_title: String? = null
        var ivStateDrawable: Drawable? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item: RepairResultListEntity? = mItem
        // 0x5 matches a changed item (0x1) or a full refresh (0x4), and these are the only bits
        // this binding reacts to.
        if (dirtyFlags and 0x5L != 0L) {
            // With a null item the locals keep their defaults (false and null), so the row shows
            // the unselected style with empty texts rather than stale ones.
            if (item != null) {
                // read item.isSelect
                com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_isSelect = item.isSelect
                // read item.time
                com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_time = item.time
                // read item.title
                com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_title = item.title
                // read item.desc
                com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_desc = item.desc
            }
            if (dirtyFlags and 0x5L != 0L) {
                if (com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_isSelect) {
                    dirtyFlags = dirtyFlags or 0x150L
                } else {
                    dirtyFlags = dirtyFlags or 0xA8L
                }
            }
            // read item.isSelect ? green_success_list_icon : gray_success_list_icon
            ivStateDrawable = AppCompatResources.getDrawable(ivState.context,
                if (com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_isSelect) R.drawable.green_success_list_icon else R.drawable.gray_success_list_icon)
            // read item.isSelect ? white : transparent
            com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_isSelect_tvDatetime_ColorWhiteAndroidColorTransparent = ViewDataBinding.getColorFromResource(
                mboundView0,
                if (com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_isSelect) R.color.white else com.huawei.hms.scankit.R.color.transparent)
            // getDimension returns a pixel value already scaled for the device; for example, a
            // selected item takes sp_22 and an unselected one takes sp_17, each as a float in
            // pixels.
            if (com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_isSelect) {
                // read tvTitle.getResources().getDimension(R.dimen.sp_22)
                com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_isSelect_tvTitle_UnitValue = tvTitle.resources.getDimension(
                    R.dimen.sp_22)
            } else {
                // read tvTitle.getResources().getDimension(R.dimen.sp_17)
                com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_isSelect_tvTitle_UnitValue = tvTitle.resources.getDimension(
                    R.dimen.sp_17)
            }
        }
        // Every view is updated in this single block, so the icon, background, texts and sizes can
        // never show a mix of old and new item state.
        if (dirtyFlags and 5L != 0L) {
            ivState.setImageDrawable(ivStateDrawable)
            mboundView0.background = ColorDrawable(
                com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_isSelect_tvDatetime_ColorWhiteAndroidColorTransparent)
            TextViewBindingAdapter.setText(tvContent,
                com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_desc)
            // Passes the selection flag to ViewBindingAdapters.setTextStyle, with null as the
            // third argument.
            ViewBindingAdapters.setTextStyle(tvContent,
                com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_isSelect, null)
            TextViewBindingAdapter.setText(tvDatetime,
                com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_time)
            // COMPLEX_UNIT_PX is needed because the size is already in pixels; giving an sp unit
            // here would scale it a second time.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_isSelect_tvTitle_UnitValue)
            TextViewBindingAdapter.setText(tvTitle,
                com_dalribex_mebikeapp_data_response_repair_RepairResultListEntity_title)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    /**
     * The constructor declares no observable fields, so field changes never request a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes = null

        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * Clears the tags on the bound views before invalidateAll schedules the first full binding.
     */
    init {
        ivState.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        tvContent.setTag(null)
        tvDatetime.setTag(null)
        tvTitle.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
