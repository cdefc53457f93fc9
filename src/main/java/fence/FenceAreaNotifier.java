package fence;

import java.util.Observable;

/** Tells the map pages when the forbidden-area fences have been loaded (one shared instance). */
public final class FenceAreaNotifier extends Observable {

    private static final FenceAreaNotifier INSTANCE = new FenceAreaNotifier();

    private FenceAreaNotifier() {
    }

    public static FenceAreaNotifier getInstance() {
        return INSTANCE;
    }

    /** Observable's changed flag is protected, so it is set here for callers outside the class. */
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
