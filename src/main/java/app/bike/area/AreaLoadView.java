/*
 * Area loading requests a presenter offers. The four area loads take a mode, and the service-area
 * and operation-area loads take none.
 */
package app.bike.area;

import com.dalribex.mebikeapp.base.BasePresenter2;

public interface AreaLoadView extends BasePresenter2 {

    void loadFenceAreas(int mode);

    void loadParkingAreas(int mode);

    void loadRentAreas(int mode);

    void loadNearbyAreas(int mode);

    void loadServiceArea();

    void loadWelleLor();
}
