/*
 * Shows a side-scrolling row of square pictures, one per URL. setImageUrl must be called before
 * the view is built. The URLs are saved and restored with instance state, so a recreated dialog
 * shows the same images.
 */
package com.dalribex.energy.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

/**
 * Shows the pictures of a rental bike side by side; a tap closes it.
 */
class JiaAutoRentBikeImageDialog : DialogFragment() {

    /**
     * Empty until setImageUrl is called; with no URLs the dialog shows an empty row.
     */
    private var imageUrls: Array<String> = emptyArray()

    fun setImageUrl(urls: Array<String>) {
        imageUrls = urls
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArray(KEY_IMAGE_URLS, imageUrls)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A saved array replaces the field; on first creation there is none, and the field keeps
        // what setImageUrl set.
        savedInstanceState?.getStringArray(KEY_IMAGE_URLS)?.let { imageUrls = it }
        val context = requireContext()
        val scrollView = HorizontalScrollView(context)
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        // Each picture is a square as wide as the screen, e.g. 1080 by 1080 on a 1080-pixel-wide
        // display, so one picture fills the width and the rest are reached by scrolling.
        val size = resources.displayMetrics.widthPixels
        imageUrls.forEach { url ->
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            // dismissAllowingStateLoss does not throw when the state has already been saved.
            imageView.setOnClickListener { dismissAllowingStateLoss() }
            // with(this) ties each load to the fragment's lifecycle.
            Glide.with(this).load(url).into(imageView)
            row.addView(imageView, LinearLayout.LayoutParams(size, size))
        }
        scrollView.addView(row)
        return scrollView
    }

    companion object {
        private const val KEY_IMAGE_URLS = "image_urls"

        @JvmStatic
        fun newInstance(): JiaAutoRentBikeImageDialog = JiaAutoRentBikeImageDialog()
    }
}
