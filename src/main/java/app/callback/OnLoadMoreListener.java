/*
 * Callback for a list page; it is handed the SmartRefreshLayout that triggered the load.
 */
package app.callback;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A page whose list loads the next page when the user pulls up. */
public interface OnLoadMoreListener {
    void onLoadMore(SmartRefreshLayout refreshLayout);
}
