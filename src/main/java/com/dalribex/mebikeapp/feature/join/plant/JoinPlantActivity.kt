/*
 * Shows a join-plan screen with a grid of one, two or three year terms and a list of products
 * loaded through the presenter. onPlantListLoaded shows at most three products at first and keeps
 * the rest for the more button, and it preselects the first product. Each product tap records
 * selectedProduct and switches the bottom bar between one button and two, based on that product's
 * internetPay. The bottom buttons then open a web page whose query string is built from
 * selectedProduct, plantType and the h5 fields stored from the last load.
 */
package com.dalribex.mebikeapp.feature.join.plant

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.ItemStringResponse
import com.dalribex.mebikeapp.data.response.join.JoinPlantListResponse
import com.dalribex.mebikeapp.feature.join.plant.contract.JoinPlantPresenter
import com.dalribex.mebikeapp.feature.join.plant.contract.JoinPlantView
import com.dalribex.mebikeapp.util.IntentUtil

class JoinPlantActivity : BaseActivity(), JoinPlantView {
    /**
     * Holds the current product choice, which the adapter's click listener and onPlantListLoaded
     * keep pointing at the item whose isClick is true; getPlantUrl reads its fields.
     */
    var selectedProduct: JoinPlantListResponse.DataBean.ProductBean? = null
    private val presenter = JoinPlantPresenterImpl(this,this)
    val productList = ArrayList<JoinPlantListResponse.DataBean.ProductBean>()
    /**
     * Holds products past the first three, and initToolbar adds them to productList on demand.
     */
    private val overflowProducts = ArrayList<JoinPlantListResponse.DataBean.ProductBean>()
    private var h5Title: String? = ""
    private var h5Url: String? = ""
    /**
     * Starts at 1 to match the first entry in plantTypes, which is the only one created with its
     * flag set to true.
     */
    var plantType: Int? = 1
    val plantTypes = arrayListOf(
        ItemStringResponse("一年", true),
        ItemStringResponse("二年", false),
        ItemStringResponse("三年", false)
    )
    val plantAdapter = MapController(this, plantTypes, R.layout.item_join_date)
    val mProductAdapter = PlantAdapter(this, productList, R.layout.item_join_plant)

    override fun getLayoutResId(): Int = R.layout.activity_join_plant

    override fun isAdoptSelect(): Boolean = true

    fun onViewAttached(presenter: JoinPlantPresenter?) {

    }

    override fun onResult(presenter: BasePresenter) {
        // The cast throws ClassCastException if any other BasePresenter is passed in.
        onViewAttached(presenter as JoinPlantPresenter)
    }

    override fun onPlantListLoaded(bean: JoinPlantListResponse.DataBean) {
        h5Title = bean.h5Title
        h5Url = bean.h5Url
        productList.clear()
        overflowProducts.clear()
        // With five products, indexes 0 to 2 go to productList and 3 and 4 go to overflowProducts,
        // and the more button is shown. With two products, both are shown directly and the button
        // is hidden. With exactly three, the button is shown but overflowProducts stays empty.
        if (bean.product.size>=3){
            productList.add(bean.product[0])
            productList.add(bean.product[1])
            productList.add(bean.product[2])
            bean.product.forEachIndexed { index, productBean ->
                if (index>2){
                    overflowProducts.add(bean.product[index])
                }
            }
            findViewById<AppCompatTextView>(R.id.moreButton).visibility = View.VISIBLE
        }else{
            productList.addAll(bean.product)
            findViewById<AppCompatTextView>(R.id.moreButton).visibility = View.GONE
        }
        // Preselects the first product so that selectedProduct and the bottom buttons already
        // match a product before the user taps anything.
        productList[0].isClick = true
        selectedProduct = productList[0]
        updateInternetPay(productList[0].internetPay)
        mProductAdapter.notifyDataSetChanged()
    }

