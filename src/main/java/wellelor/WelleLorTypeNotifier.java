package wellelor;

import java.util.Observable;

/** Tells the map pages when the operate-area types have been loaded (one shared instance). */
public final class WelleLorTypeNotifier extends Observable {

    private static final WelleLorTypeNotifier INSTANCE = new WelleLorTypeNotifier();

    private WelleLorTypeNotifier() {
    }

    public static WelleLorTypeNotifier getInstance() {
        return INSTANCE;
    }

    /** Observable's changed flag is protected, so it is set here for callers outside the class. */
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
