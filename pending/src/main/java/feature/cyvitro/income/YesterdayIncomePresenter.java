package feature.cyvitro.income;

import android.app.Activity;
import android.database.DataSetObserver;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.dispatch.ViewEventRouter;
import app.net.ApiRequest;
import app.util.CommonUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.cyvitro.yesterday.YesterdayIncomeProductOrderResponse;
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.ProductOrderPagerAdapter;
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.IncomeContract;
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.YesterdayIncomeActivity;
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.fragment.ProductOrderFragment;

import java.io.Serializable;
import java.util.ArrayList;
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
     * activity's pager. view must be a YesterdayIncomeActivity, and context must be set before
     * calling.
     */
    public final void loadProductOrders(boolean isShowLoading) {
        final CommonUtils callback = new CommonUtils() {
            @Override
            public void onResult(Object result) {
                List list = (List) result;
                YesterdayIncomeActivity activity = (YesterdayIncomeActivity) view;
                if (activity.fragmentList == null) {
                    activity.fragmentList = new ArrayList<>();
                }
                int size = activity.fragmentList.size();
                // If pages already exist and the order count changed, the list is requested again
                // without the loading indicator. This result is still applied below.
                if (size > 0 && activity.fragmentList.size() != list.size()) {
                    activity.presenter.loadProductOrders(false);
                }
                activity.fragmentList.clear();
                int count = list.size();
                for (int index = 0; index < count; index++) {
                    ProductOrderFragment fragment = new ProductOrderFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (Serializable) list.get(index));
                    fragment.setArguments(bundle);
                    activity.fragmentList.add(fragment);
                    // Page events are routed to the activity with event code 13.
                    fragment.listener = new ViewEventRouter(13, activity);
                }
                ProductOrderPagerAdapter adapter = activity.pagerAdapter;
                // The first result creates the adapter. An offscreen limit of 4 keeps up to four
                // pages on each side alive.
                if (adapter == null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    ArrayList fragments = activity.fragmentList;
                    ProductOrderPagerAdapter newAdapter = new ProductOrderPagerAdapter(fragmentManager);
                    newAdapter.fragmentManager = fragmentManager;
                    newAdapter.fragments = fragments;
                    activity.pagerAdapter = newAdapter;
                    activity.viewPager.setAdapter(newAdapter);
                    activity.viewPager.setCurrentItem(0);
                    activity.viewPager.setOffscreenPageLimit(4);
                } else {
                    ArrayList fragments = activity.fragmentList;
                    // Flags are sized to the new list so that every index is marked for
                    // replacement. They are only set when the adapter already held a list.
                    if (adapter.fragments != null) {
                        // mark every page for replacement
                        adapter.updateFlags = new boolean[fragments.size()];
                        for (int i = 0; i < fragments.size(); i++) {
                            adapter.updateFlags[i] = true;
                        }
                    }
                    adapter.fragments = fragments;
                    // The ViewPager's own observer is told first, under the adapter lock, and then
                    // the registered observers.
                    adapter.notifyDataSetChanged();
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // Always page 1, because this list is fetched in one request.
        map.put("pageNum", 1);
        addDisposable(ApiRequest.request(context.activity, "/bike/user/adopt/orders", map, isShowLoading,
                new ProductOrderCallback(context, callback), YesterdayIncomeProductOrderResponse.class));
    }
}
