/*
 * Passes each callback on to the wrapped callback when one is set. onResult filters first: a null
 * response, or one with null data, is dropped, so the wrapped callback only ever receives
 * responses carrying data.
 */
package app.obvovio;

import app.util.CommonUtils;

import com.dalribex.mebikeapp.data.response.cyvitro.ObvoVioRespinse;

public final class ObvoVioCallbackWrapper extends CommonUtils {
    public final CommonUtils mCallback;

    public ObvoVioCallbackWrapper(CommonUtils callback) {
        this.mCallback = callback;
    }

    @Override
    public final void onVerbose(int code, String msg) {
        if (this.mCallback != null) {
            this.mCallback.onVerbose(code,msg);
        }
    }

    @Override
    public final void onEvent(int code, String msg) {
        if (this.mCallback != null) {
            this.mCallback.onEvent(code,msg);
        }
    }

    @Override
    public final void onResult(Object obj) {
        ObvoVioRespinse obvoVioRespinse = (ObvoVioRespinse) obj;
        // A dropped response calls no method on the wrapped callback, neither onResult nor
        // onEvent.
        if (obvoVioRespinse == null || obvoVioRespinse.getData() == null) {
            return;
        }
        if (this.mCallback != null) {
            this.mCallback.onResult(obvoVioRespinse);
        }
    }
}
