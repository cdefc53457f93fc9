/*
 * Binds one trip row. It decides whether the row opens a new date group, shows payment status or
 * amount in a matching colour, picks the vehicle icon and shows a refund note when one is present.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke;

import android.content.Context;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.StrokeResponse;
import com.velnono.common.data.BikeTypeEnum;
import com.mmuu.travel.client.R;

import java.util.List;

import app.navigation.ResourceUtils;

public class StrokeListAdapter extends BaseCommonAdapter<StrokeResponse.DataBean.TripsBean> {

    public StrokeListAdapter(Context context, List<StrokeResponse.DataBean.TripsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, List<StrokeResponse.DataBean.TripsBean> datas, int position) {
        final StrokeResponse.DataBean.TripsBean trips = datas.get(position);
        // A null entry leaves the recycled row as it was.
        if (trips == null) {
            return;
        }
        // The first row, and every row whose date differs from the row above, gets the date
        // header; the rest get a divider line. Dates D1, D1, D2 give header, line, header.
        if (position == 0) {
            holder.setVisible(R.id.dateLayout, true);
            holder.setVisible(R.id.lineImageView, false);
        } else {
            if (TextUtils.equals(trips.getYearMonthDay(), datas.get(position - 1).getYearMonthDay())) {
                holder.setVisible(R.id.dateLayout, false);
                holder.setVisible(R.id.lineImageView, true);
            } else {
                holder.setVisible(R.id.dateLayout, true);
                holder.setVisible(R.id.lineImageView, false);
            }
        }

        // Status -1 reads 进行中, 0 reads 待支付, and 1 shows the order amount followed by 元; any other
        // value sets no text.
        if (trips.getPayStatus() == -1) {
            holder.setText2(R.id.statusOrAmountTextView, "进行中");
        } else if (trips.getPayStatus() == 0) {
            holder.setText2(R.id.statusOrAmountTextView, "待支付");
        } else if (trips.getPayStatus() == 1) {
            holder.setText2(R.id.statusOrAmountTextView, trips.getOrderAmount() + "元");
        }

        // Only paid trips (status 1) use the secondary text colour; every other status uses the
        // focus colour.
        holder.setTextColor2(R.id.statusOrAmountTextView, ResourceUtils.getColor(trips.getPayStatus() == 1 ? R.color.text_second_color : R.color.focus_text_color));

        holder.setText2(R.id.weekTextView, trips.getWeek());
        holder.setText2(R.id.dateTextView, trips.getYearMonthDay());
        holder.setText2(R.id.orderInfoTextView, trips.getTripStr());

        // The car icon is set first and is replaced only for bicycle trips, so every other car
        // type shows the car icon.
        holder.setImageRes(R.id.bikeTypeIcon, R.mipmap.stroke_car_icon);
        if (trips.getCarType() == BikeTypeEnum.BICYCLE.getValue()) {
            holder.setImageRes(R.id.bikeTypeIcon, R.mipmap.stroke_bicycle_icon);
        }

        // The refund line is hidden when the description is null or empty and shown with its text
        // otherwise.
        if (TextUtils.isEmpty(trips.getRefundDesc())) {
            holder.setVisible(R.id.refundDescTextView, false);
        } else {
            holder.setVisible(R.id.refundDescTextView, true);
            holder.setText2(R.id.refundDescTextView, trips.getRefundDesc());
        }
    }
}
