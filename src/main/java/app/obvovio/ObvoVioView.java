/*
 * Method-less view type that ObvoVioPresenter holds and casts to ObvoVioActivity.
 */
package app.obvovio;

import com.dalribex.mebikeapp.base.BaseView;

public interface ObvoVioView extends BaseView<Object> {
}
