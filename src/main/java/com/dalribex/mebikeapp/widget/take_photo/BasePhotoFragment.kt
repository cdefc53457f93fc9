/*
 * Hosts a four-column grid backed by BasePhotoAdapter and turns its add, delete and retry taps
 * into list edits. Add and retry both set replacing and position and then open
 * PictureSelectDialog. The chosen source opens PictureSelector with a compress engine, and
 * onPhotoCompressed uses those two fields to append a new record or reset the one at position.
 * Every edit notifies the adapter, whose next bind starts the upload, and calls onChangedListener.
 * Owners read the results through getUploadedUrls and getUploadStatus.
 */
package com.dalribex.mebikeapp.widget.take_photo

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ImageCompressEngine
import app.navigation.ImageLoadEngine
import com.dalribex.mebikeapp.data.response.FileUploadResponse
import com.velnono.base.project.ui.fragment.BaseLibFragment
import com.velnono.common.utils.PermissionStaticHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.mmuu.travel.client.R

class BasePhotoFragment : BaseLibFragment() {

    var adapter: BasePhotoAdapter? = null

    var onChangedListener: (() -> Unit)? = null

    private var replacing = false

    private var position = 0

    /**
     * Copied into the adapter only in initView, so it must be set before the view is created.
     */
    var maxCount = 4


    override fun getLayoutId(): Int {
        return R.layout.layout_photo_show
    }

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView: RecyclerView = rootView!!.findViewById(R.id.photosRecyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.isNestedScrollingEnabled = false
        adapter = BasePhotoAdapter(requireActivity())
        adapter?.let {
            it.maxCount = maxCount
            recyclerView.adapter = it
            it.onReplaceListener = { pos ->
                replacing = true
                position = pos
                openPictureSelector()
            }
            // The record's pending request is disposed before the record is removed. A full
            // refresh is needed because later tiles shift and their click lambdas still hold the
            // old positions.
            it.onDeleteListener = { pos ->
                adapter?.photos?.get(pos)?.disposable?.dispose()
                adapter?.photos?.removeAt(pos)
                onChangedListener?.invoke()
                adapter?.notifyDataSetChanged()
            }
            it.onAddListener = { pos ->
                replacing = false
                position = pos
                openPictureSelector()
            }
        }
    }

    private fun openPictureSelector() {
        if (activity != null){

            val dialog = PictureSelectDialog()
            dialog.show(childFragmentManager, "PictureSelectDialog")
            //本地相册选择图片
            dialog.onAlbumClick = {
                if (PermissionStaticHelper.checkAlbumPermission(getHostActivity())) {
                    // A retry replaces exactly one photo. Adding is capped by the free slots, so
                    // maxCount 4 with 1 photo allows 3.
                    val limit: Int = if (replacing) 1 else {
                        maxCount - (adapter?.photos?.size!!)
                    }
                    PictureSelector.create(getHostActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(ImageLoadEngine.getInstance())
                        .setMaxSelectNum(limit)
                        .setMinSelectNum(1)
                        .setImageSpanCount(2)
                        .isPreviewImage(true)
                        .isSelectZoomAnim(true)
                        .setCompressEngine(ImageCompressEngine())
                        .forResult(PhotoSelectCallback(this))
                }
            }
            dialog.onCameraClick = {
                if (PermissionStaticHelper.checkCameraPermission(getHostActivity(), null)) {
                    PictureSelector.create(getHostActivity())
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(ImageCompressEngine())
                        .forResult(PhotoCameraCallback(this))
                }
            }
        }
    }

    /**
     * 添加或替换压缩后的图片
     */
    fun onPhotoCompressed(path: String) {
        val file = FileUploadResponse()
        // A retry reuses the same record object: the old request handle is disposed, and status 0
        // makes the next bind upload the new path.
        if (replacing) {
            adapter?.photos?.get(position)!!.let {
                it.compressPath = path
                it.status = 0
                it.disposable?.dispose()
                it.disposable = null
                it.file = null
            }
        } else {
            file.compressPath = path
            adapter?.photos?.add(file)
        }

        adapter?.notifyDataSetChanged()

        onChangedListener?.invoke()
    }

    /**
     * 获取已上传完成的路径（多个以 , 分隔）
     */
    fun getUploadedUrls(): String {
        // Joins the non-empty uploadUrls in list order, so "a" and "b" give "a,b"; with no
        // uploaded photo the result is empty.
        var uploads = ""
        adapter?.photos?.forEach {
            if (!TextUtils.isEmpty(it.uploadUrl)) {
                if (TextUtils.isEmpty(uploads)) uploads = it.uploadUrl!! else uploads += "," + it.uploadUrl
            }
        }
        return uploads
    }

    /** The uploaded paths, comma separated (same as [getUploadedUrls]). */
    fun getImageUrls(): String = getUploadedUrls()

    /**
     * 返回第一张上传中(1)或上传失败(3)图片的状态，否则返回0
     */
    fun getUploadStatus(): Int {
        // Scans in list order and returns the first 1 or 3 it meets, so [2, 3, 1] gives 3. Records
        // at 0 or 2 are passed over, and a missing adapter gives 0.
        return adapter?.photos?.run {
            forEach {
                if (it.status == 1) return 1
                if (it.status == 3) return 3
            }
            0
        } ?: 0
    }
}
