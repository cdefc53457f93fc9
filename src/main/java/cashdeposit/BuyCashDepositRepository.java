/*
 * Inherits the pay requests from PayRequestModel and also keeps the same activity in a public
 * context field.
 */
package cashdeposit;

import android.app.Activity;
import android.content.Context;

import app.payorder.PayRequestModel;

/**
 * Requests of the cash deposit screen (pay, order check), posted against its activity.
 */
public class BuyCashDepositRepository extends PayRequestModel {

    public final Context context;

    public BuyCashDepositRepository(Activity activity) {
        super(activity);
        this.context = activity;
    }
}
