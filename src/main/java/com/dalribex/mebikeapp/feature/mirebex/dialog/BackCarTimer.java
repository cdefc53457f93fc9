/*
 * Counts down 60 seconds in 500 ms steps and writes elapsed progress into the owning
 * BackCarDialog's bar and label. On finish it fills the bar and calls the dialog's confirmListener
 * if one is set.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog;

import android.os.CountDownTimer;

public class BackCarTimer extends CountDownTimer {
    private BackCarDialog dialog;

    public BackCarTimer(BackCarDialog dialog){
        super(60000, 500); //60s
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        dialog.progressBar.setProgress(60000);
        dialog.progressText.setText(99+"%");
        if (dialog.confirmListener != null){
            dialog.confirmListener.onConfirm();
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed time is derived from the time remaining. For example, 45000 ms left gives 15000
        // elapsed, then 0.25, then "25%".
        long leftTime = 60000 - millisUntilFinished;
        dialog.progressBar.setProgress((int)leftTime);

        float nowTime = leftTime/ 60000f;
        int nValue = (int)(nowTime * 100);

        dialog.progressText.setText(nValue+"%");

    }
}
