/*
 * Wires the views of MallMessageManagerActivity. bind finds each required view by id in source,
 * casts it into the matching field of target, and gives the four entry layouts a debouncing click
 * listener that forwards to target.onViewClicked. The returned unbinder keeps the target and those
 * four clickable views. Its unbind nulls every bound field and detaches the listeners, and a
 * second unbind throws IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallMessageManagerActivity$$ViewBinder<T extends MallMessageManagerActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it while it
        // is being bound.
        MessageManagerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an error that quotes the description string when the id is
        // absent from source, so a layout missing any of these ids stops binding here.
        view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
        target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
        view = finder.findRequiredView(source, R.id.server_icon, "field 'serverIcon'");
        target.serverIcon = finder.castView(view, R.id.server_icon, "field 'serverIcon'");
        view = finder.findRequiredView(source, R.id.message, "field 'message'");
        target.message = finder.castView(view, R.id.message, "field 'message'");
        view = finder.findRequiredView(source, R.id.serverLayout, "field 'serverLayout'");
        target.serverLayout = finder.castView(view, R.id.serverLayout, "field 'serverLayout'");
        view = finder.findRequiredView(source, R.id.messageLayout, "field 'messageLayout' and method 'onViewClicked'");
        target.messageLayout = finder.castView(view, R.id.messageLayout, "field 'messageLayout'");
        // The view is kept on the unbinder because clearFields must still reach it to remove the
        // listener.
        unbinder.messageLayoutView = view;
        // The debouncing listener collapses rapid repeated taps into a single call to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All four layouts share one handler, and onViewClicked tells them apart by v.getId().
        view = finder.findRequiredView(source, R.id.serviceLayout, "field 'serviceLayout' and method 'onViewClicked'");
        target.serviceLayout = finder.castView(view, R.id.serviceLayout, "field 'serviceLayout'");
        unbinder.serviceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.activityLayout, "field 'activityLayout' and method 'onViewClicked'");
        target.activityLayout = finder.castView(view, R.id.activityLayout, "field 'activityLayout'");
        unbinder.activityLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.explorationLayout, "field 'explorationLayout' and method 'onViewClicked'");
        target.explorationLayout = finder.castView(view, R.id.explorationLayout, "field 'explorationLayout'");
        unbinder.explorationLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last two views get no listener, so they are not recorded on the unbinder.
        view = finder.findRequiredView(source, R.id.messageRecyclerView, "field 'messageRecyclerView'");
        target.messageRecyclerView = finder.castView(view, R.id.messageRecyclerView, "field 'messageRecyclerView'");
        view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
        target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
        return unbinder;
    }

    /**
     * Each call gives the bind call its own unbinder, which holds only this target.
     */
    public MessageManagerUnbinder<T> createUnbinder(T target) {
        return new MessageManagerUnbinder<>(target);
    }

    /**
     * Holds what bind must undo: the target whose fields were filled and the views that received
     * click listeners.
     */
    public static class MessageManagerUnbinder<T extends MallMessageManagerActivity> implements Unbinder {
        /**
         * Set to null by unbind, and that null marks the bindings as already cleared.
         */
        public T target;

        /**
         * These four views are assigned only in bind, and clearFields dereferences them, so unbind
         * works only on an unbinder returned by bind.
         */
        public View messageLayoutView;

        public View serviceLayoutView;

        public View activityLayoutView;

        public View explorationLayoutView;

        public MessageManagerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind on the same unbinder throws here instead of clearing fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Nulled after clearing so that a repeat call is caught by the check above.
            this.target = null;
        }

        public void clearFields(T target) {
            target.topbar = null;
            target.serverIcon = null;
            target.message = null;
            target.serverLayout = null;
            // Removing the listener drops the view's reference to the anonymous listener, which
            // holds target.
            messageLayoutView.setOnClickListener(null);
            target.messageLayout = null;
            serviceLayoutView.setOnClickListener(null);
            target.serviceLayout = null;
            activityLayoutView.setOnClickListener(null);
            target.activityLayout = null;
            explorationLayoutView.setOnClickListener(null);
            target.explorationLayout = null;
            target.messageRecyclerView = null;
            target.mViewSwitcher = null;
        }
    }
}
