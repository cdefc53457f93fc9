/*
 * Carries the home page activity list: data holds ShowFlagDataBean entries, each with an id, a
 * creation time, a show flag, a business name, type and image, and two link targets, one general
 * and one personal, each given as a type plus a URL. No method computes or validates anything;
 * getters return what setters stored, with unset ints reading 0 and unset strings null.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.velnono.network.data.BaseResponse;

import java.util.ArrayList;

/**
 * Home首页活动显示，type统一为3
 *
 */

public class HomeShowFlagResponse extends BaseResponse{

    /**
     * Per the class comment, every entry here uses type 3. The list stays null until set.
     */
    private ArrayList<ShowFlagDataBean> data;

    /**
     * Returns the stored list itself, so edits by a caller change this response's data.
     */
    public ArrayList<ShowFlagDataBean> getData() {
        return data;
    }

    public void setData(ArrayList<ShowFlagDataBean> data) {
        this.data = data;
    }

    /**
     * businessImage in the sample is a bare file name such as "1469609178944.png", not a full
     * address.
     */
    public static class ShowFlagDataBean {
        /**
         * businessImage : 1469609178944.png
         * hrefType : 1
         */
        private int id;
        //创建时间，用于比较是否是最新活动
        private int unixTime;
        //首页显示，0 不显示，1 显示
        private int orderPage;
        private String businessName;
        private int businessType;
        /**
         * hrefType goes with hrefUrl, and personalHrefType with personalHrefUrl; each type is an
         * int code, 1 in the sample, and reads 0 when unset.
         */
        private int hrefType;
        private String businessImage;
        private String hrefUrl;

        /**
         * An int, so it holds values only up to 2147483647. Comparing two entries' unixTime picks
         * the newer activity.
         */
        public int getUnixTime() {
            return unixTime;
        }

        public void setUnixTime(int unixTime) {
            this.unixTime = unixTime;
        }

        /**
         * Test for 1 to show; an unset value reads 0 and so hides the entry.
         */
        public int getOrderPage() {
            return orderPage;
        }

        public void setOrderPage(int orderPage) {
            this.orderPage = orderPage;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public int getHrefType() {
            return hrefType;
        }

        public void setHrefType(int hrefType) {
            this.hrefType = hrefType;
        }

        public String getBusinessImage() {
            return businessImage;
        }

        public void setBusinessImage(String businessImage) {
            this.businessImage = businessImage;
        }

        public String getHrefUrl() {
            return hrefUrl;
        }

        public void setHrefUrl(String hrefUrl) {
            this.hrefUrl = hrefUrl;
        }

        /**
         * Set apart from hrefType, so the two link pairs can point at different targets; 0 when
         * unset.
         */
        private int personalHrefType;

        public int getPersonalHrefType() {
            return personalHrefType;
        }

        public void setPersonalHrefType(int personalHrefType) {
            this.personalHrefType = personalHrefType;
        }

        /**
         * Null until set, even when personalHrefType holds a value, so check it before use.
         */
        private String personalHrefUrl;

        public String getPersonalHrefUrl() {
            return personalHrefUrl;
        }

        public void setPersonalHrefUrl(String personalHrefUrl) {
            this.personalHrefUrl = personalHrefUrl;
        }

    }
}
