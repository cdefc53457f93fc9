/*
 * Binds one balance-log entry to a row, setting its title, signed change amount, time and
 * formatted current amount. The change type picks the amount text and its color. A null entry
 * leaves the row's views as they were.
 */
package app.obvovio;

import android.content.Context;

import app.navigation.ResourceUtils;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.cyvitro.ObvoVioRespinse;
import com.mmuu.travel.client.R;

import java.util.List;

public final class ObvoVioAdapter extends BaseCommonAdapter<ObvoVioRespinse.DataBean.BalanceLogListBean> {

    public ObvoVioAdapter(Context context, List data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public final void convert(BaseViewHolder holder, List<ObvoVioRespinse.DataBean.BalanceLogListBean> data, int position) {
        ObvoVioRespinse.DataBean.BalanceLogListBean dataBean = data.get(position);
        if(dataBean == null){
            return;
        }
        String allContent = "";

        // Types 1 and 2 get a "+" prefix (amount 5 shows "+5"), and type 3 shows the bare amount
        // in color_26C319. Any other type leaves the amount text empty in color_FF5B39.
        switch (dataBean.getChangeType()){
            default:
                holder.setTextColor2(R.id.obvoVioItemDesTv, ResourceUtils.getColor(R.color.color_FF5B39));
                break;
            case 1:
            case 2:
                allContent = "+" + dataBean.getChangeAmount();
                holder.setTextColor2(R.id.obvoVioItemDesTv, ResourceUtils.getColor(R.color.color_FF5B39));
                break;
            case 3:
                allContent = "" + dataBean.getChangeAmount();
                holder.setTextColor2(R.id.obvoVioItemDesTv, ResourceUtils.getColor(R.color.color_26C319));
                break;
        }

        holder.setText2(R.id.obvoVioItemTitleTv,dataBean.getChangeTypeText());
        holder.setText2(R.id.obvoVioItemDesTv,allContent);
        holder.setText2(R.id.obvoVioItemTimeTv,dataBean.getChangeTime());
        holder.setText2(R.id.obvoVioItemAllTv, ResourceUtils.formatMoney(dataBean.getCurrentAmount()));
    }
}
