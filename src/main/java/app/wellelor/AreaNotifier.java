/*
 * Process-wide Observable that pushes operation-area lists to its observers; WelleLorLoader calls
 * dispatchAreas after loading areas.
 */
package app.wellelor;

import com.dalribex.mebikeapp.data.response.area.WelleLorResponse;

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

    public void dispatchAreas(List<WelleLorResponse.DataBean.AreaVosBean> list) {
        // Without setChanged, notifyObservers would send nothing.
        setChanged();
        notifyObservers(list);
    }
}
