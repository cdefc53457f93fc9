/*
 * Binds a MoreServiceItem and a MoreServiceItemJumpDetailsInterface to a row whose root
 * ConstraintLayout takes the click and whose tvName shows the item's title. The secondary
 * constructor calls mapBindings first, so the primary constructor can hand the typed views to the
 * superclass: tvName from index 1 and the arrow ImageView from index 2. Setters use the same dirty
 * bits as the other item bindings (0x1 item, 0x2 view model, 0x4 full refresh), and
 * executeBindings reads and clears them under the lock before touching any view. The arrow is only
 * located here and is never bound.
 */
package com.dalribex.mebikeapp.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.dalribex.mebikeapp.data.entity.MoreServiceItem
import com.dalribex.mebikeapp.feature.usercenter.moreservice.MoreServiceItemJumpDetailsInterface
import app.view.DebouncedClickListener
import androidx.databinding.adapters.TextViewBindingAdapter

class ItemGuessYouAreAskBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View?,
    bindings: Array<Any?>
) : ItemGuessYouAreAskBinding(bindingComponent, root, 0, bindings[2] as ImageView?,
    bindings[1] as TextView?) {
    /**
     * Root of the row, taken from bindings[0]; the whole row is the click target.
     */
    private val mboundView0: ConstraintLayout
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings has to run before the superclass constructor so that its array can supply the
     * typed views; 3 is the number of views it collects.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
    )

    /**
     * Id 8 sets item and id 20 sets viewModel; any other id is rejected with false.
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

    /**
     * Both setters OR in their own bit rather than replacing the mask, so changes made before one
     * rebind are applied together in that pass.
     */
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
        // Taking and zeroing the mask in one synchronized step keeps a setter that runs mid-pass
        // from having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        callbackArg_0 = mItem
        val viewModel: MoreServiceItemJumpDetailsInterface? = mViewModel
        // A null item leaves the title null, so tvName is cleared rather than keeping an older
        // row's text.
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
        // Runs on any bit, including an item change alone, because the DebouncedClickListener
        // captures callbackArg_0 and must be rebuilt to pass the current item. Without a view
        // model or jumpDetails the row gets no listener.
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
        // Only the item bit (0x1) or a full refresh (0x4) reaches mask 5, so a change to the view
        // model alone leaves the text as it is.
        if (dirtyFlags and 5L != 0L) {
            TextViewBindingAdapter.setText(tvName,
                com_dalribex_mebikeapp_data_entity_MoreServiceItem_title)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the mask with 0x4, which passes both masks and so reruns every binding.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes = null

        /**
         * The arrow has an id but no binding expression, so it is registered here to land at index
         * 2, where the constructor reads it.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(com.mmuu.travel.client.R.id.iv_arrow, 2)
        }
    }

    init {
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        // Clearing the tags that mapBindings matched on leaves the views free for other uses.
        tvName.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
