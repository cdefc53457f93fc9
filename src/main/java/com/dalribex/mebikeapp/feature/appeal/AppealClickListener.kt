/*
 * Routes a click on a list item or page to whichever adapter or screen created it, using clickType
 * to pick the branch and the type that target is cast to. position indexes into that target's
 * data. In branches 0 and 1 the click updates the adapter's selectedPosition and redraws the whole
 * list. Most branches then pass the click on to a listener held by the target. Branch 1 instead
 * follows a chain of casts from the adapter to the main page presenter.
 */
package com.dalribex.mebikeapp.feature.appeal

import android.view.View
import app.dispatch.ViewEventRouter
import com.dalribex.mebikeapp.feature.main.MainPagePresenter
import com.dalribex.mebikeapp.feature.main.MessageCallback
import com.dalribex.mebikeapp.feature.main.adapter.MainServiceAdapter
import com.dalribex.mebikeapp.feature.main.dialog.ServiceItemClickListener
import com.dalribex.mebikeapp.feature.pay.payment.BannerAdapter
import com.dalribex.mebikeapp.feature.personal.company.bike_repair.BikeRepairLocationAdapter
import com.dalribex.mebikeapp.feature.usercenter.invoice.select.InvoiceSelectAdapter
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.RelativeListActivity
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoAdapter
import com.velnono.base.binding.adapter.BaseAdapter
import app.navigation.ActivityNavigator

/**
 * A target whose type does not match its clickType throws ClassCastException on the first cast
 * inside onClick.
 */
class AppealClickListener(val position: Int, val clickType: Int, val target: Any): View.OnClickListener {
    override fun onClick(view: View?) {
        with(clickType) {
            when (this) {
                0 -> (target as AppealAdapter).run {
                    // Reason id 1 notifies the listener without moving the highlight, because
                    // AppealListener treats id 1 as a jump to the fault report page rather than a
                    // selection.
                    if (reasons[position].reasonId != 1) {
                        selectedPosition = position
                        notifyDataSetChanged()
                    }
                    listener?.onReasonSelected(reasons[position].reasonId, reasons[position].reason)
                }

                1 -> (target as MainServiceAdapter).run {
                    selectedPosition = position
                    notifyDataSetChanged()
                    // This chain only works if the adapter listener is a ServiceItemClickListener
                    // and its dialog's listener is a ViewEventRouter aimed at a MainPagePresenter.
                    // If the dialog has no listener, it is still dismissed.
                    listener?.let {
                        // The item's type, as a string, is the service code sent to
                        // requestService.
                        val code = items[position].type.toString()
                        val dialog = (it as ServiceItemClickListener).cancelDialog
                        dialog.listener?.let { callback ->
                            val mainPresenter2 = (callback as ViewEventRouter).target as MainPagePresenter
                            mainPresenter2.service?.requestService(code, mainPresenter2.view3.getContext(), 4, MessageCallback(mainPresenter2), mainPresenter2.orderNo)
                        }
                        dialog.dismiss()
                    }
                }

                2 -> (target as BannerAdapter).run {
                    // The modulo lets positions run past the list, as in a looping banner: with 5
                    // notices, position 7 opens notice 2. The list must not be empty.
                    ActivityNavigator.openNotice(context, notices[position % notices.size])
                }

                3 -> (target as BikeRepairLocationAdapter).run {
                    itemClickListener?.onItemClick(position)
                }

                4 -> (target as InvoiceSelectAdapter).run {
                    listener?.onInvoiceSelected(position)
                }

                5 -> (target as RelativeListActivity).run {
                    // The relatives screen passes itself as the target, and a click switches its
                    // view pager to the page at position.
                    binding.relativeViewPager.currentItem = position
                }

                6 -> (target as BasePhotoAdapter).run {
                    onDeleteListener?.invoke(position)
                }

                else -> (target as BaseAdapter<*>).run {
                    //点击
                    clickListener?.invoke(position)
                }
            }
        }
    }
}
