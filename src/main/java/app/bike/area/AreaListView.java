/*
 * Callbacks a presenter uses to hand loaded area lists to the screen. The typed methods carry
 * service or operation area beans, while showAreas, showAreasByType and showAreasByCode take raw
 * lists, the last two along with a mode.
 */
package app.bike.area;

import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.base.BaseView;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.dalribex.mebikeapp.data.response.area.WelleLorResponse;

import java.util.List;

public interface AreaListView<E extends BasePresenter2> extends BaseView<E> {
    void showAreas(List areaList);

    void showServiceAreas(List<AreaResponse.DataBean.AreaVosBean> areaList);

    void showOperationAreas(List<WelleLorResponse.DataBean.AreaVosBean> areaList);

    void showAreaList(List<AreaResponse.DataBean.AreaVosBean> areaList);

    void showAreasByType(int mode, List areaVosList);

    void showAreasByCode(int mode, List areaVosList);
}
