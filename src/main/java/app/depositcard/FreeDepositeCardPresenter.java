/*
 * Pages through deposit cards from "/bike/get/deposit/card", 20 per request, and shows them in a
 * FreeDepositeCardFragment. Every callback casts view to that fragment and updates its dataList,
 * adapter, refreshLayout and empty or no-network layouts. loadDepositCards moves the shared
 * pageNum, builds a callback that captures the requested page, and sends the request through
 * model.activity. view and model must be set before the first call, because both are dereferenced
 * without checks.
 */
package app.depositcard;

import depositcard.FreeDepositeCardView;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.camera.capture.CaptureFileHelper;
import app.ui.base.ActivityHolder;
import app.util2.AppUtils;
import app.util.CommonUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.center.FreeDepositeCardResponse;
import com.dalribex.mebikeapp.feature.usercenter.mycards.freedepositecard.FreeDepositeCardFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.ApiRequest;

public final class FreeDepositeCardPresenter extends BasePresenter{

    /**
     * Always cast to FreeDepositeCardFragment in the callbacks, so any other implementation fails
     * with ClassCastException.
     */
    public FreeDepositeCardView view;
    public ActivityHolder model;
    /**
     * Last page asked for. It is 0 before any load, so a load-more before the first refresh asks
     * for page 1.
     */
    public int pageNum;

    public FreeDepositeCardPresenter( Activity activity) {
        super(activity);
    }

    /**
     * refresh == true resets pageNum to 1 and replaces the card list; false moves to the next page and
     * appends. pageNum changes before the request is sent.
     */
    public final void loadDepositCards(final boolean refresh) {

        if (refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }

        // The page is frozen for this request, so its callbacks roll back only their own increment
        // and leave pageNum alone if a later call has moved it.
        final int requestedPage = pageNum;
        CommonUtils mCallback = new CommonUtils(){
            @Override
            public final void onResult(Object result) {
                FreeDepositeCardResponse response = (FreeDepositeCardResponse) result;
                ((FreeDepositeCardFragment)view).hideStateLayouts();

                // A refresh closes both the pull-to-refresh and load-more indicators, while a
                // load-more closes only the load-more one.
                if (refresh) {
                    ((FreeDepositeCardFragment)view).refreshLayout.finishRefresh();
                    ((FreeDepositeCardFragment)view).refreshLayout.finishLoadMore(false);
                } else {
                    ((FreeDepositeCardFragment)view).refreshLayout.finishLoadMore(true);
                }

                // This branch is taken only for a non-empty list. Null data, a null list and an
                // empty list all fall to the else branch below.
                if (response.getData() != null && response.getData().getDepositCard() != null &&
                        response.getData().getDepositCard().size() != 0) {
                    if (response.getData() != null && response.getData().getDepositCard().size() > 0) {

                        List<FreeDepositeCardResponse.DataBean.DepositCardBean> list =  response.getData().getDepositCard();
                        ArrayList<FreeDepositeCardResponse.DataBean.DepositCardBean> dataList = ((FreeDepositeCardFragment)view).dataList;
                        if (refresh) {
                            // Only a refresh clears old rows, so a later page is appended after
                            // the existing cards.
                            dataList.clear();
                        }
                        dataList.addAll(list);
                        ((FreeDepositeCardFragment)view).adapter.notifyDataSetChanged();
                    } else {
                        onEvent(-1,"");
                    }

                } else {
                    // A refresh with no cards clears the cards listed before.
                    if (refresh) {
                        ((FreeDepositeCardFragment)view).dataList.clear();
                        ((FreeDepositeCardFragment)view).adapter.notifyDataSetChanged();
                    }
                    // The no-data layout is shown only when nothing at all is listed, so an empty
                    // later page keeps earlier cards on screen.
                    if (((FreeDepositeCardFragment)view).adapter.getItemCount() <= 0) {
                        ((FreeDepositeCardFragment)view).noDataLayout.setVisibility(View.VISIBLE);
                    }
                    ((FreeDepositeCardFragment)view).refreshLayout.finishLoadMore(true);
                }

            }

            @Override
            public final void onVerbose(int code, String msg) {
            }

            @Override
            public final void onEvent(int code, String msg) {
                // This rolls back a failed load-more. With pageNum at 2, load-more makes it 3, and
                // a failure here sets it back to 2, so the next load-more asks for page 3 again.
                if (!refresh && pageNum == requestedPage) {
                    pageNum--;
                }
                ((FreeDepositeCardFragment)view).hideStateLayouts();
                if (((FreeDepositeCardFragment)view).adapter.getItemCount() <= 0) {
                    ((FreeDepositeCardFragment)view).noDataLayout.setVisibility(View.VISIBLE);
                }
                ((FreeDepositeCardFragment)view).refreshLayout.finishLoadMore(true);

                if (refresh) {
                    // When the helper returns true, the handler stops here and skips the toast.
                    if (CaptureFileHelper.resetRefreshState(((FreeDepositeCardFragment)view).refreshLayout, true, "")) {
                        return;
                    }
                    ((FreeDepositeCardFragment)view).getActivity();
                    AppUtils.showToast("");
                } else {
                    ((FreeDepositeCardFragment)view).refreshLayout.finishLoadMore(false);
                    if (!TextUtils.isEmpty("")) {
                        ((FreeDepositeCardFragment)view).getActivity();
                        AppUtils.showToast("");
                    }
                }
            }

            @Override
            public final void onDismiss(){
                // This follows the same rollback rule as onEvent, but an empty list shows
                // noNetLayout instead of noDataLayout.
                if (!refresh && pageNum == requestedPage) {
                    pageNum--;
                }
                ((FreeDepositeCardFragment)view).hideStateLayouts();
                if (((FreeDepositeCardFragment)view).adapter.getItemCount() <= 0) {
                    ((FreeDepositeCardFragment)view).noNetLayout.setVisibility(View.VISIBLE);
                }
                ((FreeDepositeCardFragment)view).refreshLayout.finishLoadMore(true);

                if (refresh) {
                    if (CaptureFileHelper.resetRefreshState(((FreeDepositeCardFragment)view).refreshLayout, true, "")) {
                        return;
                    }
                    ((FreeDepositeCardFragment)view).getActivity();
                    AppUtils.showToast("");
                } else {
                    ((FreeDepositeCardFragment)view).refreshLayout.finishLoadMore(false);
                    if (!TextUtils.isEmpty("")) {
                        ((FreeDepositeCardFragment)view).getActivity();
                        AppUtils.showToast("");
                    }
                }
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        // page number plus a page size of 20
        CaptureFileHelper.putTwoEntries(requestedPage, map, "pageNum", 20, "pageSize");
        // The request's returned handle is handed to addDisposable in BasePresenter.
        addDisposable(ApiRequest.request(model.activity, "/bike/get/deposit/card", map, false, mCallback, FreeDepositeCardResponse.class));
    }
}
