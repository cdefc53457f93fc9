/*
 * Runs the coin recharge screen: a two-column grid of recharge rules whose last entry opens a
 * dialog for a custom amount, plus an optional coupon, a pay button and an advert carousel. The
 * activity keeps the selection state (payAmount, giveCount, couponSelected, couponAmount,
 * couponId), and refreshAmountDisplay turns that state into the yuan and coin totals. Network work
 * goes through RechargeCobinPresenter, whose callbacks reach back into this activity through
 * presenter.view and presenter.activityHolder, so both must be set before the first request.
 * Leaving the screen by back or exit first shows a give-up-offer dialog, at most once per calendar
 * day, by storing today's date in preferences.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.data.dataenum.NoticeCodeEnum;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.data.response.center.UserCouponListBean;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeOtherCobinResponse;
import com.dalribex.mebikeapp.dialog.PayMethodDialog;
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon.SelectCouponActivity;
import com.dalribex.mebikeapp.feature.pay.payment.PaymentCallback;
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincard.RechargeCobinCardActivity;
import com.velnono.base.util.decorator.GridSpacingItemDecoration;
import com.dalribex.mebikeapp.widget.CarouselViewPager;
import com.velnono.common.CommonApplication;
import com.velnono.common.dialog.DoubleButtonTipsDialog;
import com.mmuu.travel.client.R;
import com.umeng.analytics.MobclickAgent;

import analytics.EventTracker;
import callback.ActivityCallbacks;
import compat.ColorCompat;
import listener.DialogActionListener;
import app.net.ApiRequest;
import app.wallet.recharge.AdvertListCallback;
import recharge.CallbackWrapper;
import app.wallet.recharge.OtherCoinCallback;
import app.wallet.recharge.RechargeActivityHolder;
import app.wallet.recharge.CouponSelectCallback;
import com.dalribex.mebikeapp.base.ApiRequester;
import app.wallet.recharge.RechargeCobinPresenter;
import app.wallet.recharge.RechargeSuccessCallback;
import app.wallet.recharge.RechargeView;
import app.wallet.recharge.UserCouponCallback;
import prefs.SpUtils;
import app.navigation.ActivityNavigator;
import app.navigation.DensityUtils;
import app.util2.AppUtils;
import app.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 充值宝币
 */
public class RechargeCobinActivity extends BaseActivity implements RechargeView, ActivityCallbacks {

    /**
     * Starting value of selectedIndex, which is the first rule in the grid.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Shared with the adapter, which renders this list, so changes need notifyDataSetChanged. The
     * click handler treats the last element as the "other amount" entry, so the list must hold at
     * least one element before any click.
     */
    public final ArrayList<RechargeCobinResponse.DataBean.MiCoinRuleBean> rechargeRules = new ArrayList<>();
    public int selectedIndex = DEFAULT_INDEX;
    /**
     * Amount in yuan as text, with "0" meaning nothing chosen. refreshAmountDisplay parses it with
     * Integer.parseInt and submitRecharge with Double.parseDouble, so a decimal like "50.5" passes
     * submitRecharge but leaves the totals display unchanged.
     */
    public String payAmount = "0";
    /**
     * Bonus coins for the selected fixed rule; it is added to the paid amount for the coin total
     * and is reset to 0 whenever the custom-amount entry is chosen.
     */
    public int giveCount = 0;
    public RecyclerView rechargeRecyclerView;
    public RechargeCobinPresenter presenter;
    public RechargeBaobiAdapter adapter;
    /**
     * Created at most once and reused, so its listener set in initData stays attached.
     */
    public RechargeOtherDialog rechargeDialog; // 其他金额对话框

    public final ArrayList<NoticeResponse.DataBean.NoticeVosBean> noticeVos = new ArrayList<>();
    public TextView coinNumView;
    public ImageView questionIcon;
    public TextView recommendBestView;
    public TextView okView;
    public TextView couponDescView;
    public TextView yuanNumView;
    public TextView cobinCardView;
    public CarouselViewPager carouselViewPager;
    public ConstraintLayout couponLayout;
    public RechargeAdvertAdapter advertAdapter;
    public int pageIndex = 1;
    /**
     * refreshAmountDisplay picks its branch from this value: zero shows the "none available" hint,
     * and above zero shows either the count or the chosen coupon.
     */
    public int couponCount = 0; //优惠券数量
    public boolean couponSelected = false; //是否选择了优惠券

