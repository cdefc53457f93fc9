package productorder;

import com.dalribex.mebikeapp.base.BasePresenter2;

/** Presenter side of one adoption-order page. */
public interface IProductOrderPresenter extends BasePresenter2 {
}
