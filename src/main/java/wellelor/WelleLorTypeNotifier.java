/*
 * A single Observable shared by every page. The instance is created at class load, and the private
 * constructor leaves getInstance as the only way to reach it.
 */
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
}
