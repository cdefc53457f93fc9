/*
 * Shows a full-width bottom dialog with close, appeal and contact-service actions. initViews binds
 * the three views to onClick, and each action dismisses the dialog before doing anything else.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callbacks.CallbackRouter;
import screen.ScreenUtils;
import app.navigation.ActivityNavigator;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

public class AppealDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    public ImageView closeButton;
    public LinearLayout appealButton;
    public LinearLayout contactServiceButton;

    /**
     * Assigned by PayFinishActivity after show; the appeal action only works when this is a
     * CallbackRouter whose target is a PayFinishActivity.
     */
    public AppealListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_appeal;
    }

    @Override
    public void initViews() {
        showAtBottom();
        closeButton = (ImageView) rootView.findViewById(R.id.closeButton);
        appealButton = (LinearLayout) rootView.findViewById(R.id.appealButton);
        contactServiceButton = (LinearLayout) rootView.findViewById(R.id.contactServiceButton);
        closeButton.setOnClickListener(this);
        contactServiceButton.setOnClickListener(this);
        appealButton.setOnClickListener(this);
    }

    @Override
    public int getDialogStyle() {
        return R.style.BottomAnimateDialog;
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.getScreenSize()[0];
    }

    @Override
    public void onClick(View v) {
        if (v == appealButton) {
            dismiss();
            if (listener != null) {
                // The appeal opens for the order number held on the activity; without a listener,
                // tapping appeal only closes the dialog.
                PayFinishActivity activity = (PayFinishActivity) ((CallbackRouter) listener).getTarget();
                ActivityNavigator.openAppeal(activity, activity.orderNo);
            }
        } else if (v == closeButton) {
            dismiss();
        } else if (v == contactServiceButton) {
            dismiss();
            // Contacting service uses the hosting activity, so it works even when no listener is
            // set.
            ActivityNavigator.contactService(getActivity());
        }
    }

    public interface AppealListener {
    }
}