    /**
     * Coupon value added to the coin total. It is set from the coupon picker's result and cleared
     * to 0 with couponId -1 whenever couponSelected is false at refresh.
     */
    public double couponAmount = 0;
    public int couponId = -1;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_recharge_cobin;
    }


    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.string_cobin_recharge_title);
    }

    /**
     * Builds the presenter and wires its view and holder back to this activity before calling
     * loadCoinRules. It then binds the views, sets up the grid and its click rules, attaches the
     * custom-amount listener and requests the advert notices.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        int userId = AppUtils.userId;
        // A userId of 0 is left out of the analytics map, so the event is sent with no user field.
        if (userId != 0) {
            map.put("userId", userId);
        }
        MobclickAgent.onEventObject(CommonApplication.getInstance(), "rechargeButtonClick", map);
        RechargeCobinPresenter rechargePresenter = new RechargeCobinPresenter(this);
        rechargePresenter.orderNo = "";
        rechargePresenter.view = this;
        RechargeActivityHolder model = new RechargeActivityHolder(this);
        model.activity = this;
        rechargePresenter.activityHolder = model;
        presenter = rechargePresenter;
        setToolbarColor(R.color.white);
        presenter.loadCoinRules();
        setToolbarColor(R.color.title_background_color);
        rechargeRecyclerView = findViewById(R.id.rechargeCobinRv);
        cobinCardView = findViewById(R.id.cobinCardTv);
        okView = findViewById(R.id.rechargeCobinOkTv);
        yuanNumView = findViewById(R.id.rechargeYuanNumTv);
        coinNumView = findViewById(R.id.rechargeCobinNumTv);
        couponLayout = findViewById(R.id.couponConsl);
        couponDescView = findViewById(R.id.couponDescTv);
        recommendBestView = findViewById(R.id.recommendBestTextView);
        questionIcon = findViewById(R.id.iv_question);
        carouselViewPager = findViewById(R.id.vp_advert);


        // These four views are the ones dispatched in setViewClick.
        debounceClick(1, cobinCardView);
        debounceClick(1, okView);
        debounceClick(1, couponLayout);
        debounceClick(1, questionIcon);


        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        rechargeRecyclerView.setLayoutManager(manager);
        adapter = new RechargeBaobiAdapter(this, rechargeRules, R.layout.item_recharge_baobi);
        rechargeRecyclerView.setAdapter(adapter);
        rechargeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                DensityUtils.dpToPx(RechargeCobinActivity.this, 15.0F)));
        adapter.itemClickListener = new BaseCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Re-tapping the already selected fixed amount does nothing only while a coupon is
                // applied. Example with 6 rules: selectedIndex 2, tap 2, couponSelected true
                // returns early. Tapping index 5, the custom entry, always continues so the dialog
                // opens again.
                if (selectedIndex == position && position != rechargeRules.size() - 1 &&couponSelected) {
                    return;
                }
                // Clears every highlight before marking the tapped one, and wipes the custom
                // entry's back flag and bonus so a previous custom amount no longer shows on it.
                if (rechargeRules.size() != 0) {
                    for (int i = 0; i < rechargeRules.size(); i++) {
                        rechargeRules.get(i).setClicked(false);
                    }
                }
                rechargeRules.get(position).setClicked(true);
                rechargeRules.get(rechargeRules.size() - 1).setBack(false);
                rechargeRules.get(rechargeRules.size() - 1).setGiveCount(0);
                adapter.notifyDataSetChanged();
                // Both values are reset before branching, so the custom branch starts at 0 until
                // the dialog returns an amount.
                payAmount = "0";
                giveCount = 0;
                // The custom-amount entry opens the dialog and zeroes the displayed totals;
                // payAmount is filled in later by the dialog listener.
                if (position == rechargeRules.size() - 1) {
                    if (rechargeDialog == null) {
                        rechargeDialog = new RechargeOtherDialog(RechargeCobinActivity.this);
                    }

                    rechargeDialog.show();
                    yuanNumView.setText("0");
                    coinNumView.setText("0");
                    recommendBestView.setVisibility(View.GONE);
                    Map<String, Object> map = new LinkedHashMap<String, Object>();
                    int userId = AppUtils.userId;
                    if (userId != 0) {
                        map.put("userId", userId);
                    }
                    MobclickAgent.onEventObject(CommonApplication.getInstance(), "rechargeOtherCountClick", map);
                } else {
                    // Fixed rule: payAmount becomes the rule's pay count as text and giveCount its
                    // bonus.
                    payAmount = rechargeRules.get(position).getPayCount() + "";
                    giveCount = rechargeRules.get(position).getGiveCount();
                    //加载该金额优惠券
                    if (presenter.couponCount > 0) {
                        String conditionalAmount = ((RechargeCobinActivity) presenter.view).payAmount;
                        UserCouponCallback couponCallback = new UserCouponCallback(new CouponSelectCallback(presenter));
                        RechargeActivityHolder couponModel = presenter.activityHolder;
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("conditionalAmount", conditionalAmount);
                        presenter.addDisposable(ApiRequest.request(couponModel.activity, "/bike/coupon/recharge/condition",
                                params, true, new CallbackWrapper(couponCallback), UserCouponListBean.class));
                    }
                    EventTracker.track(rechargeRules.get(position).getPayCount() + "", rechargeRules.get(position).getGiveCount() + "", rechargeRules.get(position).getPayDesc());
                }
                // Clearing couponSelected makes refreshAmountDisplay drop any coupon chosen for
                // the previous amount, setting couponAmount to 0 and couponId to -1.
                selectedIndex = position;
                couponSelected = false;
                refreshAmountDisplay();
            }
        };
        // Created here as well so the listener below is attached before the first show.
        if (rechargeDialog == null) {
            rechargeDialog = new RechargeOtherDialog(RechargeCobinActivity.this);
        }
        // The dialog hands over trimmed, non-empty text, which becomes payAmount as is. The amount
        // is then sent to /bike/other/amount and the result goes to OtherCoinCallback. giveCount
        // stays 0 from the click handler.
        rechargeDialog.listener = new RechargeOtherDialog.OnAmountListener() {
            @Override
            public void onAmountListener(String amount) {
                payAmount = amount;
                yuanNumView.setText(amount);
                String otherAmount = ((RechargeCobinActivity) presenter.view).payAmount;
                OtherCoinCallback otherCoinCallback = new OtherCoinCallback(presenter);
                RechargeActivityHolder otherModel = presenter.activityHolder;
                HashMap<String, Object> params = new HashMap<>();
                params.put("amount", otherAmount);
                presenter.addDisposable(ApiRequest.request(otherModel.activity, "/bike/other/amount", params, true,
                        otherCoinCallback, RechargeOtherCobinResponse.class));
            }
        };
        //加载充值宝币活动图片
        int noticeCode = NoticeCodeEnum.RECHARGE_PAGE.getCode();
        // Requests this page's notice/advert list; AdvertListCallback receives the result through
        // the presenter.
        AdvertListCallback advertListCallback = new AdvertListCallback(presenter);
        presenter.addDisposable(new ApiRequester(this).fetchNotice(noticeCode, advertListCallback, null));
    }

    /**
     * If the rules never loaded, a tap reloads them instead of paying. A zero or negative amount
     * shows a toast and stops. Text that fails to parse is only logged, and the flow still reaches
     * the pay-method dialog.
     */
    public final void submitRecharge() {
        if (CommonUtils.isCollectionEmpty(rechargeRules)) {
            presenter.loadCoinRules();
            return;
        }
        try {
            if (Double.parseDouble(payAmount) <= 0) {
                AppUtils.showToast("请选择您要购买的金额");
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        int userId = AppUtils.userId;
        if (userId != 0) {
            map.put("userId", userId);
        }
        MobclickAgent.onEventObject(CommonApplication.getInstance(), "rechargeNowClick", map);

        // PaymentCallback receives the chosen pay method together with this activity.
        PayMethodDialog.PayMethodLauncher.INSTANCE.show(getSupportFragmentManager())
                .setOnPayClickListener((kotlin.jvm.functions.Function1) new PaymentCallback(1, this));
    }


    /**
     * Three display states. With coupons and one chosen: payAmount "100", giveCount 10,
     * couponAmount 5.0 shows "115.0", because adding the double makes the sum a double. With
     * coupons but none chosen, the coupon fields are cleared and the screen shows "110" and the
     * coupon count. With no coupons, it shows "110" and the none-available hint. If
     * Integer.parseInt fails, the exception is caught and the views set before the failure keep
     * their old values.
     */
    public final void refreshAmountDisplay() {
        try {
            if (couponCount > 0) {
                if (couponSelected) {
                    yuanNumView.setText(payAmount);
                    coinNumView.setText("" + (giveCount + couponAmount + Integer.parseInt(payAmount)));
                    couponDescView.setHint("");
                    couponDescView.setText(getString(R.string.string_cobin) + "+" + couponAmount);
                    couponDescView.setBackgroundResource(R.drawable.radius_white);
                    couponDescView.setTextColor(ColorCompat.getColor(this, R.color.focus_text_color));
                } else {
                    couponAmount = 0;
                    couponId = -1;
                    yuanNumView.setText(payAmount);
                    coinNumView.setText("" + (Integer.parseInt(payAmount) + giveCount));
                    couponDescView.setText(couponCount + "张");
                    couponDescView.setTextColor(ColorCompat.getColor(this, R.color.white));
                    couponDescView.setBackgroundResource(R.drawable.round_e73828);
                    couponDescView.setHint("");
                }

            } else {
                yuanNumView.setText(payAmount);
                coinNumView.setText("" + (Integer.parseInt(payAmount) + giveCount));
                couponDescView.setText("");
                couponDescView.setBackgroundResource(R.drawable.radius_white);
                couponDescView.setHint("暂无可用");
                recommendBestView.setVisibility(View.GONE);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves today's date before showing, so onBackPressed and onExitRequested skip this dialog for
     * the rest of the day. Confirm goes to submitRecharge, and cancel closes the screen.
     */
    public final void showGiveUpCouponDialog() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  // 设置时间格式
        String today = sdf.format(date);
        SpUtils.putString("RECHARGE_DIALOG", today);
        DoubleButtonTipsDialog.TipsDialogBuilder builder =
                new DoubleButtonTipsDialog.TipsDialogBuilder(getSupportFragmentManager());
        builder.buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.TWO_BUTTON;
        builder.cancelText = "放弃优惠";
        builder.confirmText = "立即充值";
        builder.cancelTextColorRes = R.color.text_second_color;
        builder.content = "金豆充值永久有效，可与其他优惠叠加使用，确认放弃充值优惠吗？";
        builder.listener = new DialogActionListener() {
            @Override
            public void onConfirm() {
                submitRecharge();
            }

            @Override
            public void onCancel() {
                finish();
            }
        };
        builder.createDialog();
        builder.show();
    }

    /**
     * Request code 10 is the coupon picker started from setViewClick. Result 12 carries the chosen
     * coupon, and result 13 means no coupon.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (requestCode == 10) {
            if (resultCode == 12) {      // 选择优惠卷
                if (data != null) {
                    couponAmount = data.getDoubleExtra("couponAmount", 0);
                    // If the extra is missing the id becomes 0, not the -1 used elsewhere for
                    // "none".
                    couponId = data.getIntExtra("couponId", 0);
                    couponSelected = true;
                    refreshAmountDisplay();
                    recommendBestView.setVisibility(View.GONE);
                    couponDescView.setHint("");
                    // Set after refreshAmountDisplay, so this label replaces the one that method
                    // just wrote.
                    couponDescView.setText("金豆+" + couponAmount);
                }
            } else if (resultCode == 13) {  // 不使用优惠卷
                couponSelected = false;
                recommendBestView.setVisibility(View.GONE);
                refreshAmountDisplay();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  // 设置时间格式
        String today = sdf.format(date);
        // Compares the stored "yyyy-MM-dd" string with today's. A missing value or an earlier day
        // shows the dialog; the same day leaves normally.
        if (!TextUtils.equals(SpUtils.getString("RECHARGE_DIALOG"), today)) {
            showGiveUpCouponDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onExitRequested() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  // 设置时间格式
        String today = sdf.format(date);
        // Same once-per-day rule as onBackPressed, but the screen is closed with finish().
        if (!TextUtils.equals(SpUtils.getString("RECHARGE_DIALOG"), today)) {
            showGiveUpCouponDialog();
        } else {
            finish();
        }
    }


    /**
     * The carousel is started in onResume, paused in onPause and released here.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        carouselViewPager.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        carouselViewPager.pause();
    }

    /**
     * The pay button is re-enabled on every return. When the presenter holds a non-empty orderNo,
     * that order's status is checked with RechargeSuccessCallback.
     */
    @Override
    public final void onResume() {
        super.onResume();
        okView.setEnabled(true);
        if (!TextUtils.isEmpty(presenter.orderNo)) {
            String orderNo = presenter.orderNo;
            RechargeSuccessCallback successCallback = new RechargeSuccessCallback(presenter);
            presenter.addDisposable(presenter.activityHolder.checkOrderStatus(orderNo, 2, null, successCallback));
        }
        carouselViewPager.start();
    }

    @Override
    public final void onRequestFinished() {//放开按钮操作
        okView.setEnabled(true);
    }

    @Override
    public final void onError(String msgString) {
        // Appending "" makes a null message fail here with an exception instead of being shown.
        AppUtils.showToast(msgString.concat(""));
        okView.setEnabled(true);
    }

    /**
     * Handles the four views registered with debounceClick in initData.
     */
    @Override
    public final void setViewClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.rechargeCobinOkTv:

                submitRecharge();
                break;
            case R.id.cobinCardTv:
                Intent intent = new Intent(RechargeCobinActivity.this, RechargeCobinCardActivity.class);
                ActivityNavigator.prepareIntent(this, intent);
                startActivity(intent);
                Map<String, Object> map = new LinkedHashMap<String, Object>();
                int userId = AppUtils.userId;
                if (userId != 0) {
                    map.put("userId", userId);
                }
                MobclickAgent.onEventObject(CommonApplication.getInstance(), "rechargeCardClick", map);

                break;
            case R.id.couponConsl:
                // Stays 0.0 when payAmount does not parse, so the picker is opened with a zero
                // amount.
                Double rechargeAmount = 0.0;
                try {
                    rechargeAmount = Double.parseDouble(payAmount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                recommendBestView.setVisibility(View.GONE);
                // The current couponId (-1 when none) and the amount go to the picker. The result
                // returns to onActivityResult under request code 10.
                Integer cachedCouponId = couponId;
                Integer type = 5;
                Integer sellWayId = -1;
                Intent couponIntent = new Intent();
                couponIntent.putExtra("couponId_cache", cachedCouponId);
                couponIntent.putExtra("type", type);
                couponIntent.putExtra("sellWayId", sellWayId);
                couponIntent.putExtra("rechargeAmount", rechargeAmount);
                couponIntent.putExtra("packageItemIds", (String) null);
                couponIntent.setClass(this, SelectCouponActivity.class);
                startActivityForResult(couponIntent, 10);
                break;
            case R.id.iv_question:
                // Opens the coin explanation page at the URL the presenter holds.
                String coinExplainUrl = presenter.coinExplainUrl;
                ActivityNavigator.openWebPage(presenter.activity, "金豆详情", coinExplainUrl);
                break;
        }

    }


}
