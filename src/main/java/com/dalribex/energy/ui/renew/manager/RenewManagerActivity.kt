/*
 * Hosts RenewManagerFragment in its container below a top bar that has a title and a back button.
 * The nested listener closes the activity when the button is tapped and ignores repeat taps within
 * a second.
 */
package com.dalribex.energy.ui.renew.manager

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import android.widget.ImageView
import com.dalribex.energy.R
import com.dalribex.energy.databinding.ActivityRenewManagerBinding
import com.velnono.base.widget.TopBarLayout
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.project.viewmodel.BaseViewModel

class RenewManagerActivity : BaseViewBindingActivity<BaseViewModel, ActivityRenewManagerBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_renew_manager

    override fun initView(bundle: Bundle?) {
        binding.topBarLayout.apply {
            // The button returned by addBackButton is both the click target and the view whose
            // keyed tag holds the last tap time.
            addBackButton().let {
                it.setOnClickListener(BackImgClickListener(it, this@RenewManagerActivity))
            }
            setTitle("\u81ea\u52a8\u7eed\u79df\u7ba1\u7406")
        }

        // replace leaves a single fragment in the container. commitAllowingStateLoss does not
        // throw if the state was already saved, but the change may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.container, RenewManagerFragment(), null).commitAllowingStateLoss()
    }

    class BackImgClickListener(val view: ImageView, val activity: RenewManagerActivity) : View.OnClickListener {

        override fun onClick(v: View?) {
            val viewId = com.velnono.base.R.id.view_click_tag
            val lastClickTime = (view.getTag(viewId) as? Long) ?: 0L
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 1000) {
                activity.finish()

                view.setTag(viewId, currentTime)
            }
        }
    }
}
