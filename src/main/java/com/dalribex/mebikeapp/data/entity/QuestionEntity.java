/*
 * Groups a list of MoreServiceItem entries with an open flag. The flag starts false and changes
 * only through setOpen, independently of the items.
 */
package com.dalribex.mebikeapp.data.entity;

import java.util.List;

public class QuestionEntity {

    private List<MoreServiceItem> questionItem;
    private boolean open;

    public List<MoreServiceItem> getQuestionItem() {
        return questionItem;
    }

    public void setQuestionItem(List<MoreServiceItem> questionItem) {
        this.questionItem = questionItem;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
