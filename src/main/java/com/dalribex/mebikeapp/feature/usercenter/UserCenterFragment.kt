/*
 * Shows a user center screen: initData builds a UserCenterPresenter with a UserCenterModel, binds
 * the views, and sets up two four-column grids and a pull-to-refresh header. Loading starts from
 * onResume, either through autoRefresh, which reaches onRefresh, or by calling loadUserCenter
 * directly. The presenter answers through showUserCenter, which caches the response and several of
 * its fields, refills the service grid and stops the refresh spinner. Taps on header views go to
 * onViewInit, and taps on either grid go to onServiceItemClick, which routes on the item's tag
 * using the cached fields. initData has to run before onResume, onPause or onInvisible, since they
 * use lateinit views and the presenter.
 */
package com.dalribex.mebikeapp.feature.usercenter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import listener.CarOwnerPageContract

import com.dalribex.energy.ui.rent.mirebex.RentMireBexActivity
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseLazyLoadFragment
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse
import com.dalribex.mebikeapp.dialog.ServiceDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct
import com.dalribex.mebikeapp.feature.belletor.buycard.BuyBelleTorActivity
import com.dalribex.mebikeapp.feature.join.income.JoinIncomeActivity
import com.dalribex.mebikeapp.feature.usercenter.douinwriteoff.DouyinWriteOffActivity
import com.dalribex.mebikeapp.feature.usercenter.moreservice.MoreServiceActivity
import com.dalribex.mebikeapp.feature.usercenter.other.SettingActivity
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.RelativeListActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.MyWalletActivity
import com.dalribex.mebikeapp.util.recyclerview.MyGridLayoutManager
import com.dalribex.mebikeapp.widget.CarouselViewPager
import com.mmuu.travel.client.R
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.navigation.ActivityNavigator
import app.navigation.DensityUtils
import app.navigation.ResourceUtils
import app.navigation.StatusBarUtils

import usercenter.UserCenterActions
import usercenter.UserCenterModel
import usercenter.UserCenterPresenter
import usercenter.UserCenterView

class UserCenterFragment : BaseLazyLoadFragment(), UserCenterView, CarOwnerPageContract {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Last response passed to showUserCenter. It is null until the first load, and while it is
     * null onViewInit ignores taps on the next and certificate views.
     */
    private var userCenterData: UserCenterResponse.DataBean? = null
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var userCenterPresenter: UserCenterPresenter
    private lateinit var backButton: ImageView

    private lateinit var topBgImage: ImageView
    private lateinit var nameText: TextView
    private lateinit var nextImage: ImageView
    private lateinit var certificateImage: ImageView
    private lateinit var companyPayImage: ImageView
    private var activityViewPager: CarouselViewPager? = null
    private lateinit var serviceRecyclerView: RecyclerView
    private lateinit var serviceAdapter: UserCenterAdapter
    private lateinit var creditPointsText: TextView
    private lateinit var creditPointsBackground: ImageView

    private lateinit var topItemRecyclerView: RecyclerView
    private lateinit var topAdapter: UserCenterTopAdapter
    private var ruleTitle: String? = null
    private var ruleUrl: String? = null
    private var joinTitle: String? = null
    private var joinUrl: String? = null
    /**
     * Copied from the response's join open flag. For tag 8, a value of 0 opens the join web page,
     * 1 opens the income screen, and any other value does nothing.
     */
    private var joinStatus: Int = 0
    /**
     * Starts at -1, so before any response a tag 11 tap takes the else branch and opens the
     * relative list. Only 0 opens the add-account screen.
     */
    private var relativeStatus: Int = -1
    /**
     * Empty until a response arrives. A null URL in the response is also stored as empty, so the
     * credit points tap always passes a non-null string.
     */
    private var creditPointsUrl: String = ""

    /**
     * Read from the "intentType" argument and defaults to 1. A value of 1 hides the back button
     * and loads through autoRefresh in onResume; any other value shows the button and loads
     * directly.
     */
    private var entryType = 1
    /**
     * The same list object is handed to serviceAdapter. showUserCenter changes it in place and
     * then notifies the adapter, so it must not be reassigned. The 9 is only an initial capacity.
     */
    val serviceItems: ArrayList<UserCenterResponse.DataBean.ServiceBean> =
        ArrayList(9)
    /**
     * Backing list of the top grid. Click positions index into it, so it must match what
     * topAdapter shows.
     */
    val topItems: ArrayList<UserCenterResponse.DataBean.ServiceBean> =
        ArrayList(1)

