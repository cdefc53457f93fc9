/*
 * Shows an invite-and-share screen in one of two modes picked by the "intentType" extra. initData
 * builds a SharePresenter with its view and model, binds the views, and sends one API request
 * whose path and callback depend on the mode; the request's disposable is handed to the presenter.
 * showShareInfo then stores the share title, subtitle and URL and fills the reward, invite code
 * and rule texts. A share item click sends those stored values, the launcher icon and
 * shareCallback to the session target (id 0) or the timeline target (id 1).
 */
package com.dalribex.mebikeapp.feature.belletor.share;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adoptshare.AdoptShareModel;

import cardshare.AdoptShareInfoCallback;
import cardshare.ShareContractView;
import cardshare.SharePresenter;
import cardshare.UnlimitedShareInfoCallback;

import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.cyvitro.AdoptShareResponse;
import com.dalribex.mebikeapp.widget.ShareView;
import com.dalribex.mebikeapp.widget.TextViewDrawable;
import com.mmuu.travel.client.R;

import java.util.concurrent.TimeUnit;

import app.dispatch.ViewEventRouter;

import app.net.ApiRequest;

import app.navigation.StatusBarUtils;
import app.navigation.WeChatShareUtils;

/**
 * @Description: 其他分享 邀请好友购买畅行卡
 */
public class OtherShareActivity extends BaseActivity
        implements ShareContractView, ShareView.ShareItemClickListener {

    // 返回
    public ImageView backImage;
    // 标题
    public TextView titleText;
    // 内容
    public TextView descText;
    // 邀请码
    public TextView codeText;

    // 1 规则1
    public TextViewDrawable tipsOneText;
    // 1 规则2
    public TextViewDrawable tipsTwoText;
    // 1 规则3
    public TextViewDrawable tipsThreeText;

    // 分享图片
    public ShareView shareView;

    public SharePresenter sharePresenter;

    // 分享类型
    public static final int DEFAULT_SHARE_TYPE = 0;
    /**
     * 1 selects the adopt mode; any other value selects the card mode for both the request and the
     * rule texts.
     */
    public int shareType = 1;
    /**
     * These three are set only by showShareInfo, so they stay null until data arrives.
     */
    public String shareTitle;
    public String shareSubtitle;
    public String shareUrl;
    /**
     * One listener instance is passed on every share click.
     */
    public final ShareCallback shareCallback = new ShareCallback();

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_adopt_share;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this, false);

        // A missing extra falls back to 1, the adopt mode.
        shareType = getIntent().getIntExtra("intentType", 1);

        // 初始化 presenter
        SharePresenter newPresenter = new SharePresenter(this);
        // View and model are set before any request, because the request reads
        // presenter.model.context.
        newPresenter.view = this;
        newPresenter.model = new AdoptShareModel(this);
        this.sharePresenter = newPresenter;

        backImage = findViewById(R.id.adoptShareBackIv);
        titleText = findViewById(R.id.adoptShareTitleTv);
        descText = findViewById(R.id.adoptShareDescTv);
        codeText = findViewById(R.id.adoptShareCodeTv);
        tipsOneText = findViewById(R.id.adoptShareTipsOneTv);
        tipsTwoText = findViewById(R.id.adoptShareTipsTwoTv);
        tipsThreeText = findViewById(R.id.adoptShareTipsThreeTv);
        shareView = findViewById(R.id.adoptShareView);
        if (shareType == 1) {
            SharePresenter presenter = this.sharePresenter;
            AdoptShareInfoCallback callback = new AdoptShareInfoCallback(presenter);
            // The disposable is kept by the presenter; both branches parse into AdoptShareResponse
            // and differ only in path and callback.
            presenter.addDisposable(ApiRequest.request(presenter.model.context, "/bike/adopt/share/info", null, true, callback, AdoptShareResponse.class));
            titleText.setText("每成功邀请一名好友可领取");
        } else {
            SharePresenter presenter = this.sharePresenter;
            UnlimitedShareInfoCallback callback = new UnlimitedShareInfoCallback(presenter);
            presenter.addDisposable(ApiRequest.request(presenter.model.context, "/bike/unlimited/share/info", null, true, callback, AdoptShareResponse.class));
            // Html.fromHtml renders the card name in bold monospace inside the title.
            titleText.setText(Html.fromHtml("邀请好友购买<b><tt>畅行卡</tt></b>"));
        }
        shareView.setOnShareItemClickListener(this);
        shareView.setShareTitleText("分享并邀请好友");

        backImage.setOnClickListener(v -> finish());
    }

    @Override
    public final void onShareItemClick(int clickId) {
        switch (clickId) {
            case 0:
                // Ids other than 0 and 1 do nothing; the launcher bitmap is decoded again on every
                // click, and DEFAULT_SHARE_TYPE and "123" are passed on unchanged.
                WeChatShareUtils.shareWebpageToSession(shareUrl, shareTitle, shareSubtitle,
                        BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher), "123", DEFAULT_SHARE_TYPE, shareCallback);
                break;
            case 1:
                WeChatShareUtils.shareWebpageToTimeline(shareUrl, shareTitle, shareSubtitle,
                        BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher), "123", DEFAULT_SHARE_TYPE, shareCallback);
                break;
            default:
                break;
        }
    }

    @Override
    public final void showShareInfo(AdoptShareResponse shareResponse) {
        // A null response or null data leaves both the screen and the stored share fields
        // unchanged.
        if (shareResponse == null || shareResponse.getData() == null) {
            return;
        }

        shareTitle = shareResponse.getData().getShareTitle();
        shareSubtitle = shareResponse.getData().getShareSubtitle();
        shareUrl = shareResponse.getData().getShareUrl();

        // Example: a reward of 5 shows as 可领取5元现金.
        descText.setText("可领取" + shareResponse.getData().getReward() + "元现金");
        // Concatenating with an empty string turns the code into text whatever its type.
        codeText.setText(shareResponse.getData().getShareCode() + "");

        // Adopt mode hides the third rule; the other mode fills it with the wallet payout note.
        if (shareType == 1) {
            tipsOneText.setText("被邀人通过输入邀请人的邀请码领养小蜜蜂并成功中签后视为邀请成功");
            tipsTwoText.setText("每邀请成功一个好友，可领取" + shareResponse.getData().getReward() + "元现金奖励");
            tipsThreeText.setVisibility(View.GONE);
        } else {
            tipsOneText.setText("被邀人通过输入邀请人的邀请码购买畅行卡后视为邀请成功");
            tipsTwoText.setText("每邀请成功一个好友，可领取" + shareResponse.getData().getReward() + "元现金奖励");
            tipsThreeText.setText("奖励金额会发放至钱包，可申请提现");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
