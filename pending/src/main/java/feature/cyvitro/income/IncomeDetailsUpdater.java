package feature.cyvitro.income;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.camera.capture.CaptureFileHelper;
import app.navigation.ResourceUtils;
import app.util.CommonUtils;

import com.dalribex.mebikeapp.data.response.cyvitro.yesterday.YesterdayIncomeDetailsResponse;
import com.dalribex.mebikeapp.feature.cyvitro.pay.AdoptPayActivity;
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.YesterdayIncomeActivity;
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.dialog.AdoptSucceedShareDialog;
import com.mmuu.travel.client.R;

/**
 * 更新收益详情
 */
public final class IncomeDetailsUpdater extends CommonUtils {
    /**
     * presenter.view must be a YesterdayIncomeActivity; the details are written into it.
     */
    public final YesterdayIncomePresenter presenter;

    public IncomeDetailsUpdater(YesterdayIncomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        YesterdayIncomeDetailsResponse.DataBean bean = (YesterdayIncomeDetailsResponse.DataBean) result;
        YesterdayIncomeActivity activity = (YesterdayIncomeActivity) presenter.view;
        activity.incomeData = bean;
        // Type 3 also reveals profitTypeLayout. Types 1, 2 and 3 are passed to showProfitType
        // below; any other value is not.
        if (bean.getProfitShowType() == 3) {
            activity.profitTypeLayout.setVisibility(View.VISIBLE);
        }
        activity.amountText.setText("\uffe5" + ResourceUtils.formatAmount(activity.incomeData.getAmount()));
        activity.topShareInfoText.setText(String.format(activity.getString(R.string.yesterday_income_top_share_info),
                CaptureFileHelper.appendIntAndString(new StringBuilder(), (int) activity.incomeData.getShareReward(), "")));
        activity.bottomShareLabelText.setText(String.format(activity.getString(R.string.yesterday_income_bottom_share_label),
                CaptureFileHelper.appendIntAndString(new StringBuilder(), (int) activity.incomeData.getShareReward(), "")));
        if (bean.getProfitShowType() != 1 && bean.getProfitShowType() != 3) {
            if (bean.getProfitShowType() == 2) {
                activity.showProfitType(2);
            }
        } else {
            activity.showProfitType(bean.getProfitShowType());
        }
        // only offer sharing right after a payment
        if (TextUtils.equals(activity.fromClassName, AdoptPayActivity.class.toString()) && activity.showShareDialog) {
            // Both amounts are truncated to int for the dialog arguments.
            int shareReward = (int) bean.getShareReward();
            int shareIncomeBonus = (int) bean.getShareIncomeBonus();
            AdoptSucceedShareDialog dialog = new AdoptSucceedShareDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("shareReward", shareReward);
            bundle.putInt("shareIncomeBonus", shareIncomeBonus);
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), "AdoptSucceedShareDialog");
        }
        // Cleared on every result, so the share dialog appears at most once even if the details
        // load again.
        activity.showShareDialog = false;
    }
}
