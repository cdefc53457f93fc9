/*
 * Shows the user center screen: a header with name and verification badge, an auto-scrolling
 * advertisement carousel and a three-column grid of service entries. On every resume the presenter
 * reloads data and calls showUserCenter, which copies key values into UserSession globals and into
 * fields that the grid's click handler reads later. Grid taps dispatch on each service's numeric
 * tag to other screens or web pages. The carousel is driven by handler messages: 0 advances a page
 * and reschedules itself after 2000 ms, 1 stops the loop and 2 starts it, with touch and
 * scroll-state listeners posting these.
 */
package com.dalribex.mebike.feature.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BaseCommonAdapter;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.config.url.InvoiceNoticeUrls;
import com.dalribex.mebike.data.UserSession;
import com.dalribex.mebike.data.response.AdvertisementData;
import com.dalribex.mebike.data.response.center.UserCenterResponse;
import com.dalribex.mebike.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct;
import com.dalribex.mebike.feature.belletor.buycard.BuyBelleTorActivity;
import com.dalribex.mebike.feature.join.income.JoinIncomeActivity;
import com.dalribex.mebike.feature.usercenter.UserCenterContract.UserCenterPresenter;
import com.dalribex.mebike.feature.usercenter.UserCenterContract.UserCenterView;
import com.dalribex.mebike.feature.usercenter.other.AdvertisementPagerAdapter;
import com.dalribex.mebike.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity;
import com.dalribex.mebike.feature.usercenter.relative.relative_list.RelativeListActivity;
import com.dalribex.mebike.feature.usercenter.wallet.main.MyWalletActivity;
import com.dalribex.mebike.util.CollectionUtils;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.widget.CarouselViewPager;

import java.util.ArrayList;
import java.util.List;

public class UserCenterActivity extends BaseActivity implements UserCenterView {

