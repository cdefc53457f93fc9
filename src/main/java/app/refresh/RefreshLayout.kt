package app.refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The pull-to-refresh container the refresh pages pass to their listeners. */
typealias RefreshLayout = SmartRefreshLayout
