/*
 * Explains to the rider why the bike can't be returned here, or recommends a parking point. The
 * layout is dialog_cannot_return_bike. In initViews, returnCase, taken from the arguments, picks
 * the message, image and which views are shown. For cases 3 and 5, the bike type from AppUtils
 * further decides the wording. The dialog is as wide as the screen less 50 dp, and a touch outside
 * it doesn't cancel it. The confirm button gets its click listener after every case has been
 * applied.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalribex.appointment.ui.order.MultiActionClickListener;
import com.velnono.common.data.BikeTypeEnum;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;
import compat.ColorCompat;
import screen.ScreenUtils;
import app.navigation.DensityUtils;
import app.util2.AppUtils;

/**
 * 是否可以还车Diaolg
 *
 */
public class CannotReturnBikeDialog extends BaseCompatDialogFragment {

    public interface ConfirmListener {
        void onConfirm();
    }

    public static final int DEFAULT_CASE;

    static {
        DEFAULT_CASE = 0;
    }


    public ConfirmListener confirmListener;
    /**
     * Selects the text and image shown. It stays 1 when there are no getArguments(). A bundle without
     * the key gives 0, which matches no branch, so only the shared defaults below apply.
     */
    public int returnCase = 1;


    @Override
    public final int getLayoutId() {
        return R.layout.dialog_cannot_return_bike;
    }

    @Override
    public final int getDialogWidth() {
        // Screen width minus a 50 dp margin. For example, if dp2px(50f) gives 150 px on a 1080 px
        // wide screen, the dialog is 930 px wide.
        return ScreenUtils.getScreenSize()[0]
                - DensityUtils.dp2px(requireActivity(), 50f);
    }

    @Override
    public final boolean isCancelOnTouchOutside() {
        return false;
    }


    @Override
    public final void initViews() {
        if (null != argBundle) {
            returnCase = argBundle.getInt("cannotReturnBikeCase");
            argBundle.getString("content");
        }
        ImageView dialogImageView = rootView.findViewById(R.id.dialogImageView);
        ImageView warningImageView = rootView.findViewById(R.id.warningImageView);
        TextView titleTextView = rootView.findViewById(R.id.titleTextView);
        TextView contentTextView = rootView.findViewById(R.id.contentTextView);
        TextView contentBottomTextView = rootView.findViewById(R.id.contentBottomTextView);
        TextView confirmButton = rootView.findViewById(R.id.confirmButton);
        LinearLayout titleLayout = rootView.findViewById(R.id.titleLayout);

        // Shared defaults are set before the case branches. Only case 4 overrides them, so every
        // other case keeps this confirm text and a hidden title.
        confirmButton.setText("我知道了");
        titleLayout.setVisibility(View.GONE);

        if (returnCase == 1) {
            contentTextView.setText("\u5c0f\u533a\u3001\u5b66\u6821\u7b49\u5c01\u95ed\u533a\u57df\u5185\u4e0d\u53ef\u8fd8\u8f66\n\u8bf7\u524d\u5f80\u8fd8\u8f66\u533a\u57df\u5185\u8fd8\u8f66");
            dialogImageView.setImageResource(R.mipmap.use_bike_foribidden_area_picture);
        } else if (returnCase == 2) {
            contentTextView.setText("\u5730\u56fe\u84dd\u8272\u533a\u57df\u4e3a\u8fd8\u8f66\u533a\u57df\n\u8bf7\u524d\u5f80\u8fd8\u8f66\u533a\u57df\u8fd8\u8f66");
            dialogImageView.setImageResource(R.mipmap.use_bike_return_area_inside_picture);
        } else if (returnCase == 3) {
            // Case 3 changes both the text and the image by bike type. Case 5 changes only the
            // text and uses one image for both bike types.
            if (AppUtils.getBikeType() == BikeTypeEnum.BICYCLE.getValue()) {
                contentTextView.setText("\u60a8\u5df2\u8d85\u51fa\u8fd0\u8425\u533a\uff0c\u533a\u57df\u5916\u4e0d\u53ef\u8fd8\u8f66\uff0c\u8bf7\u5c3d\u5feb\u524d\u5f80\u8fd0\u8425\u533a\u57df\u5185\u884c\u9a76");
                dialogImageView.setImageResource(R.mipmap.use_bike_area_operation_outside_picture_bicycle);
            } else {
                contentTextView.setText("\u60a8\u5df2\u8d85\u51fa\u8fd0\u8425\u533a\u57df\uff0c\u8f66\u8f86\u5df2\u81ea\u52a8\u65ad\u7535\n\u5982\u9700\u7ee7\u7eed\u9a91\u884c\uff0c\u9700\u63a8\u56de\u8fd0\u8425\u533a\u5185\u518d\u89e3\u9501\u9a91\u884c");
                dialogImageView.setImageResource(R.mipmap.use_bike_area_operation_outside_picture);
            }
        } else if (returnCase == 4) {
            // Case 4 is the only case that hides the warning icon and shows the title and the
            // bottom content line, and it also swaps the confirm text.
            warningImageView.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
            contentBottomTextView.setVisibility(View.VISIBLE);
            titleTextView.setText("推荐停车点");
            titleTextView.setTextColor(ColorCompat.getColor(requireActivity(), R.color.text_first_color));
            contentTextView.setText("还车至推荐停车点，时长费半价");
            confirmButton.setText("我已了解");
            dialogImageView.setImageResource(R.mipmap.recommend_marker_click_pic);
        } else if (returnCase == 5) {
            if (AppUtils.getBikeType() == BikeTypeEnum.BICYCLE.getValue()) {
                contentTextView.setText("\u60a8\u5df2\u8fdb\u5165\u7981\u884c\u533a\u57df\uff0c\u7981\u884c\u533a\u5185\u4e0d\u5141\u8bb8\u9a91\u884c\uff0c\u8bf7\u524d\u5f80\u8fd0\u8425\u533a\u5185\u884c\u9a76");
            } else {
                contentTextView.setText("\u4e0d\u5141\u8bb8\u9a91\u884c\u7a7f\u8d8a\u7981\u884c\u533a\u57df\n\u5426\u5219\u8f66\u8f86\u5c06\u65ad\u7535");
            }
            dialogImageView.setImageResource(R.mipmap.use_bike_forbidden_ride_area_picture);
        }
        // Attached after the branches, so the button is wired even when returnCase matches no
        // case.
        confirmButton.setOnClickListener(new MultiActionClickListener(this, 9));
    }


}
