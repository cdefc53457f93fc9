/*
 * Keeps the activity given to BaseModel in a public final field, so code holding this model can
 * post requests against it.
 */
package model;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BaseModel;

/** Requests of the deposit / cash withdrawal screen are posted against {@link #context}. */
public class WithdrawDepositModel extends BaseModel {

    public final Activity context;

    public WithdrawDepositModel(Activity context) {
        super(context);
        this.context = context;
    }
}
