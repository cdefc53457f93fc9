/*
 * Declares empty default bodies for five request events, so an event that is not overridden is
 * ignored; being abstract, it is only instantiated through subclasses.
 */
package app.util;

/**
 * What a request reports to its caller: the reply (onResult for code 200, onEventData and onEvent
 * for other codes), a failure before any reply (onVerbose) and the end of a dialog request
 * (onDismiss). Each callback overrides the ones it handles.
 */
public abstract class ResponseCallback {

    public void onVerbose(int code, String message) {
    }

    public void onDismiss() {
    }

    /**
     * Receivers cast result to the reply class they requested, as BelleTorPresenter does.
     */
    public void onResult(Object result) {
    }

    public void onEvent(int code, String message) {
    }

    public void onEventData(int code, String message, Object data) {
    }
}
