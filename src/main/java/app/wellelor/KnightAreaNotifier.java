/*
 * Process-wide Observable that announces knight operation-area lists; dispatchAreas marks it
 * changed and notifies observers on the calling thread.
 */
package app.wellelor;

import com.dalribex.mebikeapp.data.response.area.WelleLorResponse;

import java.util.List;
import java.util.Observable;

public final class KnightAreaNotifier extends Observable {
    public static KnightAreaNotifier instance;

    public static synchronized KnightAreaNotifier getInstance() {
        if (instance == null) {
            synchronized (KnightAreaNotifier.class) {
                if (instance == null) {
                    instance = new KnightAreaNotifier();
                }
            }
        }
        return instance;
    }

    public void dispatchAreas(List<WelleLorResponse.DataBean.AreaVosBean> list) {
        // Without setChanged, notifyObservers would do nothing.
        setChanged();
        notifyObservers(list);
    }
}
