/* Stand-in for GridViewPager's GVPAdapter (com.yhy.gvp), which no registry here serves:
   inflates one cell per data item from the given layout, lets the subclass fill it in bind(), and reports taps. */
package com.yhy.gvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yhy.gvp.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class GVPAdapter<T> {

    private final int mLayoutId;
    private final List<T> mData;
    private OnItemClickListener<T> mOnItemClickListener;

    public GVPAdapter(int layoutId, List<T> data) {
        mLayoutId = layoutId;
        mData = data != null ? data : new ArrayList<T>();
    }

    /** Fills one cell; position is the index in the whole data list. */
    public abstract void bind(View item, int position, T data);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public int getCount() {
        return mData.size();
    }

    /** Builds and binds the cell for {@code position}; used by GridViewPager. */
    public View getView(ViewGroup parent, final int position) {
        final View item = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        final T data = mData.get(position);
        bind(item, position, data);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item, position, data);
                }
            }
        });
        return item;
    }
}
