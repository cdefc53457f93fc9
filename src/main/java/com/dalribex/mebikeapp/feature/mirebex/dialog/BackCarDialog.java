/*
 * Shows a full-screen, non-cancellable waiting dialog with a progress bar and a percentage label,
 * driven by a 60-second BackCarTimer that the dialog creates and starts in its constructor. The
 * timer writes straight into the public progressBar and progressText fields and calls
 * confirmListener when the time runs out, so both views must exist before the timer starts.
 * dismiss stops the timer early so that the listener is not called once the dialog is gone.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util2.AppUtils;
import image.ImageUtils;
import com.dalribex.mebikeapp.widget.GabrielleViewFlipper;
import com.velnono.common.data.BikeTypeEnum;
import com.mmuu.travel.client.R;
import listener.ConfirmListener;

public class BackCarDialog extends Dialog {

    private BackCarTimer timer;
    public ProgressBar progressBar;
    public TextView progressText;
    private GabrielleViewFlipper flipper;
    public ConfirmListener confirmListener;//回调


    /**
     * Builds the views, chooses the animation for the current vehicle type and starts the
     * countdown immediately, so the 60 seconds count from construction, not from show.
     */
    public BackCarDialog(FragmentActivity context) {
        super(context, R.style.waitDialog);

        setContentView(R.layout.dialog_imageview);
        setCancelable(false); // 取消返回键不能取消
        setCanceledOnTouchOutside(false);

        ImageView v = findViewById(R.id.imageViewDialog);
        flipper =  findViewById(R.id.flipper);
        // Bicycles get their own raw image; every other car type shares the default one.
        if(AppUtils.carType == BikeTypeEnum.BICYCLE.getType()){
            ImageUtils.loadRaw(R.raw.hcz_bicycle,v);
        }else{
            ImageUtils.loadRaw(R.raw.hcz,v);
        }

        progressBar = (ProgressBar)findViewById(R.id.backCarProgressBar);
        progressText = (TextView)findViewById(R.id.backCarProgressTextView);

        // The maximum matches the timer's 60000 ms total, so the timer can pass elapsed
        // milliseconds straight in as progress.
        progressBar.setMax(60000);


        View view2 = View.inflate(getContext(), R.layout.dialog_back_car_text2, null);
        flipper.addView(view2);

        if (timer == null){
            timer = new BackCarTimer(this);
        }

        // Cancelling before starting resets any countdown already running on this timer.
        timer.cancel();
        timer.start();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Once the timer is cancelled and cleared, showing the dialog again does not restart the
        // countdown.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void show() {
        super.show();

        // The size is applied after super.show so that the window exists; full width and height
        // plus zero decor padding make the dialog cover the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

    }
}
