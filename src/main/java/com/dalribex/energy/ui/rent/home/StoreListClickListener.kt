/*
 * Opens RentStoreListActivity from the home fragment's more button. A click is dropped if it comes
 * within one second of the last accepted click, using a time stored on the view as a tag.
 */
package com.dalribex.energy.ui.rent.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalribex.energy.ui.rent.mall.store.list.RentStoreListActivity
import com.velnono.base.R

class StoreListClickListener(private val tagView: TextView, private val fragment: RentHomeFragment) : View.OnClickListener {

    override fun onClick(v: View) {

        // When no tag has been set, the time reads as 0, so the first click always passes.
        val lastClickTime = tagView.getTag(R.id.view_click_tag) as? Long ?: 0L

        val currentClickTime = System.currentTimeMillis()

        // Ignore repeated clicks within one second
        if (currentClickTime - lastClickTime > 1000) {

            runCatching {

                val context: Context = fragment.requireContext()

                val intent = Intent(context, RentStoreListActivity::class.java)

                // A context that is not an Activity needs NEW_TASK to start an activity.
                if (context !is Activity) {

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                }

                ContextCompat.startActivity(context, intent, null)

            }

            // The time is stored even when the start fails, because runCatching swallows the
            // error. Ignored clicks leave it unchanged: with a click accepted at 5000, one at 5800
            // is dropped and one at 6001 passes.
            tagView.setTag(R.id.view_click_tag, currentClickTime)

        }

    }

}
