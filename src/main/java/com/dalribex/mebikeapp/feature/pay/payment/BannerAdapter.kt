/*
 * Pages notice images in a ViewPager, building one ImageView per page on demand and removing it
 * when the pager discards it. Each image is loaded by URL from the notice that its position maps
 * to.
 */
package com.dalribex.mebikeapp.feature.pay.payment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.image.ImageLoader
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.feature.appeal.AppealClickListener

/**
 * Notice banner of the payment pages. Two or more notices page endlessly; a tap opens the notice
 * through AppealClickListener type 2.
 */
class BannerAdapter(
    val context: Context,
    val notices: List<NoticeResponse.DataBean.NoticeVosBean>
) : PagerAdapter() {

    /**
     * With two or more notices the count is Int.MAX_VALUE, and positions wrap through position %
     * size: with 3 notices, position 7 shows notice 1. With 0 notices, instantiateItem is never
     * reached.
     */
    override fun getCount(): Int = when (notices.size) {
        0 -> 0
        1 -> 1
        else -> Int.MAX_VALUE
    }

    /**
     * The page objects are the ImageViews themselves, as instantiateItem returns them.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        // FIT_XY stretches the image to the page's exact size without keeping its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        ImageLoader.load(imageView, notices[position % notices.size].imgUrl)
        // The listener receives the raw pager position, not the wrapped notice index.
        imageView.setOnClickListener(AppealClickListener(position, 2, this))
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
