/*
 * Every callback here is an empty open method, so a dialog action overrides only the buttons it
 * handles and the rest do nothing. The companion object also offers a device id reader that Java
 * can call statically.
 */
package listener

import android.annotation.SuppressLint
import android.provider.Settings
import com.dalribex.mebikeapp.base.App

/**
 * Receives the button events of the app's dialogs. A dialog reports only the events of its own
 * buttons; each action overrides the ones it handles.
 */
abstract class DialogActionListener {

    open fun onConfirm() {}

    /**
     * This is a separate overload from onConfirm(), so overriding one does not catch calls made to
     * the other.
     */
    open fun onConfirm(value: String) {}

    open fun onCancel() {}

    open fun onCancelled() {}

    open fun onDismiss() {}

    open fun onButtonDismiss() {}

    open fun onRetry() {}

    open fun onAction() {}

    open fun onCallback() {}

    open fun onReset() {}

    open fun onLeftClick() {}

    open fun onRightClick() {}

    open fun onPositiveClick() {}

    open fun onNegativeClick() {}

    open fun onCancelScan() {}

    open fun onInviteCodeConfirm(inviteCode: String) {}

    /** An item of a selection dialog was picked (its position). */
    open fun onSelected(position: Int) {}

    /** Whether the adopt option is the one picked (the adopt dialogs ask this before confirming). */
    open fun isAdoptSelect(): Boolean = false

    /**
     * JvmStatic lets Java call getDeviceId as a static method. Settings.Secure.getString returns
     * null when no value is stored, hence the nullable String.
     */
    companion object {
        /** The device's ANDROID_ID. */
        @SuppressLint("HardwareIds")
        @JvmStatic
        fun getDeviceId(): String? =
            Settings.Secure.getString(App.instance.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
