/*
 * View that supplies the entrance value sent with the request and receives the product list.
 */
package app.order

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.shopping.ListProductBean

interface ShoppingListView : BaseView<ShoppingListContractView> {
    val entrance: Int

    fun showProductList(bean: ListProductBean?)
}
