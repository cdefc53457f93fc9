/*
 * Shows picked photos in a four-column grid and keeps two index-aligned lists: the picked paths
 * and the files made from them. The add, tap and delete handlers on the adapter either open a
 * picker dialog offering gallery or camera, or remove an entry. Every picked path flows into
 * addPhoto, which runs compressImage and stores the pair only when compressedFile is set. After
 * each change the adapter is refreshed and callback fires, so the host can read files. The click
 * handlers set replacing and currentIndex before the dialog opens, and addPhoto reads them when
 * the result arrives.
 */
package com.dalribex.mebike.widget.take_photo

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.recyclerview.widget.GridLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseFragment
import com.dalribex.mebike.util.FileUtils
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.api.widget.Widget
import a.a.a.a_2
import kotlinx.android.synthetic.main.layout_photo_show.*
import java.io.File
import java.io.IOException

class ForePhotoShowFragment : BaseFragment() {

    /**
     * Invoked after every add, replace or delete so a host can re-read files.
     */
    var callback: (() -> Unit)? = null
    private var adapter: PhotoAdapter? = null
    private var currentIndex = 0
    private var replacing = false
    private var sourceFile: File? = null
    private var compressedFile: File? = null
    /**
     * Entry i of paths is the picked path and entry i of files is the file made from it, so every
     * add and remove touches both lists at the same index.
     */
    private val paths: ArrayList<String> = arrayListOf<String>()
    val files: ArrayList<File> = arrayListOf<File>()


    val maxCount = 4

    override fun initViews(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_photo_show
    }

    /**
     * Returns without wiring anything when there is no activity, which leaves adapter null so
     * later notifyChanged calls do nothing.
     */
    private fun setupRecyclerView() {
        if (activity == null) {
            return
        }
        photosRecyclerView.layoutManager = GridLayoutManager(context, 4)
        photosRecyclerView.isNestedScrollingEnabled = false
        adapter = PhotoAdapter(activity!!, paths)
        photosRecyclerView.adapter = adapter
        // replacing and currentIndex are stored here and read only when a picker result reaches
        // addPhoto.
        adapter?.setOnItemClick { index ->
            replacing = true
            currentIndex = index
            showPickerDialog()

        }

        adapter?.setOnDeleteClick { index ->
            paths.removeAt(index)
            files.removeAt(index)
            callback?.invoke()
            adapter?.notifyChanged()
        }

        adapter?.setOnAddClick { index ->
            replacing = false
            currentIndex = index
            showPickerDialog()
        }

    }

    private fun showPickerDialog() {
        if (activity == null) {
            return
        }
        val dialog = PictureSelectDialog()
        dialog.show(activity!!.supportFragmentManager, "PictureSelectDialog")
        dialog.setOnGalleryAction {
            // a replaced photo is picked alone, otherwise up to the free slots
            val count = if (replacing) {
                1
            } else {
                // For example, with one photo held and maxCount 4, the gallery may return up to 3.
                maxCount - files.size
            }
            Album.b(this).a().a(true).a(2).b(count).a(Widget.a(activity).a("选择图片").a()).a(object : com.yanzhenjie.album.a_2<ArrayList<AlbumFile>> {
                override fun a(result: ArrayList<AlbumFile>) {
                    for (albumFile in result) {
                        addPhoto(albumFile.path)
                    }
                }
            }).b(object : com.yanzhenjie.album.a_2<String> {
                override fun a(result: String) {
                }
            }).a()
        }
        dialog.setOnCameraAction {
            val imageCamera = Album.a(this).d()
            imageCamera.a(object : com.yanzhenjie.album.a_2<String> {
                override fun a(pPath: String) {
                    addPhoto(pPath)
                }
            }).a()
        }
    }

    /**
     * Both fields are cleared first so a failure cannot leave the previous photo's file in
     * compressedFile. If uriToFile throws or gives null, or the later step throws, compressedFile
     * stays null and addPhoto skips this path.
     */
    private fun compressImage(s: String) {
        sourceFile = null
        compressedFile = null
        val uri = Uri.parse("file://" + s)
        try {
            sourceFile = FileUtils.uriToFile(activity, uri)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val file = sourceFile
        if (file != null) {
            try {
                compressedFile = a_2(activity)
                        .a(640)
                        .b(480)
                        .c(100)
                        .a(Bitmap.CompressFormat.JPEG)
                        .a(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).absolutePath)
                        .a(file)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * In replace mode the old pair is removed before compressing, and the new pair goes back at
     * currentIndex. When no file comes out, that slot is simply gone and both lists shrink by one.
     * Append mode adds to the end only on success.
     */
    private fun addPhoto(s: String) {
        if (replacing) {
            paths.removeAt(currentIndex)
            files.removeAt(currentIndex)
            compressImage(s)
            compressedFile?.run {
                paths.add(currentIndex, s)
                files.add(currentIndex, this)
            }
        } else {
            compressImage(s)
            compressedFile?.run {
                paths.add(s)
                files.add(this)
            }
        }
        // The adapter and callback are notified even when nothing was stored.
        adapter?.notifyChanged()
        callback?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the file references kept from the last compressImage call.
        sourceFile = null
        compressedFile = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {

        fun createInstance(): ForePhotoShowFragment {
            return ForePhotoShowFragment()
        }
    }
}
