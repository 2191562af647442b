// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the refresh layout as the app's code and tests drive it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Colour resources: the first is the header/footer background, the second their text. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** While true, load-more does not start and the footer says there is nothing more. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Starts a refresh as a pull would: the header shows and the refresh listener is called. */
    boolean autoRefresh();

    /** Starts loading more as a pull-up would: the footer shows and the load-more listener is called. */
    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    /** Finishes the refresh after delayed milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    /** Finishes loading and marks that there is no more data. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshState getState();

    boolean isRefreshing();

    boolean isLoading();
}
