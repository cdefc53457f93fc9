// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which is not served:
// makes the header of every SmartRefreshLayout that is given none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
