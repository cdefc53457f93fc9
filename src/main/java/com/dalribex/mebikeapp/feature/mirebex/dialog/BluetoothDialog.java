/*
 * A dialog with dialog_bluetooth as its layout. Its open and close buttons report clicks to this
 * fragment. When the arguments carry isNetworkFail as true, the title is replaced with a
 * network-failure message.
 */
package com.dalribex.mebikeapp.feature.mirebex.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

/**
 * 蓝牙链接Dialog
 *
 */
public class BluetoothDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    public boolean isNetworkFail = false;
    public TextView bluetoothTitle, openBluetoothButton;
    public ImageView closeButton;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_bluetooth;
    }

    @Override
    public final void initViews() {
        // With no arguments, or no isNetworkFail key, the flag stays false and the layout's own
        // title text is kept.
        if (getArguments() != null) {
            isNetworkFail = getArguments().getBoolean("isNetworkFail");
        }
        openBluetoothButton = rootView.findViewById(R.id.openBluetoothButton);
        closeButton = rootView.findViewById(R.id.closeButton);
        bluetoothTitle = rootView.findViewById(R.id.bluetoothTitle);
        openBluetoothButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        if (isNetworkFail) {
            bluetoothTitle.setText("网络连接失败，请打开蓝牙重试");
        }
    }


    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }

}
