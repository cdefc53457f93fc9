/*
 * Passes the activity to BaseModel and also keeps it in a public field, so presenters can read the
 * activity the requests go against.
 */
package model;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BaseModel;

/**
 * Requests of the deposit refund screen are posted against this activity ({@link #context}).
 */
public class ReturnCashModel extends BaseModel {

    public final Activity context;

    public ReturnCashModel(Activity context) {
        super(context);
        this.context = context;
    }
}
