/*
 * The constructor hands only the activity to BasePresenter. view and model are public fields that
 * the caller assigns afterwards, and both stay null until then.
 */
package productorder;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.base.BaseView;

/** Holds one adoption-order page and its request model; the page shows the order it was given. */
public class ProductOrderPresenter extends BasePresenter implements IProductOrderPresenter {
    public BaseView<Object> view;
    public ProductOrderModel model;

    public ProductOrderPresenter(Activity activity) {
        super(activity);
    }
}
