/*
 * Login screen that, on start, puts the send-verification-code fragment into the content layout
 * and then gives that fragment a callback dispatcher bound to this activity. The fragment's
 * arguments name the target container and say it is shown, not hidden, and not added to the back
 * stack. The back button falls through to the platform's default back handling.
 */
package com.dalribex.mebikeapp.feature.login;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.feature.usercenter.changephone.InputVerificationCodeFragment;
import com.mmuu.travel.client.R;

import app.navigation.FragmentNavigator;

/**
 * 登录页面Activity
 */
public class LoginActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;

    public FragmentManager fragmentManager;
    public SendVerificationCodeFragment sendCodeFragment;
    public InputVerificationCodeFragment inputCodeFragment;

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        //设置返回按钮图标
        backButton.setImageResource(R.mipmap.back_icon);

        //初始化碎片
        sendCodeFragment = new SendVerificationCodeFragment();

        FragmentManager manager = fragmentManager = getSupportFragmentManager();
        SendVerificationCodeFragment fragment = sendCodeFragment;
        // Reuses any arguments bundle the fragment already has so earlier values survive, and
        // creates one only when none exists.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        arguments.putInt("args_id", R.id.contentLayout);
        arguments.putBoolean("args_is_hide", false);
        arguments.putBoolean("args_is_add_stack", false);
        FragmentNavigator.switchFragment(manager, null, fragment, 1);
        // The callback is attached after the switch, using dispatcher code 24 with this activity.
        if (sendCodeFragment != null)
            sendCodeFragment.callback = new CallbackDispatcher(24, this);
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    /**
     * 点击返回按钮
     */
    @Override
    public final void onBackClick() {
        // Delegates to the default back behaviour, which finishes the activity when nothing is on
        // the back stack.
        onBackPressed();
    }
}
