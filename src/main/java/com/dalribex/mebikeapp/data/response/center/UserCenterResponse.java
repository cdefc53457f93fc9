/*
 * Holds the user center payload as plain mutable beans: UserCenterResponse wraps one DataBean,
 * which carries account, deposit, verification and entry flags alongside two lists, notices of
 * AdvertisementData and service of ServiceBean. No method computes or checks anything; each getter
 * returns its field and each setter overwrites it, so values come out exactly as they went in. A
 * read of one service entry goes through data, then service, then the element, and each reference
 * step may be null. The only order needed is setting a value before reading it, since unset ints
 * read 0, the boolean false and references null.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.AdvertisementData;
import com.velnono.network.data.BaseResponse;

import java.util.List;

/**
 * Response wrapper for user center data. getData() returns null until setData has run.
 */
public class UserCenterResponse extends BaseResponse {
    /**
     * The single payload reference. setData stores the DataBean passed in and getData hands back
     * that same object, so changes made through either reference are shared.
     */
    private DataBean data;

    /**
     * Returns the field with no null guard, so any caller that reaches into DataBean fields must
     * check the result first.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload at once. Passing null is accepted and makes getData return null
     * again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Status and flag values are ints rather than booleans, except guaranteeDisplay. A flag left
     * unset reads 0, which looks the same as one set to 0, and guaranteeDisplay reads false when
     * unset.
     */
    public static class DataBean {
        /**
         * blackStatus and blackStatusStr are set separately. Changing the int does not refresh the
         * string, so the two can disagree unless both setters are called.
         */
        private int blackStatus;
        private String blackStatusStr;
        /**
         * depositStatus, depositTitle and depositUrl have no link in this class, and isOpenDeposit
         * is a further independent int. Nothing here makes the title or URL depend on either
         * status.
         */
        private int depositStatus;
        private String depositTitle;
        private String depositUrl;
        /**
         * deviceType is a bare int with no range check, so any value, negatives included, is kept
         * as given.
         */
        private int deviceType;
        /**
         * This is the only boolean here. Its getter is named isGuaranteeDisplay, following the
         * boolean accessor convention, unlike the get-prefixed int flags.
         */
        private boolean guaranteeDisplay;
        /**
         * Although named like a boolean, isOpenDeposit is an int read through getIsOpenDeposit, so
         * tests on it must be numeric comparisons rather than a truth check.
         */
        private int isOpenDeposit;
        private int lockStatus;
        /**
         * mobile and nickName are plain strings with no format or length check. An empty string
         * and null are kept as different values.
         */
        private String mobile;
        private int needRealName;
        private String nickName;
        private int rechargeStatus;
        private int userId;
        /**
         * veriftyButtonText, veriftyStatus and veriftyStatusText use this spelling in both field
         * and accessor names. Any code that refers to them must use the names exactly as written.
         */
        private String veriftyButtonText;
        private int veriftyStatus;
        /**
         * isCompanyNew and companyNewFlag are two separate ints. Setting one does not change the
         * other.
         */
        private int isCompanyNew;
        private String veriftyStatusText;
        private int companyNewFlag;
        /**
         * The flag and URL pairs (companyNewFlag/companyNewUrl, familyFlag/familyCardUrl,
         * joinOpenFlag/joinUrl/joinTitle) are independent fields. Setting a flag neither fills nor
         * clears its URL, and a URL can be null while its flag is nonzero.
         */
        private String companyNewUrl;
        private int familyFlag;
        private String familyCardUrl;
        private String joinUrl;
        private int joinOpenFlag;
        private String joinTitle;

        /**
         * notices and service are null when never set, not empty. The setters keep the list passed
         * in, and the getters return that same instance, so changes made through either reference
         * are shared.
         */
        private List<AdvertisementData> notices;
        private List<ServiceBean> service;

        public int getCompanyNewFlag() {
            return companyNewFlag;
        }

        public void setCompanyNewFlag(int companyNewFlag) {
            this.companyNewFlag = companyNewFlag;
        }

