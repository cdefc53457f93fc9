/*
 * Presenter contract for the ride and lock screen. On top of the area loads from AreaLoadView, it
 * adds calls for tips and dialogs, UI and bike states, lock actions, unlocking, ride status and
 * map movement.
 */
package app.mirebex;

import app.bike.area.AreaLoadView;

public interface MireBexView extends AreaLoadView {

    void showTip(String message);

    void hideBikeInfo();

    boolean isReturning();

    void showPendingDialog();

    void onPrepareReturnConfirmed();

    void clearPendingDialog();

    String getCurrentOrderNo();

    void setBikeState(int currentState);

    void resetUi();

    void setUiState(int state);

    void setRideVisible(boolean visible);

    void setLockButtonEnabled(boolean enabled);

    void setScanEnabled(boolean enabled);

    void showNoBikeTip();

    void reconnectLock();

    void refreshLocation();

    void showRideTimer();

    void hideLoading();

    /**
     * action is a string command such as A, A3, HL, HLJA or HLNoLoading, as sent by the dialog
     * actions.
     */
    void requestLockAction(String action, String extra, boolean delay);

    void startUnlock(String method, int lockType, int hasHelmet, boolean keepConnect, boolean fromOffline);

    int getBikeStatus();

    int getRideStatus();

    void moveMapTo(double latitude, double longitude);
}
