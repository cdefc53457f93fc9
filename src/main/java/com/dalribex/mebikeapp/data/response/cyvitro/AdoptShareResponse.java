/*
 * Carries share details in a BaseResponse through a DataBean of five strings: title, subtitle,
 * URL, reward and code. Each is read and written through plain accessors with no checks.
 */
package com.dalribex.mebikeapp.data.response.cyvitro;

import com.velnono.network.data.BaseResponse;

public class AdoptShareResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field starts as null and changes only through its setter, so readers must handle null
     * for any value that was never set.
     */
    public static class DataBean {

        private String shareTitle;
        private String shareSubtitle;
        /**
         * Stored exactly as given; nothing here checks that it is a well-formed URL.
         */
        private String shareUrl;
        private String reward;
        private String shareCode;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareSubtitle() {
            return shareSubtitle;
        }

        public void setShareSubtitle(String shareSubtitle) {
            this.shareSubtitle = shareSubtitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getShareCode() {
            return shareCode;
        }

        public void setShareCode(String shareCode) {
            this.shareCode = shareCode;
        }
    }
}
