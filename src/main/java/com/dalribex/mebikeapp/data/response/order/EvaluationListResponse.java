/*
 * Holds one evaluation option as a numeric code and its text, plus a selection flag that starts
 * false and changes only through setSelect.
 */
package com.dalribex.mebikeapp.data.response.order;

public class EvaluationListResponse {

    private int code;
    private String introduce;
    /**
     * Neither constructor sets this flag, so every new instance starts unselected.
     */
    private boolean isSelect = false;

    public EvaluationListResponse() {
    }

    public EvaluationListResponse(int code, String introduce) {
        this.code = code;
        this.introduce = introduce;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
