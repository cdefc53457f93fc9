/*
 * Shows a notice with a title, text and a picture, all passed in the arguments; Opener.show builds
 * those arguments and shows the dialog. initViews reads the arguments and picks the image loader
 * from the URL: GIFs go through Glide and anything else goes through AppUtils.loadTransformed.
 * Both the close icon and the close text dismiss it.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.dalribex.mebikeapp.databinding.DialogMirebexNoticeBinding
import com.bumptech.glide.Glide
import com.velnono.base.BaseApplication
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R
import app.util2.AppUtils
import app.dispatch.BundleUtils

class NoticeDialog : BaseCompatDialogFragment() {

    lateinit var mViewBinding: DialogMirebexNoticeBinding

    override fun getLayoutId(): Int = R.layout.dialog_mirebex_notice

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        mViewBinding = DialogMirebexNoticeBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun initViews() {

        mViewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mViewBinding.tvClose.setOnClickListener {
            dismiss()
        }

        // With no arguments at all, nothing is filled in and the views keep what the layout holds.
        arguments?.let { args ->
            mViewBinding.tvTitle.text = args.getString("title")
            mViewBinding.tvContent.text = args.getString("content")
            when {
                // The !! throws if img_url is absent, but through Opener it is always present and
                // non-empty. The check is case sensitive: a.gif goes to Glide, while a.GIF and
                // a.png go to the else branch.
                args.getString("img_url")!!.endsWith(".gif") -> {
                    val ivPicture: ImageView? = mViewBinding.ivPicture
                    val gifUrl = args.getString("img_url")
                    if (!TextUtils.isEmpty(gifUrl) && ivPicture != null) {
                        // Glide is given the application instance, so the load follows the
                        // application's lifecycle rather than the fragment's; centerCrop scales
                        // the GIF to fill the view.
                        Glide.with(BaseApplication.instance).asGif().load(gifUrl).centerCrop().into(ivPicture)
                    }
                }

                else -> {
                    AppUtils.loadTransformed(
                        mViewBinding.ivPicture,
                        0,
                        args.getString("img_url"),
                        0
                    )
                }
            }
        }
    }

    object Opener {
        fun show(manager: FragmentManager, title: String?, content: String?, url: String?) {
            // A null or empty argument makes show return without showing anything, so all three
            // must be non-empty.
            if (title.isNullOrEmpty())
                return

            if (content.isNullOrEmpty())
                return

            if (url.isNullOrEmpty())
                return

            // Shown under the fixed tag MireBexNoticeDialog.
            NoticeDialog().apply {
                arguments = BundleUtils.toBundle(
                    "title" to title,
                    "content" to content,
                    "img_url" to url,
                )
            }.show(manager, "MireBexNoticeDialog")
        }
    }
}
