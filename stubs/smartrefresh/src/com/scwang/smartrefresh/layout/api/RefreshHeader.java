// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which is not served:
// the view shown above the content while it is pulled down and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    void setPrimaryColors(int... colors);

    /** The content is pulled down by offset pixels; percent is offset over the header height. */
    void onPulling(float percent, int offset, int headerHeight);

    void onStartRefresh(RefreshLayout layout);

    /**
     * Returns nothing here, unlike the library's, which returns a finish delay.
     */
    void onFinish(RefreshLayout layout, boolean success);
}
