/*
 * Marker interface tying BaseView to AdoptPayView; it adds no methods.
 */
package app.cyvitro.pay;

import com.dalribex.mebikeapp.base.BaseView;

public interface AdoptPayPresenter extends BaseView<AdoptPayView> {

}
