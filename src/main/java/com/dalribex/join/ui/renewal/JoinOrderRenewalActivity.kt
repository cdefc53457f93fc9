/*
 * Shows the renewal screen for one order. The route extra supplies the order number, and the view
 * model loads that order's details and renewal periods into two lists. Tapping a period stores it
 * in selectedYear, and the bottom button submits it. When the view model posts renewalSubmitted,
 * the screen shows a toast and closes. An order flagged as overdue gets a prompt in place of the
 * period section.
 */
package com.dalribex.join.ui.renewal

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.AppUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalribex.join.R
import com.dalribex.join.databinding.ActivityJoinOrderRenewalBinding
import com.velnono.base.activity.BaseActivity
import com.velnono.base.activity.MvvmActivity
import com.velnono.base.util.DensityUtil
import com.velnono.base.util.decorator.GridSpacingItemDecoration
import com.velnono.common.project.widget.RecycleViewDivider
import com.velnono.base.widget.TopBarLayout
import com.velnono.common.dialog.LoadingDialogUtils
import com.velnono.common.R as CommonR

@Route(path = "/join/renewal")
class JoinOrderRenewalActivity : MvvmActivity<ActivityJoinOrderRenewalBinding, JoinOrderRenewalViewModel>() {
    companion object {
        //默认选中值
        const val DEFAULT_SELECTION = 0
    }

    /**
     * The ARouter inject call in initViews fills this from the intent extra "orderNo"; if that
     * extra is absent it stays empty and the view model loads nothing.
     */
    @Autowired
    @JvmField
    var orderNo: String? = ""

    private var loadingDialogUtils: LoadingDialogUtils? = null
    private var detailsAdapter: JoinDetailsInfoAdapter? = null
    var renewalLimitAdapter: JoinOrderRenewalLimitAdapter? = null

    //选中的时长
    var selectedYear = DEFAULT_SELECTION

    /** The detail rows' adapter, under the name the renewal observer uses. */
    val joinDetailAdapter: JoinDetailsInfoAdapter?
        get() = detailsAdapter

    /** The renewal periods' adapter, under the name the renewal observer uses. */
    val productAdapter: JoinOrderRenewalLimitAdapter?
        get() = renewalLimitAdapter

    /** The renewal period chosen, in years; the same value as selectedYear. */
    var year: Int
        get() = selectedYear
        set(value) {
            // Writing year changes selectedYear, so it also changes what the confirm button
            // submits.
            selectedYear = value
        }

    override fun getLayoutId(): Int {
        return R.layout.activity_join_order_renewal
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // This must run before viewModel.getRenewalOrderInfo at the end of this method, because
        // that call reads orderNo.
        ARouter.getInstance()
            .inject(this)


        //底部布局
        binding.bottomLayout.leftBottomButton.setTextColor(
            ContextCompat.getColor(
                this, CommonR.color.a_button_normal_text_color
            )
        )
        binding.bottomLayout.leftBottomButton.setBackgroundResource(CommonR.drawable.a_round_button_selector)
        binding.bottomLayout.leftBottomButton.text = resources.getString(R.string.confirm_renewal)
        BaseActivity.setOnClickViews(this, binding.bottomLayout.leftBottomButton)


        binding.bottomLayout.leftBottomButton.setBackgroundResource(CommonR.drawable.a_round_button_selector)
        binding.bottomLayout.leftBottomButton.setTextColor(
            ContextCompat.getColor(
                this, CommonR.color.a_button_normal_text_color
            )
        )

        detailsAdapter = JoinDetailsInfoAdapter(this)
        binding.detailsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.detailsRecyclerView.adapter = detailsAdapter

        binding.detailsRecyclerView.addItemDecoration(
            RecycleViewDivider(this, DensityUtil.dp2px(this, 10f), CommonR.color.white_color)
        )





        //续租年限
        renewalLimitAdapter = JoinOrderRenewalLimitAdapter(this)
        // The periods sit in two columns, and the spacing decoration below is built for the same
        // count of 2, with 15 dp gaps.
        binding.renewalLimitRecyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.renewalLimitRecyclerView.adapter = renewalLimitAdapter

        binding.renewalLimitRecyclerView.addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dp2px(this, 15F)))


        viewModel.renewalOrderInfo.observe(this) {
            // An overdue order (flag 1) hides the whole period section and shows the server's
            // prompt. Any other value shows the section and clears the prompt, so a later reload
            // undoes an earlier hide.
            if (it.isOverdueRent == 1){
                binding.limitTitleTextView.isVisible = false
                binding.limitTipsTextView.isVisible = false
                binding.renewalLimitRecyclerView.isVisible = false
                binding.promptTextView.text = it.promptStr
            }else{
                binding.limitTitleTextView.isVisible = true
                binding.limitTipsTextView.isVisible = true
                binding.renewalLimitRecyclerView.isVisible = true
                binding.promptTextView.text = null
            }
            // Both lists are refreshed in either branch, so an overdue order still shows its
            // details and the hidden period adapter still gets its data.
            detailsAdapter?.setData(it.details)
            renewalLimitAdapter?.setData(it.renewalLimit)
        }

        // This fires when the view model posts renewalSubmitted after a submission, and the screen
        // then closes.
        viewModel.renewalSubmitted.observe(this) {
            AppUtils.showToast(getString(R.string.submitted_renewal_order))
            finish()
        }

        // The clicked value replaces the previous choice, so only one period is held at a time;
        // setViewClick later checks and sends it.
        renewalLimitAdapter?.onItemClickListener = {
            selectedYear = it
        }

        viewModel.getRenewalOrderInfo(orderNo)
    }

    override fun createViewModel(): JoinOrderRenewalViewModel {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        // The provider is built once and reused; being scoped to this activity, it returns the
        // same view model, with its LiveData, across configuration changes.
        return viewModelProvider!!.get(JoinOrderRenewalViewModel::class.java)
    }

    override fun setViewClick(v: View?) {
        when (v) {
            binding.bottomLayout.leftBottomButton -> {
                // A value of 0 means no period has been picked, as when confirm is tapped right
                // after opening, so only a toast appears; a pick of 2 sends year 2.
                if (selectedYear == DEFAULT_SELECTION) {
                    AppUtils.showToast(R.string.select_renewal_limit)
                } else {
                    viewModel.createRenewalRequest(orderNo, selectedYear)
                }
            }
        }
    }

    override fun getTopBarLayout(): TopBarLayout {
        return binding.mTopBarLayout
    }

    override fun getTitleName(): String {
        return getString(R.string.join_order_renewal)
    }


    /**
     * The dialog is created on first use and reused; the two hide methods below only dismiss it
     * and do nothing if it was never created.
     */
    override fun showLoading() {
        if (loadingDialogUtils == null) {
            loadingDialogUtils = LoadingDialogUtils(this, this)
        }
        loadingDialogUtils?.showDialog()
    }

    override fun hideLoadingDialog() {
        loadingDialogUtils?.dismissDialog()
    }

    override fun hideLoading() {
        loadingDialogUtils?.dismissDialog()
    }
}
