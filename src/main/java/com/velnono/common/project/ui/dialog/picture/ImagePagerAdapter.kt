/*
 * Supplies one page per URL in images to a RecyclerView-backed pager. Each bound page loads its
 * image with loadImage and gets a CallbackClickListener that runs clickCallback. Callers fill the
 * public images list and must then call a notify method themselves.
 */
package com.velnono.common.project.ui.dialog.picture

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnono.common.databinding.LayoutPictureCheckItemBinding
import imageext.loadImage

class ImagePagerAdapter : RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {

    val images = ArrayList<String>()

    class ImageViewHolder(val binding: LayoutPictureCheckItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Read only when a page is clicked, not when it is bound, so it can be set after pages are
     * bound.
     */
    var clickCallback:(()->Unit)?=null

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = LayoutPictureCheckItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imageUrl = images[position]
        holder.binding.apply {
            photoView.loadImage(imageUrl)
            root.setOnClickListener(CallbackClickListener(root, this@ImagePagerAdapter))
        }
    }
}
