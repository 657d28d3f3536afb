/*
 * Connects the yes and no text views of UpgradeDialog to its onViewClicked handler and returns an
 * Unbinder that later detaches them. bind looks up each view by id, stores it in the unbinder, and
 * installs a debouncing click listener that forwards the clicked view to the target. The unbinder
 * keeps those views so that unbind can clear their listeners. It may be called only once after
 * bind.
 */
package com.belledor.xyboke.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class UpgradeDialog$$ViewBinder<T extends UpgradeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    UpgradeDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names what needed this view, so a missing id in the layout produces a
    // readable error at bind time.
    view = finder.findRequiredView(source, R.id.dialog_hint_text_no, "method 'onViewClicked'");
    // The view is kept here because unbind(T) needs it to remove the listener.
    unbinder.noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_hint_text_yes, "method 'onViewClicked'");
    unbinder.yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends UpgradeDialog> implements Unbinder {
    public T target;

    public View noView;

    public View yesView;

    public InnerUnbinder(T target) {
      this.target = target;
    }

    public void unbind(T target) {
      noView.setOnClickListener(null);
      yesView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
  }
}
