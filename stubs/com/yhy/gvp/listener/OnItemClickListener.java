/* Stand-in for GridViewPager's OnItemClickListener (com.yhy.gvp), which no registry here serves:
   told which grid cell was tapped, with its position in the whole data list. */
package com.yhy.gvp.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}
