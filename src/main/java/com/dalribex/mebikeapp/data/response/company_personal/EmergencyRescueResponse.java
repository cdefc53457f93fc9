/*
 * Wraps a payload with an image url, distance and fee texts, a raw fee string, and two nested
 * beans, ChargeRuleBean and RescueProjectBean, each a title with a description. The two nested
 * classes have identical fields but are separate types, so one cannot be assigned where the other
 * is expected.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.velnono.network.data.BaseResponse;

public class EmergencyRescueResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String bikeImageUrl;
        private String rescueDistanceText;
        /**
         * rescueFeeText and rescueFee are both strings, and neither is derived from the other
         * here, so the two can disagree.
         */
        private String rescueFeeText;
        /**
         * Kept as text, so using it as a number requires the caller to parse it.
         */
        private String rescueFee;
        /**
         * Null when never set, so check it before calling getTitle or getDesc.
         */
        private ChargeRuleBean chargeRule;
        /**
         * Also null until set, and it needs the same check as chargeRule.
         */
        private RescueProjectBean rescueProject;

        public String getBikeImageUrl() {
            return bikeImageUrl;
        }

        public void setBikeImageUrl(String bikeImageUrl) {
            this.bikeImageUrl = bikeImageUrl;
        }

        public String getRescueDistanceText() {
            return rescueDistanceText;
        }

        public void setRescueDistanceText(String rescueDistanceText) {
            this.rescueDistanceText = rescueDistanceText;
        }

        public String getRescueFeeText() {
            return rescueFeeText;
        }

        public void setRescueFeeText(String rescueFeeText) {
            this.rescueFeeText = rescueFeeText;
        }

        public String getRescueFee() {
            return rescueFee;
        }

        public void setRescueFee(String rescueFee) {
            this.rescueFee = rescueFee;
        }

        public ChargeRuleBean getChargeRule() {
            return chargeRule;
        }

        public void setChargeRule(ChargeRuleBean chargeRule) {
            this.chargeRule = chargeRule;
        }

        public RescueProjectBean getRescueProject() {
            return rescueProject;
        }

        public void setRescueProject(RescueProjectBean rescueProject) {
            this.rescueProject = rescueProject;
        }

        /**
         * A title and description pair for the charge rule, with both strings defaulting to null.
         */
        public static class ChargeRuleBean {

            private String title;
            private String desc;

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
        }

        /**
         * Has the same shape as ChargeRuleBean but is a distinct class.
         */
        public static class RescueProjectBean {

            private String title;
            private String desc;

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
        }
    }
}
