/*
 * Holds the api and view fields that the certification callbacks read. The constructor sets
 * neither, so both must be assigned before any callback runs.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;

import app.ui.base.ActivityHolder;

public final class CertificatePresenter extends BasePresenter {
    public ActivityHolder api;
    public CertificateCallback view;

    public CertificatePresenter(Activity view){
        super(view);
    }
}
