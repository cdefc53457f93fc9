/*
 * Implements EvaluationDialog.EvaluationListener with only a final reference to the pay-finish
 * activity, set once. Its listener methods come from the interface's defaults.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

/**
 * The evaluation dialog's listener: it carries the pay-finish screen whose rating boxes and
 * presenter the dialog uses when the user submits, closes or cancels.
 */
public final class ServiceClickListener implements EvaluationDialog.EvaluationListener {

    public final PayFinishActivity activity;

    public ServiceClickListener(PayFinishActivity activity) {
        this.activity = activity;
    }
}
