/*
 * Hosts the add-relative flow, in which the fragments drive each step through the
 * PhoneStepListener callbacks this activity implements. initData puts InputCodeFragment into
 * contentLayout and registers this activity with both fragments. showConfirmStep with step 1 hands
 * the phone number to InputVerificationCodeFragment and swaps it in on the back stack, and
 * showPermissionSettingsDialog pops back to the first fragment. setStep and setAccountId store
 * values that initToolbar and showGpsSettingsDialog return.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.mmuu.travel.client.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.listener.PhoneStepListener

/**
 * 添加亲友账号界面，内部采用Fragment实现，共两步
 */
class AddRelativeAccountActivity : BaseActivity(), PhoneStepListener {
    private var inputCodeFragment: InputCodeFragment? = null
    private var confirmCodeFragment: InputVerificationCodeFragment? = null

    /** 1 when the code went out by SMS, otherwise by voice; read by the code step's tips. */
    var editType = 1

    /** When the last code was sent, in milliseconds; the code step counts 60 s from it. */
    var timeOver = 0L
    override fun onDestroy() {
        if (supportFragmentManager != null) {
            if (supportFragmentManager.fragments != null) {
                supportFragmentManager.fragments.clear()
            }
        }
        super.onDestroy()
    }

    /**
     * 0 until a fragment calls setAccountId.
     */
    private var accountId: Long = 0
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        inputCodeFragment = InputCodeFragment()
        confirmCodeFragment = InputVerificationCodeFragment()
        supportFragmentManager.beginTransaction() //在容器内添加InputCodeFragment
            .add(R.id.contentLayout, inputCodeFragment!!)
            .commit()
        //Fragment内部事件监听，步骤切换
        inputCodeFragment?.setStepListener(this)
        // The listener is set here too, so the second fragment can report back however it is
        // reached.
        confirmCodeFragment?.setStepListener(this)
    }

    /**
     * Starts at 1 and changes only through setStep.
     */
    private var step = 1
    override fun initToolbar(): Int {
        return step
    }

    override fun setStep(step: Int) {
        this.step = step
    }

    /**
     * 根据上个Fragment传递的结果，显示确认验证码界面
     */
    override fun showConfirmStep(phone: String, step: Int) {
        // Any step other than 1 is ignored and the current fragment stays.
        if (step == 1) {
            // Recreated with its listener only when null; otherwise the same instance is reused.
            if (confirmCodeFragment == null) {
                confirmCodeFragment = InputVerificationCodeFragment()
                confirmCodeFragment?.setStepListener(this)
            }
            /**
             * Fragment方法参数传递
             */
            val bundle = Bundle()
            bundle.putString("phone", phone)
            // New arguments replace the old ones on every call, so a reused fragment gets the
            // latest phone number.
            confirmCodeFragment?.arguments = bundle
            // The last two animations play on pop, and addToBackStack lets back or
            // showPermissionSettingsDialog return to the code input.
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                    .replace(R.id.contentLayout, confirmCodeFragment!!)
                    .addToBackStack(null)
                    .commit()
        }
    }

    override fun showPermissionSettingsDialog() {
        // The guard means that on the first step, with nothing stacked, the call does nothing.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
    }

    override fun showGpsSettingsDialog(): Long {
        return accountId
    }

    override fun setAccountId(accountId: Long) {
        this.accountId = accountId
    }

    /**
     * 利用静态内部类实现Activity启动
     */
    companion object Launcher {
        fun start(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, AddRelativeAccountActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
