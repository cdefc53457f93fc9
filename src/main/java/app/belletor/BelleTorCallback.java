/*
 * Marker view interface over BaseView<Object>, declaring no methods of its own.
 */
package app.belletor;

import com.dalribex.mebikeapp.base.BaseView;

public interface BelleTorCallback extends BaseView<Object> {
}
