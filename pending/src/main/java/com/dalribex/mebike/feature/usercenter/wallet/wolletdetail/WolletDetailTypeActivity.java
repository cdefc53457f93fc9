/*
 * Shows one of two detail fragments in a single container and lets the user swap between them
 * through a popup opened by tapping the label text. onInitView builds both fragments once and
 * shows the coin fragment first. The popup listener maps choice 0 to the coin fragment and choice
 * 1 to the card fragment, and updates the label to match. switchFragment keeps currentFragment in
 * step with what was last chosen and uses isAdded to decide which transaction path a fragment
 * takes.
 */
package com.dalribex.mebike.feature.usercenter.wallet.wolletdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.feature.usercenter.mycards.detail.MyCardsFragment;
import com.dalribex.mebike.feature.usercenter.wallet.wolletdetail.cobin.CobinDetailFragment;
import com.dalribex.mebike.util.ResourceUtil;

public class WolletDetailTypeActivity extends BaseActivity {
    private FrameLayout typeFrameLayout;
    private TextView selectTypeText;
    private DetailTypePopup typePopup;

    private CobinDetailFragment cobinFragment;
    private MyCardsFragment cardFragment;
    /**
     * Starts as a placeholder that never equals a real fragment, so the first switchFragment call
     * never returns early. Because it is not null, the first call also passes it to transaction.b.
     */
    private Fragment currentFragment=new Fragment();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wollet_detail_type;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        setToolbarBackgroundColor(R.color.white_color);

        selectTypeText = findViewById(R.id.wolletDetailTypeSelectTv);
        typeFrameLayout = findViewById(R.id.wolletDetailTypeSFrameLayout);

        cobinFragment = new CobinDetailFragment();
        cardFragment = new MyCardsFragment();
        clickWithDelay(selectTypeText,1);
        // Must run after both fields are set, because switchFragment compares and records these
        // exact instances.
        switchFragment(cobinFragment);
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        if (v == selectTypeText){
            // The popup is created on the first tap and reused on later taps.
            if (typePopup==null){
                typePopup = new DetailTypePopup(this,selectTypeText);
            }
            typePopup.show(selectTypeText);
            typePopup.setListener(new DetailTypePopup.DetailTypeListener() {
                @Override
                public void onTypeSelected(int typeSelect) {
                    // Any value other than 0 or 1 leaves both the label and the shown fragment
                    // unchanged.
                    if (typeSelect==0){

                        String string = ResourceUtil.getString(R.string.string_cobin)+"明细";
                        selectTypeText.setText(string);
                        switchFragment(cobinFragment);
                    } else if (typeSelect==1){
                        selectTypeText.setText("畅行卡明细");
                        switchFragment(cardFragment);
                    }
                }
            });
        }
    }

    private void switchFragment(Fragment fragment) {
        // Choosing the fragment that is already current returns before any transaction is built.
        if (currentFragment==fragment){
            return;
        }
        FragmentTransaction transaction = i().a();
        // A fragment that is not yet added goes through transaction.a with the container id. One
        // that is already added goes through transaction.c. In both paths the previous
        // currentFragment is passed to transaction.b first.
        if (!fragment.isAdded()) {
            if (currentFragment!= null) {
                transaction.b(currentFragment);
            }
            transaction.a(R.id.wolletDetailTypeSFrameLayout, fragment).d();
        } else {
            transaction.b(currentFragment).c(fragment).d();
        }
        // Set only after the transaction is built, so the next call compares against the fragment
        // just chosen.
        currentFragment = fragment;
    }

    @Override
    protected boolean isToolbarEnabled(){
        return true;
    }

    @Override
    protected String getTitleString() {
        return "明细";
    }


}
