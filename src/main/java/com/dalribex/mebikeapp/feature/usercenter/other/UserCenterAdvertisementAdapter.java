/*
 * Feeds a pager with advertisement pages that loop without end once there are two or more ads,
 * mapping each very large page position back to an ad with position modulo the list size.
 * instantiateItem inflates a page, loads its image from the advertisements list, and wires a tap
 * that reads its fragment and its own ad list from clickListener. Because of that, advertisements
 * and clickListener must both be set before any page is built.
 */
package com.dalribex.mebikeapp.feature.usercenter.other;

import app.dispatch.CallbackDispatcher;
import app.image.ImageLoader;
import app.navigation.ActivityNavigator;
import app.pager.ItemPagerAdapter;
import app.util.CommonUtils;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.mebikeapp.data.response.AdvertisementData;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterFragment;
import com.mmuu.travel.client.R;

import java.util.ArrayList;
import java.util.List;

public class UserCenterAdvertisementAdapter extends ItemPagerAdapter {

    /**
     * 广告数据
     */
    public ArrayList<AdvertisementData> advertisements;

    /**
     * 广告点击事件
     */
    public AdvertisementClickListener clickListener;

    /**
     * Zero or one ad gives a fixed count, so a single ad does not scroll. Two or more report
     * Integer.MAX_VALUE so the user can keep swiping; with 3 ads, page 7 shows ad 7 % 3 = 1.
     */
    @Override
    public int getCount() {
        if (advertisements.size() == 0) {
            return 0;
        } else if (advertisements.size() == 1) {
            return 1;
        }

        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ConstraintLayout itemView = (ConstraintLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_adversement, null);
        ImageView adversementImageView = itemView.findViewById(R.id.adversementImageView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // 有跳转链接时打开对应广告
                    CallbackDispatcher callback = (CallbackDispatcher) clickListener;
                    UserCenterFragment fragment = (UserCenterFragment) callback.getTarget();
                    List<?> advertisementList = (List<?>) callback.getArgument();
                    int index = position % advertisementList.size();
                    if (advertisementList.size() - 1 >= index
                            && !TextUtils.isEmpty(((AdvertisementData) advertisementList.get(index)).getHrefUrl())) {
                        ActivityNavigator.openAdvertisement(fragment.getActivity(), (AdvertisementData) advertisementList.get(index));
                    }
                }
            }
        });

        if (!CommonUtils.isCollectionEmpty(advertisements)) {
            ImageLoader.loadImage(adversementImageView, 5, advertisements.get(position % advertisements.size()).getImgUrl(), 15);
        }

        // The page is added to the container and returned as its own key, which is why
        // isViewFromObject compares by identity and destroyItem casts the key back to remove it.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, Object object) {
        container.removeView((ConstraintLayout) object);
    }

    public interface AdvertisementClickListener {
    }

}
