/*
 * Shows the about-us screen, with the app version under the header and a list of entries supplied
 * by the server. onInitView binds the RecyclerView to an adapter over items and then calls
 * initToolbar. initToolbar requests the entries and refills that same list in place before
 * notifying the adapter. Tapping an entry opens an alert page or a web page, depending on its
 * flags, and onDestroy disposes the pending request.
 */
package com.dalribex.mebike.feature.usercenter.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.callback.HttpCallback;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.http.HttpClient;
import com.dalribex.mebike.data.response.center.AboutUsResponse;
import com.dalribex.mebike.util.AppUtils;
import com.dalribex.mebike.util.CollectionUtils;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ToastUtil;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

public class AboutUsActivity extends BaseActivity {

    private TextView tvAboutusVersion;
    private RecyclerView recyclerView;
    private AboutUsAdapter adapter;
    /**
     * This is the list handed to the adapter. It is cleared and refilled but never reassigned, so
     * notifyDataSetChanged sees the new entries.
     */
    private ArrayList<AboutUsResponse.DataBean> items = new ArrayList<>();
    /**
     * Kept so onDestroy can cancel the entries request if it is still running when the screen
     * closes.
     */
    private Disposable requestDisposable;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        tvAboutusVersion = (TextView) findViewById(R.id.tv_aboutus_version);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_aboutus);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new AboutUsAdapter(this, items, R.layout.item_aboutus);
        recyclerView.setAdapter(adapter);
        tvAboutusVersion.setText("v" + AppUtils.getVersionName(this));

        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
        initToolbar();
    }

    private void onItemClick(View view, int position) {
        // Returns early when no entries have loaded yet.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // An entry without a value has nowhere to open, so taps on it are ignored.
        if (TextUtils.isEmpty(items.get(position).getValue())) {
            return;
        }
        // The alert flag is checked first, so an entry with both alert and url set to "1" opens
        // the alert page. With neither flag set, the tap does nothing. The web page uses the entry
        // key as its title.
        if (TextUtils.equals(items.get(position).getAlert(), "1")) {
            IntentUtil.openAlertPage(this, items.get(position).getValue());
        } else if (TextUtils.equals(items.get(position).getUrl(), "1")) {
            // 没有协议头的地址补上 http://
            IntentUtil.openWebPage(this, items.get(position).getKey(), items.get(position).getValue().startsWith("http://") || items.get(position).getValue().startsWith("https://") ? items.get(position).getValue() : "http://" + items.get(position).getValue());
        }

    }

    private void initToolbar() {
        // Despite its name, this fetches the about-us entries. It runs once from onInitView, after
        // the adapter is attached.
        requestDisposable = HttpClient.request(this, "/bike/about/us", null, true, new HttpCallback<AboutUsResponse>() {
            @Override
            public void onSuccess(AboutUsResponse response) {
                super.onSuccess(response);
                // An empty or missing list returns before clearing, so the entries already shown
                // stay.
                if (CollectionUtils.isEmpty(response.getData())) {
                    return;
                }
                items.clear();
                items.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ToastUtil.show(AboutUsActivity.this, message);
            }

            @Override
            public void onError(int code, String e) {
                super.onError(code, e);
                // Errors reuse the failure path with code -1, so both paths end in a toast of the
                // message.
                onFailure(-1, e);
            }
        }, AboutUsResponse.class);
    }

    @Override
    public String getTitleString() {
        return "关于我们";
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so a late response is not delivered to this screen after
        // it is destroyed.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
