/*
 * Holds state shared by the BelleTor pay callbacks: a request model, a view, a pending HTTP call,
 * and the order number BelleTorPayCallback records after a pay order.
 */
package app.belletor.pay;

import belletor.BuyBelleTorPresenter;
import belletor.BuyBelleTorView;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;

import http.HttpCall;
import app.payorder.PayRequestModel;

public final class BelleTorPage extends BasePresenter
implements BuyBelleTorPresenter {
    public PayRequestModel
            model;
    public BuyBelleTorView view;

    public HttpCall       pendingRequest;
    public String orderNo;


    public BelleTorPage(Activity context) {
        super(context);
    }

}
