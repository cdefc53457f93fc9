/*
 * Handles taps that close the search panel. After a one-second repeat-tap guard, it drops focus
 * from the search field, hides the soft keyboard, and hides the search results and the cancel
 * button.
 */
package com.dalribex.energy.ui.mall.address.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.velnono.base.R

class SearchClearClickListener(private val view: TextView, private val activity: SearchAddressActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        //防止重复点击
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long?: 0L
        val currentTime = System.currentTimeMillis()
        if ((currentTime - lastClickTime) > 1000L) {
            //收起软键盘并隐藏搜索内容
            val etSearch = activity.binding.etSearch
            // Focus is cleared first, then the keyboard is hidden using the field's window token.
            // If the input method service cannot be obtained, only the keyboard step is skipped.
            etSearch.clearFocus()
            val manager = etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(etSearch.windowToken, 0)
            activity.binding.nsSearchContent.visibility = View.GONE
            activity.binding.btnCancel.visibility = View.GONE
            view.setTag(R.id.view_click_tag, currentTime)
        }

    }
}
