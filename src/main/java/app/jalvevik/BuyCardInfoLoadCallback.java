/*
 * Copies a buy-card data bean onto the buy-card screen. Notices and card products replace the
 * screen's lists, and the card at the presenter's selected index is marked and sets the card id
 * and amount. Share reward, membership text and confirm-button state are filled in, and vip type
 * and deposit status are stored on the presenter.
 */
package app.jalvevik;

import app.util.CommonUtils;
import com.dalribex.mebikeapp.data.response.infinite.BuyBelleTorInfoResponse;
import com.dalribex.mebikeapp.feature.belletor.buycard.BuyBelleTorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the buy-card screen from the info bean. presenter.view must be a BuyBelleTorActivity.
 */
public final class BuyCardInfoLoadCallback extends CommonUtils {

    public final BuyCardPresenterImpl presenter;

    public BuyCardInfoLoadCallback(BuyCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public final void onResult(Object res) {
        BuyBelleTorInfoResponse.DataBean resp = (BuyBelleTorInfoResponse.DataBean) res;

        // An empty notice collection leaves the shown list as it was; otherwise the list is
        // replaced, not appended to, before the adapter refreshes.
        if (!CommonUtils.isCollectionEmpty(resp.getNotices())) {
            List<String> notices = resp.getNotices();
            BuyBelleTorActivity activity = (BuyBelleTorActivity) presenter.view;
            ArrayList noticeList = activity.introduceList;
            noticeList.clear();
            noticeList.addAll(notices);
            activity.introduceAdapter.notifyDataSetChanged();
        }

        List<BuyBelleTorInfoResponse.DataBean.UnlimitedCardProductsBean> cardBeanList = resp.getUnlimitedCardProducts();

        if (!CommonUtils.isCollectionEmpty(cardBeanList)) {
            // The flag is set only when the index lies inside the list. For example, index 2 with
            // three products marks the third card; with two products no card is marked.
            if (cardBeanList.size() > presenter.selectedCardIndex)
                cardBeanList.get(presenter.selectedCardIndex).setSelect(true);
            BuyBelleTorActivity activity = (BuyBelleTorActivity) presenter.view;
            ArrayList cardList = activity.cardList;
            cardList.clear();
            cardList.addAll(cardBeanList);
            activity.cardInfoAdapter.notifyDataSetChanged();
            // 以当前选中的卡更新卡 id 与金额
            if (cardList.size() > presenter.selectedCardIndex) {
                activity.cardId = ((BuyBelleTorInfoResponse.DataBean.UnlimitedCardProductsBean) cardList.get(presenter.selectedCardIndex)).getId();
                // Both lines read the selected card index. It must be within cardList, or get
                // throws IndexOutOfBoundsException.
                activity.amountTextView.setText("" + ((BuyBelleTorInfoResponse.DataBean.UnlimitedCardProductsBean) cardList.get(presenter.selectedCardIndex)).getAmount());
            }
        }
        // 加载邀请信息
        String shareReward = "" + resp.getShareReward();
        // The share, membership and confirm fields below are set even when both lists were empty.
        BuyBelleTorActivity activity = (BuyBelleTorActivity) presenter.view;
        // The reward text is prefixed with the fullwidth yen sign.
        activity.shareMoneyTextView.setText("\uffe5" + shareReward);
        activity.shareButton.setEnabled(true);
        String vipTypeDesc = resp.getVipTypeDesc();
        activity.cashDepositButton.setText(vipTypeDesc);
        activity.cashDepositButton.setEnabled(true);
        // This callback writes these presenter fields but never reads them.
        presenter.vipType = resp.getVipType();
        presenter.cashDepositStatus = resp.getCashDepositStatus();
        // 无限卡状态为 1 时不可办理
        int unlimitedCardState = resp.getUnlimitedCardState();
        String unlimitedCardStateDesr = resp.getUnlimitedCardStateDesr();
        activity.confirmButton.setText(unlimitedCardStateDesr);
        // Any state other than 1, such as 0, enables the button.
        if (unlimitedCardState == 1) {
            activity.confirmButton.setEnabled(false);
        } else {
            activity.confirmButton.setEnabled(true);
        }

    }
}
