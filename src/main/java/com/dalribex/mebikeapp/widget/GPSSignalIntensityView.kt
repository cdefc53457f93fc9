/*
 * Shows a signal level from 0 to 6 as a row of six image views: the first N views get the filled
 * background round_text_second_color and the rest get round_line_color. Construction inflates
 * view_gps_signal_intensity straight into this LinearLayout, so the six child views exist before
 * any setIntensity call. setIntensity reaches each child through findCachedViewById, which keeps a
 * lazily created id-to-view map so that repeated updates don't search the view tree again. Values
 * outside 0 to 6 leave the current backgrounds unchanged.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.mmuu.travel.client.R

import java.util.HashMap

/**
 * gps 信号强度
 *
 */
class GPSSignalIntensityView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Map from view id to the view found for it. It stays null until the first lookup creates it,
     * and every setIntensity call on this instance shares it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Runs during construction, so the layout is inflated before any caller can reach
     * setIntensity.
     */
    init {
        initView()
    }


    /**
     * Passing this as the root attaches the inflated children directly to this LinearLayout, which
     * lets findViewById on this view reach imageView1 to imageView6.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_gps_signal_intensity, this)
    }

    /**
     * 设置gps信号强度
     */
    fun setIntensity(intensity: Int) {
        // Each branch rewrites all six backgrounds, not only the ones that change, so the result
        // depends only on the new level and not on the previous one; for example, going from 5 to
        // 2 resets imageView3 to imageView6 to round_line_color.
        when (intensity) {
            // Level 0 has no filled bars: every view gets round_line_color.
            0 -> {
                (findCachedViewById(R.id.imageView1) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView2) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView3) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView4) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView5) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView6) as ImageView).setBackgroundResource(R.drawable.round_line_color)
            }
            // Level 1 fills only imageView1.
            1 -> {
                (findCachedViewById(R.id.imageView1) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView2) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView3) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView4) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView5) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView6) as ImageView).setBackgroundResource(R.drawable.round_line_color)
            }
            2 -> {
                (findCachedViewById(R.id.imageView1) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView2) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView3) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView4) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView5) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView6) as ImageView).setBackgroundResource(R.drawable.round_line_color)
            }

            // Level 3 fills imageView1 to imageView3 and leaves the upper three unfilled.
            3 -> {
                (findCachedViewById(R.id.imageView1) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView2) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView3) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView4) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView5) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView6) as ImageView).setBackgroundResource(R.drawable.round_line_color)
            }

            4 -> {
                (findCachedViewById(R.id.imageView1) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView2) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView3) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView4) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView5) as ImageView).setBackgroundResource(R.drawable.round_line_color)
                (findCachedViewById(R.id.imageView6) as ImageView).setBackgroundResource(R.drawable.round_line_color)
            }
            5 -> {
                (findCachedViewById(R.id.imageView1) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView2) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView3) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView4) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView5) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView6) as ImageView).setBackgroundResource(R.drawable.round_line_color)
            }
            // Level 6 fills all six views.
            6 -> {
                (findCachedViewById(R.id.imageView1) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView2) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView3) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView4) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView5) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
                (findCachedViewById(R.id.imageView6) as ImageView).setBackgroundResource(R.drawable.round_text_second_color)
            }
            else -> {
            }
        }
    }


    /**
     * Returns the child with the given id; it searches the view tree only the first time an id is
     * asked for and serves later calls from viewCache.
     */
    fun findCachedViewById(resId: Int): View? {
        // Creates the map on first use and stores it back into viewCache so later calls reuse it.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        // getOrPut treats a stored null like a missing key, so an id that finds no view is
        // searched again on every call rather than remembered.
        return cache.getOrPut(resId, {
            findViewById<View>(resId)
        })
    }
}
