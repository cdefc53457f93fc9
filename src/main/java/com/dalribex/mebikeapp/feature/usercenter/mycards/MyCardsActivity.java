/*
 * Shows the user's coupons and cards as two tabs over a ViewPager. Three parallel lists
 * (fragments, tabTitles, tabIcons) share the same index: 0 is coupons and 1 is cards. Each tab
 * gets a custom view whose title colour follows its selection state through updateTabState. The
 * "selectLocation" intent extra picks the starting page. onToolbarReady opens a bottom dialog with
 * two choices: exchanging a card or viewing the usage rules.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.click.ClickDispatcher;
import kotlin.jvm.functions.Function1;
import app.navigation.ActivityNavigator;
import app.navigation.ResourceUtils;

import com.dalribex.mebikeapp.dialog.CommonBottomSelectDialog;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.feature.adapter.FragmentPagerAdapter;
import com.dalribex.mebikeapp.feature.usercenter.mycards.cards.CardsFragment;
import com.dalribex.mebikeapp.feature.usercenter.mycards.coupons.CouponsFragment;
import com.google.android.material.tabs.TabLayout;
import com.mmuu.travel.client.R;

import java.util.ArrayList;

public class MyCardsActivity extends BaseActivity {



    public TabLayout tabLayout;

    public ViewPager viewPager;

    public CardsFragment cardsFragment;
    public CouponsFragment couponsFragment;

    public ArrayList<Fragment> fragments;
    public ArrayList<String> tabTitles;
    public ArrayList<Integer> tabIcons;

    /**
     * Starting page index; it stays 0, the coupons tab, when the intent has no "selectLocation"
     * extra.
     */
    public int selectedLocation = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_my_cards;
    }

    @Override public final void initData(Bundle savedInstanceState) {
        setToolbarColor(R.color.white_color);
        if(getIntent() != null) {
            selectedLocation = getIntent().getIntExtra("selectLocation", 0);
        }

        tabLayout = (TabLayout) findViewById(R.id.tablayoutMyCards);
        viewPager = (ViewPager) findViewById(R.id.viewpagerMyCards);

        cardsFragment = new CardsFragment();
        couponsFragment = new CouponsFragment();

        fragments = new ArrayList<Fragment>();
        tabTitles = new ArrayList<String>();
        tabIcons = new ArrayList<Integer>();

         // Order matters: entry i of tabIcons, tabTitles and fragments must describe the same
         // page, because createTabView and the adapter both look them up by position.
         tabIcons.add(R.drawable.coupon_selector);
        tabIcons.add(R.drawable.card_selector);

        tabTitles.add("券");
        tabTitles.add("卡");

        fragments.add(couponsFragment);
        fragments.add(cardsFragment);

        com.dalribex.mebikeapp.feature.adapter.FragmentPagerAdapter adapter =
                new com.dalribex.mebikeapp.feature.adapter.FragmentPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        // With two pages a limit of 2 keeps both fragments loaded, so switching tabs does not
        // destroy and recreate either one.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after this call or they would be lost.
        tabLayout.setupWithViewPager(viewPager);

        // give each tab its custom view
        TabLayout.Tab first = tabLayout.getTabAt(0);
        // getTabAt only returns a tab here because the adapter provides two pages.
        first.setCustomView(createTabView(0));

        TabLayout.Tab second = tabLayout.getTabAt(1);
        second.setCustomView(createTabView(1));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                MyCardsActivity.updateTabState(MyCardsActivity.this, tab, true);
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
                MyCardsActivity.updateTabState(MyCardsActivity.this, tab, false);
            }

        });

        // Called after the listener is registered. For example, with selectLocation 1 the pager
        // moves to the cards page, onTabSelected recolours tab 1 and onTabUnselected recolours tab
        // 0, which overrides the colours createTabView set on the assumption that tab 0 was
        // selected.
        viewPager.setCurrentItem(selectedLocation);
    }

    /**
     * Inflates one tab view without a parent, fills in its icon and title from the lists by index,
     * and gives index 0 the selected colour, because that page is selected by default.
     */
    public final View createTabView(int index) {
        View tabLayout = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView textView = (TextView) tabLayout.findViewById(R.id.tabTitle);
        ImageView imageView = (ImageView) tabLayout.findViewById(R.id.tabImageIv);
        imageView.setImageResource(tabIcons.get(index));
        textView.setText(tabTitles.get(index));

        if (index == 0) {
            textView.setTextColor(ResourceUtils.getColor(R.color.text_first_color));
        } else {
            textView.setTextColor(ResourceUtils.getColor(R.color.text_second_color));
        }

        tabLayout.setOnClickListener(new ClickDispatcher(index, 8, this));
        return tabLayout;
    }


    /**
     * Works on any tab, but relies on the tab having a custom view from createTabView. It looks up
     * the title view inside that custom view and sets the first or the second text colour.
     */
    public static void updateTabState(MyCardsActivity activity, TabLayout.Tab token, boolean isSelected) {

        TextView tabTitle = (TextView) token.getCustomView().findViewById(R.id.tabTitle);

        if (isSelected) {
            tabTitle.setTextColor(ResourceUtils.getColor(R.color.text_first_color));
        } else {
            tabTitle.setTextColor(ResourceUtils.getColor(R.color.text_second_color));
        }
    }


    @Override
    public final String getTitleText() {
        return "我的卡券";
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override public final int getRightImageResId() {
        return R.mipmap.more_menu_icon;
    }


    /**
     * The dialog passes the tapped position as an Integer. Position 0 opens the exchange dialog,
     * with a callback bound to this activity; any other position opens the usage-rules page.
     */
    @Override public final void onToolbarReady() {
        ArrayList<String> dialogList = new ArrayList<>();

        dialogList.add("兑换");
        dialogList.add("使用规则");

        CommonBottomSelectDialog dialog = new CommonBottomSelectDialog(this, dialogList);
        dialog.show();
        dialog.onItemClickListener = new Function1<Object, Object>() {
            @Override public final Object invoke(Object o) {
                int integer = (Integer) o;

                if (integer == 0) {

                    ExChangeCardDialog exChangeCardDialog = new ExChangeCardDialog();
                    exChangeCardDialog.show(getSupportFragmentManager(), "ExChangeCardDialog");
                    exChangeCardDialog.setPresenter(new MyCardsPagerCallback(MyCardsActivity.this));
                } else {

                    ActivityNavigator.openWebPage(MyCardsActivity.this, "", "https://static.bikeshop.example/carShopV7/rule.html");
                }

                return null;
            }
        };
    }
}
