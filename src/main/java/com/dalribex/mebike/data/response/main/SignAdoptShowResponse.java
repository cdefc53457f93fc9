/*
 * Carries the home-page switches for the sign-in and adoption entries and the sign-in page link,
 * all in one DataBean reached through getData(). The three booleans stay false when never set, so
 * under the true-means-shown rule in the existing comments an absent flag reads as hidden.
 */
package com.dalribex.mebike.data.response.main;

import com.velnono.network.data.BaseResponse;

/**
 * 签到领红包认养是否展示
 */

public class SignAdoptShowResponse extends BaseResponse{
    /**
     * data : {"activityVisiable":true}
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * activityVisiable : true
         * adoptVisiable : true   认养图标是否显示 true：显示 false：不显示
         * signVisiable : false    签到图标是否显示 true：显示 false：不显示
         */
        // 登录后首页签到领骑币是否显示（true 显示 false不显示）
        private boolean activityVisiable;
        //首页中间运营位认养图标是否显示(true 显示 false不显示）
        private boolean adoptVisiable;
        //签到H5界面
        private String signUrl;
        /**
         * Text paired with signUrl; both are plain strings that stay null when the reply leaves
         * them out.
         */
        private String signUrlName;
        /**
         * Not in the data sample above it; like the other flags it is a primitive and falls back
         * to false.
         */
        private boolean signVisiable;

        public String getSignUrlName() {
            return signUrlName;
        }

        public void setSignUrlName(String signUrlName) {
            this.signUrlName = signUrlName;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        public boolean isActivityVisiable() {
            return activityVisiable;
        }

        public void setActivityVisiable(boolean activityVisiable) {
            this.activityVisiable = activityVisiable;
        }

        public boolean isSignVisiable() {
            return signVisiable;
        }

        public void setSignVisiable(boolean signVisiable) {
            this.signVisiable = signVisiable;
        }

        public boolean isAdoptVisiable() {
            return adoptVisiable;
        }

        public void setAdoptVisiable(boolean adoptVisiable) {
            this.adoptVisiable = adoptVisiable;
        }
    }
}
