// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which is not served:
// told when the user asks for a refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
