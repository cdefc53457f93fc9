/*
 * A request model for the invite-share screen that passes its activity to BaseModel and also keeps
 * the same activity in a public final field.
 */
package adoptshare;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BaseModel;

/** Requests of the invite-share screen are posted against {@link #context}. */
public class AdoptShareModel extends BaseModel {

    public final Activity context;

    public AdoptShareModel(Activity context) {
        super(context);
        this.context = context;
    }
}
