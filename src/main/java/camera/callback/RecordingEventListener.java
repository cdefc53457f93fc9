/*
 * Receives recording start, stop, pause and resume, plus progress with elapsed time and size.
 */
package camera.callback;

public interface RecordingEventListener {

    void onProgress(int elapsedTimeMillis, float sizeMB, int durationSec);

    void onStart(int durationMillis);

    void onStop(int durationMillis);

    void onPause();

    void onResume();
}
