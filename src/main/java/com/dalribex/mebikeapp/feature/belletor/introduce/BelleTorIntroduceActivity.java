/*
 * Shows the card products: initData binds the views, wires clicks, builds an IntroducePresenter
 * with fresh page and data lists plus a model, starts it, and attaches an adapter over
 * introduceItems. The presenter's dataList is read as DataBean entries, indexed by
 * currentPosition, to fill the price, difference texts, share reward and benefit list. Confirm
 * packs the selected entry into a Bundle for BuyBelleTorActivity, and the share button opens the
 * share page.
 */
package com.dalribex.mebikeapp.feature.belletor.introduce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cardintroduce.IntroduceDelegate;
import cardintroduce.IntroduceModel;
import cardintroduce.IntroducePresenter;
import cardintroduce.IntroduceView;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.infinite.BelleTorIntroduceResponse;
import com.dalribex.mebikeapp.feature.belletor.buy.BuyBelleTorActivity;
import com.mmuu.travel.client.R;

import java.util.ArrayList;

import app.navigation.ActivityNavigator;
import app.util.CommonUtils;

/**
 * @Description: 无限卡介绍
 */
public class BelleTorIntroduceActivity extends BaseActivity
        implements IntroduceView, View.OnClickListener {

    //  立即购买
    public TextView confirmButton;
    // 无线卡viewPager
    public ViewPager infiniteViewPager;
    // 无限卡区别一/二
    public TextView introduceLeftTextView;
    // 无限卡区别一/二
    public TextView introduceRightTextView;
    // 分享有奖
    public TextView shareMoneyTextView;
    // 价格
    public TextView priceTextView;

    // 区别二列表
    public RecyclerView introduceRecyclerView;
    /**
     * Backing list shared by reference with introduceAdapter; it is cleared and refilled in place,
     * so the adapter only needs notifyDataSetChanged to show a new page.
     */
    public final ArrayList<String> introduceItems = new ArrayList<>();
    public BelleTorIntroduceAdapter introduceAdapter;

    public IntroducePresenter introducePresenter;

    // 分享按钮
    public ImageView shareButton;
    // 当前位置
    public int currentPosition = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_infinite_card_introduce;
    }

    @Override
    public final int getTitleResId() {
        return R.string.infinite_card_title;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        setToolbarColor(R.color.background_color);
        confirmButton = findViewById(R.id.confirmButton);
        infiniteViewPager = findViewById(R.id.infiniteViewPager);
        introduceLeftTextView = findViewById(R.id.introduceLeftTextView);
        introduceRightTextView = findViewById(R.id.introduceRightTextView);
        priceTextView = findViewById(R.id.priceTextView);
        introduceRecyclerView = findViewById(R.id.introduceRecyclerView);
        shareButton = findViewById(R.id.shareButton);
        shareMoneyTextView = findViewById(R.id.shareMoneyTextView);
        confirmButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // 初始化 presenter 并开始加载
        IntroducePresenter introducePresenter = new IntroducePresenter(this);
        // The presenter fields are filled in directly before start(); onClick and showContent read
        // dataList through the field, so it must be non-null.
        introducePresenter.pageList = new ArrayList<>();
        introducePresenter.dataList = new ArrayList<>();
        introducePresenter.view = this;
        // The base-class presenter field and the typed introducePresenter field are both pointed
        // at the same object.
        presenter = introducePresenter;
        introducePresenter.model = new IntroduceModel(this);
        this.introducePresenter = introducePresenter;
        introducePresenter.start();

        // The adapter wraps introduceItems itself, so later clear and addAll calls on that list
        // appear after notifyDataSetChanged.
        introduceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        introduceAdapter = new BelleTorIntroduceAdapter(this, introduceItems, R.layout.item_infinite_card_introduce);
        introduceRecyclerView.setAdapter(introduceAdapter);
    }


    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final void setPresenter(BasePresenter2 presenter) {
        // The cast fails with ClassCastException for any presenter that is not an
        // IntroduceDelegate.
        this.presenter = (IntroduceDelegate) presenter;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmButton:
                // Nothing opens until at least one entry is loaded; currentPosition starts at 0
                // and indexes this list.
                if (CommonUtils.isCollectionEmpty(introducePresenter.dataList)) {
                    return;
                }
                Intent intent = new Intent();
                // These keys ("productId", "titleBean", "price", "count") must match what
                // BuyBelleTorActivity reads. The price is sent as a string by concatenating
                // with "".
                Bundle bundle = new Bundle();
                // Example: on the second page currentPosition is 1, so all four extras come from
                // dataList entry 1; the price is an empty string when that entry has no content
                // title.
                bundle.putInt("productId", ((BelleTorIntroduceResponse.DataBean) introducePresenter.dataList.get(currentPosition)).getId());
                bundle.putSerializable("titleBean", ((BelleTorIntroduceResponse.DataBean) introducePresenter.dataList.get(currentPosition)).getTitile());
                bundle.putString("price", ((BelleTorIntroduceResponse.DataBean) introducePresenter.dataList.get(currentPosition)).getContentTitle() != null
                        ? ((BelleTorIntroduceResponse.DataBean) introducePresenter.dataList.get(currentPosition)).getContentTitle().getContentFirstTwo() + ""
                        : "");
                bundle.putInt("count", ((BelleTorIntroduceResponse.DataBean) introducePresenter.dataList.get(currentPosition)).getCardCount());
                intent.setClass(this, BuyBelleTorActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.shareButton:
                ActivityNavigator.openSharePage(2, this);
                break;
            default:
                break;
        }
    }

    /**
     * Appends the entry's content strings without clearing the list first, so callers clear it, as
     * onPageSelected does; a position at or beyond dataList size changes nothing. Price and
     * left/right texts update only when the entry has a content title, while the share reward is
     * set with a yuan sign whenever the position is in range.
     */
    public final void showContent(int position) {
        if (introducePresenter.dataList.size() > position) {
            BelleTorIntroduceResponse.DataBean dataBean = (BelleTorIntroduceResponse.DataBean) introducePresenter.dataList.get(position);
            introduceItems.addAll(dataBean.getContent());

            // 赋值
            if (((BelleTorIntroduceResponse.DataBean) introducePresenter.dataList.get(position)).getContentTitle() != null) {
                priceTextView.setText(dataBean.getContentTitle().getContentFirstTwo() + "");
                introduceLeftTextView.setText(dataBean.getContentTitle().getContentFirstOne());
                introduceRightTextView.setText(dataBean.getContentTitle().getContentFirstThree());
            }
            shareMoneyTextView.setText("￥" + dataBean.getShareReward());
        }
    }

    /**
     * 无限卡介绍大标题 switch时调用
     */
    public final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public final void onPageSelected(int position) {
            // Order matters: clear the old items, record the position that onClick reads, refill
            // for the new page, then notify the adapter.
            introduceItems.clear();
            currentPosition = position;
            showContent(currentPosition);
            introduceAdapter.notifyDataSetChanged();
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }
    }

}
