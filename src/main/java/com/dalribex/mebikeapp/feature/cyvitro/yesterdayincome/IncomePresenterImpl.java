/*
 * Sits between the screen and YesterdayIncomePresenter. The constructor builds a request context
 * and the order presenter, gives that presenter the context and the view, and registers it, not
 * this object, with the view. Order loading and the subscribe/unsubscribe calls are forwarded to
 * it. The details request is started here, but its disposable is added to the order presenter's
 * disposables.
 */
package com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome;

import android.app.Activity;

import com.dalribex.mebikeapp.data.response.cyvitro.yesterday.YesterdayIncomeDetailsResponse;

import java.util.HashMap;

import app.net.ApiRequest;
import feature.cyvitro.income.IncomeDetailsCallback;
import feature.cyvitro.income.IncomeDetailsUpdater;
import feature.cyvitro.income.IncomeRequestContext;
import feature.cyvitro.income.YesterdayIncomePresenter;

/**
 * Loads the income details and the adopt orders of the yesterday-income screen; both results go
 * to the screen through {@link IncomeContract.IncomeView}.
 */
public class IncomePresenterImpl implements IncomeContract.IncomePresenter {

    private final IncomeRequestContext requestContext;
    private final YesterdayIncomePresenter orderPresenter;

    public IncomePresenterImpl(Activity activity, IncomeContract.IncomeView view) {
        requestContext = new IncomeRequestContext(activity);
        orderPresenter = new YesterdayIncomePresenter(activity);
        // context and view are set before setPresenter, so the order presenter is fully wired when
        // the view first gets it.
        orderPresenter.context = requestContext;
        orderPresenter.view = view;
        view.setPresenter(orderPresenter);
    }

    public void loadIncomeDetails() {
        // The request carries an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        // path not named by the code
        orderPresenter.addDisposable(ApiRequest.request(requestContext.activity, "/bike/user/adopt/income/details", map, false,
                new IncomeDetailsCallback(requestContext, new IncomeDetailsUpdater(orderPresenter)), YesterdayIncomeDetailsResponse.class));
    }

    public void loadAdoptOrders(boolean isShowLoading) {
        // isShowLoading is passed through unchanged.
        orderPresenter.loadProductOrders(isShowLoading);
    }

    @Override
    public void subscribe() {
        orderPresenter.subscribe();
    }

    @Override
    public void unsubscribe() {
        orderPresenter.unsubscribe();
    }
}
