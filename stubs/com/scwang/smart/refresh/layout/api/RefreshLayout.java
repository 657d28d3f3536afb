/* Stand-in for RefreshLayout (com.scwang.smart.refresh.layout.api, SmartRefreshLayout 2.x): the served
 * refresh-layout-kernel is built on the pre-AndroidX support library, which cannot link with this app's
 * androidx resources. The refresh layout as its listeners see it. */
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh();
}
