package feature.cyvitro.income;

import app.util.CommonUtils;

import com.dalribex.mebikeapp.data.response.cyvitro.yesterday.YesterdayIncomeDetailsResponse;

/**
 * 更新收益详情
 */
public final class IncomeDetailsUpdater extends CommonUtils {
    /**
     * The details are handed to presenter.view.
     */
    public final YesterdayIncomePresenter presenter;

    public IncomeDetailsUpdater(YesterdayIncomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        YesterdayIncomeDetailsResponse.DataBean bean = (YesterdayIncomeDetailsResponse.DataBean) result;
        // The screen shows the amounts and profit type, and offers sharing right after a payment.
        presenter.view.showIncomeDetails(bean);
    }
}
