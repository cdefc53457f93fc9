/*
 * Describes one notice: an id, a name, a title and content, image and link URLs, a link type, a
 * position, a share flag and a modify time held as a string, plus two long timer values and an
 * interval. Every field has a plain getter and setter with no checks, so the ranges and meaning of
 * the int codes are decided by the code that reads them.
 */
package com.dalribex.mebikeapp.data.entity;

public class NoticeVosBean {

    private int id;
    private String noticeName;
    private String noticeTitle;
    private String noticeContent;
    private String imgUrl;
    private String hrefUrl;
    /**
     * hrefType, adPosition and shareFlag are int codes that stay 0 when absent, so a 0 cannot be
     * told apart from a value that was never set.
     */
    private int hrefType;
    private int adPosition;
    private int shareFlag;
    private String modifyTime;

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

    public int getHrefType() {
        return hrefType;
    }

    public void setHrefType(int hrefType) {
        this.hrefType = hrefType;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public int getShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(int shareFlag) {
        this.shareFlag = shareFlag;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * startTimer and endTimer are longs, unlike the String modifyTime, so values past 2147483647
     * fit here; both default to 0.
     */
    private long startTimer;

    public long getStartTimer() {
        return startTimer;
    }

    public void setStartTimer(long startTimer) {
        this.startTimer = startTimer;
    }

    private long endTimer;

    public long getEndTimer() {
        return endTimer;
    }

    public void setEndTimer(long endTimer) {
        this.endTimer = endTimer;
    }

    /**
     * adIntervalTime is a plain int, and this class fixes no unit or range for it.
     */
    private int adIntervalTime;

    public int getAdIntervalTime() {
        return adIntervalTime;
    }

    public void setAdIntervalTime(int adIntervalTime) {
        this.adIntervalTime = adIntervalTime;
    }

}
