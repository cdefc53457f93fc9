package rent;

import java.util.Observable;

/** Tells the map pages when the knight-mode operate areas have been loaded (one shared instance). */
public final class KnightAreaObservable extends Observable {

    private static final KnightAreaObservable INSTANCE = new KnightAreaObservable();

    private KnightAreaObservable() {
    }

    public static KnightAreaObservable getInstance() {
        return INSTANCE;
    }
}
