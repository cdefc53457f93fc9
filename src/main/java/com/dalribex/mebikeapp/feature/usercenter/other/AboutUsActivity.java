/*
 * Shows the "about us" screen: the app version, a logo, and a list of key/value rows filled from a
 * server request. initData sets up the list with an adapter that shares dataList, then sends two
 * requests to the about-us endpoints, one for the rows and one for the inner endpoint. Each result
 * goes to its own callback object, which holds this activity. Only the first request's Disposable
 * is kept, and onDestroy disposes it if it is still running.
 */
package com.dalribex.mebikeapp.feature.usercenter.other;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.center.AboutUsResponse;
import com.velnono.network.data.BaseResponse;
import com.mmuu.travel.client.R;

import java.util.ArrayList;

import messagemanager.AboutUsCallback;
import messagemanager.AboutUsInnerCallback;
import app.navigation.ContextHelper;
import app.net.ApiRequest;

////关于我们
public class AboutUsActivity extends BaseActivity {

    public TextView versionTextView;
    public RecyclerView recyclerView;
    public AboutUsAdapter adapter;
    /**
     * Shared by reference with AboutUsAdapter.
     */
    public final ArrayList<AboutUsResponse.DataBean> dataList = new ArrayList<>();
    public io.reactivex.disposables.Disposable requestDisposable;
    public ImageView logoImageView;

    public int PAGE_NO = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        versionTextView = findViewById(R.id.tv_aboutus_version);
        recyclerView = findViewById(R.id.recyclerview_aboutus);
        logoImageView = findViewById(R.id.logoImageView);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        adapter = new AboutUsAdapter(this, dataList, R.layout.item_aboutus);
        // Must be set before any row binds, because AboutUsAdapter.convert calls
        // activity.getString.
        adapter.activity = this;
        recyclerView.setAdapter(adapter);

        versionTextView.setText("v" + ContextHelper.getAppVersion(this));

        // When the app name resource equals this string, a different logo drawable replaces the
        // one in the layout.
        if (getString(com.umeng.umzid.R.string.app_name).equals("示例单车")) {
            logoImageView.setImageResource(R.drawable.logo_aboutus_huawei);
        }


        // The Disposable is stored so onDestroy can stop this request. The second request below is
        // not stored.
        requestDisposable = ApiRequest.postWithDialog(this, "/bike/about/us", null, true, new AboutUsCallback(this), AboutUsResponse.class);

        ApiRequest.postWithDialog(this, "/bike/about/us/inner", null, false, new AboutUsInnerCallback(this), BaseResponse.class);
    }


    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final String getTitleText() {
        return "关于我们";
    }


    @Override
    public final void onDestroy() {

        // Disposed before super.onDestroy so the callback does not run after the activity starts
        // tearing down.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        super.onDestroy();
    }
}
