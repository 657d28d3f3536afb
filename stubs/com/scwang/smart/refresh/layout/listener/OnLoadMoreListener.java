/* Stand-in for OnLoadMoreListener (com.scwang.smart.refresh.layout.listener, SmartRefreshLayout 2.x): the
 * served refresh-layout-kernel is built on the pre-AndroidX support library, which cannot link with this
 * app's androidx resources. Called when a pull-up at the end of the content starts loading more. */
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
