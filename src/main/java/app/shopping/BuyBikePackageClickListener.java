/*
 * Click handler for one package entry on the bike-buying config screen. It reads the package at
 * its stored position and passes that package's name and URL to IntentNavigator.openWebPage, using
 * the fragment's activity.
 */
package app.shopping;

import android.view.View;

import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse;
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeConfigFragment;

import java.util.ArrayList;

import app.navigation.IntentNavigator;

public final class BuyBikePackageClickListener implements View.OnClickListener {
    public final BuyBikeConfigFragment fragment;
    public final ArrayList packages;
    /**
     * position is used to index packages when the click happens, not when the listener is built,
     * so the list must still hold an entry there at click time or get throws.
     */
    public final int position;

    public BuyBikePackageClickListener(
            BuyBikeConfigFragment fragment, ArrayList packages, int position) {
        this.fragment = fragment;
        this.packages = packages;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        BuyBikeConfigFragment fragment = this.fragment;
        IntentNavigator.openWebPage(fragment.getActivity(),
                ((BuyBikeConfigResponse.DataBean.PackagesBean) this.packages.get(this.position)).
                        getPackageName(),
                ((BuyBikeConfigResponse.DataBean.PackagesBean) this.packages.get(this.position)).
                        getPackageUrl());
    }
}
