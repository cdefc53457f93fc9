package app.map;

// Map stability callback
public interface MapStableListener {
    void onMapStable();
}
