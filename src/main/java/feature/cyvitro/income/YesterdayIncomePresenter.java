package feature.cyvitro.income;

import android.app.Activity;

import app.net.ApiRequest;
import app.util.CommonUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.cyvitro.yesterday.YesterdayIncomeProductOrderResponse;
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.IncomeContract;

import java.util.HashMap;
import java.util.List;

/**
 * @description 昨日收益的
 */
public final class YesterdayIncomePresenter extends BasePresenter implements IncomeContract.IncomePresenter {
    public IncomeRequestContext context;
    public IncomeContract.IncomeView view;

    public YesterdayIncomePresenter(Activity activity) {
        super(activity);
    }

    /**
     * Fetches the adopted-product orders and builds one ProductOrderFragment per order in the
     * screen's pager, through the view. context must be set before
     * calling.
     */
    public final void loadProductOrders(boolean isShowLoading) {
        final CommonUtils callback = new CommonUtils() {
            @Override
            public void onResult(Object result) {
                List<YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean> list =
                        (List<YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean>) result;
                // The screen builds one ProductOrderFragment per order in its pager.
                view.showAdoptOrders(list);
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // Always page 1, because this list is fetched in one request.
        map.put("pageNum", 1);
        addDisposable(ApiRequest.request(context.activity, "/bike/user/adopt/orders", map, isShowLoading,
                new ProductOrderCallback(context, callback), YesterdayIncomeProductOrderResponse.class));
    }
}
