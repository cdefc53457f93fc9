/*
 * Marker extending BasePresenter2 with no members; AdoptPayPage implements it.
 */
package app.cyvitro.pay;

import com.dalribex.mebikeapp.base.BasePresenter2;

public interface AdoptPayView extends BasePresenter2 {

}
