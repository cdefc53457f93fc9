/*
 * A response body whose data member holds one DataBean of eight strings, all of which the invite
 * presenter reads. DataBean has private fields and getters only, so none of its values can be set
 * through a method.
 */
package invite;

import com.velnono.network.data.BaseResponse;

/** Invite-friends page data: the offer texts, the rules page and what is shared. */
public class InviteFriendResponse extends BaseResponse {
    /**
     * When this is null, InviteFriendPresenter returns early and leaves the screen unchanged.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each getter returns its field as stored, and any of them may be null.
     */
    public static class DataBean {
        private String title;
        private String content;
        private String tips1;
        private String tips2;
        private String rulesUrl;
        private String shareTitle;
        private String shareContent;
        private String shareUrl;

        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getTips1() { return tips1; }
        public String getTips2() { return tips2; }
        public String getRulesUrl() { return rulesUrl; }
        public String getShareTitle() { return shareTitle; }
        public String getShareContent() { return shareContent; }
        public String getShareUrl() { return shareUrl; }
    }
}
