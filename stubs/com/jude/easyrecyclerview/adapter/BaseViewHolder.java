/* Stand-in for EasyRecyclerView (com.jude.easyrecyclerview), which no registry here serves:
 * a ViewHolder that inflates its own row layout and binds one item in setData(). */
package com.jude.easyrecyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library's holder, this stub has no $(id) or getContext() helper.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /** Binds the item; subclasses override and call super. */
    public void setData(M data) {
    }
}
