/*
 * Holds the question title and description that the details page fills from its intent.
 */
package com.dalribex.mebikeapp.feature.usercenter.moreservice.questiondetails

import androidx.lifecycle.MutableLiveData
import com.velnono.common.project.viewmodel.BaseViewModel

class QuestionDetailsViewModel: BaseViewModel() {

    val titleText = MutableLiveData<String>()
    val descriptionText = MutableLiveData<String>()

}
