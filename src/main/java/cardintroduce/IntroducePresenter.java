/*
 * Fetches the unlimited-card introductions, builds one title page per card for the screen's pager,
 * and resets the screen to show the first card. The view must be a BelleTorIntroduceActivity. The
 * public pageList, dataList, view and model fields are set from outside before start runs.
 * pageList and dataList are cleared and refilled on every load. The pager adapter reads pageList
 * live, so any later change to that list changes what the pager counts.
 */
package cardintroduce;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.infinite.BelleTorIntroduceResponse;
import com.dalribex.mebikeapp.feature.belletor.introduce.BelleTorIntroduceActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.ApiRequest;
import app.util.CommonUtils;
import app.util2.AppUtils;

/**
 * Loads the unlimited cards on offer: one pager page per card (its title), and the first card's
 * details shown below the pager.
 */
public class IntroducePresenter extends BasePresenter implements IntroduceDelegate {
    /**
     * Holds one TextView per card, in response order; the adapter adds and removes these same
     * views.
     */
    public ArrayList<View> pageList;
    public ArrayList<Object> dataList;
    public IntroduceView view;
    public IntroduceModel model;

    public IntroducePresenter(Activity activity) {
        super(activity);
    }

    /** NOTE: the endpoint path is assumed, not confirmed. */
    public void start() {
        // Posts against the model's activity when a model is set and against the presenter's own
        // activity otherwise, with an empty parameter map.
        addDisposable(ApiRequest.request(model != null ? model.context : activity, "/bike/get/unlimited/card/introduce",
                new HashMap<String, Object>(), true, new CommonUtils() {
                    @Override
                    public void onVerbose(int code, String message) {
                        onEvent(code, message);
                    }

                    @Override
                    public void onEvent(int code, String message) {
                        AppUtils.showToast(message);
                    }

                    @Override
                    public void onResult(Object result) {
                        BelleTorIntroduceResponse response = (BelleTorIntroduceResponse) result;
                        // A null body or a null card list leaves the screen as it was.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        showCards(response.getData());
                    }
                }, BelleTorIntroduceResponse.class));
    }

    private void showCards(List<BelleTorIntroduceResponse.DataBean> cards) {
        final BelleTorIntroduceActivity screen = (BelleTorIntroduceActivity) view;
        dataList.clear();
        dataList.addAll(cards);
        pageList.clear();
        for (BelleTorIntroduceResponse.DataBean card : cards) {
            TextView page = new TextView(screen);
            page.setGravity(Gravity.CENTER);
            page.setTextSize(20);
            // A card without a title object gets an empty page text.
            page.setText(card.getTitile() == null ? "" : card.getTitile().getTitle());
            pageList.add(page);
        }
        screen.infiniteViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the view itself, so identity decides the match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pageList.get(position);
                // The same TextView is used each time; it is added here and removed again in
                // destroyItem.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        screen.infiniteViewPager.addOnPageChangeListener(screen.new PageChangeListener());
        // The items are cleared and the position is set to 0 before showContent(0), so the details
        // start at the first card; the adapter is then told that its list changed.
        screen.introduceItems.clear();
        screen.currentPosition = 0;
        screen.showContent(0);
        screen.introduceAdapter.notifyDataSetChanged();
    }
}
