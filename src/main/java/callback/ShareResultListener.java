/*
 * Adds a failure report with a message to ShareListener's success callback, which is redeclared
 * here.
 */
package callback;

import share.ShareListener;

/** Told whether a share went through. */
public interface ShareResultListener extends ShareListener {

    @Override
    void onShareSuccess();

    void onShareFailure(String message);
}
