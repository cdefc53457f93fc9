/*
 * Shows yesterday's adoption income, with a rent/mibi switch, the withdrawable balance, share
 * rewards and one pager page per adopted order. initData binds views, wires the switch and
 * debounced taps, and creates the presenter; each onResume then asks it for income details and
 * orders. showIncomeDetails caches the details in incomeDetail. showProfitType reads that cache to
 * fill rent or mibi figures and set profitShowType, the value setViewClick uses to choose the
 * ledger type. showAdoptOrders rebuilds the product fragments, and the share success dialog
 * appears once when the page is opened from the adopt pay page.
 */
package com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mmuu.travel.client.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.cyvitro.yesterday.YesterdayIncomeDetailsResponse;
import com.dalribex.mebikeapp.data.response.cyvitro.yesterday.YesterdayIncomeProductOrderResponse;
import com.dalribex.mebikeapp.feature.cyvitro.pay.AdoptPayActivity;
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.dialog.AdoptSucceedShareDialog;
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.fragment.IncomeDetailFragment;
import com.dalribex.mebikeapp.util.IntentUtil;
import com.dalribex.mebikeapp.util.ResourceUtil;
import app.navigation.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class YesterdayIncomeActivity extends BaseActivity implements IncomeContract.IncomeView {

    private RadioGroup incomeRadioGroup;
    private RadioButton incomeRadioButton, mibiRadioButton;
    private LinearLayout adoptButtonLayout;
    private LinearLayout bottomShareButtonLayout;
    private TextView bottomShareLabelText, incomeMethodTitleText, yesterdayIncomeText, incomeTotalLabelText,
            incomeTotalText, shareUpTitleText, shareIncomeText, shareTotalLabelText, shareIncomeTotalText,
            shareIntroText, topShareButtonText, canWithdrawAmountText, withdrawDepositButtonText, canWithdrawLabelText;

    private ViewPager productViewPager;

    /**
     * Cleared after the first details response, so the share dialog can appear only on that
     * response and never on the reloads from later resumes.
     */
    private boolean firstLoad = true;

    /**
     * Null until the first details response. showProfitType returns early until then, so a tap on
     * the switch before loading only recolors the buttons.
     */
    private YesterdayIncomeDetailsResponse.DataBean incomeDetail;

    private IncomePagerAdapter pagerAdapter;
    private List<Fragment> fragments;

    /**
     * Compared with AdoptPayActivity.class.toString(), which in Java is the text "class " followed
     * by the full class name. The launcher must pass that exact string for the share dialog to
     * appear.
     */
    private String intentType;

    private IncomePresenterImpl presenter;

    /**
     * Stays 0 until showProfitType first runs, and setViewClick treats any value other than 1 as
     * mibi.
     */
    private int profitShowType; // 收益显示状态，1=租金收益，2=米币收益

    @Override
    public void setPresenter(BasePresenter presenter) {
        bindPresenter((IncomeContract.IncomePresenter) presenter);
    }

    @Override
    public boolean isAdoptSelect() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.yesterday_income_title;
    }

    @Override
    public int getTitleColorResId() {
        return R.color.white_color;
    }

    @Override
    public int getBackIconResId() {
        return R.mipmap.back_white_icon;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_yesterday_income;
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarMode(this, false);
        setToolbarColor(R.color.adopt_button_start_color);

        if (getIntent() != null) {
            intentType = getIntent().getStringExtra("intentType");
        }

        incomeRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        incomeRadioButton = (RadioButton) findViewById(R.id.incomeRadioButton);
        mibiRadioButton = (RadioButton) findViewById(R.id.mibiRadioButton);

        adoptButtonLayout = (LinearLayout) findViewById(R.id.adoptButton);
        bottomShareButtonLayout = (LinearLayout) findViewById(R.id.bottomShareButton);

        bottomShareLabelText = (TextView) findViewById(R.id.bottomShareLabelTextView);
        incomeMethodTitleText = (TextView) findViewById(R.id.incomeMethodTitleTextView);
        yesterdayIncomeText = (TextView) findViewById(R.id.yesterdayIncomeTextView);
        incomeTotalLabelText = (TextView) findViewById(R.id.incomeTotalLabelTextView);
        incomeTotalText = (TextView) findViewById(R.id.incomeTotalTextView);
        shareUpTitleText = (TextView) findViewById(R.id.shareUpTitleTextView);
        shareIncomeText = (TextView) findViewById(R.id.shareIncomeTextView);
        shareTotalLabelText = (TextView) findViewById(R.id.shareTotalLabelTextView);
        shareIncomeTotalText = (TextView) findViewById(R.id.shareIncomeTotalTextView);
        shareIntroText = (TextView) findViewById(R.id.shareIntroduceTextView);
        topShareButtonText = (TextView) findViewById(R.id.topShareButton);
        canWithdrawAmountText = (TextView) findViewById(R.id.canWithdrawDepositAmountTextView);

        withdrawDepositButtonText = (TextView) findViewById(com.mmuu.travel.client.R.id.withdrawDepositButton);
        canWithdrawLabelText = (TextView) findViewById(R.id.canWithdrawLabel);

        productViewPager = (ViewPager) findViewById(R.id.productViewPager);
        // The switch handling lives in onIncomeTypeChecked. That handler also runs when
        // showProfitType calls check() with a button that is not yet selected.
        incomeRadioGroup.setOnCheckedChangeListener(this::onIncomeTypeChecked);

        // The share reward is unknown until the details arrive, so "--" fills the label's
        // placeholder; showIncomeDetails overwrites it later.
        bottomShareLabelText.setText(String.format(getString(R.string.yesterday_income_bottom_share_label), "--"));

        presenter = new IncomePresenterImpl(this, this);

        // Called only after every view above is bound, since it registers taps on ten of them.
        initToolbar();
    }

    /**
     * The chosen button turns orange and the other white before the matching figures are shown. An
     * id matching neither button, such as -1 after the check is cleared, changes nothing.
     */
    private void onIncomeTypeChecked(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.incomeRadioButton) {
            incomeRadioButton.setTextColor(ContextCompat.getColor(this, R.color.color_FF5B39));
            mibiRadioButton.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            showProfitType(1);
        } else if (checkedId == R.id.mibiRadioButton) {
            incomeRadioButton.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            mibiRadioButton.setTextColor(ContextCompat.getColor(this, R.color.color_FF5B39));
            showProfitType(2);
        }
    }


    /** The rent label of the income switch. */
    public TextView getIncomeLabel() {
        return incomeRadioButton;
    }

    /** The mibi label of the income switch. */
    public TextView getMibiLabel() {
        return mibiRadioButton;
    }

    /** Shows the income as 1 = rent or 2 = mibi. */
    public void changeIncomeType(int incomeType) {
        showProfitType(incomeType);
    }

    /** Taps on [view] reach setViewClick, at most one per [seconds]. */
    private void registerViewClick(View view, int seconds) {
        debounceClick(seconds, view);
    }

    /** The page's presenter is subscribed and unsubscribed by the base activity. */
    private void setPageCallback(BasePresenter2 pagePresenter) {
        ((BaseActivity) this).presenter = pagePresenter;
    }

    /**
     * Registers each of the ten tappable views with a one-second window so their taps reach
     * setViewClick. A view left out of this list gets no handling there.
     */
    private void initToolbar() {
        registerViewClick(incomeTotalLabelText, 1);
        registerViewClick(incomeTotalText, 1);
        registerViewClick(shareTotalLabelText, 1);
        registerViewClick(shareIncomeTotalText, 1);
        registerViewClick(topShareButtonText, 1);
        registerViewClick(withdrawDepositButtonText, 1);
        registerViewClick(adoptButtonLayout, 1);
        registerViewClick(bottomShareButtonLayout, 1);
        registerViewClick(canWithdrawLabelText, 1);
        registerViewClick(canWithdrawAmountText, 1);
    }


    /**
     * Rebuilds the fragment list on every call while keeping one adapter. If a non-empty earlier
     * list differs in size from the new one, it first asks the presenter for orders again.
     * Example: with 3 pages shown and 4 orders arriving, 3 != 4 triggers loadAdoptOrders(false),
     * and then 4 new pages are built. The list must be non-null, since its size is read.
     */
    private void showProductFragments(List<YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean> dataBeanList) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (fragments.size() > 0 && fragments.size() != dataBeanList.size()) {
            presenter.loadAdoptOrders(false);
        }
        fragments.clear();
        int size = dataBeanList.size();
        for (int i = 0; i < size; i++) {
            IncomeDetailFragment detailFragment = IncomeDetailFragment.newInstance();
            Bundle bundle = new Bundle();
            // Each page gets its own order entry under the "data" key, and its reload listener
            // routes to loadAdoptOrders(true).
            bundle.putSerializable("data", dataBeanList.get(i));
            detailFragment.setArguments(bundle);
            fragments.add(detailFragment);
            detailFragment.setOnReloadListener(this::showGpsSettingsDialog);
        }
        // The adapter is created and attached only once, starting on the first page and keeping up
        // to four pages on each side alive. Later calls only hand the new list to setFragments.
        if (pagerAdapter == null) {
            pagerAdapter = new IncomePagerAdapter(getSupportFragmentManager(), fragments);
            productViewPager.setAdapter(pagerAdapter);
            productViewPager.setCurrentItem(0);
            productViewPager.setOffscreenPageLimit(4);
        } else {
            pagerAdapter.setFragments(fragments);
        }
    }

    /**
     * Reload callback of each product fragment; it passes true, unlike the false used by onResume
     * and by the size check.
     */
    private void showGpsSettingsDialog() {
        presenter.loadAdoptOrders(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before initData has created the presenter. Otherwise
        // every resume refetches both details and orders, so amounts changed on other pages show
        // on return.
        if (presenter != null) {
            presenter.loadIncomeDetails();
            presenter.loadAdoptOrders(false);
        }
    }

    @Override
    public void showAdoptOrders(List<YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean> dataBeanList) {
        showProductFragments(dataBeanList);
    }

    @Override
    public void showIncomeDetails(YesterdayIncomeDetailsResponse.DataBean data) {
        incomeDetail = data;
        // Only type 3 offers the rent/mibi switch; for other types the group keeps its layout
        // visibility.
        if (data.getProfitShowType() == 3) {
            incomeRadioGroup.setVisibility(View.VISIBLE);
        }
        // The withdrawable amount is shown with a yuan sign in front of the formatted value.
        canWithdrawAmountText.setText("￥" + ResourceUtil.formatAmount(incomeDetail.getAmount()));
        // The (int) cast drops any fractional part of the share reward before it becomes text, in
        // both labels.
        shareIntroText.setText(String.format(getString(R.string.yesterday_income_top_share_info), (int) incomeDetail.getShareReward() + ""));
        bottomShareLabelText.setText(String.format(getString(R.string.yesterday_income_bottom_share_label), (int) incomeDetail.getShareReward() + ""));

        // Types 1, 2 and 3 all reach showProfitType, where 3 resolves to the checked button. Any
        // other type leaves the rent and mibi figures untouched.
        if (data.getProfitShowType() == 1 // 租金
                || data.getProfitShowType() == 3) {
            showProfitType(data.getProfitShowType());
        } else if (data.getProfitShowType() == 2) { // 米币
            showProfitType(data.getProfitShowType());
        }

        // 从认养支付页进入
        if (TextUtils.equals(intentType, AdoptPayActivity.class.toString()) && firstLoad) {
            showShareSucceedDialog((int) data.getShareReward(), (int) data.getShareIncomeBonus());
        }
        firstLoad = false;
    }

    /**
     * 切换收益显示类型
     *
     * @param profitType 1=租金，2=米币，3=按当前选中项显示
     */
    private void showProfitType(int profitType) {
        if (incomeDetail == null) {
            return;
        }
        shareIntroText.setVisibility(View.VISIBLE);
        topShareButtonText.setVisibility(View.VISIBLE);

        // With zero invites the four share rows are hidden, and their texts are left unchanged
        // below.
        int shareVisibility = incomeDetail.getInviteCount() > 0 ? View.VISIBLE : View.GONE;
        shareUpTitleText.setVisibility(shareVisibility);
        shareIncomeText.setVisibility(shareVisibility);
        shareTotalLabelText.setVisibility(shareVisibility);
        shareIncomeTotalText.setVisibility(shareVisibility);

        // Type 3 follows the current switch: the mibi button gives 2, and anything else, including
        // no selection, gives 1.
        if (profitType == 3) {
            int checkedRadioButtonId = incomeRadioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.mibiRadioButton) { // 米币
                profitType = 2;
            } else { // 租金
                profitType = 1;
            }
        }
        profitShowType = profitType;

        if (profitType == 1) { // 租金
            // When the selection changes, check() fires onIncomeTypeChecked. That recolors the
            // buttons and re-enters this method with the same type.
            incomeRadioGroup.check(R.id.incomeRadioButton);
            incomeMethodTitleText.setText(R.string.yesterday_income_rent_label);
            yesterdayIncomeText.setText(ResourceUtil.formatAmount(incomeDetail.getYesterdayTotalAmount()));
            incomeTotalText.setText(ResourceUtil.formatAmount(incomeDetail.getTotalAmount()));

            if (incomeDetail.getInviteCount() > 0) {
                shareUpTitleText.setText(R.string.yesterday_income_share_up_rent_label);
                shareIncomeText.setText("+" + ResourceUtil.formatAmount(incomeDetail.getYesterdayShareTotalAmount()));
                shareIncomeTotalText.setText(ResourceUtil.formatAmount(incomeDetail.getShareTotalAmount()));
            }
        } else if (profitType == 2) { // 米币
            incomeRadioGroup.check(R.id.mibiRadioButton);
            incomeMethodTitleText.setText(R.string.yesterday_income_mibi_label);
            yesterdayIncomeText.setText(ResourceUtil.formatAmount(incomeDetail.getYesterdayMiTotalAmount()));
            incomeTotalText.setText(ResourceUtil.formatAmount(incomeDetail.getMiTotalAmount()));

            if (incomeDetail.getInviteCount() > 0) {
                shareUpTitleText.setText(R.string.yesterday_income_share_up_mibi_label);
                shareIncomeText.setText("+" + ResourceUtil.formatAmount(incomeDetail.getYesterdayMiShareTotalAmount()));
                shareIncomeTotalText.setText(ResourceUtil.formatAmount(incomeDetail.getMiShareTotalAmount()));
            }
        }
    }

    public void bindPresenter(IncomeContract.IncomePresenter presenter) {
        setPageCallback(presenter);
    }

    @Override
    public void setViewClick(View v) {
        // The base handler runs first for every tap; then the view id picks the target page.
        super.setViewClick(v);
        switch (v.getId()) {
            case R.id.bottomShareButton:
            case R.id.topShareButton: // 分享按钮
                IntentUtil.startShareActivity(this, 1);
                break;
            case R.id.canWithdrawDepositAmountTextView:
            case R.id.canWithdrawLabel: // 可提现金额
                IntentUtil.startWithdrawAmountActivity(this);
                break;
            case R.id.incomeTotalTextView:
            case R.id.incomeTotalLabelTextView: // 账目明细
                // Any profitShowType other than 1, including 0 before the details load, opens the
                // ledger as type 3.
                if (profitShowType == 1) {
                    IntentUtil.startIncomeDetailsActivity(this, 1); // 租金
                } else {
                    IntentUtil.startIncomeDetailsActivity(this, 3); // 米币
                }
                break;
            case R.id.shareIncomeTotalTextView:
            case R.id.shareTotalLabelTextView:
                if (profitShowType == 1) {

                } else {

                }
                break;
            case com.mmuu.travel.client.R.id.withdrawDepositButton:
                IntentUtil.startWithdrawDepositActivity(this, 1);
                break;
        }
    }

    /**
     * Passes the truncated reward and bonus to the dialog as int arguments and shows it under a
     * fixed tag.
     */
    private void showShareSucceedDialog(int shareReward, int shareIncomeBonus) {
        AdoptSucceedShareDialog shareDialog = new AdoptSucceedShareDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("shareReward", shareReward);
        bundle.putInt("shareIncomeBonus", shareIncomeBonus);
        shareDialog.setArguments(bundle);
        shareDialog.show(getSupportFragmentManager(), "AdoptSucceedShareDialog");
    }
}
