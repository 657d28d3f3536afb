/*
 * Keeps an inconsistent adapter update from crashing a list's layout.
 */
package com.belledor.xyboke.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

/**
 * Vertical LinearLayoutManager for lists whose RecyclerView is wrap_content, often inside a
 * scrolling parent. Auto-measure, on by default, sizes the list to its items. The lists here are
 * replaced and appended to from network callbacks, and RecyclerView then can throw
 * IndexOutOfBoundsException ("Inconsistency detected") during layout; that layout pass is logged
 * and skipped instead of crashing, and the next notify lays the list out again.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        // The one-argument LinearLayoutManager constructor gives vertical, non-reversed
        // orientation.
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from layout still
        // propagates. The message is logged with the class name so that skipped passes can be
        // found in the logs.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.logError("WrapContentLinearLayoutManager layout skipped: " + e.getMessage());
        }
    }
}
