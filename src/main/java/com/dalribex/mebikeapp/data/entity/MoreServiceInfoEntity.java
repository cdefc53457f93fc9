/*
 * Holds the data for a service screen in three parts: a list of MoreServiceItem entries under
 * guess, a list of QuestionEntity groups under common, and one LocalHotLineBean with a title and a
 * no string. Getters return the stored objects directly, and setters store the objects passed in
 * without copying them.
 */
package com.dalribex.mebikeapp.data.entity;

import java.util.ArrayList;

public class MoreServiceInfoEntity {

    private ArrayList<MoreServiceItem> guess;
    private ArrayList<QuestionEntity> common;
    /**
     * Stays null until it is set, so callers reading its title or no must check it first.
     */
    private LocalHotLineBean localHotLine;

    public ArrayList<MoreServiceItem> getGuess() {
        return guess;
    }

    public void setGuess(ArrayList<MoreServiceItem> guess) {
        this.guess = guess;
    }

    public ArrayList<QuestionEntity> getCommon() {
        return common;
    }

    public void setCommon(ArrayList<QuestionEntity> common) {
        this.common = common;
    }

    public LocalHotLineBean getLocalHotLine() {
        return localHotLine;
    }

    public void setLocalHotLine(LocalHotLineBean localHotLine) {
        this.localHotLine = localHotLine;
    }

    public static class LocalHotLineBean {

        private String title;
        private String no;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }
    }
}
