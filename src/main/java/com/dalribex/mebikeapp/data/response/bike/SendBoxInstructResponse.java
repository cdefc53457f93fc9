/*
 * Holds a reply made of BaseResponse plus a data object whose only field is the String msgKey.
 * msgKey stays null until set, so callers must check it before use.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.velnono.network.data.BaseResponse;

public class SendBoxInstructResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String msgKey;

        public String getMsgKey() {
            return msgKey;
        }

        public void setMsgKey(String msgKey) {
            this.msgKey = msgKey;
        }
    }
}
