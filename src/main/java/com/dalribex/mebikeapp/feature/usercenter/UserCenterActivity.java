/*
 * Hosts the user-center screen by placing a UserCenterFragment into the content container, handing
 * it an intentType argument of 2 in its arguments bundle.
 */
package com.dalribex.mebikeapp.feature.usercenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.mmuu.travel.client.R;

import app.util.CommonUtils;

public class UserCenterActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final boolean isAdoptSelect() {
        return false;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
            Fragment userCenterFragment = new UserCenterFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("intentType", 2);
            userCenterFragment.setArguments(bundle);
            // The fragment is added into R.id.contentLayout through the support fragment manager,
            // so that view must exist by the time initData runs.
            CommonUtils.addFragment(getSupportFragmentManager(), userCenterFragment, R.id.contentLayout);

    }

}
