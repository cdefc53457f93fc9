/*
 * Lets the user pick at most one coupon from a paged, refreshable list and returns the choice to
 * the caller through a result code. A CouponPresenter loads pages with loadCoupons and hands them
 * back through showCoupons, reading its filters from this activity's intent extras. A coupon id
 * passed in by the caller is pre-checked when it turns up in a loaded page, until the user taps
 * any item. On confirm, the coupon at checkedPosition supplies the returned id and amount. Back
 * returns its own code without data.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mmuu.travel.client.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseModel
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.center.CouponsResponse.DataBean.UserCouponListBean as DataBean
import com.dalribex.mebikeapp.feature.usercenter.mycards.coupons.CouponsAdapter
import com.dalribex.mebikeapp.image.ImageLoader2
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ResourceUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import coupon.CouponPresenter
import coupon.CouponView

class SelectCouponActivity: BaseRefreshActivity<Any, CouponView>(),CouponView{
    /**
     * Index into coupons of the single checked coupon, or -1 when none is checked.
     */
    var  checkedPosition = -1
    private var loader: CouponPresenter? = null
    var couponAdapter: CouponsAdapter? = null
    /**
     * selectedAmount and checkedCouponId are set only when the caller's coupon is found in a
     * loaded page.
     */
    private var selectedAmount: Double=0.0
    val coupons = ArrayList<DataBean>()
    private var checkedCouponId = -1
    /**
     * Id from the caller, used to pre-check a matching coupon; -1 when the extra is absent.
     */
    private var initialCouponId = -1

    override fun initData() {
        findViewById<ImageView>(R.id.noDataImageView).layoutParams.width=ResourceUtil.dp2px(40f)
        findViewById<ImageView>(R.id.noDataImageView).layoutParams.height=ResourceUtil.dp2px(40f)
        ImageLoader2.loadImage(R.mipmap.pic_coupon_nodata,findViewById<ImageView>(R.id.noDataImageView))
        findViewById<TextView>(R.id.noDataTextView).text="暂无优惠券"

        initialCouponId = intent.getIntExtra("couponId_cache",-1)
        loader = CouponPresenter(this)
        // The presenter's view and loader are assigned before autoRefresh below starts a refresh,
        // so the first load has both.
        loader!!.view = this
        loader!!.loader = BaseModel(this)
        couponAdapter = CouponsAdapter(this,coupons,1)
        findViewById<RecyclerView>(R.id.recyclerview).setBackgroundColor(ContextCompat.getColor(this,R.color.background_color))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setBackgroundColor(ContextCompat.getColor(this,R.color.background_color))

        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.recyclerview).adapter = couponAdapter
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        findViewById<View>(R.id.bottomLayout).visibility=View.VISIBLE
        findViewById<ImageView>(R.id.bottomLineImageView).visibility=View.GONE
        findViewById<TextView>(R.id.confirmButton).text="确定"
        couponAdapter?.itemClickListener = (object :BaseCommonAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                // Any tap ends pre-selection, so later pages no longer re-check the caller's
                // coupon.
                initialCouponId = -1
                // Tapping the checked coupon unchecks it; tapping another clears every flag first,
                // so at most one coupon is checked.
                if (coupons[position].isChecked()){
                    coupons[position].setChecked(false)
                    couponAdapter?.notifyDataSetChanged()
                    checkedPosition = -1
                    return
                }else{
                    checkedPosition = position
                    for (couponBean in coupons){
                        couponBean.setChecked(false)
                    }
                    coupons[position].setChecked(true)
                    couponAdapter?.notifyDataSetChanged()
                }
            }

        })

        debounceClick(1, findViewById<TextView>(R.id.confirmButton))

    }
    override fun setViewClick(v: View?) {
        super.setViewClick(v)

        when(v){
            findViewById<TextView>(R.id.confirmButton)->{
                // A checkedPosition past the list end, for example 5 after a refresh left 3
                // coupons, is treated as no choice.
                val intent = Intent()

                // 12: a coupon was chosen, 13: no coupon chosen
                if (checkedPosition == -1 || coupons.size-1<checkedPosition){
                    setResult(13)
                }else{
                    intent.putExtra("couponId", coupons[checkedPosition].getId())
                    intent.putExtra("couponAmount", coupons[checkedPosition].getAmount())
                    setResult(12,intent)
                }
                finish()
            }
        }

    }


    /**
     * false asks for the next page; refreshData passes true, and showCoupons clears the list only
     * for a refresh.
     */
    override fun loadMoreData() {
        loader?.loadCoupons(false)
    }

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return couponAdapter as BaseCommonAdapter<Any?>
    }

    override fun refreshData() {
        loader?.loadCoupons(true)
    }

    override fun showCoupons(coupons: List<DataBean>?, isRefresh: Boolean) {
        // Pages are taken as 20 items, so a page of 12 marks the end and stops further loading.
        if (coupons!=null&&coupons!!.size<20){
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
        }
        if (isRefresh) {
            this.coupons.clear()
        }
        if (!CollectionUtils.isEmpty(coupons)&&coupons!=null) {
            this.coupons.addAll(coupons)
            var i = 0
            val size = this.coupons.size
            // The whole accumulated list is scanned, not just the new page, and a matching coupon
            // moves checkedPosition to its index.
            while (i < size) {
                val couponBean = this.coupons[i]
                if (couponBean.getId() == this.initialCouponId) {
                    this.checkedCouponId = this.initialCouponId
                    this.selectedAmount = couponBean.getAmount()
                    this.checkedPosition = i
                    couponBean.setChecked(true)
                }
                i++
            }
        }
        couponAdapter?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // 11 tells the caller the page was left by back, apart from 12 and 13 sent on confirm.
        setResult(11)
        super.onBackPressed()
    }

    // The filters the opening page puts: coupon type, sell way, amount and package items.
    override fun type(): Int = intent.getIntExtra("type", 0)

    /**
     * Defaults apply when the caller did not put the extra: -1 for sell way, 0.0 for amount and
     * null for package items.
     */
    override fun getSellWayId(): Int = intent.getIntExtra("sellWayId", -1)

    override fun getAmount(): Double = intent.getDoubleExtra("rechargeAmount", 0.0)

    override fun getPackageItemIds(): String? = intent.getStringExtra("packageItemIds")

    override fun getTitleText2(): String {
        return "选择优惠券"
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    companion object{
        /**
         * The caller's current coupon id goes under "couponId_cache", which initData reads to
         * pre-check that coupon; results come back to requestCode.
         */
        fun start(activity: Activity, requestCode: Int, couponId:Int?){
            val intent = Intent()
            intent.putExtra("couponId_cache",couponId)
            intent.setClass(activity,SelectCouponActivity::class.java)
            activity.startActivityForResult(intent,requestCode)
        }
    }
}
