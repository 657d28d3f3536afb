/*
 * Wires MallRightFragment's image, two text views, top bar and submit button to views in the
 * inflated layout, and routes clicks on the submit button to the fragment's onViewClicked. The
 * returned unbinder keeps the button view so that unbind can remove its click listener before
 * nulling all five fields. unbind throws if it is called a second time.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;
import com.joooonho.SelectableRoundedImageView;

public class MallRightFragment$$ViewBinder<T extends MallRightFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MallRightFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.logoImage, "field 'logoImage'");
    target.logoImage = (SelectableRoundedImageView) finder.castView(view, R.id.logoImage, "field 'logoImage'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = (TextView) finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topbar'");
    // One lookup serves both the field and the click binding, so the description names both for
    // ButterKnife's error message.
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = (Button) finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    unbinder.submitBtnView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  public MallRightFragmentUnbinder<T> createUnbinder(T target) {
    return new MallRightFragmentUnbinder<>(target);
  }

  public static class MallRightFragmentUnbinder<T extends MallRightFragment> implements Unbinder {
    public T target;

    /**
     * Kept only so unbindFields can detach the click listener from the same view.
     */
    public View submitBtnView;

    public MallRightFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    public void unbindFields(T target) {
      target.logoImage = null;
      target.name = null;
      target.tips = null;
      target.topbar = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
    }
  }
}
