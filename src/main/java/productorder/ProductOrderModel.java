/*
 * Passes the activity to BaseModel and also exposes it as a public final field for code holding
 * the model.
 */
package productorder;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BaseModel;

/** Requests of an adoption-order page are posted against {@link #context}. */
public class ProductOrderModel extends BaseModel {

    public final Activity context;

    public ProductOrderModel(Activity context) {
        super(context);
        this.context = context;
    }
}
