/*
 * After the card-type request returns a result, it requests the buy-card info again and opens the
 * buy dialog; errors and verbose notices show a message. The response itself is not read.
 */
package app.jalvevik;

import app.net.ApiRequest;
import app.util2.AppUtils;
import app.util.CommonUtils;
import com.dalribex.mebikeapp.data.response.center.wollet.CommonDataIntResponse;
import com.dalribex.mebikeapp.data.response.infinite.BuyBelleTorInfoResponse;
import com.dalribex.mebikeapp.feature.belletor.buycard.BuyBelleTorActivity;

public final class BuyCardTypeCallback extends CommonUtils{

    public final BuyCardPresenterImpl presenter;

    public BuyCardTypeCallback(BuyCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVerbose(int code, String info) {
        onEvent(code, info);
    }

    @Override
    public final void onEvent(int code, String message) {
        AppUtils.showMessage(message);
    }

    @Override
    public final void onResult(Object res) {
        CommonDataIntResponse resp = (CommonDataIntResponse) res;

        // The forward callback unwraps the info response's data and hands it to this load
        // callback, which refreshes the screen.
        BuyCardInfoLoadCallback resultCallback = new BuyCardInfoLoadCallback(presenter);

        // The dialog below is opened right after the request is issued; this method does not wait
        // for its result.
        ApiRequest.postWithDialog(presenter.client.hostActivity, "/bike/unlimitedCard/type/v2", null, false, new BuyCardInfoForwardCallback(presenter.client, resultCallback), BuyBelleTorInfoResponse.class);

        ((BuyBelleTorActivity) presenter.view).showBuyDialog();
    }
}
