package jalvevik;

import com.dalribex.mebikeapp.base.BasePresenter2;

/**
 * Presenter of choosing and buying a card; app.jalvevik.BuyCardPresenterImpl implements it.
 */
public interface BuyCardPresenter extends BasePresenter2 {
}
