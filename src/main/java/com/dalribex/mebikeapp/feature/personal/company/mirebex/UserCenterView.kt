/*
 * Listens to the personal screen's scrolling to fade in its toolbar background, and to taps on the
 * more service list to open the item's link in a web page.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import android.text.TextUtils
import app.navigation.ActivityNavigator
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.widget.ScrollViewExtend

/**
 * Fades the real toolbar in while the page scrolls (fully opaque after 200 px) and opens the
 * pages of the "more service" items.
 */
class UserCenterView(private val fragment: PersonalMireBexFragment) :
    ScrollViewExtend.OnScrollChangedListener, BaseCommonAdapter.OnItemClickListener {

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        val binding = fragment.binding ?: return
        // The scroll offset is clamped to 0..200 and scaled to 0..255: t=100 gives 127, t=-20
        // gives 0 and t=500 gives 255.
        val alpha = (t.coerceIn(0, 200) * 255 / 200)
        // mutate keeps the alpha change from reaching other views that share the same drawable.
        binding.realToolBar.background.mutate().alpha = alpha
    }

    override fun onItemClick(position: Int) {
        val item = fragment.moreServiceItems.getOrNull(position) ?: return
        if (!TextUtils.isEmpty(item.hrefUrl)) {
            ActivityNavigator.openWebPage(fragment.activity, item.title, item.hrefUrl)
        }
    }
}
