package notifier;

import java.util.Observable;

/** Tells the map pages when the service areas have been loaded (one shared instance). */
public final class ServiceAreaNotifier extends Observable {

    private static final ServiceAreaNotifier INSTANCE = new ServiceAreaNotifier();

    private ServiceAreaNotifier() {
    }

    public static ServiceAreaNotifier getInstance() {
        return INSTANCE;
    }

    /** Observable's changed flag is protected, so it is set here for callers outside the class. */
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
