/*
 * Shows one product's configuration: a header with name, speed, power and image, plus a list of
 * purchasable goods. `initData` reads `productId` from the intent, wires a presenter and an
 * adapter, then asks the presenter to load the configuration. The presenter's reply arrives in
 * `showBikeConfig`, which fills the header and refills `goodsList`. The adapter draws its rows
 * from that same list, and its row child clicks go to `CallbackDispatcher(17, this)`.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutbikeconfig

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.BikeConfigContractView
import app.order.BikeConfigPresenter
import app.order.BikeConfigView
import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.shopping.BikeConfigBean
import com.dalribex.mebikeapp.databinding.ActivityAboutBikeConfigBinding
import com.mmuu.travel.client.R
import image.ImageUtils
import app.util2.AppUtils

class AboutBikeConfigAct : BaseActivity(), BikeConfigView {
    var bikeConfigPresenter: BikeConfigPresenter? = null
    var adapter: AboutBikeConfigAdapter? = null
    var productId: String? = null
    lateinit var mBinding: ActivityAboutBikeConfigBinding
    var powerText = ""
    var speedText = ""
    var imageUrl = ""
    var bikeName = ""

    /**
     * The adapter is given this exact list instance, so `showBikeConfig` changes its contents in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    val goodsList = arrayListOf<BikeConfigBean.DataBean.PmallGoodsBoListBean>()
    override fun setPresenter(basePresenter: BikeConfigContractView) {
        presenter = basePresenter
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_about_bike_config
    }

    companion object {
        const val defaultCode = 0
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Binds to the already-inflated layout found by `parentView`, so it must run before any
        // `mBinding` access below.
        mBinding = ActivityAboutBikeConfigBinding.bind(findViewById(R.id.parentView))
        intent?.run {
            productId = getStringExtra("productId")
        }
        bikeConfigPresenter = BikeConfigPresenter(this, this)
        adapter = AboutBikeConfigAdapter(this, goodsList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // A missing `productId` is still requested, as an empty string.
        bikeConfigPresenter?.loadBikeConfig(productId ?: "")

        adapter?.itemChildClickListener = CallbackDispatcher(17, this)
    }

    override fun showBikeConfig(bean: BikeConfigBean?) {
        // A null response or null data shows the no-data view; the `run` blocks below then change
        // nothing.
        if (bean?.data == null) {
            mBinding.bikeConfigLayout.visibility = View.GONE
            mBinding.layoutListNodata.llNodata.visibility = View.VISIBLE
        }
        bean?.data?.run {
            // The header is shown only when product info is present, and the header text values
            // are also kept in the fields above.
            pmallProductBo?.run {
                mBinding.bikeConfigLayout.visibility = View.VISIBLE
                mBinding.bikeTitleName.text = name ?: ""
                AppUtils.setTextConcat(maxSpeed.toString(), "KM/小时", mBinding.layoutBuyBikeInfo2.buyBikeInfoLeftContentTv)
                AppUtils.setTextConcat(maxPower.toString(), "Km", mBinding.layoutBuyBikeInfo2.buyBikeInfoRightContentTv)
                ImageUtils.loadImage(mBinding.layoutBuyBikeInfo2.bugBikePicImageView, imgUrl ?: "")
                imageUrl = imgUrl ?: ""
                speedText = AppUtils.concatTwo(maxSpeed.toString(), "km/小时")
                powerText = AppUtils.concatTwo(maxPower.toString(), "km")
                bikeName = name ?: ""
            }
            pmallGoodsBoList?.run {
                when {
                    // An empty goods list hides the list and shows the no-data view but leaves
                    // `goodsList` untouched; a null goods list changes nothing at all.
                    isEmpty() -> {
                        mBinding.recyclerView.visibility = View.GONE
                        mBinding.layoutListNodata.llNodata.visibility = View.VISIBLE
                    }
                    else -> {
                        // Clear and then add replaces the contents, so a repeated load doesn't
                        // duplicate rows.
                        goodsList.clear()
                        goodsList.addAll(this)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
