/*
 * Shows one order's trip on a map with its payment state. initData binds the views and creates the
 * presenter and the map presenter. Each onResume sends the trail request, whose
 * OrderDetailCallback writes into this fragment's public fields. While resumed, the fragment
 * observes area notifiers chosen by knight mode and unregisters the same ones in onPause. Area
 * updates go through the presenter's load methods and come back through the show methods to the
 * map presenter.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import com.dalribex.mebikeapp.base.BasePresenter2;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.mebikeapp.base.BaseFragment;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.dalribex.mebikeapp.data.response.area.WelleLorResponse;
import com.dalribex.mebikeapp.data.response.center.StrokeDetailResponse;
import com.dalribex.mebikeapp.map.GDMapView;
import com.mmuu.travel.client.R;

import fence.FenceAreaNotifier;
import app.navigation.ActivityNavigator;
import app.navigation.ResourceUtils;
import app.net.ApiRequest;
import notifier.RentAreaNotifier;
import notifier.ServiceAreaNotifier;
import app.wellelor.KnightAreaNotifier;
import wellelor.WelleLorTypeNotifier;
import app.area.AreaNotifier;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class OrderDetailFragment extends BaseFragment implements OrderDetailView, Observer {

    public TextView appealButton;
    public TextView checkTextView;
    public TextView preferentialTextView;
    public TextView payTimeTextView;
    public TextView payAmountTextView;
    public ImageView backImageView;

    public ConstraintLayout payView;
    public GDMapView mapView;
    public RelativeLayout tripRootLayout;
    public Button payButton;

    public String orderNo;
    public OrderDetailMapPresenter mapPresenter;

    public OrderDetailPresenter orderDetailPresenter;


    /**
     * Presenters of any other type are ignored, leaving orderDetailPresenter unchanged.
     */
    @Override
    public void setPresenter(BasePresenter2 presenter) {
        if (presenter instanceof OrderDetailPresenter) {
            this.orderDetailPresenter = (OrderDetailPresenter) presenter;
        }
    }

    /**
     * Dispatches on the id of the view it receives. The four ids handled are the views registered
     * with debounceClick in initData. Each navigation action passes the current orderNo.
     */
    @Override
    public void onViewInit(View v) {
        switch (v.getId()) {
            case R.id.OrderDetailCheckTv:
                ActivityNavigator.openOrderCheck(activity, orderNo);
                break;
            case R.id.OrderDetailPayButton:
                ActivityNavigator.openOrderPay(activity, orderNo);
                break;
            case R.id.orderDetailBackIv:
                activity.finish();
                break;
            case R.id.orderAppealButton:
                ActivityNavigator.openOrderAppeal(getContext(), orderNo);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is created here with this fragment as its view. onResume and update depend
        // on it being non-null.
        orderDetailPresenter = new OrderDetailPresenter(activity, this);
        mapView = rootView.findViewById(R.id.trip_mapview);
        // The AMap view needs onCreate with the saved state before it draws anything.
        mapView.onCreate(savedInstanceState);
        // The map presenter wraps the same map view. OrderDetailCallback later reaches it as
        // mapView2.
        mapPresenter = new OrderDetailMapPresenter(mapView);
        tripRootLayout = rootView.findViewById(R.id.trip_root);
        payView = rootView.findViewById(R.id.trip_pay_view);
        backImageView = rootView.findViewById(R.id.orderDetailBackIv);
        payAmountTextView = rootView.findViewById(R.id.OrderDetailPayAmountTv);
        payTimeTextView = rootView.findViewById(R.id.OrderDetailPayTime);
        preferentialTextView = rootView.findViewById(R.id.OrderDetailPreferentialTv);
        checkTextView = rootView.findViewById(R.id.OrderDetailCheckTv);
        appealButton = rootView.findViewById(R.id.orderAppealButton);
        payButton = rootView.findViewById(R.id.OrderDetailPayButton);
        // 骑士模式下隐藏 检测记录 跟 路线申诉
        if (ResourceUtils.isKnight()) {

            // INVISIBLE hides the two views but keeps their layout space, unlike GONE.
            checkTextView.setVisibility(View.INVISIBLE);
            appealButton.setVisibility(View.INVISIBLE);

        }
        debounceClick(1, payButton);
        debounceClick(1, backImageView);
        debounceClick(1, checkTextView);
        debounceClick(1, appealButton);
    }


    @Override
    public void showAreaList(List<AreaResponse.DataBean.AreaVosBean> cur_lists) {
        // Each show method forwards the list to the map presenter, which draws it on the trip map.
        mapPresenter.drawForbiddenAreas(cur_lists);
    }

    @Override
    public void showServiceAreas(List<AreaResponse.DataBean.AreaVosBean> cur_lists) {
        mapPresenter.showForbiddenPolylines(-1, cur_lists);
        mapPresenter.showForbiddenPolygons(-1, cur_lists);
    }

    @Override
    public void showOperationAreas(List<WelleLorResponse.DataBean.AreaVosBean> area_bins) {
        mapPresenter.drawOperationAreas(area_bins);
    }

    @Override
    public void showAreasByCode(int areaCode, List area_bins) {
        mapPresenter.showAreaPolygons(areaCode, area_bins);
        mapPresenter.showAreaPolylines(areaCode, area_bins);
    }

    @Override
    public void showAreasByType(int areaCode, List area_bins) {
        mapPresenter.showForbiddenPolylines(areaCode, area_bins);
        mapPresenter.showForbiddenPolygons(areaCode, area_bins);
    }

    @Override
    public void showAreas(List area_bins) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards the lifecycle to the map presenter so its map view is torn down with the
        // fragment.
        if (mapPresenter != null) mapPresenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters exactly the notifiers onResume registered for the same mode, so no update
        // reaches a paused fragment.
        if (mapPresenter != null) mapPresenter.onPause();
        if (ResourceUtils.isKnight()) {
            ServiceAreaNotifier.getInstance().deleteObserver(this);
        } else {
            AreaNotifier.getInstance().deleteObserver(this);
            FenceAreaNotifier.getInstance().deleteObserver(this);
            RentAreaNotifier.getInstance().deleteObserver(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The trail is requested on every resume. Coming back from the pay screen therefore
        // reloads the payment status and redraws the map.
        if (mapPresenter != null) mapPresenter.onResume();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("orderNo", orderNo);
        // Knight mode uses its own trail endpoint. Both take only the order number.
        String requestUrl = ResourceUtils.isKnight() ? "/bike/knight/get/trip/trail/V2" : "/bike/get/trip/trail";
        // The request disposable is handed to the presenter. The response goes to a new
        // OrderDetailCallback built on the same presenter.
        orderDetailPresenter.addDisposable(ApiRequest.postWithDialog(orderDetailPresenter.requestHelper.activity, requestUrl, requestMap,
                true, new OrderDetailCallback(orderDetailPresenter), StrokeDetailResponse.class));
        if (ResourceUtils.isKnight()) {
            ServiceAreaNotifier.getInstance().addObserver(this);
        } else {
            FenceAreaNotifier.getInstance().addObserver(this);
            AreaNotifier.getInstance().addObserver(this);
            RentAreaNotifier.getInstance().addObserver(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            // The map view keeps its own state in the same bundle.
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o == FenceAreaNotifier.getInstance()) {
            orderDetailPresenter.loadFenceAreas(0);
        } else if (o == WelleLorTypeNotifier.getInstance()) {
            orderDetailPresenter.loadWelleLor();
        } else if (o == AreaNotifier.getInstance()) {
            orderDetailPresenter.loadParkingAreas(0);
        } else if (o == RentAreaNotifier.getInstance()) {
            orderDetailPresenter.loadRentAreas(0);
        } else if (o == ServiceAreaNotifier.getInstance()) {
            orderDetailPresenter.loadServiceArea();
        } else if (o == KnightAreaNotifier.getInstance()) {
            orderDetailPresenter.loadWelleLor();
        }
    }
}
