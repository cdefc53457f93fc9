/*
 * Broadcasts fresh return-area lists to java.util.Observable observers through one shared
 * instance. notifyAreas calls setChanged first, because notifyObservers does nothing unless the
 * state was marked changed.
 */
package app.area;

import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.List;
import java.util.Observable;

public final class AreaNotifier extends Observable {

    public static AreaNotifier instance;

    public static synchronized AreaNotifier getInstance() {
        if (instance == null) {
            synchronized (AreaNotifier.class) {
                if (instance == null) {
                    instance = new AreaNotifier();
                }
            }
        }
        return instance;
    }

    public final void notifyAreas(
            List<AreaResponse.DataBean.AreaVosBean> areas) {
        setChanged();
        notifyObservers(areas);
    }
}
