/*
 * Renders a refund tips dialog from its arguments. initViews reads an integer type and a
 * serialized pre-refund data object from the bundle, then by type chooses button labels, the icon
 * and whether the upper text shows. It then colors parts of the lower text from the data's color
 * list. Button clicks are registered with the base class, and onViewClick takes no action on them.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.ReturnCashBeforeResponse;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import app.navigation.DensityUtils;
import screen.ScreenUtils;

public class ReturnCashTipsDialog extends BaseCompatDialogFragment {

    public ImageView iconImageView;

    public TextView drawTextView;

    public TextView infoTextView;

    public TextView leftButton;

    public TextView rightButton;

    public int type;

    public ReturnCashBeforeResponse.DataBean data;

    /**
     * 宽度为屏幕宽度减去42dp
     *
     * @return
     */
    @Override
    public final int getDialogWidth() {
        int width = ScreenUtils.getScreenSize()[0] - DensityUtils.dpToPx(getActivity(), 42.0F);
        return width;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_return_cash_tips;
    }

    @Override
    public final void initViews() {
        iconImageView = (ImageView) rootView.findViewById(R.id.iconImageView);
        drawTextView = (TextView) rootView.findViewById(R.id.drawTextView);
        infoTextView = (TextView) rootView.findViewById(R.id.infoTextView);
        leftButton = (TextView) rootView.findViewById(R.id.leftButton);
        rightButton = (TextView) rootView.findViewById(R.id.rightButton);

        setupClick(1, leftButton);
        setupClick(1, rightButton);

        // A missing type key gives 0 from getInt, which matches no case and leaves the layout's
        // default labels and icon, though the colored lower text is still applied when data is
        // present.
        type = bundle.getInt("type");
        data = (ReturnCashBeforeResponse.DataBean) bundle.getSerializable("data");

        // With no data the dialog shows the bare layout.
        if(data != null){

            switch (type) {
                case 1:
                    leftButton.setText("\u518d\u60f3\u60f3");
                    rightButton.setText("\u786e\u8ba4");

                    // Type 1 hides the upper text, while types 2 and 3 show it with the server's
                    // upText and differ only in labels and icon.
                    drawTextView.setVisibility(View.GONE);

                    iconImageView.setImageResource(R.mipmap.return_cash_before_icon);

                    break;
                case 2:
                    leftButton.setText("\u4ecd\u8981\u9000\u8fd8");
                    rightButton.setText("\u6682\u4e0d\u9000\u8fd8");

                    drawTextView.setVisibility(View.VISIBLE);
                    drawTextView.setText(data.getUpText());

                    iconImageView.setImageResource(R.mipmap.return_cash_draw_times_icon);

                    break;
                case 3:
                    leftButton.setText("\u6211\u77e5\u9053\u4e86");
                    rightButton.setText("\u524d\u5f80\u62bd\u5956");

                    drawTextView.setVisibility(View.VISIBLE);
                    drawTextView.setText(data.getUpText());

                    iconImageView.setImageResource(R.mipmap.return_cash_draw_times_success_icon);

                    break;

            }

            SpannableString spannableString = new SpannableString(data.getDownText());

            // Each color entry colors only the first occurrence of its value in downText; for
            // example, downText "abcde" and value "cd" give start 2 and end 4, so characters 2 and
            // 3 take the parsed color.
            for (ReturnCashBeforeResponse.DataBean.ColourTextListBean colourTextListBean : data.getColorList()) {
                int start = data.getDownText().indexOf(colourTextListBean.getValue());
                int end = start + colourTextListBean.getValue().length();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at
                // either edge of the span.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colourTextListBean.getColour())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            infoTextView.setText(spannableString);
        }

    }

    @Override
    public final void onViewClick(View v) {
        // 按钮点击不做处理
        v.getId();
    }
}
