/*
 * Connects MallUseRuleActivity's layout to its fields and sends clicks on five views to its
 * onViewClicked method: the start date, start time and end time rows, the back image and the save
 * text. bind fills the fields from source and records each clickable view on a UseRuleUnbinder,
 * which the caller keeps. unbind later detaches those listeners and nulls the fields, and it
 * throws if called a second time.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallUseRuleActivity$$ViewBinder<T extends com.belledor.xyboke.activity.MallUseRuleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is built first so that each clickable view can be stored on it as soon as
        // its listener is attached.
        com.belledor.xyboke.activity.MallUseRuleActivity$$ViewBinder.UseRuleUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Display-only views such as useDate get a field but no listener.
        target.useDate = finder.castView(finder.findRequiredView(source, R.id.useDate, "field 'useDate'"), R.id.useDate, "field 'useDate'");
        view = finder.findRequiredView(source, R.id.startDateLayout, "field 'startDateLayout' and method 'onViewClicked'");
        target.startDateLayout = finder.castView(view, R.id.startDateLayout, "field 'startDateLayout'");
        unbinder.startDateLayoutView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        // Field startTime is bound to the id start_time, so the layout id and the field name must
        // be kept in step by hand.
        target.startTime = finder.castView(finder.findRequiredView(source, R.id.start_time, "field 'startTime'"), R.id.start_time, "field 'startTime'");
        view = finder.findRequiredView(source, R.id.startTimeLayout, "field 'startTimeLayout' and method 'onViewClicked'");
        target.startTimeLayout = finder.castView(view, R.id.startTimeLayout, "field 'startTimeLayout'");
        unbinder.startTimeLayoutView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.endTime = finder.castView(finder.findRequiredView(source, R.id.end_time, "field 'endTime'"), R.id.end_time, "field 'endTime'");
        view = finder.findRequiredView(source, R.id.endTimeLayout, "field 'endTimeLayout' and method 'onViewClicked'");
        target.endTimeLayout = finder.castView(view, R.id.endTimeLayout, "field 'endTimeLayout'");
        unbinder.endTimeLayoutView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
        // backImage and saveText have no fields. Their views live only on the unbinder, which
        // needs them to clear the listeners.
        view = finder.findRequiredView(source, R.id.backImage, "method 'onViewClicked'");
        unbinder.backImageView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.saveText, "method 'onViewClicked'");
        unbinder.saveTextView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        return unbinder;
    }

    public com.belledor.xyboke.activity.MallUseRuleActivity$$ViewBinder.UseRuleUnbinder<T> createUnbinder(T target) {
        return new com.belledor.xyboke.activity.MallUseRuleActivity$$ViewBinder.UseRuleUnbinder<T>(target);
    }

    public static class UseRuleUnbinder<T extends com.belledor.xyboke.activity.MallUseRuleActivity> implements Unbinder {
        public T target;

        /**
         * One reference per clickable view, so listeners can be removed even from views that have
         * no field on the target.
         */
        public View startDateLayoutView;

        public View startTimeLayoutView;

        public View endTimeLayoutView;

        public View backImageView;

        public View saveTextView;

        public UseRuleUnbinder(T target) {
          this.target = target;
        }

        @Override
        public final void unbind() {
          T target = this.target;
          // A null target means unbind already ran; the exception makes a double unbind visible
          // instead of touching the views again.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          unbindViews(target);

          this.target = null;
        }

        /**
         * Listeners are removed and fields cleared, so the detached views no longer reach the
         * activity through their click handlers.
         */
        public void unbindViews(T target) {
          target.useDate = null;
          startDateLayoutView.setOnClickListener(null);
          target.startDateLayout = null;
          target.startTime = null;
          startTimeLayoutView.setOnClickListener(null);
          target.startTimeLayout = null;
          target.endTime = null;
          endTimeLayoutView.setOnClickListener(null);
          target.endTimeLayout = null;
          target.mToolbar = null;
          backImageView.setOnClickListener(null);
          saveTextView.setOnClickListener(null);
        }
      }
}
