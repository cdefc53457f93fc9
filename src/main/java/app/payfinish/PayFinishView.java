/*
 * Pay-finish operations: load ads, evaluations and order details; submit an evaluation.
 */
package app.payfinish;

import com.dalribex.mebikeapp.base.BasePresenter2;

public interface PayFinishView extends BasePresenter2 {

    void loadAdvertisement();

    void loadEvaluationList();

    void loadOrderFinish();

    void submitEvaluation();
}
