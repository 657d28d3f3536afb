/*
 * Butter Knife view binder for ReplyListActivity. bind looks up each required view in source and
 * casts it into the activity's public fields. It also puts debouncing click listeners on the back
 * and send views, and both listeners call the activity's onViewClicked. The returned unbinder
 * keeps those two clicked views, so unbind can null the activity's fields and remove the
 * listeners. A second unbind throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

public class ReplyListActivity$$ViewBinder<T extends ReplyListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ReplyListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.viewSwitcher = finder.castView(finder.findRequiredView(source, R.id.viewSwitcher, "field 'viewSwitcher'"), R.id.viewSwitcher, "field 'viewSwitcher'");
    target.etComment = finder.castView(finder.findRequiredView(source, R.id.et_comment, "field 'etComment'"), R.id.et_comment, "field 'etComment'");
    // The back view has no field on the activity, so the unbinder keeps the only reference used to
    // detach its listener later.
    view = finder.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_comment, "method 'onViewClicked'");
    unbinder.sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Exposed as a separate method so each bind gets a fresh unbinder holding this target.
   */
  public ReplyListUnbinder<T> createUnbinder(T target) {
    return new ReplyListUnbinder<>(target);
  }

  public static class ReplyListUnbinder<T extends ReplyListActivity> implements Unbinder {
    public T target;

    public View backView;

    public View sendView;

    public ReplyListUnbinder(T t) {
      this.target = t;
    }

    /**
     * Only the four bound fields are nulled, because the two click views are held by the unbinder
     * and not by the activity.
     */
    public void clearFields(T target) {
      target.mLoadView = null;
      target.recyclerView = null;
      target.viewSwitcher = null;
      target.etComment = null;
      backView.setOnClickListener(null);
      sendView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call fails here instead of
      // touching already-cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
