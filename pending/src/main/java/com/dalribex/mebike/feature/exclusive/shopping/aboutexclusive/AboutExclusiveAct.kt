/*
 * Shows a product list with a banner on top. onInitView creates AboutExclusivePresenter, sizes the
 * banner from the screen width, sets up the list and asks the presenter to load data. The
 * presenter then calls back showShoppingData, which refills the shared bannerList and productList
 * and switches the banner, the empty-state view and the list on or off. The help icon opens a web
 * page with the title and URL captured in that callback, and the toolbar's right button opens
 * MyOrdersNewActivity.
 */
package com.dalribex.mebike.feature.exclusive.shopping.aboutexclusive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.data.response.shopping.BannerData
import com.dalribex.mebike.data.response.shopping.ListProductBean
import com.dalribex.mebike.feature.exclusive.shopping.myorders.MyOrdersNewActivity
import com.dalribex.mebike.util.IntentUtil
import com.dalribex.mebike.util.ResourceUtil
import com.dalribex.mebike.widget.MeBanner
import kotlinx.android.synthetic.main.activity_about_exclusive.*

class AboutExclusiveAct : BaseActivity(), View.OnClickListener, AboutExclusiveContract2.View2 {

    // Set in onInitView; used only through a safe call.
    private var presenter: AboutExclusiveContract2.Presenter? = null

    override fun setPresenter(presenter: AboutExclusiveContract2.Presenter?) {
    }

    private var adapter: ExclusiveProductAdapter? = null
    private var bannerHeight: Int = 0
    private val bannerList = ArrayList<BannerData>()
    private val productList = ArrayList<ListProductBean.DataBean.PmallProductBoListBean>()

    override fun onInitView(savedInstanceState: Bundle?) {
        presenter = AboutExclusivePresenter(this, this)
        // The banner height keeps a fixed ratio to the screen width, with integer division
        // truncating: a 750-pixel-wide screen gives 750 * 483 / 375 = 966 pixels.
        bannerHeight = ResourceUtil.getDisplayMetrics().widthPixels * 483 / 375
        banner.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight)
        // Help icon clicks go through clickWithDelay and arrive in setViewClick.
        clickWithDelay(commonProblemIv, 1)
        initToolbar()

        // Must run after initToolbar, because showShoppingData dereferences adapter with !!.
        presenter?.loadShoppingData()
    }

    override fun setViewClick(view: View?) {
        when (view) {
            commonProblemIv -> IntentUtil.openWebPage(this, problemTitle, problemUrl)
        }
    }

    override fun setRightButtonClickListener(view: View?) {
        MyOrdersNewActivity.launch(this)
    }

    override val titleString: String get() = "专享商城"

    override val rightButtonString: String get() = "我的账单"

    private fun initToolbar() {
        // productList is handed to the adapter, and showShoppingData refills that same list before
        // calling notifyDataSetChanged.
        adapter = ExclusiveProductAdapter(this, productList, R.layout.adapter_about_exclusive)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override val isToolbarEnabled: Boolean
        get() = true

    override val layoutResId: Int
        get() = R.layout.activity_about_exclusive

    override fun onClick(v: View?) {

    }

    override fun showShoppingData(data: ListProductBean?) {
        if(data   == null)
            return
        if(data?.data == null)
            return
        // An empty banner list only hides the banner and leaves the old bannerList contents in
        // place.
        if(data.data.pmallBannerList.isEmpty()){
            banner.visibility = View.GONE
        }else{
            banner.visibility = View.VISIBLE
            bannerList.clear()
            bannerList.addAll(data.data.pmallBannerList)
            banner.setData(bannerList, bannerHeight)
        }
        // An empty product list returns early, so problemTitle, problemUrl and the help icon's
        // visibility stay as they were.
        if(data.data.pmallProductBoList.isEmpty()){
            llNodata.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            return
        }else{
            llNodata.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
        productList.clear()
        productList.addAll(data.data.pmallProductBoList)
        adapter!!.notifyDataSetChanged()
        problemTitle = data.data.problemTitle
        problemUrl = data.data.problemUrl
        // The help icon becomes visible only after a non-empty product list has arrived.
        commonProblemIv.visibility = View.VISIBLE
    }


    private var problemUrl: String = ""
    private var problemTitle: String = ""

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, AboutExclusiveAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        banner?.stopAutoScroll()
    }
}
