/*
 * View contract for trouble repair that adds nothing to BaseView<Object>.
 */
package app.repair;

import com.dalribex.mebikeapp.base.BaseView;

public interface TroubleRepairView extends BaseView<Object> {
}
