/*
 * Click listener whose handler only reads initialFlag from MainDisagreePrivacyAgreementFragment
 * into a local.
 */
package com.dalribex.mebikeapp.feature.main;

import android.view.View;

public final class DisagreePrivacyClickListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {
        int flag = MainDisagreePrivacyAgreementFragment.initialFlag;
    }
}
