/*
 * Holds one server payload as plain mutable beans nested four levels deep: DataBean carries the
 * bike's status and order numbers, TagListBean entries hang off it, each TagListBean holds
 * ItemListBean entries, those hold ListBean entries, and those hold KnowListBean text items, with
 * TodayRidingDataBean as a separate branch for riding figures. No method here computes anything;
 * every getter returns the stored reference and every setter replaces it, so a missing branch
 * shows up as null and callers must check each level before going deeper. The only logic with an
 * ordering rule is KnowListBean's Parcel round-trip, where the constructor must read fields in the
 * order writeToParcel writes them.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import android.os.Parcelable;
import android.os.Parcel;
import com.velnono.network.data.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one DataBean carrying bike status, order numbers and the tag entries that describe
 * buttons.
 */
public class MireBexResponse extends BaseResponse {

    /**
     * The whole payload sits behind this one reference, which stays null until setData is called.
     */
    private DataBean data;

    /**
     * May return null, so a chain such as getData().getTagList() needs a null check on each step.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields left out of a payload keep Java defaults: 0 for numbers, and null for strings and
     * lists.
     */
    public static class DataBean {
        /**
         * gpsTime : 2018-07-06 10:20:01
         * batteryLevel : 20
         * batteryLevelText : 电量不足，建议16:00前更换电池
         * extensionMileage : 23
         * extensionMileageText : 建议16:00前更换电池
         */

        private String gpsTime;
        /**
         * address and imgUrl are plain text and are not checked for format.
         */
        private String address;
        private String imgUrl;
        /**
         * A numeric level with batteryLevelText as its display text; the sample pair is 20 and a
         * sentence. extensionMileage and extensionMileageText follow the same pattern, with sample
         * 23.
         */
        private int batteryLevel;
        private String batteryLevelText;
        private int extensionMileage;
        private String extensionMileageText;
        /**
         * tagList, moreTagList and chargeTag share the TagListBean type, but chargeTag is a single
         * entry, not a list.
         */
        private ArrayList<TagListBean> tagList;
        /**
         * One TagListBean rather than a list, so a payload with no charge entry leaves this null
         * instead of empty.
         */
        private TagListBean chargeTag;
        private ArrayList<TagListBean> moreTagList;
        /**
         * This is a long, unlike bikeId and parentOrderId, which are int.
         */
        private long virGroupId;             //虚拟换电分组id
        /**
         * chargeState and switchFlag are bare ints; this class defines no constants for them, so
         * any meaning of their values lives with the code that reads them.
         */
        private int chargeState;
        private int bikeId;
        /**
         * The list holds boxed Doubles, so an element may be null, and unboxing such an element
         * into a double throws NullPointerException.
         */
        private List<Double> location;
        /**
         * name, orderNo and plateNo are strings and are null when the payload leaves them out.
         */
        private String name;
        private String orderNo;
        private String plateNo;
        /**
         * pmallOrderId is an int, like bikeId, so an id above 2147483647 will not fit.
         */
        private int pmallOrderId;
        private int switchFlag;

        public TagListBean getChargeTag() {
            return chargeTag;
        }

        public void setChargeTag(TagListBean chargeTag) {
            this.chargeTag = chargeTag;
        }

        public int getChargeState() {
            return chargeState;
        }

        public void setChargeState(int chargeState) {
            this.chargeState = chargeState;
        }

        /**
         * Per the field comment below, 1 means hide and 2 means show, so a caller testing only for
         * 2 treats the default 0 as hidden.
         */
        public int getEarlyReturnFlag() {
            return earlyReturnFlag;
        }

        public void setEarlyReturnFlag(int earlyReturnFlag) {
            this.earlyReturnFlag = earlyReturnFlag;
        }

        public String getEarlyReturnKnowContent() {
            return earlyReturnKnowContent;
        }

        public void setEarlyReturnKnowContent(String earlyReturnKnowContent) {
            this.earlyReturnKnowContent = earlyReturnKnowContent;
        }

        public String getEarlyReturnKnowTitle() {
            return earlyReturnKnowTitle;
        }

        public void setEarlyReturnKnowTitle(String earlyReturnKnowTitle) {
            this.earlyReturnKnowTitle = earlyReturnKnowTitle;
        }

        /**
         * Declared after its accessors, but position in the class does not matter. It is still an
         * instance field defaulting to 0, which is neither documented value.
         */
        private int earlyReturnFlag;        //是否显示立即还车：1-不显示，2-显示
        /**
         * Content and title of the rule text, stored separately with no check that both are
         * present.
         */
        private String earlyReturnKnowContent;  //规则
        private String earlyReturnKnowTitle;   //title

