/*
 * Hosts a bottom-tab screen whose pages sit in a ViewPager2 and whose tab buttons are built by
 * hand into a horizontal row. The list of fragments and the list of tab bindings are kept in the
 * same order, and the view model's currentTab indexes both. initView builds a default set of three
 * tabs, and initObserve rebuilds both lists when the view model sends a menu configuration. Until
 * the user accepts the agreement, an overlay blocks the screen and tapping it opens the agreement
 * dialog. Accepting hides the overlay, loads the payment-method config and sets the map SDK's
 * privacy flags.
 */
package com.dalribex.mebikeapp.feature.peoplego.main

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.services.core.ServiceSettings
import com.amap.apis.utils.core.api.AMapUtilCoreApi
import com.dalribex.energy.ui.mall.bike.carowner.home.CarOwnerFragment
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.data.dataenum.PeopleGoMainMenuTypeEnum
import com.dalribex.mebikeapp.data.response.PayMethodConfigBean
import com.dalribex.mebikeapp.databinding.ActivityPeopleGoMainBinding
import com.dalribex.mebikeapp.databinding.LayoutPeopleGoMainBottomNavigatorViewBinding
import com.dalribex.mebikeapp.dialog.AgreementMainDialog
import com.dalribex.mebikeapp.feature.events.EventsFragment
import com.dalribex.mebikeapp.feature.peoplego.main.home.PeopleGoHomeFragment
import com.dalribex.mebikeapp.feature.usercenter.UserCenterFragment
import com.velnono.base.util.AppManager
import com.velnono.base.util.DensityUtil
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.project.ui.adapter.FragmentAdapter
import com.mmuu.travel.client.R
import bus.LiveEventBus
import screen.ScreenUtils
import app.net.ApiRequest
import app.config.PayMethodConfigCallback
import helper.CrashLogHelper
import app.navigation.StatusBarUtils
import prefs.SpUtils
import app.navigation.ResourceUtils
import app.util2.AppUtils
import java.io.File

