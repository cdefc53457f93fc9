package jalvevik;

import com.dalribex.mebikeapp.base.BasePresenter2;

/**
 * Presenter of choosing and buying a card; app.jalvevik.BuyBelleTorPresenter2 implements it.
 */
public interface BuyCardPresenter extends BasePresenter2 {
}
