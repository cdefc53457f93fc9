/*
 * Page that offers two adoption cards. initData builds an AdoptSelectPresenter with its view and
 * activity presenter, finds both cards' text views and registers the two OK buttons with
 * debounceClick. It then posts to /bike/search/product with a dialog and an AdoptSelectCallback.
 * setViewClick reads the dataBean field and opens the adopt screen with the chosen item's id,
 * reward, content, adoption and a card type. It returns without navigating while dataBean is null
 * or its list is empty.
 */
package com.dalribex.mebikeapp.feature.cyvitro.adoptselect;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.adoptselect.AdoptSelectCallback;
import app.adoptselect.AdoptSelectPresenter;
import app.adoptselect.AdoptSelectView;
import app.base.ActivityPresenter;
import app.navigation.ActivityNavigator;
import app.net.ApiRequest;
import app.util.CommonUtils;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.cyvitro.AdoptSelectResponse;
import com.mmuu.travel.client.R;

/**
 * 选择领养车型的页面
 */
public class AdoptSelectActivity extends BaseActivity implements AdoptSelectView {
    public TextView titleOneTv, descOneTv, desc2OneTv, okOneTv, titleTwoTv, descTwoTv, desc2TwoTv, okTwoTv;
    /**
     * Created in initData; its view and activityPresenter are set before the request goes out.
     */
    public AdoptSelectPresenter adoptSelectPresenter;
    /**
     * Nothing in this class assigns it; while it is null, setViewClick returns at once.
     */
    public AdoptSelectResponse.DataBean dataBean;

    @Override
    public final void initData(Bundle savedInstanceState) {
        final AdoptSelectPresenter presenter = new AdoptSelectPresenter(this);
        // The presenter is wired fully before the views are looked up and before the request that
        // reads activityPresenter.activity.
        presenter.view = this;
        presenter.activityPresenter = new ActivityPresenter(this);
        this.adoptSelectPresenter = presenter;
        titleOneTv = (TextView) findViewById(R.id.adpotSelectcardOneTitleTv);
        descOneTv = (TextView) findViewById(R.id.adpotSelectcardOneDescTv);
        desc2OneTv = (TextView) findViewById(R.id.adpotSelectcardOneDesc2Tv);
        okOneTv = (TextView) findViewById(R.id.adoptOkOne);
        titleTwoTv = (TextView) findViewById(R.id.adpotSelectcardTwoTitleTv);
        descTwoTv = (TextView) findViewById(R.id.adpotSelectcardTwoDescTv);
        desc2TwoTv = (TextView) findViewById(R.id.adpotSelectcardTwoDesc2Tv);
        okTwoTv = (TextView) findViewById(R.id.adoptOkTwo);
        // Only these two views are registered, and setViewClick tells them apart by reference.
        debounceClick(1, okOneTv);
        debounceClick(1, okTwoTv);

        final AdoptSelectPresenter presenterRef = this.adoptSelectPresenter;
        presenterRef.getClass();
        final AdoptSelectCallback callback = new AdoptSelectCallback(presenterRef);
        // The request carries the activity from activityPresenter, null as its third argument and
        // AdoptSelectResponse as the class to parse; the callback is built on the same presenter
        // that executes it.
        presenterRef.execute(ApiRequest.postWithDialog(
                presenterRef.activityPresenter.activity,
                "/bike/search/product",
                null,
                true,
                callback,
                AdoptSelectResponse.class));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_adopt_select;
    }

    @Override
    public final void setViewClick(final View view) {
        if (this.dataBean == null) {
            return;
        }
        if (CommonUtils.isCollectionEmpty(this.dataBean.getList())) {
            return;
        }
        // Card one uses list index 0, getContent1 and type 1; card two uses index 1, getContent2
        // and type 2. The second card needs at least two items, so its click is ignored when the
        // list holds only one.
        if (view == okOneTv) {
            ActivityNavigator.navigateAdopt(
                    this,
                    this.dataBean.getList().get(0).getId(),
                    this.dataBean.getList().get(0).getReward(),
                    this.dataBean.getList().get(0).getContent1(),
                    this.dataBean.getList().get(0).getAdoption(),
                    1
            );
        } else if (view == okTwoTv && this.dataBean.getList().size() > 1) {
            ActivityNavigator.navigateAdopt(
                    this,
                    this.dataBean.getList().get(1).getId(),
                    this.dataBean.getList().get(1).getReward(),
                    this.dataBean.getList().get(1).getContent2(),
                    this.dataBean.getList().get(1).getAdoption(),
                    2
            );
        }
    }
}
