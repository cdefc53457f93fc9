/*
 * Keeps the Activity it was built with, so IntroducePresenter can post its requests against that
 * Activity when a model is set.
 */
package cardintroduce;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BaseModel;

/** Requests of the card introduction screen are posted against {@link #context}. */
public class IntroduceModel extends BaseModel {

    public final Activity context;

    public IntroduceModel(Activity context) {
        super(context);
        this.context = context;
    }
}
