/*
 * Entries of this type fill the activity's list m, which OneKeyLegacyViewClickListener indexes to
 * handle each click.
 */
package ui.onekeylogin;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public final class LegacyCustomViewSetting {

    /**
     * 自定义控件view
     */
    public View view;

    public boolean hidden;

    /**
     * 此控件点击后是否需要finish授权页面
     */
    public boolean finish;

    /**
     * 每个控件独立的点击事件
     */
    public ShanYanCustomInterface clickListener;
}
