/*
 * Holds the checkbox and visibility state for the area introduction dialog. Confirming stores a
 * preference flag only when the box is checked, then always emits ResultEvent(0) on uiEvent.
 */
package com.dalribex.mebikeapp.dialog.areaintroduce

import androidx.lifecycle.MutableLiveData
import com.velnono.common.project.viewmodel.BaseViewModel
import event.ResultEvent
import prefs.SpUtils

class AreaIntroduceViewModel: BaseViewModel() {

	val confirmChecked = MutableLiveData(false)

	val visibleCheck = MutableLiveData(false)

	val confirmClickListener: () -> Unit = {
		if (confirmChecked.value == true) {
			SpUtils.getPreferences().edit().apply {
				putBoolean("CONFIRM_USE_BIKE_AREA_INTRODUCE_TIP_KEY", true)
				commit()
			}
		}
		uiEvent.value = ResultEvent(0)
	}
}
