/*
 * Adds a reload hook to ProductOrderFragment. onStop sets a flag, and the next onStart clears it
 * and calls the listener, so the first start after creation never reloads.
 */
package com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.fragment;

/**
 * The page of one adopt order on the yesterday-income screen. When the user comes back to it from
 * another screen (quitting or renewing the adoption), the owner is asked to reload the orders.
 */
public class IncomeDetailFragment extends ProductOrderFragment {

    private OnReloadListener onReloadListener;
    private boolean stopped;

    public static IncomeDetailFragment newInstance() {
        return new IncomeDetailFragment();
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag lives only in memory, so a recreated fragment starts without it.
        stopped = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no listener the flag stays set, so a listener attached later still fires at the
        // next start.
        if (stopped && onReloadListener != null) {
            stopped = false;
            onReloadListener.onReload();
        }
    }

    public interface OnReloadListener {
        void onReload();
    }
}
