/*
 * Binds a MoreServiceItem and a MoreServiceItemJumpDetailsInterface to a layout made of one
 * TextView. The item's title becomes the text, and the view model's jumpDetails becomes a
 * debounced click handler that receives the item. Each setter sets a dirty bit under the object
 * lock and requests a rebind: 0x1 for the item, 0x2 for the view model and 0x4 for a full refresh.
 * executeBindings then takes and clears those bits and updates only the views they cover. init
 * must end with invalidateAll so that the first pass sets both the text and the listener.
 */
package com.dalribex.mebikeapp.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.dalribex.mebikeapp.data.entity.MoreServiceItem
import com.dalribex.mebikeapp.feature.usercenter.moreservice.MoreServiceItemJumpDetailsInterface
import app.view.DebouncedClickListener
import androidx.databinding.adapters.TextViewBindingAdapter

class ItemCommonQuestionSecondBindingImpl(bindingComponent: DataBindingComponent?, root: View?) :
    ItemCommonQuestionSecondBinding(bindingComponent, root, 0) {
    /**
     * Root view, taken from bindings[0] in init; it holds both the title text and the click
     * listener.
     */
    private val mboundView0: TextView
    /**
     * Starts with every bit set; init replaces this with 0x4 through invalidateAll before any
     * binding runs.
     */
    private var mDirtyFlags: Long = -1
    /**
     * Variable id 8 goes to item and id 20 goes to viewModel; any other id returns false, which
     * tells the caller that this layout does not own the variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            item = variable as MoreServiceItem?
        } else if (20 == variableId) {
            viewModel = variable as MoreServiceItemJumpDetailsInterface?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(item: MoreServiceItem?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: MoreServiceItemJumpDetailsInterface?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun executeBindings() {
        var com_dalribex_mebikeapp_data_entity_MoreServiceItem_title: String? = null
        val callbackArg_0: MoreServiceItem?
        var viewModelJumpDetails: ((MoreServiceItem) -> Unit)? = null
        var dirtyFlags: Long
        synchronized(this) {
            // Copying and clearing under one lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        callbackArg_0 = mItem
        val viewModel: MoreServiceItemJumpDetailsInterface? = mViewModel
        // Mask 7 covers the item, the view model or a full refresh; mask 5 covers only the item or
        // a full refresh, so a change to the view model alone (0x2) skips re-reading the title.
        if (dirtyFlags and 7L != 0L) {
            if (dirtyFlags and 5L != 0L) {
                if (callbackArg_0 != null) {
                    // read item.title
                    com_dalribex_mebikeapp_data_entity_MoreServiceItem_title = callbackArg_0.title
                }
            }
            if (viewModel != null) {
                // read viewModel.jumpDetails
                viewModelJumpDetails = viewModel.jumpDetails
            }
        }
        if (dirtyFlags and 5L != 0L) {
            TextViewBindingAdapter.setText(
                mboundView0,
                com_dalribex_mebikeapp_data_entity_MoreServiceItem_title
            )
        }
        // The listener is rebuilt on item changes too, because it captures callbackArg_0; setItem
        // alone leaves flags 0x1, which passes mask 7, so the new item is wired in. A null view
        // model or jumpDetails removes the old listener.
        if (dirtyFlags and 7L != 0L) {
            if (viewModelJumpDetails == null) {
                mboundView0.setOnClickListener(null)
            } else {
                mboundView0.setOnClickListener(DebouncedClickListener(mboundView0,
                    1000,
                    viewModelJumpDetails,
                    callbackArg_0))
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 on its own passes both the 5 and 7 masks, so every
            // binding runs again.
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // The constructor declares zero observable fields, so no field change needs to trigger a
        // rebind.
        return false
    }

    companion object {
        private val sIncludes = null

        private val sViewsWithIds: SparseIntArray? = null
    }

    init {
        val bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
        mboundView0 = bindings[0] as TextView
        mboundView0.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
