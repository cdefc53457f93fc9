/*
 * Empty view interface; EarningStatisticsPresenter casts it to EarningStatisticsActivity.
 */
package app.earnings;

import com.dalribex.mebikeapp.base.BaseView;

public interface EarningStatisticsCallback extends BaseView<Object> {

}
