/*
 * Pages through advert images, each loaded with rounded corners into an inflated layout. With two
 * or more adverts it reports `Int.MAX_VALUE` as the count and maps each position back onto the
 * list with a modulo, so the pager can keep moving forward in a loop. With zero or one advert it
 * reports the real size.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.navigation.DensityUtils
import app.pager.ItemPagerAdapter
import app.util.CommonUtils
import image.ImageUtils
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.mmuu.travel.client.R

class RechargeAdvertAdapter(activity: RechargeCobinActivity, adverts: ArrayList<NoticeResponse.DataBean.NoticeVosBean>) : ItemPagerAdapter() {

    val activity: FragmentActivity = activity
    private val adverts: ArrayList<NoticeResponse.DataBean.NoticeVosBean> = adverts

    override fun destroyItem(container: ViewGroup, obj: Any) {
        // The page object is the inflated root returned by `instantiateItem`, so this detaches
        // that same view.
        container.removeView(obj as ConstraintLayout?)
    }

    override fun getCount(): Int {
        return if (adverts.size == 0) {
            0
        } else if (adverts.size == 1) {
            1
        } else {
            Int.MAX_VALUE
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val convertView = LayoutInflater.from(container.context).inflate(R.layout.recharge_advert_image_layout, container, false)
        val pictureImageView = convertView.findViewById<ImageView>(R.id.pictureImageView)
        convertView.setOnClickListener(View.OnClickListener {
            if (adverts.size == 0) return@OnClickListener
        })

        if (!CommonUtils.isCollectionEmpty(adverts)) {
            // Positions wrap onto the list; with 3 adverts, position 7 shows `adverts[7 % 3] =
            // adverts[1]`. The corner radius is 2.5 dp converted to pixels.
            ImageUtils.loadRoundedAds(pictureImageView, adverts[position % adverts.size].imgUrl, DensityUtils.dpToPx(activity, 2.5F).toFloat())
        }
        container.addView(convertView)
        return convertView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Holds because `instantiateItem` returns the page view itself as its key object.
        return view === obj
    }

}
