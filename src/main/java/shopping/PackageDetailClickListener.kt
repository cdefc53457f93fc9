/*
 * Hands the chosen package's name and URL to IntentNavigator.openWebPage, together with whatever
 * activity the fragment holds when the click arrives.
 */
package shopping

import android.view.View
import app.navigation.IntentNavigator
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeConfigFragment

/**
 * Opens the description page of package [packageIndex]; the package is read on click.
 */
class PackageDetailClickListener(
    private val fragment: BuyBikeConfigFragment,
    private val packages: List<BuyBikeConfigResponse.DataBean.PackagesBean>,
    private val packageIndex: Int,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The list is read at click time, so later changes to it show here; an index past its end
        // throws IndexOutOfBoundsException.
        val bikePackage = packages[packageIndex]
        IntentNavigator.openWebPage(fragment.activity, bikePackage.packageName, bikePackage.packageUrl)
    }
}
