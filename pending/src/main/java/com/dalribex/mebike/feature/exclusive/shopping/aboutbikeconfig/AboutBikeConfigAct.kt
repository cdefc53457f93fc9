/*
 * Shows one bike product's configuration and its list of goods, then opens a purchase screen for a
 * chosen item. The product id comes from the launching intent. onInitView hands it to an
 * AboutExclusivePresenterImpl, which delivers the result to showBikeConfig. That method fills the
 * header views, caches the product's name, image and formatted speed and power, and loads the
 * goods into the list shared with the adapter. Those cached fields are later combined with the
 * tapped goods entry when the purchase screen is started.
 */
package com.dalribex.mebike.feature.exclusive.shopping.aboutbikeconfig

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.base.BaseCommonAdapter
import com.dalribex.mebike.data.response.shopping.BikeConfigBean
import com.dalribex.mebike.image.ImageLoader2
import com.dalribex.mebike.feature.exclusive.shopping.aboutexclusive.AboutExclusiveContract
import com.dalribex.mebike.feature.exclusive.shopping.aboutexclusive.AboutExclusivePresenterImpl
import com.dalribex.mebike.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import kotlinx.android.synthetic.main.activity_about_bike_config.*

class AboutBikeConfigAct :BaseActivity(),AboutExclusiveContract.AboutExclusiveView{

    private var presenter: AboutExclusiveContract.AboutExclusivePresenter?=null
    // Read from the "productId" extra that start() puts; stays null if the activity was opened
    // without it.
    private var productId :String ?= null
    // power, speed, imageUrl and productName start empty and are filled only when the product
    // block arrives, so tapping an item before that passes empty strings on.
    var power :String = ""
    var speed :String = ""
    var imageUrl :String = ""
    var productName: String = ""
    // The same list instance backs the adapter, so it is cleared and refilled in place, never
    // replaced.
    private val goodsList=ArrayList<BikeConfigBean.DataBean.PmallGoodsBoListBean>()
    private var adapter: AboutBikeConfigAdapter? = null
    override fun showBikeConfig(bikeConfigBean: BikeConfigBean?) {
        // With no data at all the config layout is hidden and the no-data view shown; the let
        // chain below then does nothing.
        if(bikeConfigBean?.data==null){
            bikeConfigLayout.visibility= View.GONE
            llNodata.visibility=View.VISIBLE
        }
        bikeConfigBean?.let {
            it.data?.let {
                it.pmallProductBo?.let {
                    bikeConfigLayout.visibility= if(it==null)View.GONE else View.VISIBLE
                    bikeTitleName.text=it.name?:""
                    buyBikeInfoLeftContentTv.text="${it.maxSpeed}KM/小时"
                    buyBikeInfoRightContentTv.text="${it.maxPower}Km"
                    ImageLoader2.loadImage(bugBikePicImageView,it.imgUrl?:"")
                    imageUrl=it.imgUrl.toString()
                    // These use lowercase units, unlike the labels above; for maxSpeed 25 the
                    // label reads "25KM/小时" while the cached value is "25km/小时".
                    speed="${it.maxSpeed}km/小时"
                    power="${it.maxPower}km"
                    productName=it.name.toString()
                }
                it.pmallGoodsBoList?.let {
                    // An empty goods list returns from the whole method, so the adapter is not
                    // refreshed and the old items stay in goodsList.
                    if(it.isEmpty()){
                        recyclerView.visibility=View.GONE
                        llNodata.visibility=View.VISIBLE
                        return
                    }
                    goodsList.clear()
                    goodsList.addAll(it)
                    adapter?.c()
                }
            }
        }

    }

    override fun onInitView(savedInstanceState: Bundle?) {
        intent?.let {
            productId= it.getStringExtra("productId")
        }
        // initRecyclerView runs before the load so the adapter already exists when results arrive
        // and the listener can be attached to it.
        presenter = AboutExclusivePresenterImpl(this,this)
        initRecyclerView()
        presenter?.loadBikeConfig(productId)
        adapter?.setOnItemChildClickListener(object :BaseCommonAdapter.OnItemChildClickListener{
            override fun onItemChildClick(view: View?, position: Int) {
                goodsList[position]?.let {
                    // The title joins product and goods names with a dash; product "A" with goods
                    // "B" gives "A-B".
                    BuyBikeConfigActivity.startBikeConfig(this@AboutBikeConfigAct,
                        0,
                        productName+"-"+goodsList[position].goodsName,
                        power,
                        speed,
                        imageUrl,
                        it?.goodsType,
                        it?.productId,
                        it?.goodsId,
                        "")
                }
            }
        })
    }
    private fun initRecyclerView(){
        adapter = AboutBikeConfigAdapter(this,goodsList!!,R.layout.adapter_about_config)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun setPresenter(presenter: AboutExclusiveContract.AboutExclusivePresenter?) {

    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_about_bike_config
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    companion object{
        /**
         * Puts the id under "productId", the key onInitView reads.
         */
        fun start(context: Context, productID: String){
            var intent = Intent(context,AboutBikeConfigAct::class.java)
            intent.putExtra("productId",productID)
            context.startActivity(intent)
        }
    }

}
