/*
 * Hosts a two-step phone change flow. It starts with a phone input fragment in the content layout.
 * When a fragment reports step 1 through the listener, it swaps in the verification fragment with
 * slide animations and passes the number under the "phone" key. Back presses go to the fragment
 * manager while its count is above zero.
 */
package com.dalribex.mebike.feature.usercenter.changephone;

import android.os.Bundle;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.callback.PhoneStepListener;

public class ChangePhoneActivity extends BaseActivity implements PhoneStepListener {
    private PhoneInputFragment inputPhoneFragment;
    private ChangePhoneFragment verifyCodeFragment;
    /**
     * Step and timestamp are only stored and returned through the getters below; nothing in this
     * class reads them itself.
     */
    private int currentStep = 1;
    private long timestamp = 0;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setNavigationIconRes(R.mipmap.back_icon);
        inputPhoneFragment = PhoneInputFragment.newInstance();
        verifyCodeFragment = ChangePhoneFragment.newInstance();
        getSupportFragmentManager().a().a(R.id.contentLayout, inputPhoneFragment).d();
        // Both fragments get this activity as their listener, so either one can call goBack or
        // showVerifyStep here.
        inputPhoneFragment.setPhoneStepListener(this);
        verifyCodeFragment.setPhoneStepListener(this);
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        // With a count above zero the manager call runs instead of the default handling; only at
        // zero does the activity's own back behavior run.
        int count = getSupportFragmentManager().e();
        if (count > 0) {
            getSupportFragmentManager().c();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (getSupportFragmentManager() != null && getSupportFragmentManager().f() != null) {
            getSupportFragmentManager().f().clear();
        }
        super.onDestroy();
    }

    public void setCurrentStep(int lastStep) {
        currentStep = lastStep;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setTimestamp(long timestamp){
        this.timestamp = timestamp;
    }

    public long getTimestamp(){
        return timestamp;
    }

    @Override
    public void showVerifyStep(String mobile, int step) {
        // Only step 1 is handled, and any other value does nothing. The fragment is rebuilt with
        // its listener if the field is null. Its arguments are replaced on each call, so it gets
        // the latest number.
        if (step == 1){
            if (verifyCodeFragment == null){
                verifyCodeFragment = ChangePhoneFragment.newInstance();
                verifyCodeFragment.setPhoneStepListener(this);
            }
            Bundle bundle = new Bundle();
            bundle.putString("phone", mobile);
            verifyCodeFragment.setArguments(bundle);
            getSupportFragmentManager().a()
                    .a(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                    .b(R.id.contentLayout, verifyCodeFragment).a((String) null).d();

        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

}
