/*
 * Holds the payload of a wallet-info response: a wrapper whose data field carries balances,
 * deposit state, recharge and refund texts, and many integer display flags. DataBean only stores
 * values: every getter returns its field and every setter overwrites it. There are no checks and
 * no derived values, so combining flags into a display decision is left to callers. An unset
 * number reads 0 or 0.0, an unset boolean false and an unset string null. For several flags that 0
 * matches the default given in their comments, but for some it does not.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.velnono.network.data.BaseResponse;

public class WolletInfoResponse extends BaseResponse{

    /**
     * Null until setData runs, so a caller must check getData for null before reading any wallet
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Some fields, such as depositAmountStr, guaranteeShowFlag and guaranteeDisplay, are declared
     * after their accessors. Java resolves them regardless of order, so moving declarations
     * changes nothing.
     */
    public static class DataBean {

        private String coinExplainUrl;
        private int couponCount;
        private String couponCountText;
        /**
         * Money amounts are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004. Each
         * amount also has a separate text field, and nothing here keeps the number and its text in
         * step.
         */
        private double depositAmount;
        private String depositAmountText;
        private String depositTitle;
        private String depositUrl;
        private double miCoinAmount;
        private String miCoinAmountText;
        private String rechargeButtonText;
        /**
         * rechargeCode and rechargeStatus are integer codes stored as given, so an unexpected code
         * passes through unchanged and an unset one reads 0.
         */
        private int rechargeCode;
        private double rechargeDepositAmount;
        private int rechargeStatus;
        private String refundAlertText;
        private String refundButtonText;
        /**
         * An int, so an id above 2147483647 cannot be held here.
         */
        private int userId;

        /**
         * depositStatus is separate from depositStatusRM further down, and setting one leaves the
         * other untouched.
         */
        private int depositStatus;
        private int isOpenDeposit;
        private String dcEndTime;

        private int withdrawApplicationId;
        private String dcEndDayColor;
        /**
         * dcEndDayColor is kept as text, so turning it into a colour is up to the caller and must
         * cope with null or unparsable values.
         */
        private String dcEndDay;
        /**
         *  专业版会员： 1  玳米单车余额： 0
         */
        private int vipType;

        /**
         *  收益
         */
        private double profileAmount;

        /**
         *  预付租车费用（元）
         */
        private int guaranteeAmount;

        //未确认订单状态 1：选择信用租车，2：未选择信用租车（默认）
        private int guaranteeStatus;

        //退还租车费用按钮显示标识 0：不显示（默认），1：显示
        private int refundGuaranteeStatus;

        //余额转换按钮显示标识 0：不显示（默认），1：显示
        private int conversionFlag;

        /**
         * conversion and conversionFlag are independent here, so a nonzero amount can sit beside a
         * flag of 0.
         */
        private double conversion;

        //专属车，混投车余额展示说明
        private String descrptionRM;


        //渠道：1：原生，2：运乘，3：立马， 4 ： 骑迹
         private int isCompanyUser;

         //增加微信免押相关字段

        //微信免押需求修改 1：原逻辑（押金直接跳转），2：新逻辑（需要判断微粒，选择信用租车） isSesameCredit：0默认，芝麻分授权，1：支持（芝麻分已授权），2：不支持（押金直接跳转）
        //新逻辑判断条件说明： （1）押金状态：已缴纳押金且已制卡，状态 4和5 （2）微粒（余额）：微粒（余额）使用中  显示描述：微粒使用中。
        private int depositStatusRM;

         //免押代扣续费成功后状态
         private int faceNoDepositRM;

         //未缴纳押金显示标识 0：不显示（默认），1：显示
         private int unDepoistCardStatusRM;

         //免押代扣描述
         private String depositNoteRM;



         //微信支付分相关字段  ( isCompanyUser  && guaranteeDisplay)

         //是否开启微信支付分授权环节，0:未开启1：已开启（默认是0）
         private int wxPayScoreStatus;
         //文字说明：开启微信支付分享，租车免押！（默认字段）
         private String wxPayScoreText;
         //左下角的兑换
         private String wxPayScoreNote;
         //右下角引导图片
         private String wxPayScorePicture;

         //是否展示兑换或者引导区域展示
         private int wxPayScoreShowFlag;


         //押金区域状态 押金区域标题右上角文字，标识深圳或者北京，默认北京（北京：免押功能开启，深圳单车缴纳押金不享受免押功能），深圳：已缴纳押金
         private String depositStatusPicture;

        /**
         * Accessors for depositAmountStr, which is declared below. It is stored separately from
         * depositAmount and depositAmountText and is null when unset.
         */
        public String getDepositAmountStr() {
            return depositAmountStr;
        }

        public void setDepositAmountStr(String depositAmountStr) {
            this.depositAmountStr = depositAmountStr;
        }

        //押金金额字符串，微信用户则显示押金金额(N用户)，运乘或者立马，全免或者微免押显示任维修费用
        private String depositAmountStr;


        public String getDepositStatusPicture() {
            return depositStatusPicture;
        }

        public void setDepositStatusPicture(String depositStatusPicture) {
            this.depositStatusPicture = depositStatusPicture;
        }

        /**
         * Per its field comment, 0 means not enabled, which is also what an unset int reads, so a
         * missing value behaves as off.
         */
        public int getWxPayScoreStatus() {
            return wxPayScoreStatus;
        }

        public void setWxPayScoreStatus(int wxPayScoreStatus) {
            this.wxPayScoreStatus = wxPayScoreStatus;
        }

        public String getWxPayScoreText() {
            return wxPayScoreText;
        }

        public void setWxPayScoreText(String wxPayScoreText) {
            this.wxPayScoreText = wxPayScoreText;
        }

        public String getWxPayScoreNote() {
            return wxPayScoreNote;
        }

        public void setWxPayScoreNote(String wxPayScoreNote) {
            this.wxPayScoreNote = wxPayScoreNote;
        }

        public String getWxPayScorePicture() {
            return wxPayScorePicture;
        }

        public void setWxPayScorePicture(String wxPayScorePicture) {
            this.wxPayScorePicture = wxPayScorePicture;
        }

        /**
         * An int despite the flag-like name. Its field comment lists the values 1 to 4, and the 0
         * of an unset field is not among them.
         */
        public int getIsCompanyUser() {
            return isCompanyUser;
        }

        public void setIsCompanyUser(int isCompanyUser) {
            this.isCompanyUser = isCompanyUser;
        }

        /**
         * Per its field comment this decides whether the exchange or guide area shows. It is
         * stored unchecked and reads 0 when unset.
         */
        public int getWxPayScoreShowFlag() {
            return wxPayScoreShowFlag;
        }

        public void setWxPayScoreShowFlag(int wxPayScoreShowFlag) {
            this.wxPayScoreShowFlag = wxPayScoreShowFlag;
        }

        /**
         * Per its field comment, 1 and 2 select two different deposit flows. An unset field reads
         * 0, which matches neither.
         */
        public int getDepositStatusRM() {
            return depositStatusRM;
        }

        public void setDepositStatusRM(int depositStatusRM) {
            this.depositStatusRM = depositStatusRM;
        }

        public int getFaceNoDepositRM() {
            return faceNoDepositRM;
        }

        public void setFaceNoDepositRM(int faceNoDepositRM) {
            this.faceNoDepositRM = faceNoDepositRM;
        }

        /**
         * Per its field comment, 0 hides the unpaid-deposit mark and is the default, which an
         * unset field also reads.
         */
        public int getUnDepoistCardStatusRM() {
            return unDepoistCardStatusRM;
        }

        public void setUnDepoistCardStatusRM(int unDepoistCardStatusRM) {
            this.unDepoistCardStatusRM = unDepoistCardStatusRM;
        }

        /**
         * Free text returned as stored, so it is null when unset.
         */
        public String getDepositNoteRM() {
            return depositNoteRM;
        }

        public void setDepositNoteRM(String depositNoteRM) {
            this.depositNoteRM = depositNoteRM;
        }

        public String getDescrptionRM() {
            return descrptionRM;
        }

        public void setDescrptionRM(String descrptionRM) {
            this.descrptionRM = descrptionRM;
        }

        public double getConversion() {
            return conversion;
        }

        public void setConversion(double conversion) {
            this.conversion = conversion;
        }

        public int getConversionFlag() {
            return conversionFlag;
        }

        public void setConversionFlag(int conversionFlag) {
            this.conversionFlag = conversionFlag;
        }

        /**
         * Unlike the other show flags here, 0 means shown and 1 hidden per its field comment, so
         * an unset value leaves the deposit area shown.
         */
        public int getGuaranteeShowFlag() {
            return guaranteeShowFlag;
        }

        public void setGuaranteeShowFlag(int guaranteeShowFlag) {
            this.guaranteeShowFlag = guaranteeShowFlag;
        }

        //押金区域显示标识 0：显示（默认），1：不显示
        private int guaranteeShowFlag;


        /**
         * Per its field comment, 0 hides the refund button and 1 shows it, so an unset value keeps
         * the button hidden.
         */
        public int getRefundGuaranteeStatus() {
            return refundGuaranteeStatus;
        }

        public void setRefundGuaranteeStatus(int refundGuaranteeStatus) {
            this.refundGuaranteeStatus = refundGuaranteeStatus;
        }

        /**
         * Its field comment lists 1 and 0. An unset value reads 0, and any other value passes
         * through unchecked.
         */
        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        /**
         * An int, unlike the double amounts elsewhere, so a fractional amount cannot be held here.
         */
        public int getGuaranteeAmount() {
            return guaranteeAmount;
        }

        public void setGuaranteeAmount(int guaranteeAmount) {
            this.guaranteeAmount = guaranteeAmount;
        }

        /**
         * Its field comment lists 1 and 2. Any other value, including the 0 of an unset field,
         * passes through unchecked.
         */
        public int getGuaranteeStatus() {
            return guaranteeStatus;
        }

        public void setGuaranteeStatus(int guaranteeStatus) {
            this.guaranteeStatus = guaranteeStatus;
        }

        public double getProfileAmount() {
            return profileAmount;
        }

        public void setProfileAmount(double profileAmount) {
            this.profileAmount = profileAmount;
        }


        //是否显示退还押金相关文字
        private boolean guaranteeDisplay;

        /**
         * A boolean, so an unset value reads false. The wxPayScore field comment pairs it with
         * isCompanyUser.
         */
        public boolean isGuaranteeDisplay() {
            return guaranteeDisplay;
        }

        public void setGuaranteeDisplay(boolean guaranteeDisplay) {
            this.guaranteeDisplay = guaranteeDisplay;
        }

        /**
         * Reads 0 when unset, so 0 cannot be told apart from a missing id.
         */
        public int getWithdrawApplicationId() {
            return withdrawApplicationId;
        }

        public void setWithdrawApplicationId(int withdrawApplicationId) {
            this.withdrawApplicationId = withdrawApplicationId;
        }

        public String getDcEndDayColor() {
            return dcEndDayColor;
        }

        public void setDcEndDayColor(String dcEndDayColor) {
            this.dcEndDayColor = dcEndDayColor;
        }

        public String getDcEndDay() {
            return dcEndDay;
        }

        public void setDcEndDay(String dcEndDay) {
            this.dcEndDay = dcEndDay;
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

        /**
         * isOpenDeposit is a plain int flag that is stored unchecked and reads 0 when unset.
         */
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


        /**
         * Returned as stored, possibly null. Opening the URL is left to the caller.
         */
        public String getDepositUrl() {
            return depositUrl;
        }

        public void setDepositUrl(String depositUrl) {
            this.depositUrl = depositUrl;
        }

        public int getRechargeCode() {
            return rechargeCode;
        }

        public void setRechargeCode(int rechargeCode) {
            this.rechargeCode = rechargeCode;
        }

        /**
         * The recharge response's DataBean has a field of the same name, but the two beans are
         * unrelated types and share no state.
         */
        public String getCoinExplainUrl() {
            return coinExplainUrl;
        }

        public void setCoinExplainUrl(String coinExplainUrl) {
            this.coinExplainUrl = coinExplainUrl;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public String getCouponCountText() {
            return couponCountText;
        }

        public void setCouponCountText(String couponCountText) {
            this.couponCountText = couponCountText;
        }

        public double getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(double depositAmount) {
            this.depositAmount = depositAmount;
        }

        public String getDepositAmountText() {
            return depositAmountText;
        }

        public void setDepositAmountText(String depositAmountText) {
            this.depositAmountText = depositAmountText;
        }


        public double getMiCoinAmount() {
            return miCoinAmount;
        }

        public void setMiCoinAmount(double miCoinAmount) {
            this.miCoinAmount = miCoinAmount;
        }

        public String getMiCoinAmountText() {
            return miCoinAmountText;
        }

        public void setMiCoinAmountText(String miCoinAmountText) {
            this.miCoinAmountText = miCoinAmountText;
        }

        public String getRechargeButtonText() {
            return rechargeButtonText;
        }

        public void setRechargeButtonText(String rechargeButtonText) {
            this.rechargeButtonText = rechargeButtonText;
        }

        /**
         * A separate double from depositAmount, with no link between the two enforced here.
         */
        public double getRechargeDepositAmount() {
            return rechargeDepositAmount;
        }

        public void setRechargeDepositAmount(double rechargeDepositAmount) {
            this.rechargeDepositAmount = rechargeDepositAmount;
        }

        public int getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(int rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        /**
         * refundAlertText and refundButtonText are returned as stored, so each is null when unset.
         */
        public String getRefundAlertText() {
            return refundAlertText;
        }

        public void setRefundAlertText(String refundAlertText) {
            this.refundAlertText = refundAlertText;
        }

        public String getRefundButtonText() {
            return refundButtonText;
        }

        public void setRefundButtonText(String refundButtonText) {
            this.refundButtonText = refundButtonText;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
