/*
 * Posts one request for the invite offer and adds its disposable to the presenter. Both result
 * callbacks cast view to InviteFriendActivity and write directly into that screen's public views
 * and fields, so view must hold that activity before loadInviteInfo runs. A failure hides the
 * offer layout and shows the error layout. A response with data does the reverse and fills in the
 * texts, the rules link and the share fields.
 */
package invite;

import android.app.Activity;
import android.view.View;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.feature.usercenter.invitefriends.InviteFriendActivity;

import java.util.HashMap;

import app.net.ApiRequest;
import app.ui.base.ActivityHolder;
import app.util.CommonUtils;
import app.util2.AppUtils;

/**
 * Loads the invite-friends offer into the screen; a failure shows the error layout, whose refresh
 * button loads again.
 */
public class InviteFriendPresenter extends BasePresenter {
    /**
     * The caller assigns this after construction, because the constructor does not set it. The
     * callbacks cast it without checking its type.
     */
    public InviteFriendView view;
    public ActivityHolder model;

    public InviteFriendPresenter(Activity activity) {
        super(activity);
    }

    /** NOTE: the endpoint path is assumed, not confirmed. */
    public void loadInviteInfo() {
        // Sends an empty parameter map, and the body is parsed as InviteFriendResponse.
        addDisposable(ApiRequest.request(activity, "/bike/invitation/info", new HashMap<String, Object>(), true,
                new CommonUtils() {
                    @Override
                    public void onVerbose(int code, String message) {
                        // Routing onVerbose to onEvent gives both failure paths the same toast and
                        // the same error layout.
                        onEvent(code, message);
                    }

                    @Override
                    public void onEvent(int code, String message) {
                        InviteFriendActivity screen = (InviteFriendActivity) view;
                        AppUtils.showToast(message);
                        screen.inviteLayout.setVisibility(View.GONE);
                        screen.errorLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResult(Object result) {
                        InviteFriendActivity screen = (InviteFriendActivity) view;
                        InviteFriendResponse response = (InviteFriendResponse) result;
                        // A null response or null data returns without changing either layout, so
                        // the screen keeps whatever it showed before.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        InviteFriendResponse.DataBean data = response.getData();
                        screen.errorLayout.setVisibility(View.GONE);
                        screen.inviteLayout.setVisibility(View.VISIBLE);
                        screen.inviteDiscountTitleTv.setText(data.getTitle());
                        screen.inviteDiscountContentTv.setText(data.getContent());
                        screen.inviteDiscountTips1Tv.setText(data.getTips1());
                        screen.inviteDiscountTips2Tv.setText(data.getTips2());
                        // The rules link and the three share values are only stored on the screen;
                        // this method does not display them.
                        screen.rulesUrl = data.getRulesUrl();
                        screen.shareTitle = data.getShareTitle();
                        screen.shareContent = data.getShareContent();
                        screen.shareUrl = data.getShareUrl();
                    }
                }, InviteFriendResponse.class));
    }
}
