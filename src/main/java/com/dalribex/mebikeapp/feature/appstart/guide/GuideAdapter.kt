/*
 * Supplies the guide pager with one page per drawable in guideImages. Each page is inflated from
 * item_guide, and its ImageView is filled through Glide. The item count follows the array size,
 * and GuideActivity's page switch expects exactly three pages.
 */
package com.dalribex.mebikeapp.feature.appstart.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velnono.base.BaseApplication
import com.mmuu.travel.client.R

class GuideAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * The array order is the page order; a zero entry would be skipped during binding and leave
     * that page's image empty.
     */
    private val guideImages = intArrayOf(R.drawable.guide_1 , R.drawable.guide_2 , R.drawable.guide_3);

    override fun getItemCount(): Int = guideImages.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GuideHolder).run {
            val imageRes = guideImages[position]
            if(imageRes != 0)
            {
                // findViewById returns a platform type, so the safe call skips loading if
                // item_guide lacks ivGuide.
                image?.let {
                    // Glide is given BaseApplication.context rather than the hosting activity.
                    Glide.with(BaseApplication.context)
                        .load(imageRes)
                        .into(it)

                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_guide , parent ,false)
        return GuideHolder(view)
    }

    class GuideHolder (view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.ivGuide)
    }
}
