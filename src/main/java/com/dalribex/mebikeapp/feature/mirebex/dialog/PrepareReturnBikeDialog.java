/*
 * A full-screen dialog shown before a ride ends. initViews reads a result code, a message and, for
 * negative codes, a serialized dataBean. It then starts a one-second timer and picks one of three
 * states. The CODE_420 code shows the multiple-return introduction and restyles both buttons. Any
 * other positive code shows the no-money text. Otherwise, when there is a dataBean, its five fee
 * groups are flattened into feeList and shown through PreReturnCarDetailsAdapter. Button clicks go
 * to the ReturnBikeListener, and onDestroy cancels the timer.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.velnono.common.project.data.dateenum.RequestResultCodeEnum;
import com.mmuu.travel.client.R;
import compat.ColorCompat;
import app.navigation.StatusBarUtils;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 结束骑行前弹框
 *
 */
public class PrepareReturnBikeDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    /**
     * onClick calls onContinueDriving and then dismisses, but calls onConfirmReturn without
     * dismissing, so the dialog stays open unless the listener closes it.
     */
    public interface ReturnBikeListener {
        void onContinueDriving();

        void onConfirmReturn();
        void onDismiss();
    }

    /**
     * Starts at 10, the same value initViews writes as the first "10s" label, so the two have to
     * change together.
     */
    public int countDownSeconds = 10;

    public TextView countDownTimeTextView, confirmReturnCarButton, continueDrivingButton, noMoneyTextView, checkDetailsButton, beforeDiscountAmountTextView, allDiscountAmountTextView;
    public TextView moneyTextView, multipleReturnBikeIntroduce;
    public ConstraintLayout prepareIntroduceLayout;
    public RecyclerView detailsRecyclerView;
    public LinearLayout prepareReturnDetailsLayout, multipleReturnBikeIntroduceLayout;

    public PreReturnCarDetailsAdapter adapter;
    public ReturnBikeListener listener;
    /**
     * java.util.Timer runs scheduled tasks on its own background thread, which is why
     * CountDownTask hands its work to the UI thread. onDestroy cancels the timer and sets it to
     * null.
     */
    public Timer timer = new Timer();
    public PreReturnBikeResponse.DataBean dataBean;
    /**
     * A raw list of FeeEntity objects in group order 1 to 5. The adapter shares the same instance
     * rather than a copy.
     */
    public ArrayList feeList;
    public int code;
    public String message;

    @Override
    public final int getDialogStyle() {
        return R.style.Dialog_FullScreen;
    }

    @Override
    public final int getDialogHeight() {
        return FrameLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getDialogWidth() {
        return FrameLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_prepare_return_bike;
    }

    @Override
    public final boolean isCancelOnTouchOutside() {
        return false;
    }

    @Override
    public final void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing code reads as 0. dataBean is read only for negative codes, so a code of 0
            // leaves it null and none of the three states below changes the layout.
            code = getArguments().getInt("code");
            if (code < 0) {
                dataBean = (PreReturnBikeResponse.DataBean) getArguments().getSerializable("dataBean");
            }
            message = getArguments().getString("message");
        }
        countDownTimeTextView = rootView.findViewById(R.id.countDownTimeTextView);
        TextView introduceTextView = rootView.findViewById(R.id.introduceTextView);
        ConstraintLayout bottomLayout = rootView.findViewById(R.id.bottomLayout);
        noMoneyTextView = rootView.findViewById(R.id.noMoneyTextView);
        prepareIntroduceLayout = rootView.findViewById(R.id.prepareIntroduceLayout);
        beforeDiscountAmountTextView = rootView.findViewById(R.id.beforeDiscountAmountTextView);
        allDiscountAmountTextView = rootView.findViewById(R.id.allDiscountAmountTextView);
        checkDetailsButton = rootView.findViewById(R.id.checkDetailsButton);
        prepareReturnDetailsLayout = rootView.findViewById(R.id.prepareReturnDetailsLayout);
        moneyTextView = rootView.findViewById(R.id.moneyTextView);
        detailsRecyclerView = rootView.findViewById(R.id.detailsRecyclerView);
        continueDrivingButton = rootView.findViewById(R.id.continueDrivingButton);
        confirmReturnCarButton = rootView.findViewById(R.id.confirmReturnCarButton);
        multipleReturnBikeIntroduceLayout = rootView.findViewById(R.id.multipleReturnBikeIntroduceLayout);
        multipleReturnBikeIntroduce = rootView.findViewById(R.id.multipleReturnBikeIntroduce);
        if (getActivity() != null && getActivity().getWindow() != null) {
            StatusBarUtils.setLightStatusBar(getActivity(), false);
        }
        continueDrivingButton.setOnClickListener(this);
        confirmReturnCarButton.setOnClickListener(this);
        checkDetailsButton.setOnClickListener(this);
        countDownTimeTextView.setText("10s");
        // The first tick comes 1000 ms after scheduling and then every 1000 ms after that, on the
        // timer's thread.
        timer.schedule(new CountDownTask(this), 1000, 1000);
        // In the CODE_420 state the message replaces the introduction text only when it is
        // non-empty; otherwise the layout's own text stays.
        if (code == RequestResultCodeEnum.CODE_420.getCode()) {
            multipleReturnBikeIntroduceLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(message)) {
                multipleReturnBikeIntroduce.setText(message);
            }
            continueDrivingButton.setTextColor(ColorCompat.getColor(getActivity(), R.color.a_button_normal_text_color));
            continueDrivingButton.setBackgroundResource(R.drawable.a_round_button_selector);
            confirmReturnCarButton.setTextColor(ColorCompat.getColor(getActivity(), R.color.c_button_text_color));
            confirmReturnCarButton.setBackgroundResource(R.drawable.c_round_button_selector);
        } else {
            multipleReturnBikeIntroduceLayout.setVisibility(View.GONE);
            // Reached for positive codes other than the CODE_420 code, for example 1, and shows
            // only the no-money text.
            if (code > 0) {
                noMoneyTextView.setVisibility(View.VISIBLE);
                prepareIntroduceLayout.setVisibility(View.GONE);
            } else {
                if (dataBean != null) {
                    // The groups are appended in a fixed order and each entity is tagged with its
                    // group number. The adapter relies on this order, because it decides where a
                    // group starts by comparing each row's type with the previous row's. setType
                    // writes to the entities inside dataBean itself.
                    feeList = new ArrayList();
                    if (dataBean.getFeeDetailMap() != null) {
                        if (!CommonUtils.isCollectionEmpty(dataBean.getFeeDetailMap().getFirst())) {
                            for (PreReturnBikeResponse.DataBean.FeeEntity feeEntity : dataBean.getFeeDetailMap().getFirst()) {
                                feeEntity.setType(1);
                                feeList.add(feeEntity);
                            }
                        }
                        if (!CommonUtils.isCollectionEmpty(dataBean.getFeeDetailMap().getSecond())) {
                            for (PreReturnBikeResponse.DataBean.FeeEntity feeEntity : dataBean.getFeeDetailMap().getSecond()) {
                                feeEntity.setType(2);
                                feeList.add(feeEntity);
                            }
                        }
                        if (!CommonUtils.isCollectionEmpty(dataBean.getFeeDetailMap().getThird())) {
                            for (PreReturnBikeResponse.DataBean.FeeEntity feeEntity : dataBean.getFeeDetailMap().getThird()) {
                                feeEntity.setType(3);
                                feeList.add(feeEntity);
                            }
                        }

                        if (!CommonUtils.isCollectionEmpty(dataBean.getFeeDetailMap().getFour())) {
                            for (PreReturnBikeResponse.DataBean.FeeEntity feeEntity : dataBean.getFeeDetailMap().getFour()) {
                                feeEntity.setType(4);
                                feeList.add(feeEntity);
                            }
                        }

                        if (!CommonUtils.isCollectionEmpty(dataBean.getFeeDetailMap().getFive())) {
                            for (PreReturnBikeResponse.DataBean.FeeEntity feeEntity : dataBean.getFeeDetailMap().getFive()) {
                                feeEntity.setType(5);
                                feeList.add(feeEntity);
                            }
                        }
                    }
                    noMoneyTextView.setVisibility(View.GONE);
                    prepareIntroduceLayout.setVisibility(View.GONE);
                    prepareReturnDetailsLayout.setVisibility(View.VISIBLE);
                    // The amount is written to both the before-discount and the total text. The
                    // discount line is filled only when the discount is above 0, and otherwise
                    // keeps the layout's text.
                    beforeDiscountAmountTextView.setText(dataBean.getAmount() + "元");
                    if (dataBean.getAllDiscountAmount() > 0d) {
                        allDiscountAmountTextView.setText("已优惠" + dataBean.getAllDiscountAmount() + "元");
                    }
                    moneyTextView.setText(dataBean.getAmount() + "元");
                    // Both fields are set before setAdapter, so inflater is ready when the list
                    // first calls onCreateViewHolder.
                    PreReturnCarDetailsAdapter detailsAdapter = new PreReturnCarDetailsAdapter(0);
                    detailsAdapter.feeList = feeList;
                    detailsAdapter.inflater = LayoutInflater.from(getContext());
                    adapter = detailsAdapter;
                    detailsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    detailsRecyclerView.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.continueDrivingButton:
                if (listener != null) {
                    listener.onContinueDriving();
                }
                // Only continue-driving closes the dialog here. The listener is notified first, so
                // it acts while the dialog is still attached.
                dismiss();
                break;
            case R.id.confirmReturnCarButton:
                if (listener != null) {
                    listener.onConfirmReturn();
                }
                break;
            case R.id.checkDetailsButton:
                // Switches to the details layout. When no dataBean was loaded, the list has no
                // adapter and shows no rows.
                noMoneyTextView.setVisibility(View.GONE);
                prepareIntroduceLayout.setVisibility(View.GONE);
                prepareReturnDetailsLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops further CountDownTask runs after the dialog is gone. Any throwable is
        // swallowed so onDestroy still finishes, and the null check lets a second call pass.
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Throwable e) {
        }
    }
}
