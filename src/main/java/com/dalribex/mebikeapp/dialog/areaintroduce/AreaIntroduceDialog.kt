/*
 * Shows a dialog that cannot be cancelled and copies the VISIBLE_CHECK flag from its arguments
 * into the view model's visibleCheck LiveData. Launcher.show packs that flag into the arguments
 * and shows the dialog through the activity's fragment manager.
 */
package com.dalribex.mebikeapp.dialog.areaintroduce

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.databinding.DialogAreaIntroduceBinding
import com.velnono.common.project.ui.dialog.BaseDialog
import com.mmuu.travel.client.R

class  AreaIntroduceDialog: BaseDialog<AreaIntroduceViewModel,DialogAreaIntroduceBinding>() {

	override fun getLayoutId() = R.layout.dialog_area_introduce

	override fun initViews() {
		// Back presses and touches outside the dialog do not dismiss it.
		setCancelable(false)
		val visibleCheck = arguments?.getBoolean(VISIBLE_CHECK)
		visibleCheck?.let {
			viewModel.visibleCheck.value = it
		}
	}

	object Launcher {

		fun show(activity: FragmentActivity, visibleCheck: Boolean) {
			val dialog = AreaIntroduceDialog()
			val arguments = Bundle()
			arguments.putBoolean(VISIBLE_CHECK, visibleCheck)
			dialog.arguments = arguments
			dialog.show(activity.supportFragmentManager, "AreaIntroduceDialog")
		}
	}

	companion object {
		const val VISIBLE_CHECK = "VISIBLE_CHECK"
	}
}
