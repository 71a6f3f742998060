// Stand-in for com.scwang.smartrefresh's RefreshLayout (library not served by any registry).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
