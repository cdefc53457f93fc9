/*
 * Holds the type-picker popup, its root view and its two option labels, which the hosting activity
 * creates and wires. A click on an option reports type 0 or 1 to the registered listener and then
 * closes the popup.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mmuu.travel.client.R;

public final class TypeSelectPopup extends Object implements PopupWindow.OnDismissListener, View.OnClickListener {
    /**
     * Assigned by the host after the popup is shown; while it is null, clicks only close the
     * popup.
     */
    public OnTypeSelectListener typeSelectListener;
    public TextView cobinTypeTv;
    public TextView belleTorTypeTv;

    public interface OnTypeSelectListener {
        public void onTypeSelected(int type);
    }

    public View popupView;
    public PopupWindow popupWindow;

    /**
     * The isShowing check stops a second dismiss from running when dismissal calls back into this
     * method through onDismiss.
     */
    public final void dismissPopup() {

        PopupWindow popupWnd = this.popupWindow;
        if (popupWnd != null) {
            if (popupWnd.isShowing()) {
                popupWnd.dismiss();
            }
        }
    }

    @Override
    public final void onDismiss() {
        dismissPopup();
    }

    @Override
    public final void onClick(View v) {
        // The first label reports 0 and the second reports 1; any other view simply closes the
        // popup.
        int id = v.getId();
        if (id == R.id.cobinDetailTypeSelectTv) {
            OnTypeSelectListener listener = this.typeSelectListener;
            if (listener != null) {
                listener.onTypeSelected(0);
            }
            dismissPopup();
        } else if (id == R.id.belleTorDetailTypeSelectTv) {
            OnTypeSelectListener listener = this.typeSelectListener;
            if (listener != null) {
                listener.onTypeSelected(1);
            }
            dismissPopup();
        } else {
            dismissPopup();
        }
    }
}
