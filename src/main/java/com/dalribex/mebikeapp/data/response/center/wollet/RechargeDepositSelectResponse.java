/*
 * Models a two-level list. Each FirstBean holds a title and a list of ContentBean items, and each
 * item has type and status ints, a title, a url and an amount. The outer list is typed as
 * ArrayList while the inner one is typed as List, so only the outer field promises ArrayList
 * methods to callers.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class RechargeDepositSelectResponse extends BaseResponse {

    private ArrayList<FirstBean> data;

    public ArrayList<FirstBean> getData() {
        return data;
    }

    public void setData(ArrayList<FirstBean> data) {
        this.data = data;
    }

    /**
     * Top-level group whose contentList is null rather than empty when never set, so loops over it
     * need a guard.
     */
    public static class FirstBean {

        private String title;
        private List<ContentBean> contentList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ContentBean> getContentList() {
            return contentList;
        }

        public void setContentList(List<ContentBean> contentList) {
            this.contentList = contentList;
        }
    }

    /**
     * Declared beside FirstBean rather than inside it, so other code refers to it as
     * RechargeDepositSelectResponse.ContentBean.
     */
    public static class ContentBean {

        private int type;
        private int veriftyStatus;
        private String title;
        private String url;
        /**
         * A double that reads 0.0 when unset, so a missing amount cannot be told from a zero
         * amount by value alone.
         */
        private double depositAmout;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getVeriftyStatus() {
            return veriftyStatus;
        }

        public void setVeriftyStatus(int veriftyStatus) {
            this.veriftyStatus = veriftyStatus;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public double getDepositAmout() {
            return depositAmout;
        }

        public void setDepositAmout(double depositAmout) {
            this.depositAmout = depositAmout;
        }
    }
}
