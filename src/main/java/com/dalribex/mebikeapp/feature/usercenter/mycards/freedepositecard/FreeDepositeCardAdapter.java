/*
 * Binds one free-deposit-card bean into each list row. The renew button shows only when the card
 * is open. The background image shows whether the card has expired. The end-time text is drawn
 * plainly, or with the value substring coloured when the bean supplies both a value and a colour.
 * A null bean leaves its row as it was and gets no click listener.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.freedepositecard;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.FreeDepositeCardResponse;
import com.mmuu.travel.client.R;

import java.util.List;

public class FreeDepositeCardAdapter extends BaseCommonAdapter<FreeDepositeCardResponse.DataBean.DepositCardBean> {

    /**
     * Passes a null context, null data and layout id 0 to the base adapter.
     */
    public FreeDepositeCardAdapter() {
        super(null, null, 0);
    }

    public FreeDepositeCardAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public final void convert(BaseViewHolder holder, List<FreeDepositeCardResponse.DataBean.DepositCardBean> list, int position) {
        FreeDepositeCardResponse.DataBean.DepositCardBean bean = list.get(position);
        if (bean==null){
            return;
        }

        // Only isOpen == 1 shows the renew button; any other value hides it.
        if (bean.getIsOpen() == 1){
            holder.setVisible(R.id.renewDepositeCardTv,true);
        }else {
            holder.setVisible(R.id.renewDepositeCardTv,false);
        }

        // isExpire == 0 uses the normal background; any other value uses the expired one.
        if (bean.getIsExpire() == 0){
            holder.setImageRes(R.id.mainBgFreeDepositeCardIv,R.drawable.pic_free_deposite_card);
        }else {
            holder.setImageRes(R.id.mainBgFreeDepositeCardIv,R.drawable.pic_free_deposite_card_over);
        }

        // A null endTimeStr leaves the text view untouched.
        if (bean.getEndTimeStr()!=null){
            // Without both a value and a colour there is nothing to highlight, so the whole
            // content is set as plain text.
            if (bean.getEndTimeStr().getValue()==null||bean.getEndTimeStr().getColor()==null){
                holder.setText2(R.id.overtimeDepositeCardTv,bean.getEndTimeStr().getContent());
            }else {
                if ( bean.getEndTimeStr().getContent().contains(bean.getEndTimeStr().getValue())){
                    // highlight the value inside the content
                    try{
                        SpannableString spannableString = new SpannableString(bean.getEndTimeStr().getContent());
                        // Only the first match is coloured. For example, content "Expires in 5
                        // days" with value "5" gives index 11, so the span covers 11 to 12.
                        int temp = bean.getEndTimeStr().getContent().indexOf(bean.getEndTimeStr().getValue());
                        // Color.parseColor throws IllegalArgumentException for an unparsable
                        // colour string, and the catch below then falls back to plain content.
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(bean.getEndTimeStr().getColor()));
                        spannableString.setSpan(foregroundColorSpan, temp, temp + bean.getEndTimeStr().getValue().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        TextView overtimeDepositeCardTv = holder.rootView.findViewById(R.id.overtimeDepositeCardTv);
                        overtimeDepositeCardTv.setText(spannableString);
                    }catch (Exception e){
                        holder.setText2(R.id.overtimeDepositeCardTv,bean.getEndTimeStr().getContent());
                        e.printStackTrace();
                    }

                }else {
                    holder.setText2(R.id.overtimeDepositeCardTv,bean.getEndTimeStr().getContent());
                }
            }
        }

        // Registers clicks on the renew button with this row's position, which the fragment uses
        // to index its own data list.
        holder.setOnItemChildClickListener(this,R.id.renewDepositeCardTv,position);
    }
}
