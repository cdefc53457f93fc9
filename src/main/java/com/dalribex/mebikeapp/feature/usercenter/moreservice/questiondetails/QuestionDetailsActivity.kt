/*
 * Shows one question's title and description, which it reads from the intent extras "TITLE" and
 * "DES" into its ViewModel. A missing extra becomes an empty string, and the top bar back button
 * closes the page.
 */
package com.dalribex.mebikeapp.feature.usercenter.moreservice.questiondetails

import android.os.Bundle
import com.dalribex.mebikeapp.databinding.ActivityQuestionDetailsBinding
import com.velnono.common.project.ui.BaseActivity
import com.mmuu.travel.client.R

class QuestionDetailsActivity : BaseActivity<QuestionDetailsViewModel, ActivityQuestionDetailsBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_question_details

    override fun initView(savedInstanceState: Bundle?) {
        binding.layoutTopBar.addBackButton().setOnClickListener {
            finish()
        }

        intent.run {
            mViewModel.titleText.value = getStringExtra("TITLE") ?: ""
            mViewModel.descriptionText.value = getStringExtra("DES") ?: ""
        }
    }

}
