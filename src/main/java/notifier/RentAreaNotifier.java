package notifier;

import java.util.Observable;

/** Tells the map pages when the rental areas have been loaded (one shared instance). */
public final class RentAreaNotifier extends Observable {

    private static final RentAreaNotifier INSTANCE = new RentAreaNotifier();

    private RentAreaNotifier() {
    }

    public static RentAreaNotifier getInstance() {
        return INSTANCE;
    }

    /** Observable's changed flag is protected, so it is set here for callers outside the class. */
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