    override fun lazyLoad() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_usercenter_585
    }

    override fun initData() {
        if (arguments != null) {
            // getInt returns 1 when the key is absent, and the elvis fallback keeps 1 if arguments
            // is null.
            entryType = arguments?.getInt("intentType", 1) ?: 1
        }
        // The presenter is wired both ways and also stored in the base class's presenter field,
        // all before any load can be triggered.
        userCenterPresenter = UserCenterPresenter(activity)
        userCenterPresenter.view = this
        val model = UserCenterModel(activity)
        model.activity = activity
        userCenterPresenter.model = model
        presenter = userCenterPresenter

        backButton = rootView.findViewById(R.id.backUserCenterIv)
        topBgImage = rootView.findViewById(R.id.topBgUserCenterIv)
        nameText = rootView.findViewById(R.id.nameUserCenterTv)
        nextImage = rootView.findViewById(R.id.nextUserCenterIv)
        certificateImage = rootView.findViewById(R.id.certificateUserCenterIv)
        companyPayImage = rootView.findViewById(R.id.companyPayUserCenterIv)
        serviceRecyclerView = rootView.findViewById(R.id.userCenterRecyclerView)

        topItemRecyclerView = rootView.findViewById(R.id.topItemRecyclerView)

        // The top grid has four columns and scrollEnabled set to false on the custom layout
        // manager.
        val topLayoutManager = MyGridLayoutManager(requireContext())
        topLayoutManager.setSpanCount(4)
        topLayoutManager.scrollEnabled = (false)
        topItemRecyclerView.layoutManager = (topLayoutManager)

        topAdapter = UserCenterTopAdapter(context, topItems, R.layout.item_usercenter_top)
        topItemRecyclerView.adapter = (topAdapter)

        // The listener supplies only a position, which is looked up in topItems, so both grids
        // share one routing method.
        topAdapter.itemClickListener = BaseCommonAdapter.OnItemClickListener { position -> onServiceItemClick(topItems[position]) }

        activityViewPager = rootView.findViewById(R.id.activityUserCenterViewPager)

        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(activity, 4)
        serviceRecyclerView.layoutManager = (layoutManager)
        serviceAdapter = UserCenterAdapter(activity, serviceItems, R.layout.item_usercenter)
        serviceRecyclerView.adapter = (serviceAdapter)
        serviceAdapter.itemClickListener = BaseCommonAdapter.OnItemClickListener { position -> onServiceItemClick(serviceItems[position]) }

        refreshLayout = rootView.findViewById(R.id.userCenterRefreshLayout)
        // The Material header has the bezier wave turned off and uses the main color. Load more is
        // disabled, so the layout serves only pull-to-refresh, which calls onRefresh.
        val mMaterialHeader = MaterialHeader(activity)
        mMaterialHeader.setShowBezierWave(false)
        mMaterialHeader.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.main_color))
        refreshLayout.setRefreshHeader(mMaterialHeader)
        refreshLayout.resetNoMoreData()
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { onRefresh(it as SmartRefreshLayout) }
        // The back button is placed in code: 44dp tall, pinned to the parent's top-left, and
        // pushed down by the status bar height so it sits below the status bar. The 10dp side
        // padding widens the tap area.
        val backLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            DensityUtils.dp2px(context, 44f)
        )
        backLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        backLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        backLayoutParams.topMargin = (StatusBarUtils.getStatusBarHeight(context))
        backButton.layoutParams = (backLayoutParams)
        backButton.setPadding(
            DensityUtils.dp2px(context, 10f),
            0,
            DensityUtils.dp2px(context, 10f),
            0
        )
        // entryType 为 1 时不显示返回按钮
        backButton.visibility = if (entryType == 1) View.INVISIBLE else View.VISIBLE

        creditPointsText = rootView.findViewById(R.id.creditPointsTextView)
        creditPointsBackground = rootView.findViewById(R.id.creditPointsBackground)


        // Registered with debounceClick. onViewInit handles the back, next, certificate and credit
        // points ids; the top background id matches none of its branches.
        debounceClick(1, topBgImage)
        debounceClick(1, backButton)
        debounceClick(1, nextImage)
        debounceClick(1, creditPointsBackground)
        debounceClick(1, certificateImage)

        // GONE removes the image from layout, but its click registration above stays in place.
        if (ResourceUtils.shouldHideCertificate()) {
            certificateImage.visibility = View.GONE
        }
    }

    override fun onViewInit(view: View) {
        when (view.id) {
            R.id.backUserCenterIv -> requireActivity().finish()
            // Certificate and next share one path. Nothing happens before data arrives, and the
            // verify remark is passed only when the remark flag is 1; otherwise an empty string is
            // passed.
            R.id.certificateUserCenterIv,
            R.id.nextUserCenterIv -> {

                val  remarkTxt:String
                if (userCenterData == null) {
                    return
                } else {
                    remarkTxt= if (userCenterData!!.getRemarkFlag() == 1) {
                        userCenterData!!.getVerifyRemark()
                    } else {
                        ""
                    }
                }

                val context = requireActivity()
                // The extras carry verification and company fields from the cached response to
                // SettingActivity. The key strings, including their spelling, must stay exactly as
                // the receiving screen looks them up.
                val intent = Intent()
                intent.setClass(context, SettingActivity::class.java)
                intent.putExtra("isCompanyNew", userCenterData!!.getCompanyNewFlag())
                intent.putExtra("companyIntroduceUrl", userCenterData!!.getCompanyNewUrl())
                intent.putExtra("veriftyStatus", userCenterData!!.getVeriftyStatus())
                intent.putExtra("veriftyStatusText", userCenterData!!.getVeriftyButtonText())
                intent.putExtra("displayValue", userCenterData!!.getDisplayValue())
                intent.putExtra("verifyRemark", remarkTxt)
                ActivityNavigator.prepareIntent(context, intent)
                context.startActivity(intent)
            }
            R.id.creditPointsBackground -> ActivityNavigator.openWebWithShare(activity, "", creditPointsUrl, 0, "", false, false)
        }


    }

    /**
     * Stops a running refresh spinner when the fragment is hidden, so it is not still spinning
     * when the fragment is shown again. onPause does the same.
     */
    override fun onInvisible() {
        refreshLayout.finishRefresh()
    }

    override fun onVisible() {
    }

    override fun setPresenter(basePresenter: BasePresenter2) {
        this.presenter = basePresenter
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // activityViewPager is nullable, so release runs only if the view was found.
        activityViewPager?.release()
    }

    override fun onPause() {
        super.onPause()
        refreshLayout.finishRefresh()
    }

    /**
     * With entryType 1 the page reloads on every resume while it is not hidden, using autoRefresh,
     * which shows the spinner and reaches onRefresh. Otherwise it loads without the spinner.
     */
    override fun onResume() {
        super.onResume()
        if (entryType == 1) {
            if (!isHiddenNow) {
                refreshLayout.autoRefresh()
            }
        } else {
            userCenterPresenter.loadUserCenter()
        }
    }

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        userCenterPresenter.loadUserCenter()
    }

    /**
     * Caches the fields that later taps read. companyPayImage is only ever made visible here and
     * is not hidden by a later response. An empty or null service list leaves the previous items
     * in place.
     */
    override fun showUserCenter(data: UserCenterResponse.DataBean) {
        userCenterData = data
        joinTitle = data.getJoinTitle()
        joinUrl = data.getJoinUrl()
        joinStatus = data.getJoinOpenFlag()
        relativeStatus = data.getFamilyFlag()
        ruleTitle = data.getDepositTitle()
        ruleUrl = data.getDepositUrl()
        creditPointsUrl = data.getCreditPointsUrl() ?: ""
        if (data.getCompanyNewFlag() == 1) {
            companyPayImage.visibility = View.VISIBLE
        }
        nameText.text = data.getNickName()
        if (!data.getService().isNullOrEmpty()) {
            serviceItems.clear()
            serviceItems.addAll(data.getService())
            serviceAdapter.notifyDataSetChanged()
        }
        refreshLayout.finishRefresh()
    }

    /**
     * Every tag above 100 opens a web page using the item's own title, URL, share flag and title
     * flag, and returns before the when. For example, tag 101 goes there, while tag 100 falls into
     * the when and reaches else, doing nothing.
     */
    fun onServiceItemClick(item: UserCenterResponse.DataBean.ServiceBean) {
        if (item.getTag() > 100) {
            ActivityNavigator.openWebWithShare(
                activity,
                item.getH5Title(),
                item.getUrl(),
                item.getShareFlag(),
                "",
                item.getTitleFlag() == 1
            , false)
            return
        }
        // Tags not listed below, such as 15 to 29, do nothing.
        when (item.getTag()) {
            1 -> {
                // 跳转无限卡
                startActivity(Intent(activity, BuyBelleTorActivity::class.java))
            }
            2 -> {
                // 跳转我的钱包
                startActivity(Intent(activity, MyWalletActivity::class.java))
            }
            3 -> {
                ActivityNavigator.openByType(0, activity)
            }
            4 -> {
                ActivityNavigator.openRules(activity)
            }
            5 -> {
                ActivityNavigator.openWeb(
                    activity,
                    item.getTitle(),
                    item.getUrl()
                )
            }
            7 -> {
                MoreServiceActivity.Launcher.start(activity)
            }
            8 -> {

                // 加入我们
                if (joinStatus == 0) {
                    //非查看收益
                    ActivityNavigator.openWeb(activity, joinTitle, joinUrl)
                } else if (joinStatus == 1) {
                    val context = requireActivity()
                    val intent = Intent()
                    intent.setClass(context, JoinIncomeActivity::class.java)
                    context.startActivity(intent)
                }

            }
            // Tags 6 and 14 both open the page stored in ruleTitle and ruleUrl, which
            // showUserCenter fills from the deposit fields. Both are null before any response.
            6, 14 -> ActivityNavigator.openWeb(activity, ruleTitle, ruleUrl)
            // A personal href type of 2 opens AboutExclusiveAct, 1 opens the item's personal href
            // URL, and any other type does nothing.
            9 -> if (item.getPersonalHrefType() == 2) {
                AboutExclusiveAct.Launcher.start(activity, 2)
            } else if (item.getPersonalHrefType() == 1) {
                ActivityNavigator.openWeb(
                    activity,
                    item.getTitle(),
                    item.getPersonalHrefUrl()
                )
            }
            // The title comes from resources and the URL is fixed here; neither is taken from the
            // item.
            10 -> ActivityNavigator.openWeb(
                activity,
                getString(R.string.card_business_title),
                "https://static.h5-host.example/xiaomi/carShopV7/"
            )
            11 -> {
                if (relativeStatus == 0) {
                    val context = requireActivity()
                    val intent = Intent()
                    intent.setClass(context, AddRelativeAccountActivity::class.java)
                    context.startActivity(intent)
                } else {
                    val context = requireActivity()
                    context.startActivity(Intent(context, RelativeListActivity::class.java))
                }
            }
            12 -> {
                ActivityNavigator.openWeb(
                    activity, item.getTitle(),
                    item.getPersonalAgencyUrl()
                )
            }
            13 -> {
                ServiceDialog().show(childFragmentManager, "ServiceDialog")
            }
            30 -> {
                // 跳转用车页面
                RentMireBexActivity.Starter.start(activity)

            }
            // The QR code string reaches the dialog through its arguments under "qrCode", which
            // fragment arguments keep across dialog recreation.
            31 -> {
                val dialog = MyQrCodeDialog()
                val bundle = Bundle()
                bundle.putString("qrCode", item.getQrCode())
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "MyQrCodeDialog")
            }
            32 -> {
                // activity is null while the fragment is detached, so the launch is skipped in
                // that case.
                val context = activity
                if (context != null) {
                    val intent = Intent(context, DouyinWriteOffActivity::class.java)
                    ContextCompat.startActivity(context, intent, null)
                }
            }
            else -> {
            }
        }

    }

}
