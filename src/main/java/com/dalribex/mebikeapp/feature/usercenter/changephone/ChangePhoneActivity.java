/*
 * Runs the two-step phone change flow inside one activity. initData adds the new-number fragment
 * and registers this activity as its navigator. When that fragment reports a code was sent,
 * showVerificationCode swaps in the code-entry fragment on the back stack, and the back button
 * pops back to the number step before it leaves the screen. Both fragments cast getActivity to
 * this class to read and write phoneMode and lastSendTime, so these values survive fragment swaps.
 */
package com.dalribex.mebikeapp.feature.usercenter.changephone;

import android.os.Bundle;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.mmuu.travel.client.R;

import navigator.PhoneChangeNavigator;

public class ChangePhoneActivity extends BaseActivity implements PhoneChangeNavigator {
    public InputNewPhoneFragment newPhoneFragment;
    public InputVerificationCodeFragment verificationCodeFragment;
    /**
     * The code-entry fragment reads this when it builds its tip text, and any value other than 1
     * takes the voice wording.
     */
    public int phoneMode = 1;//1代表验证码  2语音验证
    /**
     * Wall-clock milliseconds of the last successful send, compared against a 60000 ms window by
     * both fragments; the initial 0 makes the window already expired.
     */
    public long lastSendTime = 0L;

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final void goBack() {
        onBackPressed();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        backButton.setImageResource(R.mipmap.back_icon);
        newPhoneFragment = new InputNewPhoneFragment();
        verificationCodeFragment = new InputVerificationCodeFragment();

        getSupportFragmentManager().beginTransaction().add(R.id.contentLayout, newPhoneFragment)
                .commitAllowingStateLoss();

        newPhoneFragment.activityListener = this;
    }

    @Override
    public final void showVerificationCode(String phone) {
        if (verificationCodeFragment == null) {
            verificationCodeFragment = new InputVerificationCodeFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        // Arguments are set before the replace so the fragment's initData can read the phone
        // number.
        verificationCodeFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                .replace(R.id.contentLayout, verificationCodeFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public final void onBackPressed() {
        // An empty back stack means the number step is showing, so the activity closes; otherwise
        // the code step is popped back to the number step.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            super.onBackPressed();
            return;
        }
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public final void onDestroy() {
        if (getSupportFragmentManager() != null && getSupportFragmentManager().getFragments() != null) {
            getSupportFragmentManager().getFragments().clear();
        }
        super.onDestroy();
    }
}
