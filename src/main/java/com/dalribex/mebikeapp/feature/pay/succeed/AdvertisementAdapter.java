/*
 * Supplies the pages of an Android ViewPager that shows advertisement images, each page inflated
 * from a layout with its image loaded from dataList by position modulo the list size, so pages
 * repeat as the pager scrolls. A click on a page reads a second list held by the listener, cast to
 * AdvertisementClickListener, and opens that advertisement through ActivityNavigator when it has a
 * link. dataList must be set before the pager first asks for the count.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.ActivityNavigator;
import androidx.viewpager.widget.PagerAdapter;
import app.util.CommonUtils;
import app.util2.AppUtils;
import com.dalribex.mebikeapp.data.response.AdvertisementData;
import com.mmuu.travel.client.R;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementAdapter extends PagerAdapter {

    /**
     * Raw list of AdvertisementData; it must be non-null before getCount runs, because size() is
     * called on it with no check.
     */
    public ArrayList dataList;

    public AdvertisementListener onItemClickListener;

    // Always throws; instances are created with the int constructor.
    public AdvertisementAdapter() {
        throw null;
    }

    public AdvertisementAdapter(int i) {
    }

    @Override
    public int getCount() {
        // More than one item: effectively endless scrolling.
        return dataList.size() == 0 ? 0 : (dataList.size() == 1 ? 1 : Integer.MAX_VALUE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int p = position;
        ConstraintLayout v = (ConstraintLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_adversement, null);
        final ImageView imageView = (ImageView) v.findViewById(R.id.adversementImageView);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertisementListener listener = AdvertisementAdapter.this.onItemClickListener;
                if (listener != null) {
                    // The listener has to be an AdvertisementClickListener, since any other
                    // implementation makes this cast throw ClassCastException.
                    AdvertisementClickListener clickListener = (AdvertisementClickListener) listener;
                    List advertisementList = clickListener.advertisements;
                    if (advertisementList.size() != 0) {
                        // The index wraps over the listener's own list, not dataList; for example,
                        // position 7 with 3 advertisements gives index 1.
                        int index = p % advertisementList.size();
                        // Only advertisements with a non-empty link are opened; a click on one
                        // without a link does nothing.
                        if (advertisementList.size() - 1 >= index
                                && !TextUtils.isEmpty(((AdvertisementData) advertisementList.get(index)).getHrefUrl())) {
                            AdvertisementData data = (AdvertisementData) advertisementList.get(index);
                            ActivityNavigator.openAdvertisement(clickListener.context, data);
                        }
                    }
                }
            }
        });
        // With an empty dataList the page is still added, just without an image.
        if (!CommonUtils.isCollectionEmpty(dataList)) {
            AdvertisementData data = (AdvertisementData) dataList.get(position % dataList.size());
            AppUtils.loadRounded(imageView, data.getImgUrl(), 6.0F);
        }
        // The page is attached here and detached in destroyItem, and isViewFromObject depends on
        // the returned key being this same view.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface AdvertisementListener {
    }
}