        public String getCompanyNewUrl() {
            return companyNewUrl;
        }

        public void setCompanyNewUrl(String companyNewUrl) {
            this.companyNewUrl = companyNewUrl;
        }

        public String getFamilyCardUrl() {
            return familyCardUrl;
        }

        public void setFamilyCardUrl(String familyCardUrl) {
            this.familyCardUrl = familyCardUrl;
        }

        /**
         * The accessor keeps the field name after get, giving getIsCompanyNew, and callers must
         * use that exact name.
         */
        public int getIsCompanyNew() {
            return isCompanyNew;
        }

        public void setIsCompanyNew(int isCompanyNew) {
            this.isCompanyNew = isCompanyNew;
        }



        public int getFamilyFlag() {
            return familyFlag;
        }

        public void setFamilyFlag(int familyFlag) {
            this.familyFlag = familyFlag;
        }

        public String getJoinUrl() {
            return joinUrl;
        }

        public void setJoinUrl(String joinUrl) {
            this.joinUrl = joinUrl;
        }

        public int getJoinOpenFlag() {
            return joinOpenFlag;
        }

        public void setJoinOpenFlag(int joinOpenFlag) {
            this.joinOpenFlag = joinOpenFlag;
        }

        public String getJoinTitle() {
            return joinTitle;
        }

        public void setJoinTitle(String joinTitle) {
            this.joinTitle = joinTitle;
        }

        public int getBlackStatus() {
            return blackStatus;
        }

        public void setBlackStatus(int blackStatus) {
            this.blackStatus = blackStatus;
        }

        public String getBlackStatusStr() {
            return blackStatusStr;
        }

        public void setBlackStatusStr(String blackStatusStr) {
            this.blackStatusStr = blackStatusStr;
        }

        public int getDepositStatus() {
            return depositStatus;
        }

        public void setDepositStatus(int depositStatus) {
            this.depositStatus = depositStatus;
        }

        public String getDepositTitle() {
            return depositTitle;
        }

        public void setDepositTitle(String depositTitle) {
            this.depositTitle = depositTitle;
        }

        public String getDepositUrl() {
            return depositUrl;
        }

