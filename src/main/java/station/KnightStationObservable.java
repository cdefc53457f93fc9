package station;

import java.util.Observable;

/** Tells the map pages when the knight-mode power-station markers have been loaded (one shared instance). */
public final class KnightStationObservable extends Observable {

    private static final KnightStationObservable INSTANCE = new KnightStationObservable();

    private KnightStationObservable() {
    }

    public static KnightStationObservable getInstance() {
        return INSTANCE;
    }
}
