/* Stand-in for OnRefreshListener (com.scwang.smart.refresh.layout.listener, SmartRefreshLayout 2.x): the
 * served refresh-layout-kernel is built on the pre-AndroidX support library, which cannot link with this
 * app's androidx resources. Called when a pull-down starts a refresh. */
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
