/*
 * Contract of the bike selection screen: it supplies the product id and the bike type, and it
 * receives product info and use types from ProductInfoCallback, ProductListCallback and
 * SellWayCallback.
 */
package calrano

import com.dalribex.mebikeapp.data.response.main.CalraNoSelectColorResponse
import com.dalribex.mebikeapp.data.response.main.CalraNoSelectIUseTypeResponse

/**
 * View side of choosing a bike's colour, lease time and use type (CalraNoSelectActivity).
 */
interface CalraNoSelectView {
    fun getProductId(): Int

    /** The bike type the screen was opened for (2 = sell ways, 3 = rental). */
    fun type(): Int

    fun showProductInfo(it: CalraNoSelectColorResponse.DataBean)

    fun showUseTypes(data: java.util.ArrayList<CalraNoSelectIUseTypeResponse.DataBean>)
}
