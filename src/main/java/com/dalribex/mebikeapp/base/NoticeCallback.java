/*
 * Callback that splits a notice response between two listeners. outerCallback gets the whole data
 * object whenever it is present. callback gets the notice list or, when there is none, an error
 * event carrying the response code and message. On that empty path, notice types 2 and 8 also
 * clear their three stored preference keys.
 */
package com.dalribex.mebikeapp.base;

import com.dalribex.mebikeapp.data.response.NoticeResponse;

import prefs.SpUtils;
import app.util.CommonUtils;

public final class NoticeCallback extends CommonUtils {
    public final int noticeType;
    public final CommonUtils callback;
    public final CommonUtils outerCallback;
    public NoticeCallback(CommonUtils mainNoticeCallback, CommonUtils mCallback, int noticeType) {
        super();
        this.outerCallback = mainNoticeCallback;
        this.callback = mCallback;
        this.noticeType = noticeType;
    }

    @Override
    public final void onVerbose(int code, String error) {
        onEvent(code, error);
    }

    /**
     * Errors go only to callback, never to outerCallback.
     */
    @Override
    public final void onEvent(int code, String error) {
        if (callback != null) {
            callback.onEvent(code, error);
        }
    }

    @Override
    public final void onResult(Object o) {
        // Precondition: o is a non-null NoticeResponse.
        NoticeResponse response = (NoticeResponse) o;
        if (response.getData() != null) {
            if (outerCallback != null) {
                outerCallback.onResult(response.getData());
            }
        }
        // Null data takes the else branch, as does a notice list that isCollectionEmpty reports as
        // empty.
        if (response.getData() != null && !CommonUtils.isCollectionEmpty(response.getData().getNoticeVos())) {
            if (callback != null) {
                callback.onResult(response.getData().getNoticeVos());
            }
        } else {
            if (callback != null) {
                callback.onEvent(response.getCode(), response.getMessage());
            }
            // Types 2 and 8 each clear their own three keys. Any other type clears nothing.
            if (noticeType == 2) {
                SpUtils.remove("MAIN_ADVERT_ID");
                SpUtils.remove("MAIN_ADVERT_UPDATE_TIMER");
                SpUtils.remove("MAIN_ADVERT_OPEN_TIME");
            } else if (noticeType == 8) {
                SpUtils.remove("MAIN_NOTICE_ID");
                SpUtils.remove("MAIN_NOTICE_UPDATE_TIMER");
                SpUtils.remove("MAIN_NOTICE_OPEN_TIME");
            }
        }
    }
}
