/*
 * Describes the infinite-card introduction reply as a list of DataBean entries. Each entry holds a
 * card count, a share reward, an id, a title block, a headline sentence split into pieces and a
 * list of content lines. The outer class and every nested class implement Serializable, so the
 * whole object graph can go through Java serialization as long as the list objects held at runtime
 * are serializable too.
 */
package com.dalribex.mebikeapp.data.response.infinite;

import com.velnono.network.data.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable here covers this class's own fields; inherited BaseResponse fields are
 * written only if that superclass is itself Serializable.
 */
public class BelleTorIntroduceResponse extends BaseResponse implements Serializable{

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{


        /**
         * 模版信息，标题和内容之间空一行(“\n")
         *
         */
        /**
         * cardCount : 90
         * content : ""
         * id : 1
         * shareReward : 50
         * titile : {"title":"关于推出净赚99%的“无限卡”收益计划！，\n","titleFirst":"边赚边骑车，边得奖励金；\n"}
         *
         */

        private int cardCount;
        private int shareReward;
        /**
         * The field keeps the titile spelling, which is also the key in the sample, so field,
         * accessors and key have to stay aligned.
         */
        private TitileBean titile;
        private int id;
        private ContentTitleBean contentTitle;
        /**
         * Body text as a list of strings; null when never set.
         */
        private List<String> content;

        public int getCardCount() {
            return cardCount;
        }

        public void setCardCount(int cardCount) {
            this.cardCount = cardCount;
        }

        public int getShareReward() {
            return shareReward;
        }

        public void setShareReward(int shareReward) {
            this.shareReward = shareReward;
        }

        public TitileBean getTitile() {
            return titile;
        }

        public void setTitile(TitileBean titile) {
            this.titile = titile;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public ContentTitleBean getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(ContentTitleBean contentTitle) {
            this.contentTitle = contentTitle;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        /**
         * Holds one headline sentence in three pieces, text, then a number, then text again, in
         * the sample's order; the middle piece is an int, so it reads 0 when never set and display
         * code has to turn it into text before joining the three.
         */
        public static class ContentTitleBean implements Serializable {
            /**
             * contentFirstOne : “无限卡”每天多赚
             * contentFirstTwo : 50
             * contentFirstThree : 元，
             */

            private String contentFirstOne;
            private int contentFirstTwo;
            private String contentFirstThree;

            public String getContentFirstOne() {
                return contentFirstOne;
            }

            public void setContentFirstOne(String contentFirstOne) {
                this.contentFirstOne = contentFirstOne;
            }

            public int getContentFirstTwo() {
                return contentFirstTwo;
            }

            public void setContentFirstTwo(int contentFirstTwo) {
                this.contentFirstTwo = contentFirstTwo;
            }

            public String getContentFirstThree() {
                return contentFirstThree;
            }

            public void setContentFirstThree(String contentFirstThree) {
                this.contentFirstThree = contentFirstThree;
            }
        }

        /**
         * Title block of up to three lines; the sample values end in a newline escape, so joining
         * them in order already yields separate lines.
         */
        public static class TitileBean implements Serializable{


            /**
             * title : 关于推出净赚99%的“无限卡”收益计划！，\n
             * titleFirst : 边赚边骑车，边得奖励金；\n
             */

            private String title;
            private String titleFirst;

            public String getTitleSecond() {
                return titleSecond;
            }

            public void setTitleSecond(String titleSecond) {
                this.titleSecond = titleSecond;
            }

            /**
             * Declared after its accessors, which has no effect in Java; unlike title and
             * titleFirst, this field has no entry in the sample.
             */
            private String titleSecond;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitleFirst() {
                return titleFirst;
            }

            public void setTitleFirst(String titleFirst) {
                this.titleFirst = titleFirst;
            }
        }
    }
}
