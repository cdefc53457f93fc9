/*
 * Hosts a CobinDetailFragment alone in a plain frame-layout screen with the toolbar enabled. The
 * screen is titled with the coin string resource plus a fixed suffix.
 */
package com.dalribex.mebike.feature.usercenter.wallet.wolletdetail.cobin;

import android.os.Bundle;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.util.FragmentUtil;
import com.dalribex.mebike.util.ResourceUtil;

public class CobinDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_framlayout;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        // Shows the same fragment on its own in a plain frame layout. A recreated activity keeps
        // the restored one.
        if (savedInstanceState == null) {
            CobinDetailFragment cobinDetailFragment = new CobinDetailFragment();
            // The frameLayout id must exist in activity_framlayout, since that id is the container
            // given to addFragment.
            FragmentUtil.addFragment(i(),cobinDetailFragment,R.id.frameLayout);
        }

    }

    @Override
    protected String getTitleString() {
        // This is the same text WolletDetailTypeActivity sets on its label for choice 0, and it is
        // read from resources at each call.
        String string = ResourceUtil.getString(R.string.string_cobin)+"明细";
        return string;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
