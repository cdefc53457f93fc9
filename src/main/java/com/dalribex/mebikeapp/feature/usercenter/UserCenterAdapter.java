/*
 * Binds one service entry per row of the user-center grid: its title, an icon chosen from the
 * entry's numeric tag or icon URL, and an optional label badge. Tags above 100 always load the
 * URL, tags 1 to 13 map to bundled images, and any other tag uses the URL or, when that is empty,
 * hides the row's title and icon. The label badge is decided last, after the icon, so whether it
 * shows depends only on labelText.
 */
package com.dalribex.mebikeapp.feature.usercenter;

import android.content.Context;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse;
import com.mmuu.travel.client.R;

import java.util.List;

public class UserCenterAdapter extends BaseCommonAdapter<UserCenterResponse.DataBean.ServiceBean> {

    @Override
    public final void convert(BaseViewHolder helper, List<UserCenterResponse.DataBean.ServiceBean> list, int position) {
        // A null entry returns without touching any view.
        UserCenterResponse.DataBean.ServiceBean bean = list.get(position);
        if (bean == null)
            return;
        // Both views are made visible first because the default branch below may hide them;
        // without this reset a reused holder would keep a row hidden after binding a normal entry.
        helper.setVisible(R.id.itemTitleUserCenterTv, true);
        helper.setVisible(R.id.itemPicUserCenterIv, true);
        helper.setText2(R.id.itemTitleUserCenterTv, bean.getTitle());

        // Example: tag 150 loads getItemIcon() as a URL even if it is empty, while tag 100 is not
        // above the bound and goes through the switch, landing in the default branch.
        if (bean.getTag() > 100) {
            helper.loadImageUrl(R.id.itemPicUserCenterIv, bean.getItemIcon());
        } else {
            switch (bean.getTag()) {
                case 12:
                    //代理商
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.mipmap.icon_agency);
                    break;
                case 10:
                    //超卡店
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.mipmap.icon_card_shop);
                    break;
                case 1:
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.drawable.icon_infinite_card);
                    break;
                case 2:
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.drawable.icon_wollet);
                    break;
                case 3:
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.drawable.icon_mycard);
                    break;
                case 4:
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.drawable.icon_order_list);
                    break;
                case 5:
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.drawable.icon_invite_friend);
                    break;
                case 6:
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.drawable.icon_free_deposite_card);
                    break;
                case 7:
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.drawable.icon_moreservice);
                    break;
                case 8:
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.drawable.icon_join);
                    break;
                case 9:
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.drawable.ico_pmall);
                    break;
                case 11:
                    //家庭账户
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.mipmap.icon_family_account);
                    break;
                case 13:
                    //服务中心
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.mipmap.icon_service_call);
                    break;
                // Reached for tag 0, negative tags and tags 14 to 100. Hiding the tag view here
                // has no lasting effect because it is reset just below.
                default:
                    if (!TextUtils.isEmpty(bean.getItemIcon())) {
                        helper.loadImageUrl(R.id.itemPicUserCenterIv, bean.getItemIcon());
                    } else {
                        helper.setVisible(R.id.itemTitleUserCenterTv, false);
                        helper.setVisible(R.id.itemPicUserCenterIv, false);
                        helper.setVisible(R.id.itemTagUserCenterIv, false);
                    }

            }
        }

        // Hidden first and shown only when labelText is non-empty; this runs for every bound
        // entry, so a row whose title and icon were hidden can still show its label.
        helper.setVisible(R.id.itemTagUserCenterIv, false);
        if (!TextUtils.isEmpty(bean.getLabelText())) {
            helper.setVisible(R.id.itemTagUserCenterIv, true);
            helper.setText2(R.id.itemTagUserCenterIv, bean.getLabelText());
        }
    }

    /**
     * The no-argument form hands the base class no context, no data and layout id 0.
     */
    public UserCenterAdapter() {
        super(null, null, 0);
    }

    public UserCenterAdapter(Context mContext, List<UserCenterResponse.DataBean.ServiceBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }
}
