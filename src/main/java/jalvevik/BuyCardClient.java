/*
 * Stores the activity handed to PayRequestModel twice, as the final fields hostActivity and
 * context, so callers reach the same instance through either field.
 */
package jalvevik;

import android.app.Activity;
import android.content.Context;

import app.payorder.PayRequestModel;

/**
 * Pay requests of the card purchase screen (requestPay, checkOrderStatus), posted against the
 * host activity.
 */
public class BuyCardClient extends PayRequestModel {

    public final Activity hostActivity;
    public final Context context;

    public BuyCardClient(Activity activity) {
        super(activity);
        this.hostActivity = activity;
        this.context = activity;
    }
}
