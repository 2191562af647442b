// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// a view shown below the content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Shows (or stops showing) that there is nothing more to load; true if the footer handles it. */
    boolean setNoMoreData(boolean noMoreData);
}
