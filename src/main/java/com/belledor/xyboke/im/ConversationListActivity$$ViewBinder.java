/*
 * Wires the activity's two view fields for ButterKnife. bind finds topbar and container in the
 * source, casts them, stores them on the target, and returns an unbinder that later sets both
 * fields back to null.
 */
package com.belledor.xyboke.im;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

/**
 * Binds topbar and container by id. findRequiredView fails if either id is missing from the
 * layout, and castView fails if the view has a different type.
 */
public class ConversationListActivity$$ViewBinder<T extends ConversationListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup. If a lookup then throws, no unbinder is returned, and fields
    // already assigned, such as topbar, stay set on the target.
    ConversationListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (FrameLayout) finder.castView(view, R.id.container, "field 'container'");
    return unbinder;
  }

  /**
   * Public and overridable, so a subclass binder can return an unbinder that also clears further
   * fields.
   */
  public ConversationListUnbinder<T> createUnbinder(T target) {
    return new ConversationListUnbinder<T>(target);
  }

  public static class ConversationListUnbinder<T extends ConversationListActivity> implements Unbinder {
    public T target;

    public ConversationListUnbinder(T target) {
      this.target = target;
    }

    public void unbindViews(T target) {
      // Drops the view references so they do not outlive the unbind call.
      target.topbar = null;
      target.container = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // Unbinding works only once. A second call throws because target was set to null after the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
