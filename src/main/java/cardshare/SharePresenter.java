/*
 * The screen sets the public view and model fields, and the share callbacks reach the view through
 * this presenter.
 */
package cardshare;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;

import adoptshare.AdoptShareModel;

/** Holds the share screen and its request model; the requests are built by the screen. */
public class SharePresenter extends BasePresenter {

    public ShareContractView view;
    public AdoptShareModel model;

    public SharePresenter(Activity activity) {
        super(activity);
    }
}
