/* Stand-in for EasyRecyclerView (com.jude.easyrecyclerview), which no registry here serves:
 * an array-backed RecyclerView adapter whose holders bind themselves (BaseViewHolder.setData),
 * with a "more" row at the end that calls OnLoadMoreListener.onLoadMore() when it is shown. */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int MORE_VIEW_TYPE = -0x4d4f5245;

    private static final int MORE_IDLE = 0;
    private static final int MORE_LOADING = 1;
    private static final int MORE_STOPPED = 2;

    private final List<T> objects = new ArrayList<>();

    private int moreLayoutRes;
    private OnLoadMoreListener loadMoreListener;
    private int moreState = MORE_IDLE;

    /**
     * The context is dropped here; the library's adapter keeps it and returns it from
     * getContext().
     */
    public RecyclerArrayAdapter(Context context) {
    }

    /** Creates the holder for a data row. */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    // ---- data ----

    public T getItem(int position) {
        return objects.get(position);
    }

    /** Appends rows; a non-empty batch re-arms the "more" row, an empty one stops it. */
    public void addAll(Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) {
            if (loadMoreListener != null) {
                stopMore();
            }
            return;
        }
        boolean hadMoreRow = hasMoreRow();
        int start = objects.size();
        objects.addAll(collection);
        if (loadMoreListener != null) {
            moreState = MORE_IDLE;
        }
        if (hadMoreRow && hasMoreRow()) {
            notifyItemRangeInserted(start, collection.size());
            // Rebinds the "more" row so it asks again if it is still on screen.
            notifyItemChanged(objects.size());
        } else {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        int count = objects.size();
        objects.clear();
        if (count > 0) {
            notifyDataSetChanged();
        }
    }

    // ---- more row ----

    /** Shows the layout res as the last row; when it is reached, listener.onLoadMore() is called. */
    public void setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        this.moreLayoutRes = res;
        this.loadMoreListener = listener;
        this.moreState = MORE_IDLE;
    }

    /** No more pages: the "more" row goes away until new rows are added. */
    public void stopMore() {
        // Here the more row is simply removed; the library can instead show a no-more view set
        // with setNoMore.
        if (moreState == MORE_STOPPED) {
            return;
        }
        boolean shown = hasMoreRow();
        moreState = MORE_STOPPED;
        if (shown) {
            notifyItemRemoved(objects.size());
        }
    }

    private boolean hasMoreRow() {
        return loadMoreListener != null && moreState != MORE_STOPPED && !objects.isEmpty();
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return objects.size() + (hasMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every data row gets type 0 here; the library asks the subclass's getViewType(position)
        // and also counts header and footer rows.
        if (position >= objects.size()) {
            return MORE_VIEW_TYPE;
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MORE_VIEW_TYPE) {
            View more = LayoutInflater.from(parent.getContext()).inflate(moreLayoutRes, parent, false);
            return new MoreViewHolder(more);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof MoreViewHolder) {
            if (moreState == MORE_IDLE && loadMoreListener != null) {
                moreState = MORE_LOADING;
                final OnLoadMoreListener listener = loadMoreListener;
                // Posted: the listener may change the data, which is not allowed during layout.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadMore();
                    }
                });
            }
            return;
        }
        holder.setData(getItem(position));
    }

    private static final class MoreViewHolder extends BaseViewHolder<Object> {
        MoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
