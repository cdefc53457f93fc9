/*
 * Fills the recharge screen's advert carousel from a list result. A non-empty list makes the pager
 * visible, replaces the activity's advert list, builds a new adapter over it and sets a 3000 ms
 * rotation. A null or empty result leaves the carousel as it was.
 */
package app.wallet.recharge;

import android.view.View;

import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeAdvertAdapter;
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeCobinActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

/**
 * 广告列表的callback
 */
public final class AdvertListCallback extends CommonUtils {

    public final RechargeCobinPresenter presenter;

    public AdvertListCallback(RechargeCobinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object result) {
        List advertListVos = (List) result;
        if (advertListVos != null && !advertListVos.isEmpty()) {
            RechargeCobinActivity activity = (RechargeCobinActivity) presenter.view;
            activity.carouselViewPager.setVisibility(View.VISIBLE);
            ArrayList advertList = activity.noticeVos;
            // Clearing before addAll makes the result replace, not append to, what the activity
            // list held before.
            advertList.clear();
            advertList.addAll(advertListVos);
            activity.advertAdapter = new RechargeAdvertAdapter(activity, advertList);
            activity.carouselViewPager.setBannerTime(3000);
            activity.carouselViewPager.setAdapter(activity.advertAdapter);
        }
    }
}
