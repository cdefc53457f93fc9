/*
 * Pairs the yesterday-income presenter with its view. The presenter interface adds nothing to
 * BasePresenter2. The view gets the adopt order list and the income details through two separate
 * calls.
 */
package com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.cyvitro.yesterday.YesterdayIncomeDetailsResponse;
import com.dalribex.mebikeapp.data.response.cyvitro.yesterday.YesterdayIncomeProductOrderResponse;

import java.util.List;

/**
 * Contract of the yesterday-income screen (adopted bike income and its product orders).
 */
public interface IncomeContract {

    /**
     * Loads the income details and the adopted product orders for the screen.
     */
    interface IncomePresenter extends BasePresenter2 {
    }

    interface IncomeView {

        /**
         * Takes the broader BasePresenter type. IncomePresenterImpl passes its
         * YesterdayIncomePresenter here, not itself.
         */
        void setPresenter(BasePresenter presenter);

        void showAdoptOrders(List<YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean> dataBeanList);

        void showIncomeDetails(YesterdayIncomeDetailsResponse.DataBean data);
    }
}
