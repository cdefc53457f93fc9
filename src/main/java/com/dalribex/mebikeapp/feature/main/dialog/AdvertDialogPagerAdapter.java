/*
 * PagerAdapter that pages through notice images endlessly. With two or more items it reports
 * Integer.MAX_VALUE pages and maps each page back onto the list by modulo. Each page inflates the
 * ad item layout and loads that notice's image with 10 dp rounded corners. If a listener is set
 * when the page is created, a click sends the raw page position to it.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.mmuu.travel.client.R;

import java.util.ArrayList;

import app.navigation.DensityUtils;
import app.util.ApiCallback;
import app.image.ImageLoader;
import androidx.viewpager.widget.PagerAdapter;

public class AdvertDialogPagerAdapter extends PagerAdapter {

    public ArrayList<NoticeResponse.DataBean.NoticeVosBean> items;

    public Context context;

    public OnAdvertClickListener listener;

    public interface OnAdvertClickListener {
        void onAdvertClick(int position);
    }

    // Unusable; adapters are created with AdvertDialogPagerAdapter(int).
    public AdvertDialogPagerAdapter() {
        throw null;
    }

    public AdvertDialogPagerAdapter(int i) {}

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {

        RelativeLayout view = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_advert, null);
        ImageView image = (ImageView) view.findViewById(R.id.ivMainDialogImage);
        // The listener is checked when the page is built, so pages created before it is set stay
        // unclickable.
        if (listener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdvertClick(position);
                }
            });
        }
        if (!ApiCallback.isCollectionEmpty(items)) {
            // position % size folds the virtual page back to a list index; for example, page 10
            // with 4 items shows item 2.
            ImageLoader.loadRoundedAds(image, items.get(position % items.size()).getImgUrl(), DensityUtils.dp2px(context, 10.0F));
        }
        container.addView(view);
        return view;
    }

    @Override
    public final int getCount() {
        // Zero items give 0 pages and one item gives 1, so a single ad does not loop; 3 items give
        // Integer.MAX_VALUE pages.
        return items.size() == 0 ? 0 : items.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page view is its own key, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as the page key.
        container.removeView((RelativeLayout) object);
    }
}
