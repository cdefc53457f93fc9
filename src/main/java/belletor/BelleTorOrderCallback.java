package belletor;

import app.belletor.pay.BelleTorPage;
import app.navigation.IntentNavigator;
import app.util.CommonUtils;
import com.velnono.network.data.BaseResponse;

/**
 * Answer to the order check after coming back from the pay app. The held order number is cleared
 * whatever the answer; a response object means the card is bought, so the card page opens.
 */
public final class BelleTorOrderCallback extends CommonUtils {

    public final BelleTorPage page;

    public BelleTorOrderCallback(BelleTorPage page) {
        this.page = page;
    }

    @Override
    public final void onEvent(int code, String msg) {
    }

    @Override
    public final void onResult(Object res) {
        BaseResponse response = (BaseResponse) res;
        page.orderNo = null;
        if (response != null) {
            IntentNavigator.navigate(0, page.activity);
        }
    }
}
