package handler;

/** A callback object whose behaviour is chosen by the mode it was built with. */
public interface ModeHandler {
}
