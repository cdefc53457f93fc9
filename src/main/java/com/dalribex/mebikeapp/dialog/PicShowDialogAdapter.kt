/*
 * Pager adapter that shows each picture string as a zoomable PhotoView loaded through AppUtils.
 * Both context and pictures must be set before the pager uses it. getCount dereferences pictures,
 * and without a context instantiateItem defers to the base PagerAdapter.
 */
package com.dalribex.mebikeapp.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.luck.picture.lib.photoview.PhotoView
import com.mmuu.travel.client.R
import app.util2.AppUtils

class PicShowDialogAdapter : PagerAdapter() {
    var context: Context? = null
    var pictures: ArrayList<String>? = null
    override fun getCount(): Int = pictures!!.size

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (context == null) {
            return super.instantiateItem(container, position)
        }
        val view =
            LayoutInflater.from(container.context).inflate(R.layout.item_pic_how, null)
        val itemView = view as RelativeLayout

        val picImageView = itemView.findViewById<PhotoView>(R.id.picShowIv)

        AppUtils.loadImage(
            picImageView, pictures!![position]
        )
        // 先从条目布局中移除，才能加入容器
        itemView.removeView(picImageView)
        container.addView(picImageView)
        // The PhotoView itself is the page key, which is why isViewFromObject compares by identity
        // and destroyItem removes it directly.
        return picImageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
