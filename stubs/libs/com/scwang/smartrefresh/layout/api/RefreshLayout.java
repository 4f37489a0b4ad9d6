// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served):
// the refresh layout as its listeners and headers see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
