/*
 * Shows an invitation page in one of two modes, chosen by the "intentType" extra, and lets the
 * user share it to friends or moments. onInitView asks the presenter for that mode's share info
 * and sets the title. showShareInfo then stores the share title, subtitle and link, and fills the
 * reward, code and tip texts for the mode. onItemClick passes the stored fields to ShareUtils, and
 * the back button closes the page through a throttled click stream.
 */
package com.dalribex.mebike.feature.belletor.share;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BaseApplication;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.cyvitro.AdoptShareResponse;
import com.dalribex.mebike.listener.OnShareListener;
import com.dalribex.mebike.util.ShareUtils;
import com.dalribex.mebike.util.StatusBarUtils;
import com.dalribex.mebike.widget.ShareView;
import com.dalribex.mebike.widget.TextViewDrawable;

import java.util.concurrent.TimeUnit;

public class OtherShareActivity extends BaseActivity implements OtherShareContract.OtherShareView, ShareView.OnShareItemClickListener {

    private ImageView backButton;
    private TextView titleText;
    private TextView descText;
    private TextView codeText;
    private TextViewDrawable tipsOneText;
    private TextViewDrawable tipsTwoText;
    private TextViewDrawable tipsThreeText;
    private ShareView shareView;
    /**
     * A missing extra keeps 1; every value other than 1 is handled as the card mode throughout.
     */
    private int shareType = 1; //分享类型：1 领养小蜜蜂，2 购买畅行卡
    private OtherSharePresenterImpl presenter;
    /**
     * These stay null until showShareInfo receives data, and onItemClick passes them to ShareUtils
     * as they are.
     */
    private String shareTitle, shareSubtitle, shareUrl;

    @Override
    public void setPresenter(BasePresenter presenter) {
        bindPresenter((OtherShareContract.OtherSharePresenter) presenter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_adopt_share;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarStyle(this, false);
        shareType = getIntent().getIntExtra("intentType", 1);
        presenter = new OtherSharePresenterImpl(this, this);
        backButton = (ImageView) findViewById(R.id.adoptShareBackIv);
        titleText = (TextView) findViewById(R.id.adoptShareTitleTv);
        descText = (TextView) findViewById(R.id.adoptShareDescTv);
        codeText = (TextView) findViewById(R.id.adoptShareCodeTv);
        tipsOneText = (TextViewDrawable) findViewById(R.id.adoptShareTipsOneTv);
        tipsTwoText = (TextViewDrawable) findViewById(R.id.adoptShareTipsTwoTv);
        tipsThreeText = (TextViewDrawable) findViewById(R.id.adoptShareTipsThreeTv);
        shareView = (ShareView) findViewById(R.id.adoptShareView);

        if (shareType == 1){ //领养小蜜蜂
            presenter.loadAdoptShareInfo();
            titleText.setText("每成功邀请一名好友可领取");
        }else { //购买畅行卡
            presenter.loadCardShareInfo();
            // Html.fromHtml renders the b and tt tags, so the card name appears bold in a
            // monospace face.
            titleText.setText(Html.fromHtml("邀请好友购买<b><tt>畅行卡</tt></b>"));
        }
        //点击事件
        shareView.setOnShareItemClickListener(this);
        shareView.setShareTitleText("分享并邀请好友");
        //返回按钮，1秒内只响应一次点击
        com.a.a.b.a_2.a(backButton).a(1L, TimeUnit.SECONDS).a((rx.c.b<Void>) this::closePage);
    }

    /**
     * The unused Void parameter lets this method serve as the method reference on the back button.
     */
    private void closePage(Void v){
        finish();
    }

    @Override
    public void onItemClick(int position) {
        // Position 0 shares to friends, 1 shares to moments, and any other position does nothing.
        // The launcher icon is decoded again on each tap as the share image.
        switch (position){
            case 0:
                ShareUtils.shareToFriends(shareUrl, shareTitle, shareSubtitle,
                        BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.ic_launcher),
                        "123", shareListener);
                break;
            case 1:
                ShareUtils.shareToMoments(shareUrl, shareTitle, shareSubtitle,
                        BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.ic_launcher),
                        "123", shareListener);
                break;
        }
    }

    OnShareListener shareListener = new OnShareListener() {
        @Override
        public void onShareSuccess() {
        }

        @Override
        public void onShareFailed(String message) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showShareInfo(AdoptShareResponse bean) {
        // A null response or null data leaves every text and share field unchanged.
        if (bean != null && bean.getData() != null){
            shareTitle = bean.getData().getShareTitle();
            shareSubtitle = bean.getData().getShareSubtitle();
            shareUrl = bean.getData().getShareUrl();
            // A reward of 10 gives 可领取10元现金; the same value also feeds the second tip.
            descText.setText("可领取" + bean.getData().getReward() + "元现金");
            // Concatenating with an empty string turns the share code into text before it is set.
            codeText.setText("" + bean.getData().getShareCode());
            if (shareType == 1){ //领养小蜜蜂
                tipsOneText.setText("被邀人通过输入邀请人的邀请码领养小蜜蜂并成功中签后视为邀请成功");
                tipsTwoText.setText("每邀请成功一个好友，可领取" + bean.getData().getReward() + "元现金奖励");
                // Mode 1 has only two tips, so the third is hidden; the card branch sets the third
                // tip's text without changing its visibility.
                tipsThreeText.setVisibility(View.GONE);
            }else { //购买畅行卡
                tipsOneText.setText("被邀人通过输入邀请人的邀请码购买畅行卡后视为邀请成功");
                tipsTwoText.setText("每邀请成功一个好友，可领取" + bean.getData().getReward() + "元现金奖励");
                tipsThreeText.setText("奖励金额会发放至钱包，可申请提现");
            }
        }
    }

    public void bindPresenter(OtherShareContract.OtherSharePresenter presenter) {
    }
}
