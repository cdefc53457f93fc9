/*
 * Carries the SmartRefreshLayout that fired the pull-down into the implementing page through one
 * callback.
 */
package listener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A page whose list refreshes when the user pulls down. */
public interface CarOwnerPageContract {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