        public void setDepositUrl(String depositUrl) {
            this.depositUrl = depositUrl;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public boolean isGuaranteeDisplay() {
            return guaranteeDisplay;
        }

        public void setGuaranteeDisplay(boolean guaranteeDisplay) {
            this.guaranteeDisplay = guaranteeDisplay;
        }

        public int getIsOpenDeposit() {
            return isOpenDeposit;
        }

        public void setIsOpenDeposit(int isOpenDeposit) {
            this.isOpenDeposit = isOpenDeposit;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getNeedRealName() {
            return needRealName;
        }

        public void setNeedRealName(int needRealName) {
            this.needRealName = needRealName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(int rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getVeriftyButtonText() {
            return veriftyButtonText;
        }

        public void setVeriftyButtonText(String veriftyButtonText) {
            this.veriftyButtonText = veriftyButtonText;
        }

        public int getVeriftyStatus() {
            return veriftyStatus;
        }

        public void setVeriftyStatus(int veriftyStatus) {
            this.veriftyStatus = veriftyStatus;
        }

        public String getVeriftyStatusText() {
            return veriftyStatusText;
        }

        public void setVeriftyStatusText(String veriftyStatusText) {
            this.veriftyStatusText = veriftyStatusText;
        }

        /**
         * An empty list passed to setNotices stays empty and is returned as is, so callers can
         * meet null, empty or filled lists and should handle all three.
         */
        public List<AdvertisementData> getNotices() {
            return notices;
        }

        public void setNotices(List<AdvertisementData> notices) {
            this.notices = notices;
        }

        public List<ServiceBean> getService() {
            return service;
        }

        /**
         * Accepts null, which puts the field back to its unset state and makes getService return
         * null.
         */
        public void setService(List<ServiceBean> service) {
            this.service = service;
        }

        /**
         * One entry of the service list. personalHrefType, personalHrefUrl and personalAgencyUrl
         * are stored independently, and nothing here checks that a URL is present for a given
         * type. Unset ints read 0 and unset strings read null.
         */
        public static class ServiceBean {
            /**
             * labelType and labelText are separate fields. Changing the type does not alter the
             * text, and either can be set without the other.
             */
            private int labelType;
            private String personalAgencyUrl;
            private int personalHrefType;
            private String personalHrefUrl;
            /**
             * tag is an int kept as given, with no check against labelType or any other field.
             */
            private int tag;
            private String title;

            public String getPersonalAgencyUrl() {
                return personalAgencyUrl;
            }

            public void setPersonalAgencyUrl(String personalAgencyUrl) {
                this.personalAgencyUrl = personalAgencyUrl;
            }

            public int getPersonalHrefType() {
                return personalHrefType;
            }

            public void setPersonalHrefType(int personalHrefType) {
                this.personalHrefType = personalHrefType;
            }

            public String getPersonalHrefUrl() {
                return personalHrefUrl;
            }

            public void setPersonalHrefUrl(String personalHrefUrl) {
                this.personalHrefUrl = personalHrefUrl;
            }

            public int getLabelType() {
                return labelType;
            }

            public void setLabelType(int labelType) {
                this.labelType = labelType;
            }

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * title and h5Title are two separate strings. Setting one leaves the other as it was,
             * so code choosing what to show must pick a field itself.
             */
            private String h5Title;

            public String getH5Title() {
                return h5Title;
            }

            public void setH5Title(String h5Title) {
                this.h5Title = h5Title;
            }

            /**
             * url is separate from personalHrefUrl and personalAgencyUrl. A ServiceBean can carry
             * any mix of the three, and none falls back to another when null.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * shareFlag and titleFlag are ints stored apart from url and title. A nonzero flag
             * does not ensure that the matching string is set.
             */
            private int shareFlag;

            public int getShareFlag() {
                return shareFlag;
            }

            public void setShareFlag(int shareFlag) {
                this.shareFlag = shareFlag;
            }

            private int titleFlag;

            public int getTitleFlag() {
                return titleFlag;
            }

            public void setTitleFlag(int titleFlag) {
                this.titleFlag = titleFlag;
            }

            /**
             * qrCode and itemIcon are plain strings; this class does no decoding or loading of
             * them.
             */
            private String qrCode;

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            private String itemIcon;

            public String getItemIcon() {
                return itemIcon;
            }

            public void setItemIcon(String itemIcon) {
                this.itemIcon = itemIcon;
            }

            private String labelText;

            public String getLabelText() {
                return labelText;
            }

            public void setLabelText(String labelText) {
                this.labelText = labelText;
            }



        }

        /**
         * remarkFlag and verifyRemark are set separately, so a nonzero flag with a null remark is
         * possible and the string needs its own check before use.
         */
        private int remarkFlag;

        public int getRemarkFlag() {
            return remarkFlag;
        }

        public void setRemarkFlag(int remarkFlag) {
            this.remarkFlag = remarkFlag;
        }

        /**
         * verifyRemark uses the verify spelling, unlike the veriftyStatus group, so a search on
         * one prefix will not find the other.
         */
        private String verifyRemark;

        public String getVerifyRemark() {
            return verifyRemark;
        }

        public void setVerifyRemark(String verifyRemark) {
            this.verifyRemark = verifyRemark;
        }

        /**
         * displayValue is a string stored as given. Its accessors sit after those of
         * creditPointsUrl, and the two fields are not linked.
         */
        private String displayValue;

        /**
         * creditPointsUrl has no matching flag field, so whether it is present can only be judged
         * from the string itself.
         */
        private String creditPointsUrl;

        public String getCreditPointsUrl() {
            return creditPointsUrl;
        }

        public void setCreditPointsUrl(String creditPointsUrl) {
            this.creditPointsUrl = creditPointsUrl;
        }

        public String getDisplayValue() {
            return displayValue;
        }

        public void setDisplayValue(String displayValue) {
            this.displayValue = displayValue;
        }

    }
}
