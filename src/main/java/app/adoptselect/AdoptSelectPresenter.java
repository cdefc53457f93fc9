/*
 * Presenter of the adopt-select screen. It holds the view that AdoptSelectCallback later casts to
 * the activity, and it registers each HTTP call through the base class's addDisposable.
 */
package app.adoptselect;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;

import app.base.ActivityPresenter;
import http.HttpCall;

/**
 * Loads the adoptable products for the selection screen. view and activityPresenter are set by
 * the screen before the first request.
 */
public final class AdoptSelectPresenter extends BasePresenter {
    public AdoptSelectView view;
    public ActivityPresenter activityPresenter;

    public AdoptSelectPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Keeps the request so that it is disposed together with the presenter.
     */
    public void execute(HttpCall request) {
        addDisposable(request);
    }
}
