/*
 * Keeps the App instance for an ActivityTracker app-state listener.
 */
package com.dalribex.mebikeapp.base;

import app.navigation.ActivityTracker;

public final class AppCallback implements ActivityTracker.AppStateListener {
    public final App app;

    public AppCallback(App instance) {
        this.app = instance;
    }
}
