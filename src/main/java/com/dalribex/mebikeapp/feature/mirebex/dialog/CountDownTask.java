/*
 * A timer task for PrepareReturnBikeDialog. java.util.Timer calls run on its own background
 * thread, so each tick posts a DispatchTask that wraps this task to the dialog activity's UI
 * thread.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog;

import app.tasks.DispatchTask;

import java.util.TimerTask;

public final class CountDownTask extends TimerTask {
    public final PrepareReturnBikeDialog dialog;

    public CountDownTask(PrepareReturnBikeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.getActivity().runOnUiThread(new DispatchTask(5, this));
    }
}