@Route(path = "/community/personalMain")
class PeopleGoMainActivity :
    BaseViewBindingActivity<PeopleGoMainViewModel, ActivityPeopleGoMainBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_people_go_main

    /**
     * Created once in initView; initObserve reuses it to swap in a new fragment list.
     */
    private var pagerAdapter: FragmentAdapter? = null

    /**
     * The page fragments are cached in fields so that a rebuilt menu reuses the same instances
     * instead of creating new ones.
     */
    private var homeFragment: PeopleGoHomeFragment? = null

    private var userCenterFragment: UserCenterFragment? = null
    private var eventsFragment: EventsFragment? = null
    private var carOwnerFragment: CarOwnerFragment? = null

    /**
     * Starts at 0, so the first back press is always far more than 2000 ms after it and only shows
     * the exit hint.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Page order here must match navigatorBindings, because both lists are looked up by the same
     * tab index.
     */
    private val fragments = ArrayList<Fragment>()
    private val navigatorBindings = ArrayList<LayoutPeopleGoMainBottomNavigatorViewBinding>()

    override fun initView(savedInstanceState: Bundle?) {
        // commit writes the flag synchronously, so it is already stored when the rest of initView
        // runs.
        SpUtils.getSharedPreferences().edit().run {
            putBoolean("FIRST_GUIDE", true)
            commit()
        }

        // These three default tabs use positions 0, 1 and 2, in the same order as the fragments
        // added below: home, events, my.
        addNavigatorItem(0, PeopleGoMainMenuTypeEnum.MENU_MAIN.menuType)
        addNavigatorItem(1, PeopleGoMainMenuTypeEnum.MENU_ACTIVITY.menuType)
        addNavigatorItem(2, PeopleGoMainMenuTypeEnum.MENU_MY.menuType)
        // Another part of the app posts this event when its ad code request finishes; only a true
        // value triggers a reload of the ad code.
        LiveEventBus.get<Any?>("adCodeRequestSuccess")
            .observe(this) { isSuccess ->
                if (isSuccess as Boolean) {
                    viewModel.loadAdCode()
                }
            }
        // Load the ad code right away when the location and its permission are already available
        if (ScreenUtils.getLocationConfig()?.address != null &&
            AppUtils.hasPermission(AppUtils.locationPermission)
        ) {
            viewModel.loadAdCode()
        }

        val layoutNoAgreement = binding.layoutNoAgreement
        layoutNoAgreement.setOnClickListener {
            // ignore repeated clicks within one second
            val lastClickTime = layoutNoAgreement.getTag(com.velnono.base.R.id.view_click_tag) as? Long ?: 0L
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 1000) {
                initAgreementMain()
                layoutNoAgreement.setTag(com.velnono.base.R.id.view_click_tag, currentTime)
            }
        }

        // When the agreement was accepted earlier, this runs the same setup that the dialog's
        // accept path runs.
        if (AppUtils.isAgreementAccepted()) {
            binding.layoutNoAgreement.visibility = View.GONE
            // 初始化获取支付渠道
            ApiRequest.postQuietly(
                App.appContext,
                "/bike/get/payMethod/config",
                null,
                PayMethodConfigCallback(),
                PayMethodConfigBean::class.java
            )
            ServiceSettings.updatePrivacyShow(this, true, true)
            ServiceSettings.updatePrivacyAgree(this, true)
            AMapUtilCoreApi.setCollectInfoEnable(false)
        }

        homeFragment = PeopleGoHomeFragment()
        fragments.add(homeFragment!!)

        // 活动列表
        eventsFragment = EventsFragment().apply {
            val bundle = Bundle()
            bundle.putInt("intentType", 1)
            setArguments(bundle)
        }
        fragments.add(eventsFragment!!)

        userCenterFragment = UserCenterFragment().apply {
            val bundle = Bundle()
            bundle.putInt("intentType", 1)
            setArguments(bundle)
        }

        fragments.add(userCenterFragment!!)

        pagerAdapter = FragmentAdapter(this)
        binding.vpHome.adapter = pagerAdapter
        pagerAdapter?.setFragments(fragments)
        //是否禁止滑动
        binding.vpHome.isUserInputEnabled = false
        //预加载的界面数
        binding.vpHome.offscreenPageLimit = 2
        // 监听当前试图
        binding.vpHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The order matters: the old tab is restyled while currentTab still holds its
                // index, and only then is the new index stored and styled.
                updateNavigatorItem(false)
                viewModel.currentTab = position
                updateNavigatorItem(true)
            }
        })
        // 显示crash日志
        if (CrashLogHelper.enabled) {
            // The crash log is shown only when CrashLogHelper.enabled is set and the file exists;
            // any error while reading or showing it is printed and ignored.
            val crashLog = File(filesDir, "debug_crash_log.txt")
            if (crashLog.exists()) {
                try {
                    CrashLogHelper.showCrashLog(this, crashLog, AppUtils.readFileText(crashLog))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun initAgreementMain() {
        // A dialog is shown only when SpUtils.getInt(0, "AGREEMENT_STATUS") returns 0; for any
        // other value nothing is shown and no callback is set.
        val dialog = if (SpUtils.getInt(0, "AGREEMENT_STATUS") == 0) {
            AgreementMainDialog().also { it.show(supportFragmentManager, "agreementDialog") }
        } else {
            null
        }
        // Accepting hides the overlay, stores the acceptance, runs the setup and posts
        // "agreement_success" for other listeners. Declining only closes the dialog, so the
        // overlay stays and can be tapped again.
        dialog?.resultCallback = { agreed: Boolean ->
            if (agreed) {
                dialog?.dismiss()
                binding.layoutNoAgreement.visibility = View.GONE
                AppUtils.setAgreementAccepted(true)
                // 初始化获取支付渠道
                ApiRequest.postQuietly(
                    App.appContext,
                    "/bike/get/payMethod/config",
                    null,
                    PayMethodConfigCallback(),
                    PayMethodConfigBean::class.java
                )
                //同意隐私政策后更新配置
                ServiceSettings.updatePrivacyShow(this, true, true)
                ServiceSettings.updatePrivacyAgree(this, true)
                AMapUtilCoreApi.setCollectInfoEnable(false)
                LiveEventBus.get<Boolean>("agreement_success").postValue(true)
            } else {
                dialog?.dismiss()
            }
        }
    }

    override fun initObserve() {
        // Each menu update clears the pages, the tab views and the tab bindings, then rebuilds
        // them in the order the menu gives. A type with no matching branch below still gets a tab
        // from addNavigatorItem but adds no page.
        viewModel.menuLiveData.observe(this) { menus ->
            fragments.clear()
            binding.llBottomMenu.removeAllViews()
            navigatorBindings.clear()
            menus.forEachIndexed { index, item ->
                addNavigatorItem(index, item.businessType)
                // Fragments already held in the fields are added again rather than recreated, so
                // their state and arguments are kept.
                when (item.businessType) {
                    PeopleGoMainMenuTypeEnum.MENU_MAIN.menuType -> {
                        if (homeFragment == null) {
                            homeFragment = PeopleGoHomeFragment()
                        }
                        fragments.add(homeFragment!!)
                    }

                    PeopleGoMainMenuTypeEnum.MENU_MY.menuType -> {
                        if (userCenterFragment == null) {
                            userCenterFragment = UserCenterFragment().apply {
                                val bundle = Bundle()
                                bundle.putInt("intentType", 1)
                                setArguments(bundle)
                            }
                        }
                        fragments.add(userCenterFragment!!)
                    }

                    PeopleGoMainMenuTypeEnum.MENU_ACTIVITY.menuType -> {
                        if (eventsFragment == null) {
                            // 活动列表
                            eventsFragment = EventsFragment().apply {
                                val bundle = Bundle()
                                bundle.putInt("intentType", 1)
                                setArguments(bundle)
                            }
                        }
                        fragments.add(eventsFragment!!)
                    }

                    PeopleGoMainMenuTypeEnum.MENU_CAR_OWNER.menuType -> {
                        if (carOwnerFragment == null) {
                            carOwnerFragment = CarOwnerFragment()
                        }
                        fragments.add(carOwnerFragment!!)
                    }
                }
            }
            pagerAdapter?.setFragments(fragments)
            // This styles navigatorBindings[currentTab] as selected, so currentTab must be smaller
            // than the new number of tabs.
            updateNavigatorItem(true)
        }
    }

    //新增底部配置
    private fun addNavigatorItem(position: Int, menuType: Int) {
        val titleText: String
        val iconResId: Int
        // Each known menu type gets a title and an unselected icon; any other type gets an empty
        // title and icon resource 0.
        if (menuType == PeopleGoMainMenuTypeEnum.MENU_MAIN.menuType) {
            titleText = getString(R.string.main)
            iconResId = R.mipmap.people_go_navigation_bar_main_normal
        } else if (menuType == PeopleGoMainMenuTypeEnum.MENU_MY.menuType) {
            titleText = getString(R.string.my)
            iconResId = R.mipmap.people_go_navigation_bar_my_normal
        } else if (menuType == PeopleGoMainMenuTypeEnum.MENU_ACTIVITY.menuType) {
            titleText = getString(R.string.activity)
            iconResId = R.mipmap.people_go_navigation_bar_my_normal
        } else if (menuType == PeopleGoMainMenuTypeEnum.MENU_CAR_OWNER.menuType) {
            titleText = getString(R.string.car_owner)
            iconResId = R.mipmap.people_go_navigation_bar_car_owner_normal
        } else {
            titleText = ""
            iconResId = 0
        }

        // A height of 59dp and a weight of 1 give every tab an equal share of the row's width.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DensityUtil.dpToPx(this, 59f)
        )
        params.weight = 1f

        val binding =
            LayoutPeopleGoMainBottomNavigatorViewBinding.inflate(LayoutInflater.from(this), null, false)
        binding.root.layoutParams = params
        binding.tvNavigationBar.text = titleText
        binding.ivNavigationBar.setImageResource(iconResId)
        // The menu type is stored in the tag; updateNavigatorItem reads it to pick icons and the
        // status-bar mode.
        binding.root.tag = menuType
        navigatorBindings.add(binding)
        this.binding.llBottomMenu.addView(binding.root)

        // The listener is given the menu type, the position and this activity, so it can switch to
        // the matching page.
        binding.root.setOnClickListener(NavigatorItemClickListener(menuType, position, this))
    }

    private fun updateNavigatorItem(select: Boolean) {
        // The tab is looked up by viewModel.currentTab, so callers must set that index before
        // selecting a tab and after deselecting one.
        val binding = navigatorBindings[viewModel.currentTab]
        if (select) {
            // A selected tab's title is shown at 12 in bold black, and an unselected one at 10 in
            // normal weight with the secondary text color.
            binding.tvNavigationBar.textSize = 12f
            binding.tvNavigationBar.setTypeface(null, Typeface.BOLD)
            binding.tvNavigationBar.setTextColor(ContextCompat.getColor(this, R.color.black_color))
        } else {
            binding.tvNavigationBar.textSize = 10f
            binding.tvNavigationBar.setTypeface(null, Typeface.NORMAL)
            binding.tvNavigationBar.setTextColor(ContextCompat.getColor(this, R.color.text_second_color))
        }

        // The tag holds a boxed Int, and == compares it by value with the enum's menuType.
        if (binding.root.tag == PeopleGoMainMenuTypeEnum.MENU_MAIN.menuType) {
            if (select) {
                // Only selecting a tab changes the status bar: the main and my tabs pass false,
                // and the car owner and activity tabs pass true.
                StatusBarUtils.setTransparent(this, false)
            }
            binding.ivNavigationBar.setImageResource(if (select) R.mipmap.people_go_navigation_bar_main_selected else R.mipmap.people_go_navigation_bar_main_normal)
        } else if (binding.root.tag == PeopleGoMainMenuTypeEnum.MENU_CAR_OWNER.menuType) {
            binding.ivNavigationBar.setImageResource(if (select) R.mipmap.people_go_navigation_bar_car_owner_selected else R.mipmap.people_go_navigation_bar_car_owner_normal)
            if (select) {
                StatusBarUtils.setTransparent(this, true)
            }
        } else if (binding.root.tag == PeopleGoMainMenuTypeEnum.MENU_MY.menuType) {
            binding.ivNavigationBar.setImageResource(if (select) R.mipmap.people_go_navigation_bar_my_selected else R.mipmap.people_go_navigation_bar_my_normal)
            if (select) {
                StatusBarUtils.setTransparent(this, false)
            }
        } else if (binding.root.tag == PeopleGoMainMenuTypeEnum.MENU_ACTIVITY.menuType) {
            binding.ivNavigationBar.setImageResource(if (select) R.mipmap.people_go_navigation_bar_main_selected else R.mipmap.people_go_navigation_bar_main_normal)
            if (select) {
                StatusBarUtils.setTransparent(this, true)
            }
        }
    }

    override fun onBackPressed() {
        val screenName = ScreenUtils.getScreenName()
        val currentTime = System.currentTimeMillis()
        val diff =
            currentTime - lastBackPressTime //两次的间隔
        // 是否提示正在点击返回，间隔2秒输两次返回键就退出app
        if (diff > 2000) {
            AppUtils.showMessage("再按一次退出程序")
            lastBackPressTime = currentTime
        } else {  //两次的时间小于某个值就认为是两次操作
            AppManager.instance.finishAllActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops the "agreement_success" channel that the accept path posts to when this
        // activity is destroyed.
        LiveEventBus.remove("agreement_success")
    }

    override fun onResume() {
        super.onResume()
        if (!ResourceUtils.isFirstStart()) {
            // After the first start, every resume returns to page 0 without animation. If the page
            // changes, onPageSelected updates the tab styling.
            binding.vpHome.setCurrentItem(0, false)
        }
    }

    companion object {
        /**
         * A tab index of 0, which is the home page's position in the default layout.
         */
        const val startTab = 0
    }
}
