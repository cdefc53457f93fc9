/*
 * Click listener bound to one position in a package list. On click it reads that entry's name and
 * URL and has ActivityNavigator open them from the renewal-fee screen.
 */
package app.renewal;

import android.view.View;

import app.navigation.ActivityNavigator;
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse;
import com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.RenewalFeeAct;

import java.util.ArrayList;

public final class RenewalPackageClickListener implements View.OnClickListener {
    public final RenewalFeeAct activity;
    public final int position;
    public final ArrayList packages;

    public RenewalPackageClickListener(RenewalFeeAct activity, ArrayList packages, int position) {
        this.activity = activity;
        this.packages = packages;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int positionIdx = position;
        // Each entry is cast to PackagesBean, so the list must hold only that type and position
        // must be within its size, or the click throws.
        String packageName = ((BuyBikeConfigResponse.DataBean.PackagesBean) packages.get(positionIdx)).getPackageName();
        String packageUrl = ((BuyBikeConfigResponse.DataBean.PackagesBean) packages.get(positionIdx)).getPackageUrl();
        ActivityNavigator.openPackage(activity, packageName, packageUrl);
    }
}
