package parking;

import java.util.Observable;

/** Tells the map pages when the parking (return) areas have been loaded (one shared instance). */
public final class ParkingAreaObservable extends Observable {

    private static final ParkingAreaObservable INSTANCE = new ParkingAreaObservable();

    private ParkingAreaObservable() {
    }

    public static ParkingAreaObservable getInstance() {
        return INSTANCE;
    }
}