        /**
         * Returns the stored list itself, not a copy, so changes made through it change this bean.
         */
        public ArrayList<TagListBean> getMoreTagList() {
            return moreTagList;
        }

        public void setMoreTagList(ArrayList<TagListBean> moreTagList) {
            this.moreTagList = moreTagList;
        }

        public long getVirGroupId() {
            return virGroupId;
        }

        public void setVirGroupId(long virGroupId) {
            this.virGroupId = virGroupId;
        }

        /**
         * logoImgUrl, like instructionsUrl and productId below, is not in the sample payload and
         * is null or 0 when absent.
         */
        private String logoImgUrl;

        public String getLogoImgUrl() {
            return logoImgUrl;
        }

        public void setLogoImgUrl(String logoImgUrl) {
            this.logoImgUrl = logoImgUrl;
        }

        /**
         * TagListBean also carries a changeOrderNo, and nothing in this class keeps the two in
         * step.
         */
        private String changeOrderNo;         //分组id
        /**
         * An int id, while changeOrderNo beside it is a String, so the two kinds of order
         * reference cannot be compared directly.
         */
        private int parentOrderId;          //父订单id
        /**
         * Stored next to changeOrderNo, and setting one does not update the other.
         */
        private String lastChangeOrderNo;     //上次换电分组Id

        public String getLastChangeOrderNo() {
            return lastChangeOrderNo;
        }

        public void setLastChangeOrderNo(String lastChangeOrderNo) {
            this.lastChangeOrderNo = lastChangeOrderNo;
        }

        /**
         * Kept as a string; nothing here checks that it forms a usable link.
         */
        private String instructionsUrl;     //跳转换电电池规则的h5

        public String getInstructionsUrl() {
            return instructionsUrl;
        }

        public void setInstructionsUrl(String instructionsUrl) {
            this.instructionsUrl = instructionsUrl;
        }

        /**
         * Returns 0 when productId was never set.
         */
        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        /**
         * A long, so it holds values that bikeId and parentOrderId, both int, cannot.
         */
        private long productId;

        public String getChangeOrderNo() {
            return changeOrderNo;
        }