    private ImageView backUserCenterIv;
    private ImageView topBgUserCenterIv;
    private TextView nameUserCenterTv;
    private ImageView nextUserCenterIv;//箭头
    private ImageView certificateUserCenterIv;//认证状态
    private ImageView companyPayUserCenterIv;
    private CarouselViewPager activityUserCenterViewPager;
    private RecyclerView userCenterRecyclerView;
    private UserCenterPresenter presenter;
    private UserCenterAdapter serviceAdapter;
    /**
     * Until the first load arrives this stays 0, so tapping the join entry opens the web page with
     * whatever join title and URL are set, which are null at that point.
     */
    private int joinOpenFlag = 0;//判断是否需要加盟
    /**
     * The -1 default means a tap on the relatives entry before data loads goes to the relative
     * list, because only exactly 0 leads to the add-account screen.
     */
    private int familyFlag = -1;//判断是否可以添加亲属
    private int verifyStatus = 1;// 认证状态 1:未认证 2:待人脸识别 3:已认证
    private String depositTitle;
    private String depositUrl;
    private String joinTitle;
    private String joinUrl;
    private UserCenterResponse.DataBean userCenterData;
    /**
     * The adapter holds this same list, so showUserCenter refills it in place and notifies the
     * adapter instead of building a new one; 9 is only the starting capacity.
     */
    private List<UserCenterResponse.DataBean.ServiceBean> services = new ArrayList<>(9);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_usercenter_new;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        bindPresenter((UserCenterPresenter) presenter);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setToolbarBackgroundColor(R.color.title_background_color);
        presenter = new UserCenterPresenterImpl(this, this);
        backUserCenterIv = (ImageView) findViewById(R.id.backUserCenterIv);
        topBgUserCenterIv = (ImageView) findViewById(R.id.topBgUserCenterIv);
        nameUserCenterTv = (TextView) findViewById(R.id.nameUserCenterTv);
        nextUserCenterIv = (ImageView) findViewById(R.id.nextUserCenterIv);//箭头
        certificateUserCenterIv = (ImageView) findViewById(R.id.certificateUserCenterIv);//认证状态
        companyPayUserCenterIv = (ImageView) findViewById(R.id.companyPayUserCenterIv);
        activityUserCenterViewPager = (CarouselViewPager) findViewById(R.id.activityUserCenterViewPager);
        userCenterRecyclerView = (RecyclerView) findViewById(R.id.userCenterRecyclerView);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        userCenterRecyclerView.setLayoutManager(layoutManager);
        serviceAdapter = new UserCenterAdapter(this, services, R.layout.item_usercenter);
        userCenterRecyclerView.setAdapter(serviceAdapter);
        clickWithDelay(topBgUserCenterIv, 1);
        clickWithDelay(backUserCenterIv, 1);
        if (ResourceUtil.shouldHideCertificate()) {
            certificateUserCenterIv.setVisibility(View.GONE);
        }
        serviceAdapter.setOnItemClickListener(new BaseCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes straight into services, and the service's tag, not its
                // position, picks the destination; tags outside 1 to 13 do nothing.
                UserCenterResponse.DataBean.ServiceBean serviceBean = services.get(position);
                int tag = serviceBean.getTag();
                switch (tag) {
                    //无限卡
                    case 1:
                        startActivity(new Intent(UserCenterActivity.this, BuyBelleTorActivity.class));
                        break;
                    case 2:
                        //我的钱包
                        startActivity(new Intent(UserCenterActivity.this, MyWalletActivity.class));
                        break;
                    case 3:
                        IntentUtil.toUsageGuide(UserCenterActivity.this);
                        break;
                    case 4:
                        IntentUtil.toVehicleGuarantee((Context) UserCenterActivity.this);
                        break;
                    case 5:
                        IntentUtil.toQualityAssurance((Context) UserCenterActivity.this);
                        break;
                    case 6:
                        IntentUtil.toWebPage(UserCenterActivity.this, depositTitle, depositUrl);
                        break;
                    case 7:
                        IntentUtil.toFaq(UserCenterActivity.this);
                        break;
                    case 8:
                        //加盟
                        if (joinOpenFlag == 0) {
                            IntentUtil.toWebPage(UserCenterActivity.this, joinTitle, joinUrl);
                        } else if (joinOpenFlag == 1) { //已开通加盟
                            JoinIncomeActivity.start(UserCenterActivity.this);
                        }
                        break;
                    case 9:
                        //其他可点击的item
                        if (serviceBean.getPersonalHrefType() == 2) {
                            AboutExclusiveAct.Companion.start(UserCenterActivity.this);
                        } else if (serviceBean.getPersonalHrefType() == 1) {
                            IntentUtil.toWebPage(UserCenterActivity.this, serviceBean.getTitle(), serviceBean.getPersonalHrefUrl());

                        }
                        break;
                    case 10:
                        IntentUtil.toWebPage(UserCenterActivity.this, getString(R.string.card_business_title), InvoiceNoticeUrls.getCardBusinessUrl());
                        break;
                    case 11:
                        if (familyFlag == 0) {
                            AddRelativeAccountActivity.Launcher.start(UserCenterActivity.this);
                        } else {
                            RelativeListActivity.Companion.start(UserCenterActivity.this);
                        }
                        break;
                    case 12:
                        IntentUtil.toWebPage(UserCenterActivity.this, serviceBean.getTitle(), serviceBean.getPersonalAgencyUrl());
                        break;
                    case 13:
                        IntentUtil.toExtraService(UserCenterActivity.this);
                        break;
                }
            }
        });
    }

    @Override
    protected void setViewClick(View v) {

        // Clicks are matched by view id, so only the back arrow and the header image react here.
        int id = v.getId();
        switch (id) {
            case R.id.backUserCenterIv:
                finish();
                break;
            case R.id.topBgUserCenterIv:
                // userCenterData is null until the first non-null result reaches showUserCenter,
                // so a header tap before loading completes is silently ignored.
                if (userCenterData != null) {
                    IntentUtil.toUserInfo(this, userCenterData.getCompanyNewFlag(), userCenterData.getCompanyNewUrl(), userCenterData.getVeriftyStatus(), userCenterData.getVeriftyStatusText());
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes name, badge, flags and services after the user
        // returns from any screen opened from here.
        presenter.loadUserCenter();
    }

    @Override
    public void showUserCenter(UserCenterResponse.DataBean dataBean) {
        // A null result leaves every field, global and view as it was.
        if (dataBean != null) {
            //刷新全局变量
            UserSession.mobile = dataBean.getMobile();//全局变量
            UserSession.needRealName = dataBean.getNeedRealName();// 是否需要实名验证(全局变量)
            UserSession.verifyStatus = dataBean.getVeriftyStatus();//全局变量
            this.verifyStatus = dataBean.getVeriftyStatus();// 认证状态 1:未认证 2:待人脸识别 3:已认证
            this.depositTitle = dataBean.getDepositTitle();
            this.depositUrl = dataBean.getDepositUrl();
            this.joinTitle = dataBean.getJoinTitle();//车辆加盟标题
            this.joinUrl = dataBean.getJoinUrl();//车辆加盟链接
            this.joinOpenFlag = dataBean.getJoinOpenFlag();//判断是否需要加盟,joinOpenFlag  0未开通加盟 1已开通加盟
            this.familyFlag = dataBean.getFamilyFlag();//判断是否可以添加亲属
            userCenterData = dataBean;
            // Statuses 1, 2 and 3 each get their own badge image; any other value keeps whatever
            // background was there before.
            if (dataBean.getVeriftyStatus() == 1) {
                certificateUserCenterIv.setBackgroundResource(R.mipmap.pic_uncertificate);
            } else if (dataBean.getVeriftyStatus() == 2) {
                certificateUserCenterIv.setBackgroundResource(R.mipmap.pic_uncertificate_face);
            } else if (dataBean.getVeriftyStatus() == 3) {
                certificateUserCenterIv.setBackgroundResource(R.mipmap.pic_certificate_ok);
            }
            // The company-pay icon is only ever made visible here and is never hidden again, so it
            // stays shown once any load reports the flag as 1.
            if (userCenterData.getCompanyNewFlag() == 1) {
                companyPayUserCenterIv.setVisibility(View.VISIBLE);
            }
            nameUserCenterTv.setText(dataBean.getNickName());
            // An empty or missing notice list hides the carousel entirely.
            if (!CollectionUtils.isEmpty(dataBean.getNotices())) {
                showAdvertisements(dataBean.getNotices());
            } else {
                activityUserCenterViewPager.setVisibility(View.GONE);
            }
            // An empty or missing service list leaves the previous grid items in place rather than
            // clearing them.
            if (!CollectionUtils.isEmpty(dataBean.getService())) {
                services.clear();
                services.addAll(dataBean.getService());
                serviceAdapter.notifyDataSetChanged();
            }


        }
    }

    @Override
    protected void onHandleMessage(Message msg) {

        // Removing queued advances first makes duplicate posts collapse: if both onTouchEnd and
        // the idle scroll state queue message 0, the first one handled drops the other and then
        // posts a single new one. Message 1 stops the loop this way.
        if (getHandler().hasMessages(0)) {
            getHandler().removeMessages(0);
        }
        switch (msg.what) {
            case 0://轮播
                // Moving to the next page and posting another 0 after 2000 ms keeps the carousel
                // cycling until a 1 arrives.
                int current = activityUserCenterViewPager.getCurrentItem();
                activityUserCenterViewPager.setCurrentItem(current + 1);
                getHandler().sendEmptyMessageDelayed(0, 2000);
                break;
            case 1: //轮播停止
                break;
            case 2: //轮播开始
                getHandler().sendEmptyMessageDelayed(0, 2000);
                break;
        }
    }

    public void bindPresenter(UserCenterPresenter presenter) {
    }

    public void showAdvertisements(final List<AdvertisementData> advertisements) {
        // Returning on an empty list also keeps the modulo operations below from dividing by zero.
        if (advertisements.size() <= 0) {
            return;
        }
        activityUserCenterViewPager.setVisibility(View.VISIBLE);
        final AdvertisementPagerAdapter pagerAdapter = new AdvertisementPagerAdapter(advertisements, this);
        activityUserCenterViewPager.setAdapter(pagerAdapter);
        // Starting near 500 gives room to swipe backward as well as forward, and subtracting the
        // remainder lands on a multiple of the ad count; with 3 ads, 500 % 3 is 2, so the start is
        // 498, and 498 % 3 is 0, the first ad.
        activityUserCenterViewPager.setCurrentItem(500 - 500 % advertisements.size());//起始位置对齐到第一张广告
        // Because this runs on each load, several advance messages can be queued; the removal in
        // onHandleMessage folds them into one.
        getHandler().sendEmptyMessageDelayed(0, 2000);

        /**
         * 广告点击
         */
        pagerAdapter.setOnAdvertisementClickListener(new AdvertisementPagerAdapter.OnAdvertisementClickListener() {
            @Override
            public void onAdvertisementClick(int current) {
                if (advertisements.size() == 0) {
                    return;
                }
                // The carousel position is reduced to an ad index; with 3 ads, position 500 gives
                // 500 % 3 = 2, the third ad.
                int target = current % advertisements.size();
                if (advertisements == null) {
                    return;
                }
                if (advertisements.size() - 1 < target) {
                    return;
                }
                // Ads without a link URL are not clickable.
                if (TextUtils.isEmpty(advertisements.get(target).getHrefUrl())) {
                    return;
                }
                //点击广告，跳转到相应界面
                IntentUtil.toAdvertisement(UserCenterActivity.this, advertisements.get(target));
            }
        });
        //轮播控制
        activityUserCenterViewPager.setOnViewPagerTouchEventListener(new CarouselViewPager.OnCarouselTouchListener() {

            @Override
            public void onTouchStart() {
                // Message 1 does nothing itself, but handling it drops any queued advance, which
                // pauses the carousel while the finger is down.
                getHandler().sendEmptyMessage(1);
            }

            @Override
            public void onTouchEnd() {
                // Auto-scrolling resumes 2000 ms after the finger lifts.
                getHandler().sendEmptyMessageDelayed(0, 2000);
            }
        });

        activityUserCenterViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging pauses the loop and settling back to idle restarts it after 2000 ms;
                // the settling state needs no action because idle always follows it.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        getHandler().sendEmptyMessageDelayed(0, 2000);
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        getHandler().sendEmptyMessage(1);
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });

    }


}
