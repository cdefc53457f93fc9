/*
 * Hosts the login flow in contentLayout. The login fragment is added first, and when it reports a
 * phone number, a change-phone fragment carrying that number takes its place in the same
 * container.
 */
package com.dalribex.mebike.feature.login;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.feature.usercenter.changephone.ChangePhoneFragment;
import com.dalribex.mebike.util.FragmentUtils;

/**
 * Description:登录
 */
public class LoginActivity extends BaseActivity {

    private LoginFragment loginFragment;
    private ChangePhoneFragment changePhoneFragment;

    private FragmentManager fragmentManager;
    private int currentStep = 1;

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setNavigationIcon2(R.mipmap.back_icon);
        loginFragment = LoginFragment.f();
        fragmentManager = i();
        // Adds the login fragment, then registers showChangePhone as its callback through a method
        // reference that takes the phone string.
        FragmentUtils.a(fragmentManager, loginFragment, R.id.contentLayout, false, false);
        if (loginFragment != null) {
            loginFragment.a(this::showChangePhone);
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Creates a new fragment on each call and passes the number under the key phone. The fragment
     * goes into contentLayout in place of loginFragment.
     */
    private void showChangePhone(String phone) {
        changePhoneFragment = ChangePhoneFragment.d();
        Bundle b = new Bundle();
        b.putString("phone", phone);
        changePhoneFragment.setArguments(b);
        FragmentUtils.a(fragmentManager, loginFragment, changePhoneFragment, R.id.contentLayout, false, true);
    }

    @Override
    public void goBack() {
        // Routes the toolbar back action through the same path as the system back key.
        onBackPressed();
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }
}
