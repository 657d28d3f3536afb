/*
 * Wires MessageCenterActivity's five view fields to the views with matching ids in the given
 * source and returns an unbinder that nulls them again. bind looks each id up as a required view,
 * casts it to the field's type and assigns it. The activity calls unbind from onDestroy, and the
 * fields must not be used after that.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MessageCenterActivity$$ViewBinder<T extends com.belledor.xyboke.activity.MessageCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MessageCenterActivity$$ViewBinder.MessageCenterUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every one of
    // these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.message_RecyclerView, "field 'messageRecyclerView'");
    target.messageRecyclerView = finder.castView(view, R.id.message_RecyclerView, "field 'messageRecyclerView'");
    view = finder.findRequiredView(source, R.id.message_ViewSwitcher, "field 'messageViewSwitcher'");
    target.messageViewSwitcher = finder.castView(view, R.id.message_ViewSwitcher, "field 'messageViewSwitcher'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.message_LoadingView, "field 'messageLoadingView'");
    target.messageLoadingView = finder.castView(view, R.id.message_LoadingView, "field 'messageLoadingView'");
    return unbinder;
  }

  public MessageCenterUnbinder<T> createUnbinder(T target) {
    return new MessageCenterUnbinder<T>(target);
  }

  public static class MessageCenterUnbinder<T extends com.belledor.xyboke.activity.MessageCenterActivity> implements Unbinder {
    public T target;

    public MessageCenterUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only drops the references, because bind attached no listeners and so there is nothing else
     * to detach.
     */
    public void clearField(T target) {
      target.topbar = null;
      target.messageRecyclerView = null;
      target.messageViewSwitcher = null;
      target.swipeRefreshLayout = null;
      target.messageLoadingView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag, so a second unbind finds it null and throws; each bind
      // result can be unbound only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearField(target);
      this.target = null;
    }
  }
}
