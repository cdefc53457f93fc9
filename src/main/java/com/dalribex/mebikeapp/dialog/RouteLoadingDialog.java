/*
 * Loading dialog whose image spins without end while shown. The constructor prepares an infinite
 * rotation animator. show() starts it, or rebuilds it if dismiss() cleared it, and dismiss() ends
 * and drops it.
 */
package com.dalribex.mebikeapp.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.mmuu.travel.client.R;

public final class RouteLoadingDialog extends Dialog {

    public final ImageView loadingImage;
    public ObjectAnimator rotateAnimator;

    public RouteLoadingDialog(Context context) {
        super(context, R.style.waitDialog);
        setContentView(R.layout.dialog_route_loading);

        loadingImage = findViewById(R.id.routeLoadingImageView);
        // Rotates from 0 to 1440 degrees, four full turns, over 2200 ms at constant speed. That is
        // 550 ms per turn, repeated forever.
        ObjectAnimator animator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0f, 1440f);
        animator.setDuration(2200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        rotateAnimator = animator;
    }

    @Override
    public final void show() {
        super.show();
        if (rotateAnimator != null) {
            // The isRunning check keeps a repeated show() from restarting the spin mid-turn.
            if (!rotateAnimator.isRunning()) {
                rotateAnimator.start();
            }
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0f, 1440f);
            animator.setDuration(2200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            rotateAnimator = animator;
            rotateAnimator.start();
        }
    }

    @Override
    public final void dismiss() {
        if (rotateAnimator != null) {
            // An INFINITE animator never finishes by itself, so it is ended here before the dialog
            // closes.
            rotateAnimator.end();
            rotateAnimator = null;
        }
        super.dismiss();
    }
}
