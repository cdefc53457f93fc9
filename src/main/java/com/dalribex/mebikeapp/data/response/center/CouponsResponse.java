/*
 * Holds a coupon reply whose data bundles two separate ArrayLists: userCouponList, the coupon
 * entries, and couponTabs, tab entries each with a name, a count and a type. Nothing in the code
 * links a tab to its coupons or keeps couponCount equal to any list size. A caller that groups
 * coupons by tab must do its own matching. Each coupon holds a double amount beside a String
 * amountStr, which the code never derives from each other. It also holds two booleans, checked and
 * expend, that start false and can be flipped in place.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class CouponsResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both lists are null until set. The getters return the same ArrayList objects, so sorting
         * or removing items through them alters this DataBean.
         */
        private ArrayList<UserCouponListBean> userCouponList;
        private ArrayList<CouponTabsBean> couponTabs;

        public ArrayList<UserCouponListBean> getUserCouponList() {
            return userCouponList;
        }

        public void setUserCouponList(ArrayList<UserCouponListBean> userCouponList) {
            this.userCouponList = userCouponList;
        }

        public ArrayList<CouponTabsBean> getCouponTabs() {
            return couponTabs;
        }

        public void setCouponTabs(ArrayList<CouponTabsBean> couponTabs) {
            this.couponTabs = couponTabs;
        }

        /**
         * This is a different type from the top-level UserCouponListBean in the same package. That
         * one extends BaseResponse and wraps id and amount in its own DataBean, while this nested
         * class is a single coupon entry, so imports must pick the right one.
         */
        public static class UserCouponListBean {

            private String amountStr;
            private String backgroundInfo;
            private String title;
            private String startTime;
            private String endTime;
            private String imgUrl;
            /**
             * checked has no link to isAvailable or isExpired, so setting it never consults those
             * values. Whoever sets it must apply any availability rule.
             */
            private boolean checked;
            /**
             * isAvailable, isExpired and isExpireSoon are ints, not booleans. Each reads 0 when
             * unset and can hold any int, because the code does not limit them to 0 and 1.
             */
            private int isAvailable;
            private int isExpired;
            private int isExpireSoon;

            public String getAmountStr() {
                return amountStr;
            }

            public void setAmountStr(String amountStr) {
                this.amountStr = amountStr;
            }

            public String getBackgroundInfo() {
                return backgroundInfo;
            }

            public void setBackgroundInfo(String backgroundInfo) {
                this.backgroundInfo = backgroundInfo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getIsAvailable() {
                return isAvailable;
            }

            public void setIsAvailable(int isAvailable) {
                this.isAvailable = isAvailable;
            }

            public int getIsExpired() {
                return isExpired;
            }

            public void setIsExpired(int isExpired) {
                this.isExpired = isExpired;
            }

            public int getIsExpireSoon() {
                return isExpireSoon;
            }

            public void setIsExpireSoon(int isExpireSoon) {
                this.isExpireSoon = isExpireSoon;
            }

            private String hrefUrl;

            public String getHrefUrl() {
                return hrefUrl;
            }

            public void setHrefUrl(String hrefUrl) {
                this.hrefUrl = hrefUrl;
            }

            /**
             * Like checked, expend starts false and changes only through setExpend.
             */
            private boolean expend;

            public boolean isExpend() {
                return expend;
            }

            public void setExpend(boolean expend) {
                this.expend = expend;
            }

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * amount is a double kept apart from amountStr, so a change to one never shows in the
             * other.
             */
            private double amount;

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

        }

        /**
         * One tab entry: a couponTabName String and two ints, couponCount and couponType, that
         * read 0 when unset.
         */
        public static class CouponTabsBean {

            private String couponTabName;
            private int couponCount;
            private int couponType;

            public String getCouponTabName() {
                return couponTabName;
            }

            public void setCouponTabName(String couponTabName) {
                this.couponTabName = couponTabName;
            }

            public int getCouponCount() {
                return couponCount;
            }

            public void setCouponCount(int couponCount) {
                this.couponCount = couponCount;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }
        }
    }
}
