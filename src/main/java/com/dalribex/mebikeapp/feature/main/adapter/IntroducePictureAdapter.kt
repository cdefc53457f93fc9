/*
 * Each row is an ImageView built in code rather than an inflated layout; the picture list is read
 * directly, so changes to it show only after the adapter is notified.
 */
package com.dalribex.mebikeapp.feature.main.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list of the introduction pictures of the main menu, one full-width image per
 * resource id. A null list shows nothing.
 */
class IntroducePictureAdapter(
    val context: Context?,
    val pictures: List<Int>?
) : RecyclerView.Adapter<IntroducePictureAdapter.PictureHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With adjustViewBounds the wrap-content height follows the drawable's aspect ratio, e.g.
        // a 1000x500 picture in a 400px-wide list gets about 200px.
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return PictureHolder(imageView)
    }

    override fun onBindViewHolder(holder: PictureHolder, position: Int) {
        // getItemCount is 0 for a null list, so binding never runs without pictures; the let only
        // satisfies the nullable type.
        pictures?.let { holder.image.setImageResource(it[position]) }
    }

    override fun getItemCount(): Int = pictures?.size ?: 0

    class PictureHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
