/*
 * Holds the adoption home page reply: the inherited BaseResponse status plus a DataBean payload
 * with adoption counts, an open flag, open and close times, an invitation reward text and a list
 * of entries. These classes only store values through getters and setters and never check, parse
 * or derive them.
 */
package com.dalribex.mebike.data.response.cyvitro;

import com.velnono.network.data.BaseResponse;

import java.util.List;

/**
 * 认养首页的实体类
 */

public class AdoptMainResponse extends BaseResponse {

    /**
     * Stays null until setData is called, so getData can return null for a reply without a
     * payload.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int adoption;
        private int adoptionPeriod;
        /**
         * Kept as a String rather than a boolean, so callers compare its text instead of testing a
         * truth value.
         */
        private String openflag;
        /**
         * Open and close times are stored as raw strings; nothing here parses them or checks their
         * order.
         */
        private String adoptionOpenTime;
        private String adoptionCloseTime;
        private String invitationReward;
        private List<ListBean> list;

        public int getAdoption() {
            return adoption;
        }

        public void setAdoption(int adoption) {
            this.adoption = adoption;
        }

        public int getAdoptionPeriod() {
            return adoptionPeriod;
        }

        public void setAdoptionPeriod(int adoptionPeriod) {
            this.adoptionPeriod = adoptionPeriod;
        }

        public String getOpenflag() {
            return openflag;
        }

        public void setOpenflag(String openflag) {
            this.openflag = openflag;
        }

        public String getAdoptionOpenTime() {
            return adoptionOpenTime;
        }

        public void setAdoptionOpenTime(String adoptionOpenTime) {
            this.adoptionOpenTime = adoptionOpenTime;
        }

        public String getAdoptionCloseTime() {
            return adoptionCloseTime;
        }

        public void setAdoptionCloseTime(String adoptionCloseTime) {
            this.adoptionCloseTime = adoptionCloseTime;
        }

        public String getInvitationReward() {
            return invitationReward;
        }

        public void setInvitationReward(String invitationReward) {
            this.invitationReward = invitationReward;
        }

        /**
         * Returns the stored list itself, or null if setList was never called; changes made
         * through it show in this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Title and Content start with capitals while time does not, yet the accessors are
             * getTitle and getContent, so anything matching by field name sees the capitalised
             * names.
             */
            private String Title;
            private String Content;
            private String time;

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                this.Content = content;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                this.Title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
