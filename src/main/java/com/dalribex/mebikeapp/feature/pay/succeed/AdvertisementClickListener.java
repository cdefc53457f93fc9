/*
 * Implements AdvertisementAdapter.AdvertisementListener with nothing but two final fields set once
 * in the constructor. Any listener methods it has therefore come from the interface itself.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.content.Context;

import com.dalribex.mebikeapp.data.response.AdvertisementData;

import java.util.List;

/**
 * Click listener of the pay-finish adverts (AdvertisementAdapter): the adapter opens the tapped
 * advert from this list, in this context.
 */
public final class AdvertisementClickListener implements AdvertisementAdapter.AdvertisementListener {

    public final Context context;
    /**
     * The list is kept by reference, so reads see the caller's list as it stands at that moment.
     */
    public final List<AdvertisementData> advertisements;

    public AdvertisementClickListener(Context context, List<AdvertisementData> advertisements) {
        this.context = context;
        this.advertisements = advertisements;
    }
}
