/*
 * Passes the activity to BaseModel and keeps it public so that QuitAdoptPresenter can post its
 * request against it.
 */
package quitadopt;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BaseModel;

/** Requests of the quit-adoption screen are posted against {@link #context}. */
public class QuitAdoptModel extends BaseModel {

    public final Activity context;

    public QuitAdoptModel(Activity context) {
        super(context);
        this.context = context;
    }
}
