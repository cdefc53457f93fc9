/*
 * Binds service entries for the top row of the user center with the same tag rules as the grid
 * adapter: tags above 100 load the icon URL, tags 1 to 13 use bundled images, and other tags use
 * the URL when present or else hide the title and icon. It sets visibility only in that hiding
 * case and has no label badge.
 */
package com.dalribex.mebikeapp.feature.usercenter;

import android.content.Context;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse;
import com.mmuu.travel.client.R;

import java.util.List;

public class UserCenterTopAdapter extends BaseCommonAdapter<UserCenterResponse.DataBean.ServiceBean> {

    @Override
    public final void convert(BaseViewHolder helper, List<UserCenterResponse.DataBean.ServiceBean> list, int position) {
        UserCenterResponse.DataBean.ServiceBean bean = list.get(position);
        // A null entry returns before any view is touched.
        if (bean == null)
            return;
        helper.setText2(R.id.itemTitleUserCenterTv, bean.getTitle());

        // Boundary: tag 101 loads the URL unconditionally, even an empty one, while tag 100 falls
        // into the switch default.
        if (bean.getTag() > 100) {
            helper.loadImageUrl(R.id.itemPicUserCenterIv, bean.getItemIcon());
        } else {
            switch (bean.getTag()) {
                case 10:
                    //超卡店
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.mipmap.icon_card_shop);
                    break;
                case 12:
                    //代理商
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.mipmap.icon_agency);
                    break;
                case 11:
                    //家庭账户
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.mipmap.icon_family_account);
                    break;
                case 13:
                    //服务中心
                    helper.setImageRes(R.id.itemPicUserCenterIv, R.mipmap.icon_service_call);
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
                // Covers tag 0, negative tags and tags 14 to 100. With a non-empty icon URL it
                // loads that URL; otherwise it hides the title and icon. Nothing in this adapter
                // sets them visible again, so their shown state otherwise comes from the layout.
                default:
                    if (!TextUtils.isEmpty(bean.getItemIcon())) {
                        helper.loadImageUrl(R.id.itemPicUserCenterIv, bean.getItemIcon());
                    } else {
                        helper.setVisible(R.id.itemTitleUserCenterTv, false);
                        helper.setVisible(R.id.itemPicUserCenterIv, false);
                    }

            }
        }
    }

    /**
     * The no-argument form hands the base class no context, no data and layout id 0.
     */
    public UserCenterTopAdapter() {
        super(null, null, 0);
    }

    public UserCenterTopAdapter(Context mContext, List<UserCenterResponse.DataBean.ServiceBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }
}
