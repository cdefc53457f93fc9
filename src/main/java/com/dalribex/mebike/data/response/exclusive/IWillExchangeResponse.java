/*
 * Describes an exclusive battery-change package offer and the user's state for it. A data bean
 * holds the screen texts (title, button text, placeholder, tips title), payment and purchase
 * flags, the change-battery id and order number, three image URL fields, and two lists. Each
 * ListBean is one package option with an amount, flags and texts, plus a selection flag and its
 * own tips list. Each KnowListBean wraps one tip text and can be passed through an Android Parcel.
 * Nothing here computes anything: every member is a plain field with a getter and setter.
 */
package com.dalribex.mebike.data.response.exclusive;

import android.os.Parcel;
import android.os.Parcelable;

import com.velnono.network.data.BaseResponse;

import java.util.ArrayList;

public class IWillExchangeResponse extends BaseResponse {


    /**
     * data : {"isCancel":1,"title":"我的专属包月套餐","packageType":1,"buttonText":"取消支付","placeholder":"您需支付20.00元","bought":0,"changeBatteryId":1,"isExistChangeBattery":1,"isElectricLock":1,"knowListTitle":"温馨提示","list":[{"title":"30天不限次租车换电","flagDesc":"本月剩余5次","desc":"立即更换","colorText":"#a8a8a8","amount":15,"flag":0,"isChangeFree":1}],"knowList":["开通专属换电套餐后只能换电池，无法进行停车和换车。","交清欠费可以开通包月，数据延迟，开通后若时间内无法完全正常使用，请耐心等待数据同步。","目前无单日次数限制，但有每月总次数上限，建议避免使用系统进行刷单行为，一经发现将取消包月使用资格，不予退款。","获取单车的电量状态为随机行为，若长时间连接不到具体电量请耐心等待。","若电池存在用户使用异常行为，如电池损坏等，我们将收回电池有权拒绝再次借出。"]}
     */

    private DataBean data;

    /**
     * Returns null until setData is called, so code reading any DataBean value has to check this
     * first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field declarations sit among the accessors (changeOrderNo, list and knowList come after
     * their getters); Java ignores declaration order, so new fields can go anywhere.
     */
    public static class DataBean {
        /**
         * isCancel : 1
         * title : 我的专属包月套餐
         * packageType : 1
         * buttonText : 取消支付
         * placeholder : 您需支付20.00元
         * bought : 0
         * changeBatteryId : 1
         * isExistChangeBattery : 1
         * isElectricLock : 1
         * knowListTitle : 温馨提示
         * list : [{"title":"30天不限次租车换电","flagDesc":"本月剩余5次","desc":"立即更换","colorText":"#a8a8a8","amount":15,"flag":0,"isChangeFree":1}]
         * knowList : ["开通专属换电套餐后只能换电池，无法进行停车和换车。","交清欠费可以开通包月，数据延迟，开通后若时间内无法完全正常使用，请耐心等待数据同步。","目前无单日次数限制，但有每月总次数上限，建议避免使用系统进行刷单行为，一经发现将取消包月使用资格，不予退款。","获取单车的电量状态为随机行为，若长时间连接不到具体电量请耐心等待。","若电池存在用户使用异常行为，如电池损坏等，我们将收回电池有权拒绝再次借出。"]
         */

        private int isCancel;          //是否支付中(不可点击取消)：1-支付中，2-未支付中
        /**
         * The sample value is 1; no other values are defined in this class.
         */
        private int packageType;
        private String imgUrl1;          //第一张图
        private String imgUrl2;          //第二张图
        private String imgUrl3;          //第三张图
        private String buttonText;
        private String placeholder;
        private int bought;            //是否开通专属换电套餐：1-开通，2-未开通
        /**
         * Held as a long; the sample value is 1, and an unset id reads 0, which cannot be told
         * apart from an id of 0.
         */
        private long changeBatteryId;
        private String title;

        public String getChangeOrderNo() {
            return changeOrderNo;
        }

        public void setChangeOrderNo(String changeOrderNo) {
            this.changeOrderNo = changeOrderNo;
        }

        /**
         * Not in the sample above, so a response without it leaves this null.
         */
        private String changeOrderNo;
        private int isExistChangeBattery;     //是否存在换电电池，0-不存在，1-存在
        /**
         * The sample value is 1; its values are not defined here, and an unset flag reads 0.
         */
        private int isElectricLock;
        private String knowListTitle;
        private String lockDesc;                //锁码

        public String getLockDesc() {
            return lockDesc;
        }

        public void setLockDesc(String lockDesc) {
            this.lockDesc = lockDesc;
        }

        public String getImgUrl1() {
            return imgUrl1;
        }

        public void setImgUrl1(String imgUrl1) {
            this.imgUrl1 = imgUrl1;
        }

        public String getImgUrl2() {
            return imgUrl2;
        }

        public void setImgUrl2(String imgUrl2) {
            this.imgUrl2 = imgUrl2;
        }

        public String getImgUrl3() {
            return imgUrl3;
        }

        public void setImgUrl3(String imgUrl3) {
            this.imgUrl3 = imgUrl3;
        }

        public int getBought() {
            return bought;
        }

        public void setBought(int bought) {
            this.bought = bought;
        }


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public int getIsCancel() {
            return isCancel;
        }

        public void setIsCancel(int isCancel) {
            this.isCancel = isCancel;
        }

