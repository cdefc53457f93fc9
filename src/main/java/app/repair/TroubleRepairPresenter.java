/*
 * Presenter for the trouble-repair screen; its helper and view fields are not set here, so they
 * stay null until assigned.
 */
package app.repair;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;

public final class TroubleRepairPresenter extends BasePresenter {

    public TroubleRepairHelper helper;
    public TroubleRepairView view;

    public TroubleRepairPresenter(Activity activity) {
        super(activity);
    }
}
