/*
 * A lock-reminder dialog with dialog_lock_bike_remind as its layout. It is as wide as the screen
 * less 50 dp. initViews wires a checkbox change listener and a confirm click listener, each built
 * with this dialog.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog;

import android.widget.CheckBox;
import android.widget.TextView;

import com.dalribex.appointment.ui.main.MultiClickListener;
import com.dalribex.invoice.ui.order.available.AvailableOrderCheckedListener;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;
import screen.ScreenUtils;
import app.navigation.DensityUtils;

/**
 * 锁车提醒Dialog
 *
 */
public class LockRemindDialog extends BaseCompatDialogFragment {


    public TextView confirmButton;
    public CheckBox checkBox;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_lock_bike_remind;
    }

    @Override
    public final int getDialogWidth() {
            return ScreenUtils.getScreenSize()[0]
                    - DensityUtils.dp2px(getActivity(), 50f);
    }

    @Override
    public final void initViews() {

        confirmButton = rootView.findViewById(R.id.confirmButton);
        // The checkbox id comes from the com.yalantis.ucrop R class rather than the app's own R,
        // so the layout must declare the view under that id.
        checkBox = rootView.findViewById(com.yalantis.ucrop.R.id.checkbox);
        checkBox.setOnCheckedChangeListener(new AvailableOrderCheckedListener(2, this));
        confirmButton.setOnClickListener(new MultiClickListener(17, this));
    }
}
