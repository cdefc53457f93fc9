/*
 * Carries one advertisement record as a mutable bean that can go through Java serialization. No
 * method computes anything: each getter returns its field and each setter overwrites it, so an
 * instance holds no invariants beyond what callers store. Unset int and long fields read 0, and
 * unset String fields read null.
 */
package com.dalribex.mebikeapp.data.response;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class shape.
 * Adding, removing or retyping a field changes it, and copies serialized under the old shape can
 * then no longer be read. Every field is a primitive or a String, so the whole object serializes
 * with no extra handling.
 */
public class AdvertisementData implements Serializable {

    private int id;
    private String noticeName;
    private String noticeTitle;
    private String noticeContent;
    private String imgUrl;
    private String hrefUrl;
    private int appFrom;
    private int hrefType;
    /**
     * The String times and the long timer fields are stored separately, and no code here converts
     * one into the other. Setting one leaves its counterpart unchanged.
     */
    private String postTime;
    private String startTime;
    private String endTime;
    private int adPosition;
    private int adIntervalTime;
    private String shareDesc;
    private int shareFlag;
    /**
     * Held as a long, so values above 2147483647 fit. No code here compares it with endTimer, so
     * any ordering between the two is up to the caller.
     */
    private long startTimer;
    private long endTimer;

    public int getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public int getShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(int shareFlag) {
        this.shareFlag = shareFlag;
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

    public String getHrefUrl() {
        return hrefUrl;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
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

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public int getAdIntervalTime() {
        return adIntervalTime;
    }

    public void setAdIntervalTime(int adIntervalTime) {
        this.adIntervalTime = adIntervalTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getEndTimer() {
        return endTimer;
    }

    public void setEndTimer(long endTimer) {
        this.endTimer = endTimer;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getStartTimer() {
        return startTimer;
    }

    public void setStartTimer(long startTimer) {
        this.startTimer = startTimer;
    }
}
