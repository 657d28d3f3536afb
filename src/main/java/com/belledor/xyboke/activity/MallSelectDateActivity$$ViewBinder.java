/*
 * Binds the views of MallSelectDateActivity's layout to its public fields and routes clicks on the
 * save text and the add button to its onViewClicked method. bind looks up each view in source,
 * casts it into the target field, keeps the two clickable views on a SelectDateUnbinder and
 * returns that unbinder. Calling unbind on it clears the listeners and fields, and a second call
 * throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallSelectDateActivity$$ViewBinder<T extends com.belledor.xyboke.activity.MallSelectDateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        com.belledor.xyboke.activity.MallSelectDateActivity$$ViewBinder.SelectDateUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string only appears in the error message when a required view is
        // missing; findRequiredView fails for an absent id rather than returning null.
        view = finder.findRequiredView(source, R.id.saveText, "field 'saveText' and method 'onViewClicked'");
        target.saveText = finder.castView(view, R.id.saveText, "field 'saveText'");
        unbinder.saveTextView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on save does not call
        // onViewClicked twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.contentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.contentRecyclerView, "field 'contentRecyclerView'"), R.id.contentRecyclerView, "field 'contentRecyclerView'");
        target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
        // add_Button has no field; its view is held only on the unbinder so that its listener can
        // be removed later.
        view = finder.findRequiredView(source, R.id.add_Button, "method 'onViewClicked'");
        unbinder.addButtonView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        return unbinder;
    }

    public com.belledor.xyboke.activity.MallSelectDateActivity$$ViewBinder.SelectDateUnbinder<T> createUnbinder(T target) {
        return new com.belledor.xyboke.activity.MallSelectDateActivity$$ViewBinder.SelectDateUnbinder<T>(target);
    }

    public static class SelectDateUnbinder<T extends com.belledor.xyboke.activity.MallSelectDateActivity> implements Unbinder {
        public T target;

        public View saveTextView;

        public View addButtonView;

        public SelectDateUnbinder(T target) {
          this.target = target;
        }

        @Override
        public final void unbind() {
          T target = this.target;
          // target doubles as the bound flag: it is nulled after the first unbind, so a repeated
          // call fails here.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          unbindViews(target);

          this.target = null;
        }

        public void unbindViews(T target) {
          saveTextView.setOnClickListener(null);
          target.saveText = null;
          target.toolbar = null;
          target.contentRecyclerView = null;
          target.view = null;
          addButtonView.setOnClickListener(null);
        }
      }
}
