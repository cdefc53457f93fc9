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

    /** Observable's changed flag is protected, so it is set here for callers outside the class. */
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
