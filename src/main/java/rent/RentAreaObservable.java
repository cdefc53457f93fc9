package rent;

import java.util.Observable;

/** Tells the map pages when the rental areas have been loaded (one shared instance). */
public final class RentAreaObservable extends Observable {

    private static final RentAreaObservable INSTANCE = new RentAreaObservable();

    private RentAreaObservable() {
    }

    public static RentAreaObservable getInstance() {
        return INSTANCE;
    }

    /** Observable's changed flag is protected, so it is set here for callers outside the class. */
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
