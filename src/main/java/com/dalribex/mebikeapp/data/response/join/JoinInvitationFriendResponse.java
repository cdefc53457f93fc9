/*
 * Holds a response whose data is a list of DataBean entries, each a mobile string and an
 * inviteInfo string, kept in the order given.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class JoinInvitationFriendResponse extends BaseResponse {

    /**
     * An ArrayList returned by reference; null when never set.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Plain text whose format is not checked here.
         */
        private String mobile;
        private String inviteInfo;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getInviteInfo() {
            return inviteInfo;
        }

        public void setInviteInfo(String inviteInfo) {
            this.inviteInfo = inviteInfo;
        }
    }
}
