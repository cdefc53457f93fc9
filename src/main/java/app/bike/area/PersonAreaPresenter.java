package app.bike.area;

import android.app.Activity;

import androidx.camera.camera2.internal.MultiKindCallback;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.List;

import app.region.PersonWelleLorLoader;
import prefs.SpUtils;

/**
 * Loads person operation areas through the shared PersonWelleLorLoader.
 */
public class PersonAreaPresenter extends BasePresenter {

    public final PersonAreaView view;

    public PersonAreaPresenter(Activity activity, PersonAreaView view) {
        super(activity);
        this.view = view;
    }


    public void loadPersonWelleLor() {
        PersonWelleLorLoader loader;
        // create the shared loader on first use
        synchronized (PersonWelleLorLoader.class) {
            if (PersonWelleLorLoader.instance == null) {
                synchronized (PersonWelleLorLoader.class) {
                    if (PersonWelleLorLoader.instance == null) {
                        PersonWelleLorLoader created = new PersonWelleLorLoader();
                        created.requesting = false;
                        created.requestCount = 0;
                        created.requested = false;
                        // The application context is stored, so the singleton holds no reference
                        // to the activity.
                        PersonWelleLorLoader.context = activity.getApplicationContext();
                        // instance is published only after its flags are reset, all under the
                        // class lock.
                        PersonWelleLorLoader.instance = created;
                    }
                }
            }
            // Read under the same lock, so an instance created by another thread is seen.
            loader = PersonWelleLorLoader.instance;
        }
        MultiKindCallback callback = new MultiKindCallback(18, this);
        // The loader hands the areas of a request it starts to this callback too.
        loader.listener = callback;
        // Same three-state flow as AreaPresenter.loadWelleLor. cachedData is seeded from
        // PERSON_OPERATION_AREA_KEY, and the request thread starts once.
        if (!loader.requested) {
            if (loader.requesting) return;
            loader.cachedData = SpUtils.getString("PERSON_OPERATION_AREA_KEY");
            loader.startRequestThread();
            return;
        }
        // Cached areas go to MultiKindCallback with 18, and nothing is requested again.
        if (loader.areas != null) {
            List<AreaResponse.DataBean.AreaVosBean> cached = loader.areas;
            callback.onListUpdated(cached);
            return;
        }
        if (!loader.requesting) {
            loader.cachedData = SpUtils.getString("PERSON_OPERATION_AREA_KEY");
            loader.startRequestThread();
        }
    }
}
