/*
 * Shows up to maxCount photo tiles in a RecyclerView and starts each photo's upload as soon as its
 * tile is bound. The owner edits the public photos list and then refreshes the adapter. Binding
 * reads each FileUploadResponse's paths and status to pick the thumbnail and the spinner or retry
 * overlay. A record at status 0 with a compressPath is posted as Base64, its request handle is
 * stored on the record, and a PhotoUploadCallback later moves it to status 2 or 3. Taps go out
 * through the three listener lambdas with the bound position, so the owner decides what add,
 * delete and retry do.
 */
package com.dalribex.mebikeapp.widget.take_photo

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AndroidUtils
import app.net.ApiRequest
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.ApiRequester
import com.dalribex.mebikeapp.base.BaseModel
import com.dalribex.mebikeapp.data.response.FileUploadResponse
import com.dalribex.mebikeapp.data.response.UploadPhotoResponse
import com.mmuu.travel.client.R
import java.io.File
import java.util.HashMap

/***
 * 基础图片展示adapter适配器
 */
class BasePhotoAdapter(activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared state: the adapter changes records while binding, and callers add, remove or reset
     * entries and must notify the adapter afterwards.
     */
    val photos = ArrayList<FileUploadResponse>()

    var maxCount = 4

    var onAddListener: ((Int) -> Unit)? = null

    var onDeleteListener: ((Int) -> Unit)? = null

    var onReplaceListener: ((Int) -> Unit)? = null

    val requestHelper: BaseModel = ApiRequester(activity)

    /**
     * A trailing tile holds the add button until the list is full: 2 photos with maxCount 4 give 3
     * items, and 4 photos give 4 items with no add tile.
     */
    override fun getItemCount(): Int {
        if (photos == null) return 1
        if (photos.size == maxCount) return maxCount
        return photos.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Every overlay is reset first because holders are recycled and may still show a previous
        // tile's close button, spinner or retry text.
        holder.closeView.visibility = View.VISIBLE
        holder.imageView.visibility = View.VISIBLE
        holder.backgroundView.visibility = View.GONE
        holder.loadingView.visibility = View.GONE
        holder.retryView.visibility = View.GONE


        if (photos.isNullOrEmpty())
                //保证在用户无上传情况仍然展示一张
        {
            holder.closeView.visibility = View.GONE
            AppUtils.loadResource(R.mipmap.pic_add, holder.imageView)
        } else {
            // The position just past the last photo is the add tile.
            if (position == photos.size) {
                holder.closeView.visibility = View.GONE
                //如果没有满当前列表后的图片展示为+号

                AppUtils.loadResource(R.mipmap.pic_add, holder.imageView)
                if (position == maxCount) {
                    holder.closeView.visibility = View.GONE
                    holder.imageView.visibility = View.GONE

                }

            } else {
                holder.closeView.visibility = View.VISIBLE
                val uploadPhotoRecord = photos[position]

                // A local filePath takes priority over the remote uploadUrl as the thumbnail
                // source; 6f is passed to loadRounded in both cases.
                if (TextUtils.isEmpty(uploadPhotoRecord.filePath)) {
                    if (!TextUtils.isEmpty(uploadPhotoRecord.uploadUrl)) {
                        uploadPhotoRecord.uploadUrl?.let {
                            AppUtils.loadRounded(
                                holder.imageView,
                                it,
                                6f
                            )
                        }
                    }
                } else {
                    uploadPhotoRecord.filePath?.let {
                        AppUtils.loadRounded(
                            holder.imageView,
                            it,
                            6f
                        )
                    }
                }
                // status 等于0，准备上传，等于1，正在上传，等于2，上传完成，等于3，上传失败
                if (uploadPhotoRecord.status == 0) {
                    // Binding is what triggers the upload. Status becomes 1 at once, so a later
                    // rebind of the same record shows the spinner instead of posting again. A
                    // status 0 record without a compressPath gets no overlay and is not uploaded.
                    if (!TextUtils.isEmpty(uploadPhotoRecord.compressPath)) {
                        val file = File(uploadPhotoRecord.compressPath!!)
                        uploadPhotoRecord.disposable =
                            uploadPhoto(file, PhotoUploadCallback(this, position))
                        uploadPhotoRecord.status = 1
                        holder.backgroundView.visibility = View.VISIBLE
                        holder.loadingView.visibility = View.VISIBLE
                    }
                } else if (uploadPhotoRecord.status == 1) {
                    holder.backgroundView.visibility = View.VISIBLE

                    holder.loadingView.visibility = View.VISIBLE

                } else if (uploadPhotoRecord.status == 3) {
                    holder.backgroundView.visibility = View.VISIBLE

                    holder.retryView.visibility = View.VISIBLE
                }
            }

        }

        //点击重新上传
        holder.retryView.setOnClickListener { onReplaceListener?.invoke(position) }
        //删除原有图片
        holder.closeView.setOnClickListener { onDeleteListener?.invoke(position) }
        // Positions are captured at bind time, so list changes need a full refresh before these
        // lambdas are correct again. The image click goes to onAddListener for every tile, photo
        // tiles included.
        holder.imageView.setOnClickListener { onAddListener?.invoke(position) }
    }

    /***
     * 上传图片
     */
    private fun uploadPhoto(file: File, callback: PhotoUploadCallback) =
        if (requestHelper is ApiRequester) {
            // The whole file is read and sent Base64 encoded under image1, and the call's return
            // value becomes the record's disposable. requestHelper is built as an ApiRequester, so
            // this branch is the one taken.
            val params = HashMap<String, Any?>()
            params["image1"] = AndroidUtils.readFileAsBase64(file)
            ApiRequest.postWithDialog(
                requestHelper.activity,
                "/bike/upload/image",
                params,
                false,
                callback,
                UploadPhotoResponse::class.java
            )
        } else {
            null
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_take_photo, null)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val imageView: ImageView = itemView.findViewById(R.id.takePhotoImageIv)
        val closeView: ImageView = itemView.findViewById(R.id.takePhotoCloseIv)
        val backgroundView: ImageView = itemView.findViewById(R.id.backgroundImageView)
        val loadingView: ProgressBar = itemView.findViewById(R.id.loadingImageView)
        val retryView: TextView = itemView.findViewById(R.id.retryUploadButton)

    }

}
