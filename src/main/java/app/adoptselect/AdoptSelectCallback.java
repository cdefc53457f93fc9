/*
 * Receives the adopt-select reply as a request callback and writes its first two products into the
 * text views of the screen held by the presenter. It also stores the reply's data part on that
 * activity. Errors and verbose failures both end as a toast of the server message.
 */
package app.adoptselect;

import com.dalribex.mebikeapp.data.response.cyvitro.AdoptSelectResponse;
import com.dalribex.mebikeapp.feature.cyvitro.adoptselect.AdoptSelectActivity;

import app.util.CommonUtils;
import app.util2.AppUtils;

/**
 * Fills the two product cards. A response without at least two products changes neither the texts
 * nor the stored data, so cards shown earlier stay shown and clickable.
 */
public final class AdoptSelectCallback extends CommonUtils {
    public final AdoptSelectPresenter presenter;

    public AdoptSelectCallback(AdoptSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        // The cast assumes the request was parsed into AdoptSelectResponse; a null result passes
        // the cast and is then caught by the check below.
        AdoptSelectResponse response = (AdoptSelectResponse) result;
        if (response == null || response.getData() == null || CommonUtils.isCollectionEmpty(response.getData().getList())
                || response.getData().getList().size() < 2) {
            return;
        }
        AdoptSelectResponse.DataBean dataBean = response.getData();
        // presenter.view must be the AdoptSelectActivity itself; any other AdoptSelectView
        // implementation makes this cast throw.
        AdoptSelectActivity activity = (AdoptSelectActivity) presenter.view;
        activity.dataBean = dataBean;
        AdoptSelectResponse.DataBean.ListBean first = dataBean.getList().get(0);
        AdoptSelectResponse.DataBean.ListBean second = dataBean.getList().get(1);
        activity.titleOneTv.setText(first.getReward());
        activity.descOneTv.setText(first.getContent1());
        activity.desc2OneTv.setText(first.getContent2());
        activity.titleTwoTv.setText(second.getReward());
        activity.descTwoTv.setText(second.getContent1());
        activity.desc2TwoTv.setText(second.getContent2());
    }

    @Override
    public void onEvent(int code, String message) {
        AppUtils.showToast(message);
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }
}