        public void setChangeOrderNo(String changeOrderNo) {
            this.changeOrderNo = changeOrderNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * A plain int with no range check here, so any value the payload sends passes through
         * unchanged.
         */
        public int getBatteryLevel() {
            return batteryLevel;
        }

        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public String getBatteryLevelText() {
            return batteryLevelText;
        }

        public void setBatteryLevelText(String batteryLevelText) {
            this.batteryLevelText = batteryLevelText;
        }

        /**
         * Returns 0 when the payload had no bikeId, and 0 cannot be told apart from a real id 0.
         */
        public int getBikeId() {
            return bikeId;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public int getExtensionMileage() {
            return extensionMileage;
        }

        public void setExtensionMileage(int extensionMileage) {
            this.extensionMileage = extensionMileage;
        }

        public String getExtensionMileageText() {
            return extensionMileageText;
        }

        public void setExtensionMileageText(String extensionMileageText) {
            this.extensionMileageText = extensionMileageText;
        }

        public String getGpsTime() {
            return gpsTime;
        }

        public void setGpsTime(String gpsTime) {
            this.gpsTime = gpsTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Returns 0 when parentOrderId is absent.
         */
        public int getParentOrderId() {
            return parentOrderId;
        }

        public void setParentOrderId(int parentOrderId) {
            this.parentOrderId = parentOrderId;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public int getPmallOrderId() {
            return pmallOrderId;
        }

        public void setPmallOrderId(int pmallOrderId) {
            this.pmallOrderId = pmallOrderId;
        }

        public int getSwitchFlag() {
            return switchFlag;
        }

        public void setSwitchFlag(int switchFlag) {
            this.switchFlag = switchFlag;
        }

        /**
         * Same for location: the returned list is the one held here.
         */
        public List<Double> getLocation() {
            return location;
        }

        public void setLocation(List<Double> location) {
            this.location = location;
        }

        /**
         * Returns the live list; callers may get null when the payload had no tagList.
         */
        public ArrayList<TagListBean> getTagList() {
            return tagList;
        }

        public void setTagList(ArrayList<TagListBean> tagList) {
            this.tagList = tagList;
        }

        /**
         * Implements Serializable, and every field is a primitive or String, so instances go
         * through Java serialization with no extra handling.
         */
        public static class TagListBean implements Serializable {

            /**
             * An int with no constants defined in this class for its values.
             */
            public int getGoPage() {
                return goPage;
            }

            public void setGoPage(int goPage) {
                this.goPage = goPage;
            }

            /**
             * Not in the sample payload below; reads 0 when absent.
             */
            private int goPage;

            public String getChangeOrderNo() {
                return changeOrderNo;
            }

            public void setChangeOrderNo(String changeOrderNo) {
                this.changeOrderNo = changeOrderNo;
            }

            /**
             * Not in the sample payload either; null when absent.
             */
            private String changeOrderNo;

            /**
             * buttonText : 刷卡还车
             * buttonTag : 1
             * tag : 1
             * placeholder : 全网通用停车点
             * title : 立即还车
             */

            private String buttonText;
            /**
             * The sample shows buttonTag and tag both as 1, but they are separate fields and may
             * carry different values.
             */
            private int buttonTag;
            /**
             * tag is an int like buttonTag, and no method here relates the two.
             */
            private int tag;
            private String placeholder;
            private String title;

            public String getButtonText() {
                return buttonText;
            }

            public void setButtonText(String buttonText) {
                this.buttonText = buttonText;
            }

            public int getButtonTag() {
                return buttonTag;
            }

            public void setButtonTag(int buttonTag) {
                this.buttonTag = buttonTag;
            }

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            public String getPlaceholder() {
                return placeholder;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * carTagList, moreTagList and energyTagList all use ItemListBean, but energyTagList is
             * a single entry, not a list.
             */
            private ArrayList<ItemListBean> carTagList;

            public ArrayList<ItemListBean> getCarTagList() {
                return carTagList;
            }

            public void setCarTagList(ArrayList<ItemListBean> carTagList) {
                this.carTagList = carTagList;
            }

            /**
             * Same name as DataBean's moreTagList but a different element type, ItemListBean
             * instead of TagListBean, so the two cannot hold the same objects.
             */
            private ArrayList<ItemListBean> moreTagList;

            public ArrayList<ItemListBean> getMoreTagList() {
                return moreTagList;
            }

            public void setMoreTagList(ArrayList<ItemListBean> moreTagList) {
                this.moreTagList = moreTagList;
            }

            /**
             * Holds one ItemListBean despite the name; code that expects a list here will not
             * compile.
             */
            private ItemListBean energyTagList;

            public ItemListBean getEnergyTagList() {
                return energyTagList;
            }

            public void setEnergyTagList(ItemListBean energyTagList) {
                this.energyTagList = energyTagList;
            }

            /**
             * Serializable, and its list field holds ListBean, which is also Serializable, so the
             * chain below it can be serialized as long as its lists are serializable types such as
             * ArrayList.
             */
            public static class ItemListBean implements Serializable {

                private String title;
                private String icon;
                private String colorText;
                private String hrefUrl;
                private String changeOrderNo;
                private String lockDesc;
                /**
                 * A long, unlike the int ids in DataBean.
                 */
                private long changeBatteryId;
                /**
                 * An int flag, 0 when absent, read alongside lockDesc, which carries the text.
                 */
                private int isElectricLock;
                /**
                 * Null when absent, not an empty list, so iterate only after a null check.
                 */
                private ArrayList<ListBean> list;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getColorText() {
                    return colorText;
                }

                public void setColorText(String colorText) {
                    this.colorText = colorText;
                }

                public String getHrefUrl() {
                    return hrefUrl;
                }

                public void setHrefUrl(String hrefUrl) {
                    this.hrefUrl = hrefUrl;
                }

                public String getChangeOrderNo() {
                    return changeOrderNo;
                }

                public void setChangeOrderNo(String changeOrderNo) {
                    this.changeOrderNo = changeOrderNo;
                }

                public String getLockDesc() {
                    return lockDesc;
                }

                public void setLockDesc(String lockDesc) {
                    this.lockDesc = lockDesc;
                }

                public long getChangeBatteryId() {
                    return changeBatteryId;
                }

                public void setChangeBatteryId(long changeBatteryId) {
                    this.changeBatteryId = changeBatteryId;
                }

                public int getIsElectricLock() {
                    return isElectricLock;
                }

                public void setIsElectricLock(int isElectricLock) {
                    this.isElectricLock = isElectricLock;
                }

                public ArrayList<ListBean> getList() {
                    return list;
                }

                public void setList(ArrayList<ListBean> list) {
                    this.list = list;
                }

                /**
                 * Each entry holds its own knowList of KnowListBean items and a knowListTitle
                 * heading them.
                 */
                public static class ListBean implements Serializable {

                    private int id;
                    private String title;
                    private String icon;
                    private String leaveTimesDesc;
                    private String knowListTitle;
                    /**
                     * amount is text, so arithmetic needs parsing first, and parsing throws
                     * NumberFormatException on text that is not numeric.
                     */
                    private String amount;
                    /**
                     * An int flag that reads 0 when the payload omits it.
                     */
                    private int isChangeFree;
                    private ArrayList<KnowListBean> knowList;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getLeaveTimesDesc() {
                        return leaveTimesDesc;
                    }

                    public void setLeaveTimesDesc(String leaveTimesDesc) {
                        this.leaveTimesDesc = leaveTimesDesc;
                    }

                    public String getKnowListTitle() {
                        return knowListTitle;
                    }

                    public void setKnowListTitle(String knowListTitle) {
                        this.knowListTitle = knowListTitle;
                    }

                    public String getAmount() {
                        return amount;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public int getIsChangeFree() {
                        return isChangeFree;
                    }

                    public void setIsChangeFree(int isChangeFree) {
                        this.isChangeFree = isChangeFree;
                    }

                    public ArrayList<KnowListBean> getKnowList() {
                        return knowList;
                    }

                    public void setKnowList(ArrayList<KnowListBean> knowList) {
                        this.knowList = knowList;
                    }

                    /**
                     * Implements both Parcelable and Serializable, so it can go into an Android
                     * Intent or Bundle either way; it is the only bean here that implements
                     * Parcelable.
                     */
                    public static class KnowListBean implements Parcelable, Serializable {

                        private String desc;

                        /**
                         * The no-argument constructor creates an empty item with desc null, to be
                         * filled through setDesc.
                         */
                        public KnowListBean() {
                        }

                        /**
                         * Reads the single string written by writeToParcel; if a field is added,
                         * it must be read here in the same position it is written there, or later
                         * fields come back shifted.
                         */
                        protected KnowListBean(Parcel in) {
                            desc = in.readString();
                        }

                        public String getDesc() {
                            return desc;
                        }

                        public void setDesc(String desc) {
                            this.desc = desc;
                        }

                        @Override
                        public int describeContents() {
                            // 0 tells Android that the parcel holds no file descriptors, which is
                            // true since only a string is written.
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            // desc is the only state written; a null desc is written as null and
                            // read back as null by readString.
                            dest.writeString(desc);
                        }

                        /**
                         * Android looks up this public static field named CREATOR by reflection to
                         * rebuild instances, so renaming it or making it non-static breaks
                         * unparcelling.
                         */
                        public static final Creator<KnowListBean> CREATOR = new Creator<KnowListBean>() {
                            @Override
                            public KnowListBean createFromParcel(Parcel in) {
                                // Delegates to the Parcel constructor, which keeps the read order
                                // in one place.
                                return new KnowListBean(in);
                            }

                            @Override
                            public KnowListBean[] newArray(int size) {
                                // Returns an array of the given size whose slots are all null; the
                                // caller fills them.
                                return new KnowListBean[size];
                            }
                        };
                    }

                    /**
                     * Stored after the nested class but still a ListBean field, null when absent.
                     */
                    private String toastDesc;

                    public String getToastDesc() {
                        return toastDesc;
                    }

                    public void setToastDesc(String toastDesc) {
                        this.toastDesc = toastDesc;
                    }

                }

                /**
                 * An ItemListBean field, 0 when absent, declared after ListBean.
                 */
                private int isExistChangeBattery;

                public int getIsExistChangeBattery() {
                    return isExistChangeBattery;
                }

                public void setIsExistChangeBattery(int isExistChangeBattery) {
                    this.isExistChangeBattery = isExistChangeBattery;
                }

            }

        }

        /**
         * Another branch under DataBean, null when the payload has no riding data.
         */
        private TodayRidingDataBean todayRidingData;

        public TodayRidingDataBean getTodayRidingData() {
            return todayRidingData;
        }

        public void setTodayRidingData(TodayRidingDataBean todayRidingData) {
            this.todayRidingData = todayRidingData;
        }

        /**
         * All four figures are strings, so the text is used as sent and any numeric use needs
         * parsing first.
         */
        public static class TodayRidingDataBean implements Serializable {

            private String totalTime;
            private String averageSpeed;
            private String maxSpeed;
            private String totalMileage;

            public String getTotalTime() {
                return totalTime;
            }

            public void setTotalTime(String totalTime) {
                this.totalTime = totalTime;
            }

            public String getAverageSpeed() {
                return averageSpeed;
            }

            public void setAverageSpeed(String averageSpeed) {
                this.averageSpeed = averageSpeed;
            }

            public String getMaxSpeed() {
                return maxSpeed;
            }

            public void setMaxSpeed(String maxSpeed) {
                this.maxSpeed = maxSpeed;
            }

            public String getTotalMileage() {
                return totalMileage;
            }

            public void setTotalMileage(String totalMileage) {
                this.totalMileage = totalMileage;
            }
        }

    }
}
