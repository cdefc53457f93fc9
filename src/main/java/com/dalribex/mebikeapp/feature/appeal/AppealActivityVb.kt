/*
 * Runs a form that submits either an appeal against an order (intentType 0) or a free-text report
 * (intentType 1), with photos from an embedded BasePhotoFragment. initView wires up the reason
 * list, the 200-character advice counter and the submit button. It then observes the view model:
 * appealReasonList refills the adapter's list, and a non-empty appealResult shows
 * AppealSucceedDialog, whose callback finishes the activity. The chosen reason and the typed
 * advice live in activity fields, which updateSubmitButton and SubmitClickListener read.
 * SubmitClickListener decides which view model request to send.
 */
package com.dalribex.mebikeapp.feature.appeal

import com.dalribex.mebikeapp.data.response.center.appeal.AppealReasonResponse
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.navigation.ResourceUtils
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.databinding.ActivityAppealBinding
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.mmuu.travel.client.R

class AppealActivityVb : BaseViewBindingActivity<AppealViewModel, ActivityAppealBinding>() {


    override fun getLayoutId(): Int = R.layout.activity_appeal

	private var intentType: Int = 0

	override fun initView(savedInstanceState: Bundle?) {
		orderNo = intent.getStringExtra("orderNo") ?: ""
		// A missing extra defaults to 0, which gives the appeal flow.
		intentType = intent.getIntExtra("intentType", 0)
		if(intentType == 1) {
			binding.adviceAppealEt.hint = "您的建议是我们前行的动力"
		}
		// Reuses the photo fragment that the fragment manager restores after recreation, and adds
		// a new one only when none exists, so the container never holds two.
		photoFragment =
			supportFragmentManager.findFragmentById(R.id.fragment_container) as? BasePhotoFragment
		if (photoFragment == null) {
			photoFragment = BasePhotoFragment()
			CommonUtils.addFragment(
				supportFragmentManager, photoFragment!!, R.id.fragment_container
			)
		}
        appealAdapter = AppealAdapter(this, reasons)
        val manager: FlexboxLayoutManager = FlexboxLayoutManager(this)
        binding.reasonAppealRv.layoutManager = manager
        binding.reasonAppealRv.isNestedScrollingEnabled = false
        binding.reasonAppealRv.adapter = appealAdapter
        // Index -1 means no reason is chosen, so any selection switches the submit button to its
        // enabled styling.
        appealAdapter.listener = AppealAdapter.ReasonSelectListener { index, reasonText ->
            selectedReasonIndex = index
            reason = reasonText
            updateSubmitButton()
        }
        binding.adviceAppealEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The remaining count is 200 minus the current length, clamped at 0. For example,
                // 150 characters shows 50, and 205 characters shows 0 instead of -5.
                var ss: String? = "还可输入" + (200 - (s?.length ?: 0)) + "字"
                if ((200 - (s?.length ?: 0)) < 0) {
                    ss = "还可输入0字"
                }
                binding.adviceNumAppealTv.text = ss
            }

            override fun afterTextChanged(s: Editable?) {
                advice = binding.adviceAppealEt.text.toString().trim()
                updateSubmitButton()
            }
        })

        binding.appealOkTv.setOnClickListener(SubmitClickListener(binding.appealOkTv, this))
        updateSubmitButton()


		// Only the appeal flow loads reasons, so the report flow leaves the list empty.
		if(intentType==0){
			//获取申诉理由数据
			viewModel.getAppealReason()
		}

        viewModel.appealReasonList.observe(this, Observer { reasons ->
			if (reasons != null) {
                // The list that was handed to the adapter is refilled in place rather than
                // replaced.
                this.reasons.clear()
                this.reasons.addAll(reasons)
                appealAdapter.notifyDataSetChanged()
			}
		})

        viewModel.appealResult.observe(this, Observer {
			if (!it.isNullOrEmpty()) {
				val dialog = AppealSucceedDialog()
				val arguments = Bundle()
				arguments.putString("message", it)
				arguments.putBoolean("isAppointment", intentType==1)
				dialog.arguments = arguments
				CommonUtils.showDialog(this, supportFragmentManager, dialog)
				dialog.listener = AppealSucceedDialog.SucceedDialogListener {
					finish()
				}
			}
		})
	}

	lateinit var appealAdapter: AppealAdapter
	var photoFragment: BasePhotoFragment? = null
	val reasons = ArrayList<AppealReasonResponse.DataBean>()
	var selectedReasonIndex = -1
	var reason: String = ""
	var advice: String = ""
	var orderNo: String = ""

	fun updateSubmitButton() {
		// The report flow keeps the button's styling from the layout. Only the appeal flow
		// switches between the disabled and enabled look, depending on whether a reason is chosen.
		if(intentType==1){
			return
		}
        if (selectedReasonIndex == -1) {
            binding.appealOkTv.setBackgroundResource(R.drawable.round_cannot_click_background)
            binding.appealOkTv.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color))
        } else {
            binding.appealOkTv.setBackgroundResource(R.drawable.a_round_button_selector)
            binding.appealOkTv.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color))
        }
	}

	private class SubmitClickListener(
		private val button: TextView,
		private val activity: AppealActivityVb
	) : View.OnClickListener {
		/**
		 * Uses the same 1000 ms tag-based debounce as the dialog buttons. An accepted click stamps
		 * the time even when it only shows a toast.
		 */
		override fun onClick(v: View?) {
			val now = System.currentTimeMillis()
			val tag = button.getTag(com.velnono.base.R.id.view_click_tag)
			val lastAttempt = (tag as? Long) ?: 0L
			// 超过最小间隔, 允许响应事件
			if (now - lastAttempt > 1000L) {
				if (activity.intentType == 0 && activity.selectedReasonIndex == -1) {
					// If no reasons have been loaded, tapping submit also requests them again.
					if (CommonUtils.isCollectionEmpty(activity.reasons)) activity.viewModel.getAppealReason()
					AppUtils.showToast("请先选择申诉理由")
				} else {
					//当有失败图片的时候，无法提交，只有图片都上传成功或者没有图片才能提交申诉
					val uploadStatus = activity.photoFragment?.getUploadStatus()

					// Upload status 1 or 3 blocks submission with a retry toast, and 0 allows it.
					// Any other value leaves the click without effect.
					if ( uploadStatus == 1 || uploadStatus == 3) {
						AppUtils.showToast("图片上传失败，请重新上传")
					} else if (uploadStatus == 0) {
						// The report flow needs non-empty trimmed advice. The appeal flow sends
						// the selected index and reason text even when the advice is empty.
						// Missing photo URLs become an empty string.
						if(activity.intentType==1){
							if (activity.advice.isNullOrEmpty()) {
								AppUtils.showToast("请填写申诉原因")
							} else {
								activity.viewModel.postAppointmentReport(
									activity.orderNo,
									activity.advice,
									activity.photoFragment?.getUploadedUrls()?:""
								)
							}
						}else{
							activity.viewModel.postAppealReport(
								activity.orderNo,
								activity.selectedReasonIndex,
								activity.reason,
								activity.advice,
								activity.photoFragment?.getUploadedUrls()?:""
							)
						}
					}
				}
				// 防抖处理
				button.setTag(com.velnono.base.R.id.view_click_tag, now)
			}
		}
	}
}
