/*
 * Share panel that inflates its layout into itself, hides three of its five targets and turns taps
 * on the remaining two into listener calls with a numeric share type. Taps go through throttled
 * click streams, so further taps on the same target within one second of a passed tap are dropped.
 * The listener is called without a null check, so setOnShareItemClickListener must run before any
 * tap or share call.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.util.ResourceUtil;

import java.util.concurrent.TimeUnit;

import clickstream.ClickObservable;

public class ShareView extends LinearLayout {
    private LinearLayout wechatView;
    private LinearLayout friendView;
    private LinearLayout qqView;
    private LinearLayout spaceView;
    private LinearLayout weiboView;
    private TextView titleText;
    private ShareItemClickListener listener;

    public ShareView(Context context) {
        super(context);
        initView();
    }

    public ShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        View view = ResourceUtil.getInflater(getContext()).inflate(R.layout.page_share_view, ShareView.this);
        wechatView = view.findViewById(R.id.share_view_wechat);
        friendView = view.findViewById(R.id.share_view_friend);
        qqView = view.findViewById(R.id.share_view_qq);
        spaceView = view.findViewById(R.id.share_view_space);
        weiboView = view.findViewById(R.id.share_view_weibo);
        titleText = view.findViewById(R.id.shaoreviewTitleTv);

        // throttleFirst passes the first click and drops the rest inside each one-second window;
        // the emitted value is ignored and null is passed on.
        ClickObservable.clicks(wechatView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(unused -> onWechatClicked(null));
        ClickObservable.clicks(friendView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(unused -> onFriendClicked(null));
        // Only the WeChat and friend entries stay visible.
        qqView.setVisibility(GONE);
        spaceView.setVisibility(GONE);
        weiboView.setVisibility(GONE);
    }

    private void onWechatClicked(Void unused) {
        // The WeChat entry reports type 1 and the friend entry type 0, the same codes share
        // accepts.
        listener.onShareItemClick(1);
    }
    private void onFriendClicked(Void unused){
        listener.onShareItemClick(0);
    }

    public void setShareTitleText(String title) {
        titleText.setText(title);
    }

    /**
     * Shares as if the matching button had been tapped: 1 is WeChat, 0 the friends' circle.
     */
    public void share(int shareType) {
        listener.onShareItemClick(shareType);
    }

    public void setOnShareItemClickListener(ShareItemClickListener listener) {
        this.listener = listener;
    }

    public interface ShareItemClickListener {
        void onShareItemClick(int shareType);
    }
}
