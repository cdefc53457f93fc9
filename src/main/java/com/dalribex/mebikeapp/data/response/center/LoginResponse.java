/*
 * Models a response that extends BaseResponse and adds one nested DataBean with the values it
 * carries: token and tokenH5, userId, phone, several int status flags, deposit and recharge
 * fields, and a company logo. Each value is a private field reached only through a matching getter
 * and setter, with no checks or conversion, so whatever is set is returned unchanged. The outer
 * data field links the two layers and, being private, is reached only through getData and setData.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.velnono.network.data.BaseResponse;

/**
 * @描述： 登录
 */

public class LoginResponse extends BaseResponse {


    /**
     * Null until setData runs, and every read of the inner values goes through it, so a null check
     * comes first.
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
         * The int fields below default to 0 when never set, so a 0 read back can mean either a
         * real value of 0 or an unset field; nothing here gives any number a meaning.
         */
        private int currentUserType;
        private String companyLogo;
        private int appType;
        private int advanceAmountStatus;
        private int needRealName;
        private String depositTitle;
        private int depositStatus;
        private int isOpenDeposit;
        /**
         * Kept as a raw String with no parsing or format check, so any conversion to a time value
         * is left to the caller.
         */
        private String dcEndTime;
        private String depositUrl;
        /**
         * token and tokenH5 are two separate strings, and setting one never changes the other.
         */
        private String token;
        private int userId;
        private int veriftyStatus;
        private int rechargeStatus;
        /**
         * Held as a double, so an amount such as 0.1 is stored in binary floating point and may
         * not be exact, and sums of several values can drift by a tiny fraction.
         */
        private double rechargeDepositAmount;

        /**
         * phone and tokenH5 stay null when never set, like every other String field in this class.
         */
        private String phone;
        private String tokenH5;

        public String getTokenH5() {
            return tokenH5;
        }

        public void setTokenH5(String tokenH5) {
            this.tokenH5 = tokenH5;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getCurrentUserType() {
            return currentUserType;
        }

        public void setCurrentUserType(int currentUserType) {
            this.currentUserType = currentUserType;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public int getAppType() {
            return appType;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public int getAdvanceAmountStatus() {
            return advanceAmountStatus;
        }

        public void setAdvanceAmountStatus(int advanceAmountStatus) {
            this.advanceAmountStatus = advanceAmountStatus;
        }

        public int getNeedRealName() {
            return needRealName;
        }

        public void setNeedRealName(int needRealName) {
            this.needRealName = needRealName;
        }

        public String getDepositTitle() {
            return depositTitle;
        }

        public void setDepositTitle(String depositTitle) {
            this.depositTitle = depositTitle;
        }

        public int getDepositStatus() {
            return depositStatus;
        }

        public void setDepositStatus(int depositStatus) {
            this.depositStatus = depositStatus;
        }

        public int getIsOpenDeposit() {
            return isOpenDeposit;
        }

        public void setIsOpenDeposit(int isOpenDeposit) {
            this.isOpenDeposit = isOpenDeposit;
        }

        public String getDcEndTime() {
            return dcEndTime;
        }

        public void setDcEndTime(String dcEndTime) {
            this.dcEndTime = dcEndTime;
        }

        public String getDepositUrl() {
            return depositUrl;
        }

        public void setDepositUrl(String depositUrl) {
            this.depositUrl = depositUrl;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getVeriftyStatus() {
            return veriftyStatus;
        }

        public void setVeriftyStatus(int veriftyStatus) {
            this.veriftyStatus = veriftyStatus;
        }

        public int getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(int rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public double getRechargeDepositAmount() {
            return rechargeDepositAmount;
        }

        public void setRechargeDepositAmount(double rechargeDepositAmount) {
            this.rechargeDepositAmount = rechargeDepositAmount;
        }
    }
}
