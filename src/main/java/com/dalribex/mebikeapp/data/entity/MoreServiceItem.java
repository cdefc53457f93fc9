/*
 * A title and des string pair, used as list entries by QuestionEntity and MoreServiceInfoEntity.
 */
package com.dalribex.mebikeapp.data.entity;

public class MoreServiceItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String des;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

}
