/*
 * Handler bound to the constructing thread's looper that holds the MainFragment as a BaseFragment.
 * handleMessage only defers to the default Handler behaviour.
 */
package com.dalribex.mebikeapp.base;

import android.os.Handler;
import android.os.Message;

import com.dalribex.mebikeapp.feature.main.MainFragment;

public final class MainFragmentHandler extends Handler {
    public final BaseFragment fragment;

    public MainFragmentHandler(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
