/*
 * Feedback tab that collects typed text and photos and hands submission to DalsaVanPresenter,
 * which reads them back through getInputText and getPhotoPaths. initData binds the views, creates
 * the presenter and finds the child BasePhotoFragment. Typing updates a character counter and
 * enables the submit button only while text exists. On submit, onViewInit checks the text again
 * and then gates the call to submitReport on the photo fragment's upload status.
 */
package com.dalribex.mebikeapp.feature.main.teasing.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.databinding.FragmentFeedbackBinding
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment
import com.mmuu.travel.client.R
import app.util2.AppUtils
import dalsavan.DalsaVanPresenter
import dalsavan.DalsaVanView

/**
 * Free-text feedback tab. It implements DalsaVanView so the presenter can pull the typed
 * text and uploaded photo URLs from here.
 */
class FeedbackFragment : BaseFragment(), DalsaVanView {

    private var binding: FragmentFeedbackBinding? = null

    private var presenter: DalsaVanPresenter? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_feedback
    }

    override fun initData(bundle: Bundle?) {
        // The binding is cleared in onDestroyView, so every binding!! access is only valid between
        // initData and that point.
        binding = FragmentFeedbackBinding.bind(rootView.findViewById(R.id.parentView))
        binding!!.includeBottomCommon.bottomViewOkOnlyTv.visibility = View.VISIBLE
        binding!!.includeBottomCommon.bottomViewOkLeftTv.visibility = View.GONE
        binding!!.includeBottomCommon.bottomViewOkRightTv.visibility = View.GONE
        // Starts disabled; the text watcher enables it once at least one character is typed.
        binding!!.includeBottomCommon.bottomViewOkOnlyTv.isEnabled = false
        binding!!.includeBottomCommon.bottomViewOkOnlyTv.text = "提交"

        presenter = DalsaVanPresenter(mActivity, this)

        // The cast throws if fragment_container does not hold a BasePhotoFragment.
        photoFragment = childFragmentManager.findFragmentById(R.id.fragment_container) as BasePhotoFragment

        binding!!.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, typing "abc" shows 3/200 and enables submit; deleting everything
                // shows 0/200 and disables it.
                val length = s?.length ?: 0
                binding!!.faultIntroduceCountTextView.text = "$length/200"
                binding!!.includeBottomCommon.bottomViewOkOnlyTv.isEnabled = length > 0
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // onViewInit below handles this button's id.
        debounceClick(1, binding!!.includeBottomCommon.bottomViewOkOnlyTv)
    }

    override fun onViewInit(view: View?) {
        when (view?.id) {
            R.id.bottomViewOkOnlyTv -> {
                // A repeat of the empty-text check, so a click cannot submit blank feedback even
                // if the enabled state is out of step.
                if (TextUtils.isEmpty(binding!!.inputEditText.text.toString())) {
                    return
                }

                //有图片未上传成功时禁止提交
                if (photoFragment != null) {
                    // Only status 0 submits; 1 and 3 show toasts, and any other value does
                    // nothing.
                    when (photoFragment!!.getUploadStatus()) {
                        0 -> {
                            presenter?.submitReport()
                        }
                        1 -> AppUtils.showToast(context, "图片正在上传中，请稍后") //上传中
                        3 -> AppUtils.showToast(context, "图片上传失败，请重新上传") //有上传失败
                    }
                }
            }
        }
    }

    /**
     * Stays null until initData finds the child fragment; with it null, no submission happens.
     */
    private var photoFragment: BasePhotoFragment? = null

    override fun getPhotoPaths(): String? {
        // Null when there is no photo fragment.
        return photoFragment?.getUploadedUrls()
    }

    override fun getInputText(): String {
        return binding!!.inputEditText.text.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
