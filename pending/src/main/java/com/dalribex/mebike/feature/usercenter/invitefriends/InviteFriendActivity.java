/*
 * Shows the invite-friends offer and lets the user share it to two targets. On start it builds a
 * presenter, hooks up the error-page refresh button and asks the presenter to load the invite
 * info. The response fills the texts and stores the share link, title, description and rule link
 * in fields. Tapping a share item sends those fields through ShareUtils with the launcher icon. A
 * successful share is recorded by the presenter and logged as an analytics event, and the toolbar
 * right button opens the stored rule link in a web view.
 */
package com.dalribex.mebike.feature.usercenter.invitefriends;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BaseApplication;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.callback.PayCallback;
import com.dalribex.mebike.data.response.center.InviteFriendResponse;
import com.dalribex.mebike.feature.usercenter.invitefriends.contract.InviteFriendInfo;
import com.dalribex.mebike.feature.usercenter.invitefriends.contract.InviteFriendView;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ShareUtils;
import com.dalribex.mebike.widget.ShareView;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

public class InviteFriendActivity extends BaseActivity implements InviteFriendView, ShareView.OnShareItemClickListener {
    private InviteFriendPresenter shareController;
    private LinearLayout contentLayout;
    private LinearLayout errorLayout;
    private ShareView shareView;
    private TextView discountTitleView;
    private TextView discountContentView;
    private TextView discountTips1View;
    private TextView discountTips2View;
    private String shareUrl;
    private String shareUrlDefault = "http://static.share.example/h5/withfriends.html";
    private String shareImageUrl = "http://imgsrc.baidu.com/imgad/pic/item/aa64034f78f0f736ccd3f3090055b319ebc4138c.jpg";
    private String shareTitle;
    private String shareDesc;
    private String ruleUrl;
    /**
     * Passed to both share calls. Only success has an effect, recording the share with the
     * presenter and logging the event; failure is ignored.
     */
    PayCallback shareCallback = new PayCallback() {
        @Override
        public void onShareSuccess() {
            shareController.recordShare();
            MobclickAgent.onEvent(InviteFriendActivity.this,"EventWXShareSuccessed");
        }

        @Override
        public void onShareFailure(String error) {

        }
    };

    @Override
    public void onAttachPresenter(BasePresenter presenter) {
        attachPresenterView((InviteFriendInfo) presenter);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The views are looked up before loadInviteInfo runs at the end, so the view methods that
        // fill them find them set.
        shareController = new InviteFriendPresenter(this,this);
        contentLayout = (LinearLayout) findViewById(R.id.invite_layout);
        errorLayout = (LinearLayout) findViewById(com.mmuu.travel.client.R.id.llError);
        shareView = (ShareView) findViewById(R.id.invite_share);
        discountTitleView = (TextView) findViewById(R.id.invite_discount_title);
        discountContentView = (TextView) findViewById(R.id.invite_discount_content);
        discountTips1View = (TextView) findViewById(R.id.invite_discount_tips1);
        discountTips2View = (TextView) findViewById(R.id.invite_discount_tips2);
        // The error-page refresh button is bound, with a one-second argument, to refreshData,
        // which repeats the same load as startup.
        com.a.a.b.a_2.a((Button) findViewById(com.mmuu.travel.client.R.id.btPageErrorRefresh))
                .a(1L, TimeUnit.SECONDS)
                .a((rx.c.b<Void>) vd-> refreshData(vd));
        shareView.setOnShareItemClickListener(this);
        shareController.loadInviteInfo();
    }

    private void refreshData(Void vv){
        shareController.loadInviteInfo();
    }

    public void attachPresenterView(InviteFriendInfo presenter) {

    }

    @Override
    public void setRightButtonClickListener(View rightButton) {
        super.setRightButtonClickListener(rightButton);
        // Until a response carrying a rule link has arrived, ruleUrl is empty and the press does
        // nothing beyond the base handling.
        if (TextUtils.isEmpty(ruleUrl)){
            return ;
        }
        IntentUtil.openWebView(this,"邀请好友",ruleUrl);
    }

    @Override
    public void initToolbar() {
        // Hides the content and shows the error page; showInviteInfo reverses this when a non-null
        // response arrives.
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInviteInfo(InviteFriendResponse response) {
        // A null response leaves the page as it is. A response with null data still switches to
        // the content layout but keeps the earlier texts and share fields.
        if (response != null){
            contentLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            if (response.getData() != null){
                discountTitleView.setText(response.getData().getName());
                discountTips1View.setText(response.getData().getText());
                discountTips2View.setText(response.getData().getTextNum());
                // These fields are read later by onItemClick and setRightButtonClickListener, so
                // sharing before the first successful load passes a null link, title and
                // description.
                shareUrl = response.getData().getShareUrl();
                shareTitle = response.getData().getShareTitle();
                shareDesc = response.getData().getShareDesc();
                ruleUrl = response.getData().getRuleUrl();
            }
        }
    }

    @Override
    public void showDiscountContent(SpannableString content) {
        // The discount text arrives separately as styled text, not through showInviteInfo.
        discountContentView.setText(content);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected String getTitleString() {
        return "邀请好友";
    }

    @Override
    public String getRightButtonString() {
        return "详细规则";
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(int position) {
        // Position 0 shares to the timeline and 1 to a chat session, each with the launcher icon
        // decoded as the thumbnail; other positions do nothing.
        switch (position){
            case 0:
                ShareUtils.shareToTimeline(shareUrl, shareTitle, shareDesc, BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(),R.mipmap.ic_launcher),"222",shareCallback);
                MobclickAgent.onEvent(this,"EventWXTimelineShareInvoke");
                break;
            case 1:
                ShareUtils.shareToSession(shareUrl, shareTitle, shareDesc, BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(),R.mipmap.ic_launcher),"222",shareCallback);
                MobclickAgent.onEvent(this,"EventWXSessionShareInvoke");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
