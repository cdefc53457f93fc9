/*
 * Shows one adoption order from the "data" argument: its status label, end date with a status tip,
 * and amount. It offers buttons to quit the adoption or open the renewal dialog. onCreateView
 * keeps a single root view across view recreations. onActivityCreated builds a
 * ProductOrderPresenter with a ProductOrderModel, binds the views, and fills them once the order
 * is known. The quit action needs that order, since it passes the order number to
 * QuitAdoptActivity.
 */
package com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalribex.mebikeapp.base.BaseView;
import productorder.IProductOrderPresenter;
import productorder.ProductOrderModel;
import productorder.ProductOrderPresenter;

import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.cyvitro.yesterday.YesterdayIncomeProductOrderResponse;
import com.dalribex.mebikeapp.feature.cyvitro.quitadopt.QuitAdoptActivity;
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.dialog.RenewalDialog;
import com.mmuu.travel.client.R;

/**
 * 领养订单
 */
public class ProductOrderFragment extends Fragment implements BaseView<Object>, View.OnClickListener {

    /**
     * Created once and reused; onCreateView detaches it from any old parent before returning it.
     */
    public View rootView;
    public ProductOrderListener listener;
    public ProductOrderPresenter presenter;
    public TextView statusView;
    public TextView amountView;
    public TextView endDateView;
    public TextView quitButton;
    public TextView againButton;
    /**
     * Null until onActivityCreated reads the arguments, and null afterwards when no "data"
     * argument was supplied.
     */
    public YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean order;
    public int position;
    /** Days to renew the adoption for; set when a renewal is confirmed. */
    public int renewDay;

    /** The adopt order this page shows. */
    public YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean getSelectedOrder() {
        return order;
    }

    @Override
    public final void setPresenter(Object presenter) {
        // Values of any other type are ignored, and the existing presenter is kept.
        if (presenter instanceof ProductOrderPresenter) {
            this.presenter = (ProductOrderPresenter) presenter;
        }
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // The argument must be a Serializable AdoptOrderEntityListBean stored under "data".
            order = (YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean) getArguments().getSerializable("data");
        }
        statusView = rootView.findViewById(R.id.statusTextView);
        amountView = rootView.findViewById(R.id.amountTextView);
        endDateView = rootView.findViewById(R.id.adoptEndDateTextView);
        quitButton = rootView.findViewById(R.id.quitAdoptButton);
        againButton = rootView.findViewById(R.id.againAdoptButton);

        FragmentActivity activity = getActivity();
        // A fresh presenter is built every time the activity is created, which replaces any
        // presenter given earlier through setPresenter.
        ProductOrderPresenter orderPresenter = new ProductOrderPresenter(activity);
        orderPresenter.view = this;
        orderPresenter.model = new ProductOrderModel(activity);
        presenter = orderPresenter;
        quitButton.setOnClickListener(this);
        againButton.setOnClickListener(this);
        // With no order, the views keep their layout text.
        if (order != null) {
            int orderStatus = order.getOrderStatus();
            String statusText = "";
            // Every status uses this tip except 0, which swaps in the review tip. Unknown statuses
            // get an empty status label.
            String tipText = "领养结束，领养金自动退还";
            switch (orderStatus) {
                case 0:
                    statusText = "待盈利";
                    tipText = "正在审核中，等待中签";
                    break;
                case 1:
                    statusText = "盈利中";
                    break;
                case 2:
                    statusText = "盈利结束";
                    break;
                case 3:
                    statusText = "退还审核中";
                    break;
                case 4:
                    statusText = "已退还";
                    break;
                default:
            }
            statusView.setText(statusText);
            // The tip is appended directly after the end date, with an empty prefix when there is
            // none. For example, status 1 with end date "D" shows "D领养结束，领养金自动退还".
            endDateView.setText((TextUtils.isEmpty(order.getEndTimeStr()) ? "" : order.getEndTimeStr()) + tipText);
            // The amount is shown as the raw value after a yuan sign.
            amountView.setText("￥" + order.getOrderAmount());
        }
    }

    @Override
    public final void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public final void onClick(View v) {
        if (v == quitButton) {
            Intent intent = new Intent();
            // order is dereferenced without a null check, so the quit button assumes an order was
            // loaded.
            intent.putExtra("orderNo", order.getOrderNo());
            intent.setClass(getActivity(), QuitAdoptActivity.class);
            startActivity(intent);
        } else if (v == againButton) {
            RenewalDialog dialog = new RenewalDialog();
            // The dialog is shown through the child fragment manager, so it belongs to this
            // fragment rather than to the activity. Its listener is assigned right after show and
            // has no methods.
            dialog.show(getChildFragmentManager(), "dialog");
            dialog.listener = new RenewalDialog.RenewalDialogListener() {
            };
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A view that still has a parent cannot be added to a new container; Android throws
        // IllegalStateException. The cached root is therefore removed from its old parent before
        // being returned.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_yesterday_income_product,
                    container,
                    false);
        }
        return rootView;
    }

    public interface ProductOrderListener {
    }
}
