/*
 * Binds the views of an AffirmReleaseTaskActivity. It looks up each view by resource id in the
 * given source, casts it to the field's declared type and stores it in the activity's public
 * field. It also sends clicks on the release button to the activity's onViewClicked. bind returns
 * a BindingUnbinder that holds the target and the clicked view, and that unbinder's unbind later
 * nulls those fields and detaches the listener, exactly once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class AffirmReleaseTaskActivity$$ViewBinder<T extends AffirmReleaseTaskActivity>
        implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that the click view can be recorded on it
        // as soon as it is found.
        BindingUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
        target.shareTitleValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.share_title_values, "field 'shareTitleValues'"), R.id.share_title_values, "field 'shareTitleValues'");
        target.orderAmountValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_amount_values, "field 'orderAmountValues'"), R.id.order_amount_values, "field 'orderAmountValues'");
        target.designatedTaskValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.designated_task_values, "field 'designatedTaskValues'"), R.id.designated_task_values, "field 'designatedTaskValues'");
        target.taskStandardValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.task_standard_values, "field 'taskStandardValues'"), R.id.task_standard_values, "field 'taskStandardValues'");
        target.taskTimeValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.task_time_values, "field 'taskTimeValues'"), R.id.task_time_values, "field 'taskTimeValues'");
        target.schoolRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.school_recyclerView, "field 'schoolRecyclerView'"), R.id.school_recyclerView, "field 'schoolRecyclerView'");
        // This one view backs both the button field and the click handler, so it is kept in a
        // local and used for both.
        view = finder.findRequiredView(source, R.id.affirm_release_button, "field 'affirmReleaseButton' and method 'onViewClicked'");
        target.affirmReleaseButton = (Button) finder.castView(view, R.id.affirm_release_button, "field 'affirmReleaseButton'");
        // Recorded so that releaseViews can remove the listener from the same view it was set on.
        unbinder.clickedView = view;
        // A debouncing listener drops clicks that arrive in quick succession, so a fast double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });

        return unbinder;
    }

    public BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<T>(target);
    }

    public static class BindingUnbinder<T extends AffirmReleaseTaskActivity> implements Unbinder {

        public T target;
        public View clickedView;

        public BindingUnbinder(T target) {
            this.target=target;
        }

        public void releaseViews(T target) {
            target.topbar = null;
            target.shareTitleValues = null;
            target.orderAmountValues = null;
            target.designatedTaskValues = null;
            target.taskStandardValues = null;
            target.taskTimeValues = null;
            target.schoolRecyclerView = null;
            // Detaching the listener drops the anonymous listener's reference to the target, so
            // the view no longer reaches the activity after unbinding.
            clickedView.setOnClickListener(null);
            target.affirmReleaseButton = null;
        }

        @Override public final void unbind() {
            T target = this.target;
            // Because target is nulled after the first release, a second unbind call fails here
            // instead of touching the activity again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }
    }
}
