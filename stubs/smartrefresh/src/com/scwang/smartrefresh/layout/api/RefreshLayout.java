// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which is not served:
// the refresh container's operations.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setPrimaryColorsId(int... colorIds);

    RefreshLayout setPrimaryColors(int... colors);

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableAutoLoadmore(boolean enable);

    RefreshLayout setLoadmoreFinished(boolean finished);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(int delayed);

    RefreshLayout finishLoadmore(boolean success);

    boolean autoRefresh();

    boolean autoLoadmore();

    boolean isRefreshing();

    boolean isLoading();

    ViewGroup getLayout();
}