    /**
     * An internetPay of 0 leaves only the single button visible. Any other value shows the left
     * and right pair instead.
     */
    fun updateInternetPay(internetPay: Int) {
        if (internetPay == 0){
            findViewById<TextView>(R.id.bottomViewOkLeftTv).visibility = View.GONE
            findViewById<TextView>(R.id.bottomViewOkRightTv).visibility = View.GONE
            findViewById<TextView>(R.id.bottomViewOkOnlyTv).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.bottomViewOkLeftTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.bottomViewOkRightTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.bottomViewOkOnlyTv).visibility = View.GONE
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.bottomViewOkRightTv).text = "确认加盟"
        val dateLayoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.dateRecyclerView).layoutManager = dateLayoutManager
        findViewById<RecyclerView>(R.id.dateRecyclerView).adapter = plantAdapter
        val plantLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.plantRecyclerView).layoutManager = plantLayoutManager
        findViewById<RecyclerView>(R.id.plantRecyclerView).adapter = mProductAdapter
        // The same four views are matched by identity in setViewClick.
        debounceClick(1, findViewById<TextView>(R.id.bottomViewOkLeftTv))
        debounceClick(1, findViewById<TextView>(R.id.bottomViewOkRightTv))
        debounceClick(1, findViewById<TextView>(R.id.bottomViewOkOnlyTv))
        debounceClick(1, findViewById<AppCompatTextView>(R.id.moreButton))
        plantAdapter.itemClickListener = (object : BaseCommonAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int) {
                // Keeps one term selected by clearing every flag before setting the tapped one.
                for (i in plantTypes) {
                    i.isClick = false
                }
                plantTypes[pos].isClick = true
                // The position maps to years in plantTypes order, so 0 gives 1 year and 2 gives 3.
                plantType = (pos ) + 1
                plantAdapter.notifyDataSetChanged()
            }

        })
        mProductAdapter.itemClickListener = (object : BaseCommonAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int) {
                // Sets up the bottom buttons for the tapped product, then moves the single
                // selection mark to it in the same way as the term grid.
                updateInternetPay(productList[pos].internetPay)
                for (i in productList) {
                    i.isClick = false
                }
                productList[pos].isClick = true
                selectedProduct = productList[pos]
                mProductAdapter.notifyDataSetChanged()
            }

        })
        // Called last, so the adapters and listeners are already attached when a list comes in.
        presenter.start()
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v) {
            findViewById<TextView>(R.id.bottomViewOkLeftTv), findViewById<TextView>(R.id.bottomViewOkOnlyTv) -> {
                // Both of these buttons force internetPay to 0 in the URL. The right button uses
                // the selected product's own value instead.
                IntentUtil.openWebView(this, h5Title, getPlantUrl(internetPay = 0))
            }
            findViewById<TextView>(R.id.bottomViewOkRightTv) -> {
                IntentUtil.openWebView(this, h5Title, getPlantUrl())
            }
            findViewById<AppCompatTextView>(R.id.moreButton) -> {
                initToolbar()
            }
        }
    }

    /**
     * Returns an empty string when h5Url is null. Otherwise it appends the parameters after an &
     * if the URL already has a query, or after a ? if it does not. For example, a URL with no ?
     * gets ?ID= followed by the product id and the remaining fields, ending with year=2 after the
     * second term is tapped.
     */
    private fun getPlantUrl(internetPay: Int? = selectedProduct?.internetPay): String {
        val url = h5Url ?: return ""
        return if (url.contains("?")){
            "$url&ID=${selectedProduct?.id}&carNumbuer=${selectedProduct?.carNumbuer}&porfit=${selectedProduct?.porfit}&internetPay=$internetPay&joinMoney=${selectedProduct?.joinMoney}&year=$plantType"
        }else{
            "$url?ID=${selectedProduct?.id}&carNumbuer=${selectedProduct?.carNumbuer}&porfit=${selectedProduct?.porfit}&internetPay=$internetPay&joinMoney=${selectedProduct?.joinMoney}&year=$plantType"
        }
    }
    /**
     * Hides the more button before adding the items, so after one tap the button cannot be pressed
     * again. It also ends hidden when there were exactly three products and nothing to add.
     */
    private fun initToolbar(){
        findViewById<AppCompatTextView>(R.id.moreButton).visibility = View.GONE
        if (overflowProducts.isEmpty()) return
        productList.addAll(overflowProducts)
        mProductAdapter.notifyDataSetChanged()
    }
}
