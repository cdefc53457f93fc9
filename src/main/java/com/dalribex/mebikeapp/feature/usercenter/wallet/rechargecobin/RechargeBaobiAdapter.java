/*
 * Binds each recharge option to a cell. convert shows the total coin count, a bonus label only
 * when the bonus is positive, a highlighted background for the clicked option and a recommend
 * badge when isOdds is "1". The last item, unless isBack is set, becomes an other-amount cell that
 * hides the count and unit.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin;

import android.content.Context;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinResponse;
import com.mmuu.travel.client.R;

import java.util.List;

public class RechargeBaobiAdapter extends BaseCommonAdapter<RechargeCobinResponse.DataBean.MiCoinRuleBean> {

    /**
     * Builds an adapter with no context, no list and layout id 0.
     */
    public RechargeBaobiAdapter() {
        super(null, null, 0);
    }


    public RechargeBaobiAdapter(Context context, List list, int layoutResId) {
        super(context, list, layoutResId);
    }


    @Override
    public final void convert(BaseViewHolder bh,List<RechargeCobinResponse.DataBean.MiCoinRuleBean> mlist,int i ){
        List<RechargeCobinResponse.DataBean.MiCoinRuleBean> data = mlist;
        // A null entry returns before any setter, so the cell keeps whatever it showed when last
        // bound.
        if (data.get(i) == null) {
            return;
        }
        // 总金豆数量
        bh.setText2(R.id.tv_count, data.get(i).getTotalCoin() + "");
        // 送的金豆数量
        if (data.get(i).getGiveCount() > 0) {
            bh.setVisible(R.id.tv_present, true);
            bh.setText2(R.id.tv_present, "\u9001" + data.get(i).getGiveCount() + "\u91d1\u8c46");
        } else {
            bh.setVisible(R.id.tv_present, false);
        }

        // 选中背景
        if (data.get(i).isClicked()) {
            bh.setBackgroundRes(R.id.iv_background, R.drawable.radius_ffeeee_stroke_e73828);
        } else {
            bh.setBackgroundRes(R.id.iv_background, R.drawable.radius_f3f3f3);
        }
        // 推荐
        if (TextUtils.equals(data.get(i).getIsOdds(),"1"))  {
            bh.setVisible(R.id.iv_recommend, true);
        } else {
            bh.setVisible(R.id.iv_recommend, false);
        }
        // 最后一个是其他金额类型
        if (data.size() - 1 == i && !data.get(data.size() - 1).isBack()) {
            bh.setVisible(R.id.tv_unit, false);
            bh.setVisible(R.id.tv_count, false);
            bh.setVisible(R.id.tv_other_amount, true);
        } else {
            bh.setVisible(R.id.tv_unit, true);
            bh.setVisible(R.id.tv_count, true);
            bh.setVisible(R.id.tv_other_amount, false);
        }
    }
}
