/*
 * Models a reply holding a list of notices and makes its payload Parcelable, so the DataBean and
 * all its NoticeVosBean entries can be flattened into an Android Parcel and rebuilt. Writing goes
 * through DataBean.writeToParcel, which hands each list entry to NoticeVosBean.writeToParcel.
 * Reading goes through each CREATOR, which calls the matching protected constructor. A Parcel
 * carries no field names, so each writer and its reader must handle the same values in the same
 * order and with the same types. The outer NoticeResponse is not Parcelable, so only getData() can
 * be passed this way.
 */
package com.dalribex.mebikeapp.data.response;

import com.velnono.network.data.BaseResponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NoticeResponse extends BaseResponse {
    /**
     * The payload; null until setData runs, and the only part of this class that can be parcelled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Parcelable holder of the notice list plus carType. Its parcel form is the typed list
     * followed by one int.
     */
    public static class DataBean implements Parcelable {
        private List<NoticeVosBean> noticeVos;

        /**
         * After a round trip through a Parcel this is an ArrayList, whatever List type was set,
         * because the reading constructor builds it with createTypedArrayList.
         */
        public List<NoticeVosBean> getNoticeVos() {
            return noticeVos;
        }

        public void setNoticeVos(List<NoticeVosBean> noticeVos) {
            this.noticeVos = noticeVos;
        }

        /**
         * 0 means none of the parcelled contents carries a file descriptor, which holds here
         * because only ints, longs and Strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList calls writeToParcel on each NoticeVosBean in turn. The list's layout
            // therefore depends on that method staying in step with its reading constructor.
            dest.writeTypedList(this.noticeVos);
            // carType is written after the list. Its field is declared far below, but it must stay
            // last both here and in the constructor.
            dest.writeInt(this.carType);
        }

        /**
         * Builds an empty instance directly, with noticeVos null and carType 0.
         */
        public DataBean() {
        }

        /**
         * Reads in the exact order writeToParcel wrote: the list first, then carType. Reading
         * carType first would take the list's leading element count as carType and misread
         * everything after it.
         */
        protected DataBean(Parcel in) {
            // NoticeVosBean.CREATOR builds each element, so that nested class's read order governs
            // what is consumed here.
            this.noticeVos = in.createTypedArrayList(NoticeVosBean.CREATOR);
            this.carType = in.readInt();
        }

        /**
         * Android finds the factory through this public static final field named CREATOR. Renaming
         * it stops DataBean from being read back from a Parcel.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested size; a size of 0 gives an empty
                // array, and a negative size throws NegativeArraySizeException.
                return new DataBean[size];
            }
        };

        /**
         * One notice entry, parcelled as 31 values in a fixed order. link, name and linkType are
         * declared after CREATOR but still take part in that order, at its end.
         */
        public static class NoticeVosBean implements Parcelable {

            private int id;
            private String noticeName;
            private String noticeTitle;
            private String noticeContent;
            private String imgUrl;
            private String hrefUrl;
            private int appFrom;
            private int hrefType;
            private int noticeType;
            private String postTime;
            private String startTime;
            private String endTime;
            private int status;
            private int adPosition;
            private int adType;
            private int adIntervalTime;
            private int establishSysUserId;
            private String establishSysUserName;
            private int pauseSysUserId;
            private String pauseSysUserName;
            private String pauseTime;
            private String remarks;
            private int delFlag;
            private String createTime;
            private String modifyTime;
            private int shareFlag;
            /**
             * startTimer and endTimer go into the parcel with writeLong and must be read with
             * readLong. Reading either as an int would take the wrong width and shift every later
             * value.
             */
            private long startTimer;
            private long endTimer;

            public long getEndTimer() {
                return endTimer;
            }

            public void setEndTimer(long endTimer) {
                this.endTimer = endTimer;
            }

            public long getStartTimer() {
                return startTimer;
            }

            public void setStartTimer(long startTimer) {
                this.startTimer = startTimer;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNoticeName() {
                return noticeName;
            }

            public void setNoticeName(String noticeName) {
                this.noticeName = noticeName;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public void setNoticeTitle(String noticeTitle) {
                this.noticeTitle = noticeTitle;
            }

            public String getNoticeContent() {
                return noticeContent;
            }

            public void setNoticeContent(String noticeContent) {
                this.noticeContent = noticeContent;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getHrefUrl() {
                return hrefUrl;
            }

            public void setHrefUrl(String hrefUrl) {
                this.hrefUrl = hrefUrl;
            }

            public int getAppFrom() {
                return appFrom;
            }

            public void setAppFrom(int appFrom) {
                this.appFrom = appFrom;
            }

            public int getHrefType() {
                return hrefType;
            }

            public void setHrefType(int hrefType) {
                this.hrefType = hrefType;
            }

            public int getNoticeType() {
                return noticeType;
            }

            public void setNoticeType(int noticeType) {
                this.noticeType = noticeType;
            }

            public String getPostTime() {
                return postTime;
            }

            public void setPostTime(String postTime) {
                this.postTime = postTime;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getAdPosition() {
                return adPosition;
            }

            public void setAdPosition(int adPosition) {
                this.adPosition = adPosition;
            }

            public int getAdType() {
                return adType;
            }

            public void setAdType(int adType) {
                this.adType = adType;
            }

            public int getAdIntervalTime() {
                return adIntervalTime;
            }

            public void setAdIntervalTime(int adIntervalTime) {
                this.adIntervalTime = adIntervalTime;
            }

            public int getEstablishSysUserId() {
                return establishSysUserId;
            }

            public void setEstablishSysUserId(int establishSysUserId) {
                this.establishSysUserId = establishSysUserId;
            }

            public String getEstablishSysUserName() {
                return establishSysUserName;
            }

            public void setEstablishSysUserName(String establishSysUserName) {
                this.establishSysUserName = establishSysUserName;
            }

            public int getPauseSysUserId() {
                return pauseSysUserId;
            }

            public void setPauseSysUserId(int pauseSysUserId) {
                this.pauseSysUserId = pauseSysUserId;
            }

            public String getPauseSysUserName() {
                return pauseSysUserName;
            }

            public void setPauseSysUserName(String pauseSysUserName) {
                this.pauseSysUserName = pauseSysUserName;
            }

            public String getPauseTime() {
                return pauseTime;
            }

            public void setPauseTime(String pauseTime) {
                this.pauseTime = pauseTime;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public int getShareFlag() {
                return shareFlag;
            }

            public void setShareFlag(int shareFlag) {
                this.shareFlag = shareFlag;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fields as ints, Strings and longs in a fixed sequence that the reading
             * constructor mirrors value for value; flags is not used. To add a field, append a
             * write here and the matching read at the same position in the constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.noticeName);
                dest.writeString(this.noticeTitle);
                dest.writeString(this.noticeContent);
                dest.writeString(this.imgUrl);
                dest.writeString(this.hrefUrl);
                dest.writeInt(this.appFrom);
                dest.writeInt(this.hrefType);
                dest.writeInt(this.noticeType);
                dest.writeString(this.postTime);
                dest.writeString(this.startTime);
                dest.writeString(this.endTime);
                dest.writeInt(this.status);
                dest.writeInt(this.adPosition);
                dest.writeInt(this.adType);
                dest.writeInt(this.adIntervalTime);
                dest.writeInt(this.establishSysUserId);
                dest.writeString(this.establishSysUserName);
                dest.writeInt(this.pauseSysUserId);
                dest.writeString(this.pauseSysUserName);
                dest.writeString(this.pauseTime);
                dest.writeString(this.remarks);
                dest.writeInt(this.delFlag);
                dest.writeString(this.createTime);
                dest.writeString(this.modifyTime);
                dest.writeInt(this.shareFlag);
                // endTimer is written before startTimer, the reverse of their declaration order.
                // The constructor reads them in this same reversed order, and that is what keeps
                // the two from being swapped.
                dest.writeLong(this.endTimer);
                dest.writeLong(this.startTimer);
                // These last three values come from fields declared after CREATOR. They are still
                // written here and are read last in the constructor.
                dest.writeString(this.link);
                dest.writeString(this.name);
                dest.writeInt(this.linkType);
            }

            /**
             * Creates an empty entry, with ints and longs at 0 and Strings null.
             */
            public NoticeVosBean() {
            }

            /**
             * Rebuilds an entry by reading the values in writeToParcel's order. For example, an
             * entry with id 7 and noticeName "Sale" writes int 7 and then string "Sale"; here
             * readInt returns 7 and readString returns "Sale". If these two reads were swapped,
             * readString would consume the int and every later field would be misaligned.
             */
            protected NoticeVosBean(Parcel in) {
                this.id = in.readInt();
                this.noticeName = in.readString();
                this.noticeTitle = in.readString();
                this.noticeContent = in.readString();
                this.imgUrl = in.readString();
                this.hrefUrl = in.readString();
                this.appFrom = in.readInt();
                this.hrefType = in.readInt();
                this.noticeType = in.readInt();
                this.postTime = in.readString();
                this.startTime = in.readString();
                this.endTime = in.readString();
                this.status = in.readInt();
                this.adPosition = in.readInt();
                this.adType = in.readInt();
                this.adIntervalTime = in.readInt();
                this.establishSysUserId = in.readInt();
                this.establishSysUserName = in.readString();
                this.pauseSysUserId = in.readInt();
                this.pauseSysUserName = in.readString();
                this.pauseTime = in.readString();
                this.remarks = in.readString();
                this.delFlag = in.readInt();
                this.createTime = in.readString();
                this.modifyTime = in.readString();
                this.shareFlag = in.readInt();
                this.endTimer = in.readLong();
                this.startTimer = in.readLong();
                this.link = in.readString();
                this.name = in.readString();
                this.linkType = in.readInt();
            }

            /**
             * Also used by DataBean's reading constructor, which passes it to createTypedArrayList
             * to rebuild each list element.
             */
            public static final Creator<NoticeVosBean> CREATOR = new Creator<NoticeVosBean>() {
                @Override
                public NoticeVosBean createFromParcel(Parcel source) {
                    return new NoticeVosBean(source);
                }

                @Override
                public NoticeVosBean[] newArray(int size) {
                    return new NoticeVosBean[size];
                }
            };

            /**
             * Where a field is declared in the source has no effect on the parcel layout. Only the
             * order of calls in writeToParcel and the constructor matters.
             */
            private String link;

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            private int linkType;

            public int getLinkType() {
                return linkType;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

        }

        /**
         * Belongs to DataBean, not NoticeVosBean. It sits after the nested class but is parcelled
         * after noticeVos.
         */
        private int carType;

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

    }
}
