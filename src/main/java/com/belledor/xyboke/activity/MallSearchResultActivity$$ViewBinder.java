/*
 * Connects MallSearchResultActivity's back, tabLayout and content_container views to its fields
 * and makes back call the activity's no-argument onViewClicked through a debounced listener. bind
 * fails if any of the three ids is absent. The returned unbinder can be used only once; it removes
 * the listener and nulls all three fields.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallSearchResultActivity$$ViewBinder<T extends MallSearchResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    MallSearchResultActivityUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The back view is kept so that unbind can remove its click listener.
    viewBinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.contentContainer = finder.castView(finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'"), R.id.content_container, "field 'contentContainer'");
    return viewBinder;
  }

  public MallSearchResultActivityUnbinder<T> createUnbinder(T target) {
    return new MallSearchResultActivityUnbinder<>(target);
  }

  public static class MallSearchResultActivityUnbinder<T extends MallSearchResultActivity> implements Unbinder {
    public T target;

    public View backView;

    public MallSearchResultActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Removes the listener before nulling the fields; tabLayout and content_container have no
     * listener to remove.
     */
    public void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.tabLayout = null;
      target.contentContainer = null;
    }
  }
}
