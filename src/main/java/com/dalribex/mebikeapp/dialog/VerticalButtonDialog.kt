/*
 * Shows a 295dp-wide dialog with a title, body text and two stacked buttons. Launcher.show passes
 * all four texts in as fragment arguments. The view binding is created in onCreateView and cleared
 * in onDestroyView, so initData and initClick, reached through initViews, rely on it being set.
 * Each button gets its own debounced listener that reads the dialog's public callback at click
 * time, so callers can assign callbacks after show returns.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.dalribex.mebikeapp.databinding.DialogVerticalButtonBinding
import com.velnono.base.util.DensityUtil
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R

class VerticalButtonDialog : BaseCompatDialogFragment() {

	override fun getLayoutId(): Int {
		return R.layout.dialog_vertical_button
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
		binding = DialogVerticalButtonBinding.inflate(inflater)
		return binding!!.root
	}

	/**
	 * DensityUtil converts the fixed 295dp width to pixels for the current screen density.
	 */
	override fun getDialogWidth() = DensityUtil.dp2px(requireContext(), 295f)

	override fun initViews() {
		initData()
		initClick()

	}

	private var binding: DialogVerticalButtonBinding? = null
	private fun initData() {
		var title = arguments?.getString(ARG_TITLE)
		var content = arguments?.getString(ARG_CONTENT)
		var topButton = arguments?.getString(ARG_TOP_BUTTON)
		var bottomButton = arguments?.getString(ARG_BOTTOM_BUTTON)

		binding!!.tvTitle.text = title
		binding!!.tvContent.text = content
		binding!!.buttonTop.text = topButton
		binding!!.buttonBottom.text = bottomButton

	}

	/**
	 * These callbacks are read on every accepted click, not copied when the listeners are
	 * installed. A null callback makes the click do nothing.
	 */
	var topButtonListener:(()->Unit)? = null
	var bottomButtonListener:(()->Unit)? = null

	private class DebouncedTopButtonListener(
		private val button: View,
		private val dialog: VerticalButtonDialog,
	) : View.OnClickListener {
		/**
		 * The button's tag holds the time of the last accepted click. With no tag, the last time
		 * counts as 0, so the first click passes. After a click at 5000 ms, one at 5600 ms is
		 * ignored and one at 6100 ms passes. Ignored clicks do not move the timestamp.
		 */
		override fun onClick(v: View?) {
			val now = System.currentTimeMillis()
			val tag = button.getTag(com.velnono.base.R.id.view_click_tag)
			val lastAttempt = (tag as? Long) ?: 0L
			// 超过最小间隔, 允许响应事件
			if (now - lastAttempt > 1000L) {
				dialog.topButtonListener?.invoke()
				// 防抖处理
				button.setTag(com.velnono.base.R.id.view_click_tag, now)
			}
		}
	}

	private class DebouncedBottomButtonListener(
		private val button: View,
		private val dialog: VerticalButtonDialog,
	) : View.OnClickListener {
		/**
		 * The bottom button uses the same 1000 ms debounce, kept separately on its own tag.
		 */
		override fun onClick(v: View?) {
			val now = System.currentTimeMillis()
			val tag = button.getTag(com.velnono.base.R.id.view_click_tag)
			val lastAttempt = (tag as? Long) ?: 0L
			// 超过最小间隔, 允许响应事件
			if (now - lastAttempt > 1000L) {
				dialog.bottomButtonListener?.invoke()
				// 防抖处理
				button.setTag(com.velnono.base.R.id.view_click_tag, now)
			}
		}
	}

	private fun initClick() {

		binding!!.buttonTop.setOnClickListener(
			DebouncedTopButtonListener(
				binding!!.buttonTop,
				this
			)
		)

		binding!!.buttonBottom.setOnClickListener(
			DebouncedBottomButtonListener(
				binding!!.buttonBottom,
				this
			)
		)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the binding lets the destroyed view hierarchy be released while the fragment
		// object lives on.
		binding = null
	}

	object Launcher {

		fun show(
			fragmentManager: FragmentManager,
			title : String,
			content : String,
			topButton : String,
			bottomButton : String,
		): VerticalButtonDialog {
			val dialog = VerticalButtonDialog()
			val arguments = Bundle()
			arguments.putString(ARG_TITLE, title)
			arguments.putString(ARG_CONTENT,content)
			arguments.putString(ARG_TOP_BUTTON,topButton)
			arguments.putString(ARG_BOTTOM_BUTTON, bottomButton)
			dialog.arguments = arguments
			// Arguments are set before show so that initData finds them. Callers attach the button
			// callbacks to the returned dialog.
			dialog.show(fragmentManager, "VerticalButtonDialog")
			return dialog
		}
	}

	companion object {
		const val ARG_CONTENT = "content"
		const val ARG_TITLE = "title"
		const val ARG_TOP_BUTTON = "top_button"
		const val ARG_BOTTOM_BUTTON = "bottom_button"
	}
}
