/*
 * Presents a swipeable set of cards and the details of the card on screen, reading all card data
 * from the presenter. showCardList builds the pager from the presenter's fragments and shows card
 * 0. Each page change refills the description list, the price and side texts, and the share reward
 * for the chosen card. currentPosition follows the selected page, so the confirm button opens
 * BuyBelleTorActivity with that card's id, title, price text and count, while the share button
 * opens sharing with type 2.
 */
package com.dalribex.mebike.feature.belletor.introduce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.infinite.BelleTorIntroduceResponse;
import com.dalribex.mebike.feature.belletor.buy.BuyBelleTorActivity;
import com.dalribex.mebike.feature.pager.CardPagerAdapter;
import com.dalribex.mebike.util.CollectionUtils;
import com.dalribex.mebike.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class BelleTorIntroduceActivity extends BaseActivity implements View.OnClickListener, BelleTorIntroduceContract.BelleTorIntroduceView {

    private TextView confirmButton;                               //确认购买按钮
    private ViewPager viewPager;                                  //ViewPager
    private CardPagerAdapter pagerAdapter;                        //ViewPager适配器
    private BelleTorIntroduceContract.BelleTorIntroducePresenter presenter;             //Presenter
    private TextView leftText, rightText, priceText;              //左侧描述、右侧描述、中部价格
    private RecyclerView introduceRecycler;                       //描述列表
    private IntroduceAdapter introduceAdapter;                    //描述列表适配器
    private List<String> introduceItems = new ArrayList<>();      //描述列表数据
    private ImageView shareButton;                                //分享按钮
    private TextView shareMoneyText;                              //分享赚到的钱
    /**
     * Set only by onPageSelected and used by the confirm button to index presenter.getCards(). It
     * starts at 0 to match the page that showCardList displays first.
     */
    private int currentPosition = 0;                              //当前页数

    @Override
    public void setPresenter(BasePresenter presenter) {
        bindPresenter((BelleTorIntroduceContract.BelleTorIntroducePresenter) presenter);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.infinite_card_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_infinite_card_introduce;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        changeStatusBarColor(R.color.background_color);
        confirmButton = (TextView) findViewById(com.mmuu.travel.client.R.id.confirmButton);
        viewPager = (ViewPager) findViewById(R.id.infiniteViewPager);
        leftText = (TextView) findViewById(R.id.introduceLeftTextView);
        rightText = (TextView) findViewById(R.id.introduceRightTextView);
        priceText = (TextView) findViewById(R.id.priceTextView);
        introduceRecycler = (RecyclerView) findViewById(R.id.introduceRecyclerView);
        shareButton = (ImageView) findViewById(R.id.shareButton);
        shareMoneyText = (TextView) findViewById(R.id.shareMoneyTextView);
        confirmButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        presenter = new BelleTorIntroducePresenterImpl(this, this);
        presenter.loadData();
        //描述列表
        introduceRecycler.setLayoutManager(new LinearLayoutManager(BelleTorIntroduceActivity.this));
        // showPage and its callers change this same introduceItems list and then notify this
        // adapter.
        introduceAdapter = new IntroduceAdapter(this, introduceItems, R.layout.item_infinite_card_introduce);
        introduceRecycler.setAdapter(introduceAdapter);
    }

    private void initViewPager() { //ViewPager 加载数据
        pagerAdapter = new CardPagerAdapter(getSupportFragmentManager(), presenter.getFragments());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        // Keeps up to four pages on each side of the current one alive, so their fragments are not
        // destroyed and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(4); //不销毁
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener { //ViewPager选中监听
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Cleared first because showPage only appends; without this, the descriptions of every
            // visited card would pile up.
            introduceItems.clear();
            currentPosition = i;
            showPage(i);
            introduceAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case com.mmuu.travel.client.R.id.confirmButton: //立即购买，去购买页
                // Nothing happens if the confirm button is tapped before any cards exist.
                if (CollectionUtils.isEmpty(presenter.getCards())){ //确保有数据
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // All four extras come from the card at currentPosition: its id, its serializable
                // title object, its price text and its card count.
                bundle.putInt("productId", presenter.getCards().get(currentPosition).getId());
                bundle.putSerializable("titleBean", presenter.getCards().get(currentPosition).getTitile());
                // A card without a content title has no price text, so an empty one is passed.
                bundle.putString("price", presenter.getCards().get(currentPosition).getContentTitle() == null ? "" : "" + presenter.getCards().get(currentPosition).getContentTitle().getContentFirstTwo());
                bundle.putInt("count", presenter.getCards().get(currentPosition).getCardCount());
                intent.setClass(BelleTorIntroduceActivity.this, BuyBelleTorActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.shareButton: //分享
                IntentUtil.toShare(BelleTorIntroduceActivity.this, 2);
                break;
        }
    }

    private void showPage(int position){
        // Skips positions beyond the card list. With 3 cards, position 3 shows nothing and leaves
        // the description list as the caller cleared it.
        if (presenter.getCards().size() > position){ //保证有数据
            BelleTorIntroduceResponse.DataBean bean = presenter.getCards().get(position);
            introduceItems.addAll(bean.getContent());
            // When a card has no content title, the price and side texts keep whatever the
            // previous card set.
            if (presenter.getCards().get(position).getContentTitle() != null){ //保证有数据
                priceText.setText(bean.getContentTitle().getContentFirstTwo() + ""); //中部价格
                leftText.setText(bean.getContentTitle().getContentFirstOne()); //中左文字
                rightText.setText(bean.getContentTitle().getContentFirstThree()); //中右文字
            }
            shareMoneyText.setText("\uffe5" + bean.getShareReward()); //分享到的钱
        }
    }

    @Override
    public void showCardList() {
        initViewPager(); //展示布局
        introduceItems.clear();
        // Page 0 is filled directly here rather than through the page listener. The list is
        // cleared first because showPage appends.
        showPage(0); //默认第一页
        introduceAdapter.notifyDataSetChanged();
    }

    public void bindPresenter(BelleTorIntroduceContract.BelleTorIntroducePresenter presenter) {
        setPageCallback((BasePresenter) presenter);
    }
}
