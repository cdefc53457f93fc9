/*
 * Carries a list of invitation reward records under data, each with an amount, a description and a
 * date, all as text; the beans only store and return values and do no parsing.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.velnono.network.data.BaseResponse;

import java.util.ArrayList;

/**
 * 邀请奖励
 */

public class JoinInvitationIncomeResponse extends BaseResponse {

    /**
     * data : [{"rewardAmount":"100.0","rewardInfo":"mibi测试邀请！！！！！","rewardTime":"2016-08-01"}]
     */

    private ArrayList<DataBean> data;

    /**
     * Returns the stored ArrayList itself, or null if setData never ran.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * rewardAmount and rewardTime are both text as sent, e.g. rewardAmount "100.0". Parse before
     * comparing or summing, since string order puts "100.0" before "20.0".
     */
    public static class DataBean {
        /**
         * rewardAmount : 100.0
         * rewardInfo : mibi测试邀请！！！！！
         * rewardTime : 2016-08-01
         */

        private String rewardAmount;
        private String rewardInfo;
        /**
         * Date as text, "2016-08-01" in the sample; while every value keeps that fixed-width
         * year-month-day shape, string order matches date order.
         */
        private String rewardTime;

        public String getRewardTime() {
            return rewardTime;
        }

        public void setRewardTime(String rewardTime) {
            this.rewardTime = rewardTime;
        }

        public String getRewardInfo() {
            return rewardInfo;
        }

        public void setRewardInfo(String rewardInfo) {
            this.rewardInfo = rewardInfo;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }
    }
}
