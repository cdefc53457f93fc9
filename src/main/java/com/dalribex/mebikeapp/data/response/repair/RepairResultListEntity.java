/*
 * One row with title, desc and time as strings and a select flag that starts false and changes
 * only through setSelect; it serves as the element type of RepairResultEntity's list.
 */
package com.dalribex.mebikeapp.data.response.repair;

public class RepairResultListEntity {

    private String title;
    private String desc;
    private String time;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
