package buycondition;

import com.dalribex.mebikeapp.base.BasePresenter2;

/**
 * Actions of the VIP purchase condition screen.
 */
public interface BuyConditionPresenterContract extends BasePresenter2 {

    /** Loads the price or the coins still missing. */
    void loadData();

    /** The pay method is chosen: pays the VIP with it. */
    void refresh();
}
