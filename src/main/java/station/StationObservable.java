/*
 * One eagerly created instance, reached through getInstance; the private constructor keeps it the
 * only one observers can register with.
 */
package station;

import java.util.Observable;

/** Tells the map pages when the power-station markers have been loaded (one shared instance). */
public final class StationObservable extends Observable {

    private static final StationObservable INSTANCE = new StationObservable();

    private StationObservable() {
    }

    public static StationObservable getInstance() {
        return INSTANCE;
    }
}
