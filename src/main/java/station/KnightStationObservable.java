/*
 * Wraps java.util.Observable in one eagerly created instance. Observers register with addObserver
 * and receive the areas object as update's second argument.
 */
package station;

import java.util.Observable;

/** Tells the map pages when the knight-mode service areas (stations) have been loaded (one shared instance). */
public final class KnightStationObservable extends Observable {

    private static final KnightStationObservable INSTANCE = new KnightStationObservable();

    private KnightStationObservable() {
    }

    public static KnightStationObservable getInstance() {
        return INSTANCE;
    }

    /** Tells the observers, on the calling thread, that the stations are in. */
    public void dispatchAreas(Object areas) {
        // notifyObservers does nothing unless setChanged ran first, and it clears that flag
        // afterwards, so every dispatch needs both calls.
        setChanged();
        notifyObservers(areas);
    }
}
