/*
 * Shows one of two detail fragments inside a frame and lets the user switch between them through a
 * popup anchored on the header label. initData builds both fragments and shows the cobin one
 * first. A click on the label reaches setViewClick, which builds the popup once, shows it and
 * installs a listener that relabels the header and calls switchFragment. switchFragment keeps
 * fragments added and toggles their visibility, tracking the visible one in currentFragment.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BaseFragmentNew;
import com.dalribex.mebikeapp.feature.usercenter.mycards.belletor.BelleTorDetailFragment;
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin.CobinDetailFragment;
import com.mmuu.travel.client.R;

import app.navigation.ResourceUtils;

public class WolletDetailTypeActivity extends BaseActivity {
    /**
     * Starts as a bare Fragment that is never added, so the first switchFragment call can never
     * match it and always runs a transaction.
     */
    public Fragment currentFragment = new Fragment();
    public CobinDetailFragment cobinFragment;
    public BelleTorDetailFragment belleTorFragment;
    public TextView typeSelectTv;
    public TypeSelectPopup typeSelectPopup;

    @Override
    public final void initData(Bundle savedInstanceState) {
        setToolbarColor(R.color.white_color);
        typeSelectTv = findViewById(R.id.wolletDetailTypeSelectTv);
        FrameLayout frameLayout = findViewById(R.id.wolletDetailTypeSFrameLayout);
        cobinFragment = new CobinDetailFragment();
        belleTorFragment = new BelleTorDetailFragment();
        debounceClick(1, typeSelectTv);
        switchFragment(cobinFragment);
    }

    public final void switchFragment(BaseFragmentNew fragmentNew) {
        // Choosing the fragment already shown does nothing, so picking the same type twice causes
        // no transaction.
        if (currentFragment == fragmentNew) return;
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        // A fragment is added only the first time it is chosen. Afterwards it is only shown or
        // hidden, so it stays in the fragment manager across switches.
        if (!fragmentNew.isAdded()) { // 先判断是否被add过
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.wolletDetailTypeSFrameLayout,fragmentNew,null);
            // commitAllowingStateLoss lets the switch go through even after the activity's state
            // has been saved, where a plain commit would throw.
            transaction.commitAllowingStateLoss();
        } else {
            // 先隐藏当前的fragment，再显示下一个
            transaction.hide(currentFragment);
            transaction.show(fragmentNew);
            transaction.commitAllowingStateLoss();
        }
        // Updated on both paths so the next switch hides this fragment.
        currentFragment = fragmentNew;
    }

    @Override
    public final void setViewClick(View view) {
        if (view==typeSelectTv){
            // The popup and its views are built on the first click only and reused on later
            // clicks.
            if (typeSelectPopup==null){
                TypeSelectPopup newPopup = new TypeSelectPopup();
                if (newPopup.popupView == null) {
                    newPopup.popupView = LayoutInflater.from(this).inflate(R.layout.pop_detail_type_select, null);
                }
                if (newPopup.popupWindow == null) {
                    // wrap_content in both directions
                    newPopup.popupWindow = new PopupWindow(newPopup.popupView, -2, -2);
                }
                newPopup.popupWindow.setOnDismissListener(newPopup);
                newPopup.popupWindow.setFocusable(false);
                // A transparent background together with outside touchability lets a tap outside
                // close the popup, and dismissal then reaches TypeSelectPopup.onDismiss.
                newPopup.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                newPopup.popupWindow.setOutsideTouchable(true);
                newPopup.cobinTypeTv = newPopup.popupView.findViewById(R.id.cobinDetailTypeSelectTv);
                newPopup.belleTorTypeTv = newPopup.popupView.findViewById(R.id.belleTorDetailTypeSelectTv);
                newPopup.cobinTypeTv.setOnClickListener(newPopup);
                newPopup.belleTorTypeTv.setOnClickListener(newPopup);
                newPopup.popupWindow.update();
                typeSelectPopup = newPopup;
            }
            TypeSelectPopup popup = typeSelectPopup;
            View anchorView = typeSelectTv;
            PopupWindow popupWnd = popup.popupWindow;
            if (popupWnd != null) {
                // The offsets move the popup one anchor width to the right and half the anchor's
                // height up. For a 200 by 80 px label that is 200 px right and 40 px up.
                popupWnd.showAsDropDown(anchorView, anchorView.getWidth(), -anchorView.getHeight()/2 , Gravity.CENTER);
            }
            // Replaced with an equivalent listener on every click. Type 0 restores the cobin label
            // and fragment, type 1 sets a fixed label and shows belleTorFragment, and any other
            // value changes nothing.
            typeSelectPopup.typeSelectListener = new TypeSelectPopup.OnTypeSelectListener() {
                @Override
                public final void onTypeSelected(int type) {
                    if (type==0){
                        typeSelectTv.setText(ResourceUtils.getString(R.string.string_cobin)+"明细");
                        switchFragment(cobinFragment);
                    }else if (type==1){
                        typeSelectTv.setText("畅行卡明细");
                        switchFragment(belleTorFragment);
                    }
                }
            };
        }
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_wollet_detail_type;
    }

    @Override
    public final String getTitleText() {
        // Fixed toolbar title, separate from the header label that changes with the chosen type.
        return "明细";
    }
}
