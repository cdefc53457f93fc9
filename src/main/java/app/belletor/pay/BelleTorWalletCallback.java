package app.belletor.pay;

import android.app.Activity;

import com.velnono.base.util.AppManager;
import com.velnono.network.data.BaseResponse;

import app.navigation.ActivityNavigator;
import app.util.CommonUtils;

public final class BelleTorWalletCallback extends CommonUtils {
    public final BelleTorPage context;

    public BelleTorWalletCallback(BelleTorPage context) {
        this.context = context;
    }

    @Override
    public void onEvent(int code, String message) {
        // Any event clears the stored order number, whatever its code.
        this.context.orderNo = null;
    }

    @Override
    public void onResult(Object message) {
        BaseResponse response = (BaseResponse) message;
        // If MyWalletActivity is open, go back to it. Otherwise navigate onward, close
        // BelleTorIntroduceActivity and finish this screen.
        if (AppManager.getInstance().containsActivity("MyWalletActivity")) {
            AppManager.getInstance().backToActivity("MyWalletActivity");
        } else {
            Activity activity = this.context.activity;
            ActivityNavigator.navigateAfterCardPurchase(activity);
            AppManager.getInstance().finishActivity
                    ("BelleTorIntroduceActivity");
            activity.finish();
        }
    }
}
