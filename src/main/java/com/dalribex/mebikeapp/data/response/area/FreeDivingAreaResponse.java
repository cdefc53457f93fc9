/*
 * Holds a title, a content string and an int resId, set either through the three-argument
 * constructor or field by field after the empty constructor. It does not extend BaseResponse.
 */
package com.dalribex.mebikeapp.data.response.area;

public class FreeDivingAreaResponse {

    private String title;
    private String content;
    /**
     * resId stays 0 when the empty constructor is used and setResId is never called.
     */
    private int resId;

    public FreeDivingAreaResponse() {
    }

    public FreeDivingAreaResponse(String title, String content, int resId) {
        this.title = title;
        this.content = content;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
