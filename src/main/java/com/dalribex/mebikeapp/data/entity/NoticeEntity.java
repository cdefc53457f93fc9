/*
 * Wraps a list of NoticeVosBean entries with one int displayThirdValue, both exposed through plain
 * getters and setters.
 */
package com.dalribex.mebikeapp.data.entity;

import java.util.List;

public class NoticeEntity {

    private List<NoticeVosBean> noticeVos;

    public List<NoticeVosBean> getNoticeVos() {
        return noticeVos;
    }

    public void setNoticeVos(List<NoticeVosBean> noticeVos) {
        this.noticeVos = noticeVos;
    }

    /**
     * As a primitive, it reads as 0 when never set.
     */
    private int displayThirdValue;

    public int getDisplayThirdValue() {
        return displayThirdValue;
    }

    public void setDisplayThirdValue(int displayThirdValue) {
        this.displayThirdValue = displayThirdValue;
    }

}
