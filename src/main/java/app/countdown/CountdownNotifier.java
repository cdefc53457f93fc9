/*
 * Singleton, created when its Holder class is first used, that runs one listener when a countdown
 * ends. onCountdownFinished reads the field once into a local, so clearing the listener between
 * the check and the call cannot lead to a call on null.
 */
package app.countdown;

/**
 * Tells whoever waits on the app's countdowns (the reservation timeout) that one has run out.
 */
public final class CountdownNotifier {

    public static final class Holder {
        public static final CountdownNotifier instance = new CountdownNotifier();

        private Holder() {
        }
    }

    /** Runs when a countdown finishes; null while nobody waits. */
    public Runnable listener;

    private CountdownNotifier() {
    }

    public void onCountdownFinished() {
        Runnable current = listener;
        if (current != null) {
            current.run();
        }
    }
}
