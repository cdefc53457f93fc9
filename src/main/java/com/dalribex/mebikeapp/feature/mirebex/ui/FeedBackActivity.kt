/*
 * Activity shell that puts a FeedbackFragment in its container, titled from feedback_title, and
 * offers a static launcher.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.main.teasing.feedback.FeedbackFragment
import com.mmuu.travel.client.R

/**
 * Feedback page opened from the riding screen when the lock cannot be opened or closed or the
 * bike cannot be returned. It hosts the feedback form.
 */
class FeedBackActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_fragment_container

    override fun getTitleText(): String = getString(R.string.feedback_title)

    override fun initData(savedInstanceState: Bundle?) {
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, FeedbackFragment())
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun goMe(context: Context) {
            // No extras or flags are set, so every caller gets the same page.
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }
}
