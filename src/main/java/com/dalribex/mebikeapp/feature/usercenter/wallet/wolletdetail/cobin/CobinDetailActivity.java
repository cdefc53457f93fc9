/*
 * Hosts a single CobinDetailFragment in a plain frame layout, titled with the cobin string
 * resource plus a fixed suffix.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin;

import android.os.Bundle;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.mmuu.travel.client.R;

import app.navigation.ResourceUtils;
import app.util.CommonUtils;

public class CobinDetailActivity extends BaseActivity {
    @Override
    public final void initData(Bundle savedInstanceState) {
        // The fragment loads its own data; the activity supplies only the container and the title.
        CobinDetailFragment wolletFragment = new CobinDetailFragment();
        CommonUtils.addFragment(getSupportFragmentManager(), wolletFragment, R.id.frameLayout);
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_framlayout;
    }

    @Override
    public final String getTitleText() {
        return ResourceUtils.getString(R.string.string_cobin)+"明细";
    }
}
