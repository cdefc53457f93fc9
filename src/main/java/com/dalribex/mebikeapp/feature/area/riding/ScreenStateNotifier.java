/*
 * Lazily created process-wide Observable. notifyChanged marks it changed and passes the given
 * state to every registered observer.
 */
package com.dalribex.mebikeapp.feature.area.riding;

import java.util.Observable;

/**
 * App-wide notifier of a change of the screen state (for example the city shown): observers such
 * as the riding-area page reload their data when it fires.
 */
public final class ScreenStateNotifier extends Observable {

    private static ScreenStateNotifier instance;

    /**
     * Being synchronized keeps two threads from each creating an instance on first use.
     */
    public static synchronized ScreenStateNotifier getInstance() {
        if (instance == null) {
            instance = new ScreenStateNotifier();
        }
        return instance;
    }

    /** Tells every observer that the screen state changed. */
    public void notifyChanged(Object state) {
        // Without setChanged, notifyObservers would return without calling any observer.
        setChanged();
        notifyObservers(state);
    }
}
