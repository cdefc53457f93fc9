/*
 * Pages notice images in the home screen's top banner. Each page is a new ImageView that
 * ImageLoader fills, and that ImageView is handed back as the page object, so isViewFromObject
 * compares the view with itself.
 */
package com.dalribex.mebikeapp.feature.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import app.image.ImageLoader
import app.navigation.ActivityNavigator
import com.dalribex.mebikeapp.data.response.NoticeResponse

/**
 * Top notice banner of the home screen. Two or more notices page endlessly (the position wraps by
 * the list size); a tap opens the notice.
 */
class MainTopBannerAdapter(
    val context: FragmentActivity,
    val notices: List<NoticeResponse.DataBean.NoticeVosBean>
) : PagerAdapter() {

    /**
     * Int.MAX_VALUE pages let two or more notices scroll without end, while none or one keeps the
     * real count.
     */
    override fun getCount(): Int = when (notices.size) {
        0 -> 0
        1 -> 1
        else -> Int.MAX_VALUE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The modulo wraps the large position onto the list; for example, with 3 notices, position
        // 7 shows notice 1. The count is 0 for an empty list, so this never divides by zero.
        val notice = notices[position % notices.size]
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        ImageLoader.load(imageView, notice.imgUrl)
        imageView.setOnClickListener { ActivityNavigator.openNotice(context, notice) }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