        public long getChangeBatteryId() {
            return changeBatteryId;
        }

        public void setChangeBatteryId(long changeBatteryId) {
            this.changeBatteryId = changeBatteryId;
        }

        public int getIsExistChangeBattery() {
            return isExistChangeBattery;
        }

        public void setIsExistChangeBattery(int isExistChangeBattery) {
            this.isExistChangeBattery = isExistChangeBattery;
        }

        public int getIsElectricLock() {
            return isElectricLock;
        }

        public void setIsElectricLock(int isElectricLock) {
            this.isElectricLock = isElectricLock;
        }

        public String getKnowListTitle() {
            return knowListTitle;
        }

        public void setKnowListTitle(String knowListTitle) {
            this.knowListTitle = knowListTitle;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean.
         */
        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        /**
         * Returns the stored list, or null if it was never set; like getList, it hands out the
         * same list object.
         */
        public ArrayList<KnowListBean> getKnowList() {
            return knowList;
        }

        public void setKnowList(ArrayList<KnowListBean> knowList) {
            this.knowList = knowList;
        }

        /**
         * Holds the package options, shown in the sample as objects with title, flagDesc, desc,
         * colorText, amount, flag and isChangeFree.
         */
        private ArrayList<ListBean> list;


        /**
         * Each element is a KnowListBean carrying one desc string.
         */
        private ArrayList<KnowListBean> knowList;

        /**
         * Describes one option row. Besides the sample keys it has id, color, toastDesc,
         * leaveTimesDesc, knowListTitle, knowList and isSelect, which stay at their defaults (0,
         * null or false) unless set.
         */
        public static class ListBean {
            /**
             * title : 30天不限次租车换电
             * flagDesc : 本月剩余5次
             * desc : 立即更换
             * colorText : #a8a8a8
             * amount : 15
             * flag : 0
             * isChangeFree : 1
             */

            private String title;
            private String flagDesc;
            private String desc;
            /**
             * Separate from colorText; the sample gives colorText a hex value such as #a8a8a8 and
             * has no color key.
             */
            private String color;
            private String colorText;
            /**
             * An int; the sample shows 15, and no unit or scale is given here.
             */
            private int amount;
            /**
             * Both flag and isChangeFree are raw ints (0 and 1 in the sample) with no named
             * constants defined in this class.
             */
            private int flag;
            private int isChangeFree;
            /**
             * A tips list for this option, separate from the DataBean-level knowList; it is set
             * independently and stays null unless filled.
             */
            private ArrayList<KnowListBean> knowList;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * Starts false and is not one of the sample keys, so it changes only through
             * setSelect; it is mutable state held on the bean itself.
             */
            private boolean isSelect = false;

            public String getToastDesc() {
                return toastDesc;
            }

            public void setToastDesc(String toastDesc) {
                this.toastDesc = toastDesc;
            }

            private String toastDesc;

            public String getKnowListTitle() {
                return knowListTitle;
            }

            public void setKnowListTitle(String knowListTitle) {
                this.knowListTitle = knowListTitle;
            }

            private String knowListTitle;

            public ArrayList<KnowListBean> getKnowList() {
                return knowList;
            }

            public void setKnowList(ArrayList<KnowListBean> knowList) {
                this.knowList = knowList;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Declared as an int, unlike the long changeBatteryId on DataBean.
             */
            private int id;

            public String getLeaveTimesDesc() {
                return leaveTimesDesc;
            }

            public void setLeaveTimesDesc(String leaveTimesDesc) {
                this.leaveTimesDesc = leaveTimesDesc;
            }

            private String leaveTimesDesc;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getColorText() {
                return colorText;
            }

            public void setColorText(String colorText) {
                this.colorText = colorText;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFlagDesc() {
                return flagDesc;
            }

            public void setFlagDesc(String flagDesc) {
                this.flagDesc = flagDesc;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public int getIsChangeFree() {
                return isChangeFree;
            }

            public void setIsChangeFree(int isChangeFree) {
                this.isChangeFree = isChangeFree;
            }


        }

        /**
         * Wraps one desc string and implements Parcelable so instances can be written to and
         * rebuilt from an Android Parcel; the no-argument constructor leaves desc null.
         */
        public static class KnowListBean implements Parcelable {

            private String desc;

            public KnowListBean() {
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            /**
             * Reads desc back from the position where writeToParcel wrote it. If fields are added,
             * the reads here must follow the exact order of the writes there, or values land in
             * the wrong fields.
             */
            protected KnowListBean(Parcel in) {
                desc = in.readString();
            }

            /**
             * The Parcelable contract needs this public static CREATOR. createFromParcel delegates
             * to the Parcel constructor, and newArray returns an array of the given size with
             * every slot null.
             */
            public static final Creator<KnowListBean> CREATOR = new Creator<KnowListBean>() {
                @Override
                public KnowListBean createFromParcel(Parcel in) {
                    return new KnowListBean(in);
                }

                @Override
                public KnowListBean[] newArray(int size) {
                    return new KnowListBean[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes only desc, so a parceled copy carries nothing else; writeString accepts a
                // null desc, and readString returns it as null.
                dest.writeString(desc);
            }

            @Override
            public int describeContents() {
                // Returns 0 because the bean holds no file descriptors or other special objects.
                return 0;
            }
        }
    }
}
