/*
 * Shows the invite-friend screen and shares an invite link to WeChat. initData wires the presenter
 * to this view and to an ActivityHolder model, finds the views and starts loading invite info. The
 * refresh button on the error layout triggers the same load again. The toolbar's right button
 * opens rulesUrl in a web page. Tapping a share item sends shareUrl, shareTitle and shareContent
 * to the WeChat timeline or to a chat, and a successful share is reported to the server through
 * shareCallback.
 */
package com.dalribex.mebikeapp.feature.usercenter.invitefriends;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.CallbackRouter;
import app.ui.base.ActivityHolder;
import app.net.ApiRequest;
import app.navigation.ActivityNavigator;
import app.navigation.WeChatShareUtils;

import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.widget.ShareView;
import com.velnono.network.data.BaseResponse;
import com.mmuu.travel.client.R;

import invite.InviteFriendPresenter;
import invite.InviteFriendView;
import share.ShareListener;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class InviteFriendActivity extends BaseActivity implements InviteFriendView, ShareView.ShareItemClickListener {

    public LinearLayout inviteLayout;
    public LinearLayout errorLayout;
    public ShareView shareView;
    public TextView inviteDiscountTitleTv, inviteDiscountTips1Tv, inviteDiscountTips2Tv, inviteDiscountContentTv;
    /**
     * Public fields read at click time: setRightButtonClickListener reads rulesUrl, and
     * onShareItemClick reads the three share fields, using whatever values they hold at that
     * moment.
     */
    public String rulesUrl;
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public InviteFriendPresenter presenter;

    @Override public final int getLayoutResId() {
        return R.layout.activity_invite_friend;
    }

    @Override public final String getTitleText() {
        return "邀请好友";
    }

    @Override public final String getRightButtonText() {
        return "详细规则";
    }

    @Override public final boolean isAdoptSelect() {
        return true;
    }

    @Override public final void initData(Bundle savedInstanceState) {

        presenter = new InviteFriendPresenter(this);
        // The view and model are assigned here, ahead of the loadInviteInfo call at the end of
        // this method, so both are set when loading begins.
        presenter.view = this;
        presenter.model = new ActivityHolder(this, 1);
        inviteLayout = (LinearLayout) findViewById(R.id.invite_layout);
        errorLayout = (LinearLayout) findViewById(R.id.llError);
        shareView = (ShareView) findViewById(R.id.invite_share);
        inviteDiscountTitleTv = (TextView) findViewById(R.id.invite_discount_title);
        inviteDiscountContentTv = (TextView) findViewById(R.id.invite_discount_content);
        inviteDiscountTips1Tv = (TextView) findViewById(R.id.invite_discount_tips1);
        inviteDiscountTips2Tv = (TextView) findViewById(R.id.invite_discount_tips2);
        Button button = (Button) findViewById(R.id.btPageErrorRefresh);
        // clicks on the error refresh button, at most one per second
        button.setOnClickListener(v -> presenter.loadInviteInfo());
        shareView.setOnShareItemClickListener(this);
        presenter.loadInviteInfo();
    }

    @Override
    public void setRightButtonClickListener(View view) {
        super.setRightButtonClickListener(view);
        // The base handler always runs first; opening the page is skipped when rulesUrl is null or
        // empty.
        if (TextUtils.isEmpty(rulesUrl)) {
            return;
        }
        ActivityNavigator.openWebPage(this, "邀请好友", rulesUrl);
    }

    /**
     * Shared by both share targets; a success posts an empty parameter map to the invitation
     * record endpoint through the model's activity, and a failure does nothing.
     */
    public final ShareListener shareCallback = new ShareListener() {
        @Override public final void onShareSuccess() {
            ActivityHolder model = presenter.model;
            HashMap<String, Object> map = new HashMap<>();
            ApiRequest.request(model.activity3, "/bike/invitation/Record", map, true, null, BaseResponse.class);
        }

        @Override public final void onShareError(String msg) {

        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public final void onShareItemClick(int index) {

        // Only index 0 (timeline) and index 1 (chat) start a share; any other index returns
        // without action.
        ShareListener shareListener = shareCallback;

        if (index == 0) {
            // The launcher icon is decoded again on each tap and used as the thumbnail of the
            // shared page.
            Bitmap bitmap = BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher);
            WeChatShareUtils.shareWebpageToTimeline(shareUrl, shareTitle, shareContent, bitmap, "222", 0, shareListener);
            return;
        }
        if (index == 1) {
            Bitmap bitmap = BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher);
            WeChatShareUtils.shareWebpageToSession(shareUrl, shareTitle, shareContent, bitmap, "222", 0, shareListener);
        }
    }
}
