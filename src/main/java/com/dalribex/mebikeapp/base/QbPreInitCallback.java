/*
 * Pre-init callback for the QbSdk web core. Both notifications return without changing any shared
 * state.
 */
package com.dalribex.mebikeapp.base;

import com.tencent.smtt.sdk.QbSdk;

import app.navigation.LogConstants;

public final class QbPreInitCallback implements QbSdk.PreInitCallback {

    @Override
    public final void onCoreInitFinished() {
    }

    @Override
    public final void onViewInitFinished(boolean arg) {
        new StringBuilder(" onViewInitFinished is ").append(arg);
        int i = LogConstants.defaultValue;
    }
}
