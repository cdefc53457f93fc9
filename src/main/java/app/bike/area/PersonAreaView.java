/*
 * Screen callback that receives person operation areas as AreaResponse area beans.
 */
package app.bike.area;

import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.base.BaseView;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.List;

public interface PersonAreaView<E> extends BaseView<E> {
    void showPersonAreas(List<AreaResponse.DataBean.AreaVosBean> areaList);
}
