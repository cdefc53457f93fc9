/*
 * Shows the user's cards and coupons as two tabs over a view pager. onInitView fills three
 * parallel lists (fragments, titles, icons) in the same order, so index 0 is the card page and
 * index 1 the coupon page. The tabs get custom views built from those lists and a listener that
 * recolors each label as its state changes. The starting page comes from the "selectLocation"
 * intent extra, with the card page as the default.
 */
package com.dalribex.mebike.feature.usercenter.mycards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.feature.adapter.CardPagerAdapter;
import com.dalribex.mebike.feature.usercenter.mycards.card.CardFragment;
import com.dalribex.mebike.feature.usercenter.mycards.ticket.CardListFragment;
import com.dalribex.mebike.util.ResourceUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCardsActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CardFragment cardFragment; // 卡 fragment
    private CardListFragment couponFragment; // 券 fragment
    private List<Fragment> fragments;  // fragment 容器
    private List<String> tabTitles;
    private List<Integer> tabIcons;
    private int selectedLocation = 0;  // 默认展示卡

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setToolbarBackgroundColor(R.color.white_color);
        if (getIntent() != null) {
            // Only 0 and 1 match a page; the value is applied last through setCurrentItem, after
            // the tabs are set up.
            selectedLocation = getIntent().getIntExtra("selectLocation",0);
        }
        tabLayout = (TabLayout) findViewById(R.id.tablayoutMyCards);
        viewPager = (ViewPager) findViewById(R.id.viewpagerMyCards);
        cardFragment = new CardFragment();
        couponFragment = new CardListFragment();
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabIcons = new ArrayList<>();
        // Icons, titles and fragments must be added in matching order, because createTabView reads
        // the first two by position.
        tabIcons.add(R.drawable.card_selector);
        tabIcons.add(R.drawable.coupon_selector);
        tabTitles.add("卡");    // tab 标题
        tabTitles.add("券");
        fragments.add(cardFragment);
        fragments.add(couponFragment);
        CardPagerAdapter pagerAdapter = new CardPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count, both pages stay created while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.a(new TabLayout.g(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
        // createTabView is called once for each of the two positions, matching the two entries in
        // each list.
        tabLayout.a(0).a(createTabView(0));
        tabLayout.a(1).a(createTabView(1));
        // The first callback colors the label as selected and the second as not selected; the
        // third does nothing.
        tabLayout.a(new TabLayout.c() {
            @Override
            public void a(TabLayout.f tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void b(TabLayout.f tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void c(TabLayout.f tab) {
            }
        });
        viewPager.setCurrentItem(selectedLocation);
    }

    /**
     * 设置 TabLayout 的 TabSelect 样式
     */
    private void updateTabStyle(TabLayout.f tab, boolean isSelected) {
        // Only the label color changes with the selection state.
        View view = tab.a();
        TextView tvLabel = (TextView) view.findViewById(R.id.tabTitle);
        ImageView ivImage = (ImageView) view.findViewById(R.id.tabImageIv);
        View viewTemp = (View) view.findViewById(R.id.tabIndicator);

        if (isSelected) {
            tvLabel.setTextColor(ResourceUtil.getColor(R.color.text_first_color));
        } else {
            tvLabel.setTextColor(ResourceUtil.getColor(R.color.text_second_color));
        }
    }

    public View createTabView(final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView tvLabel = (TextView) view.findViewById(R.id.tabTitle);
        View indicatorView = (View) view.findViewById(R.id.tabIndicator);
        ImageView ivImage = (ImageView) view.findViewById(R.id.tabImageIv);
        ivImage.setImageResource(tabIcons.get(position));
        tvLabel.setText(tabTitles.get(position));
        // Position 0 starts in the first color and every other position in the second; later
        // changes come only from updateTabStyle.
        if (position == 0) {
            tvLabel.setTextColor(ResourceUtil.getColor(R.color.text_first_color));
        } else {
            tvLabel.setTextColor(ResourceUtil.getColor(R.color.text_second_color));
        }
        // Clicking the custom view moves the pager to this tab's position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_cards;
    }

    @Override
    protected String getTitleString() {
        return "我的卡券";
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
