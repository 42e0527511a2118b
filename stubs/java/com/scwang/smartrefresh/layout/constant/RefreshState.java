// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh 1.x API), written from this app's callers.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
