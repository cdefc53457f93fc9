/*
 * The refund-info reply is parsed into this class. getData is null when the reply carries no data,
 * and the DataBean strings reach the screen as sent, with no formatting.
 */
package quitadopt;

import com.velnono.network.data.BaseResponse;

/** Refund summary of an adoption order before quitting. */
public class QuitAdoptInfoResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String capital;
        private String startDate;
        private String accumulatedIncome;
        private String endDate;

        public String getCapital() { return capital; }
        public String getStartDate() { return startDate; }
        public String getAccumulatedIncome() { return accumulatedIncome; }
        public String getEndDate() { return endDate; }
    }
}
