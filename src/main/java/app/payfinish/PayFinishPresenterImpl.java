/*
 * Drives the pay-finish screen. It loads the order-end advertisement into a pager, shows the
 * finished order's amount and payment method, submits the chosen evaluation reasons, and asks the
 * repository for coupons at position 3. Every request uses repository.activity, and three of the
 * four operations track their request with addDisposable. View reads cast view to
 * PayFinishActivity.
 */
package app.payfinish;

import android.app.Activity;

import app.base.ActivityPresenter;
import app.net.ApiRequest;
import app.util2.AppUtils;
import app.util.CommonUtils;
import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.AdvertisementData;
import com.dalribex.mebikeapp.data.response.Advertisementresponse;
import com.dalribex.mebikeapp.data.dataenum.NoticeCodeEnum;
import com.dalribex.mebikeapp.data.response.order.OrderFinishResponse;
import com.dalribex.mebikeapp.feature.pay.succeed.AdvertisementAdapter;
import com.dalribex.mebikeapp.feature.pay.succeed.AdvertisementClickListener;
import com.dalribex.mebikeapp.feature.pay.succeed.PayFinishActivity;
import com.velnono.network.data.BaseResponse;
import com.mmuu.travel.client.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PayFinishPresenterImpl extends BasePresenter implements app.payfinish.PayFinishView {

    /**
     * The callbacks and submitEvaluation cast this to PayFinishActivity, so it must be one.
     */
    public PayFinishPresenter view;
    /**
     * This class never assigns it, yet every operation reads it, so it must be set before any
     * call.
     */
    public ActivityPresenter repository;


    @Override public final void loadAdvertisement() {

        CommonUtils callback = new CommonUtils() {
            @Override public final void onResult(Object res) {
                Advertisementresponse advertisementresponse = (Advertisementresponse) res;
                // A response without data or without notices leaves the pager unchanged.
                if (advertisementresponse.getData() != null) {
                    if (advertisementresponse.getData().getNotice() != null && !CommonUtils.isCollectionEmpty(advertisementresponse.getData().getNotice())) {
                        List<AdvertisementData> notice = advertisementresponse.getData().getNotice();
                        PayFinishActivity activity = (PayFinishActivity) view;
                        if (notice.size() > 0) {
                            // A new adapter is made on each load, holding its own list copy of the
                            // notices.
                            AdvertisementAdapter adapter = new AdvertisementAdapter(0);
                            ArrayList<AdvertisementData> list = new ArrayList<>();
                            adapter.dataList = list;
                            list.clear();
                            list.addAll(notice);
                            activity.activityViewPager.setAdapter(adapter);
                            // The click listener gets the response's notice list, not the
                            // adapter's copy.
                            adapter.onItemClickListener = new AdvertisementClickListener(activity, notice);
                        }
                    }
                }
            }
        };
        // This enum value is sent as the adPosition parameter.
        final int adPosition = NoticeCodeEnum.ORDER_END_PAGE_BIG.getCode();
        String url = "/bike/search/by/adPosition";
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("adPosition", adPosition);
        addDisposable(ApiRequest.postWithDialog(repository.activity, url, mParams, false, callback, Advertisementresponse.class));
    }


    @Override public final void submitEvaluation() {
        String orderNo = ((PayFinishActivity) view).orderNo;
        // The selected reasons are sent as they are as assessContent, with no check that any
        // reason was chosen.
        String assessContent = ((PayFinishActivity) view).selectedReasons;
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("orderNo", orderNo);
        mParams.put("assessContent", assessContent);
        // Unlike the other three operations, this request is not passed to addDisposable.
        ApiRequest.postWithDialog(repository.activity, "/bike/assess/record", mParams, true, new AssessRecordCallback(repository), BaseResponse.class);
    }


    @Override public final void loadEvaluationList() {
        // Delegates to the repository with position 3 and tracks the returned disposable.
        addDisposable(repository.fetchCouponsByPosition(3));
    }


    @Override public final void loadOrderFinish() {
        String orderNo = ((PayFinishActivity) view).orderNo;
        // 加载完成订单信息
        CommonUtils callback = new CommonUtils() {
            @Override public final void onVerbose(int code, String message) {
                AppUtils.showMessage(message);
            }


            @Override public final void onEvent(int code, String message) {
                // Forwarding to onVerbose means event and verbose notices both show the message.
                onVerbose(code, message);
            }


            @Override public final void onResult(Object res) {
                OrderFinishResponse resp = (OrderFinishResponse) res;
                // With no data, the server message is shown and the screen is left unchanged.
                if (resp.getData() != null) {

                    // 显示订单完成信息
                    String orderAmount = "" + resp.getData().getOrderAmount();
                    PayFinishActivity activity = (PayFinishActivity) view;
                    // The amount is made into text first, so 12.5 becomes "12.5" and fills the
                    // placeholder of the pay_finish_money_content resource.
                    activity.allMoneyTextView.setText(String.format(activity.getString(R.string.pay_finish_money_content), orderAmount));
                    String payMethodStr = resp.getData().getPayMethodStr();
                    ((PayFinishActivity) view).payTypeTextView.setText(payMethodStr);

                } else {
                    AppUtils.showMessage(resp.getMessage());
                }
            }
        };

        String url = "/bike/get/order/finish";
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("orderNo", orderNo);
        addDisposable(ApiRequest.postWithDialog(repository.activity, url, mParams, true, callback, OrderFinishResponse.class));
    }

    /**
     * The activity goes only to BasePresenter; view and repository stay null until assigned.
     */
    public PayFinishPresenterImpl(Activity activity) {
        super(activity);
    }

}
