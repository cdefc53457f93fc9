package fence;

import java.util.Observable;

/** Tells the map pages when the forbidden-area fences have been loaded (one shared instance). */
public final class FenceAreaObservable extends Observable {

    private static final FenceAreaObservable INSTANCE = new FenceAreaObservable();

    private FenceAreaObservable() {
    }

    public static FenceAreaObservable getInstance() {
        return INSTANCE;
    }

    /** Observable's changed flag is protected, so it is set here for callers outside the class. */
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
