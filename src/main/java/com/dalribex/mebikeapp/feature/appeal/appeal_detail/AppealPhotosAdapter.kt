package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder

/**
 * The photo grid of one appeal row: each cell shows one picture url. A tap on a cell reports its
 * index to [photoClickListener].
 */
class AppealPhotosAdapter(context: Context, urls: List<String?>, layoutId: Int) :
    BaseCommonAdapter<String?>(context, urls, layoutId) {

    var photoClickListener: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder?, datas: List<String?>?, position: Int) {
        val root = holder?.rootView ?: return
        AppUtils.loadImage(findImageView(root), datas?.getOrNull(position))
        root.setOnClickListener { photoClickListener?.invoke(position) }
    }

    private fun findImageView(view: View): ImageView? {
        if (view is ImageView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findImageView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
