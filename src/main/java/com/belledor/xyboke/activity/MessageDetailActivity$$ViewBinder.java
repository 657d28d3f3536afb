/*
 * Wires MessageDetailActivity's eight view fields to the views with matching ids and sends clicks
 * on the go-see button to onViewClicked. bind fills each field from a required view. For the
 * button it also keeps the view in the unbinder, so that unbind can detach the click listener
 * before it nulls every field. unbind can run only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MessageDetailActivity$$ViewBinder<T extends com.belledor.xyboke.activity.MessageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MessageDetailActivity$$ViewBinder.MessageDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.title_TextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_TextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.date_TextView, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.date_TextView, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.content_TextView, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.content_TextView, "field 'contentTextView'");
    view = finder.findRequiredView(source, R.id.content_RelativeLayout, "field 'contentRelativeLayout'");
    target.contentRelativeLayout = finder.castView(view, R.id.content_RelativeLayout, "field 'contentRelativeLayout'");
    // The description names both the field and the handler, so a missing button is reported
    // against both in the failure message.
    view = finder.findRequiredView(source, R.id.go_see_Button, "field 'goSeeButton' and method 'onViewClicked'");
    target.goSeeButton = finder.castView(view, R.id.go_see_Button, "field 'goSeeButton'");
    // Held by the unbinder so clearField can remove the listener installed just below.
    unbinder.goSeeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.content_webView, "field 'contentWebView'");
    target.contentWebView = finder.castView(view, R.id.content_webView, "field 'contentWebView'");
    return unbinder;
  }

  public MessageDetailUnbinder<T> createUnbinder(T target) {
    return new MessageDetailUnbinder<T>(target);
  }

  public static class MessageDetailUnbinder<T extends com.belledor.xyboke.activity.MessageDetailActivity> implements Unbinder {
    public T target;

    public View goSeeView;

    public MessageDetailUnbinder(T target) {
      this.target = target;
    }

    public void clearField(T target) {
      target.topbar = null;
      target.titleTextView = null;
      target.dateTextView = null;
      target.contentTextView = null;
      target.contentRelativeLayout = null;
      // Detaching the listener stops a later click from calling onViewClicked on an activity whose
      // fields are already null.
      goSeeView.setOnClickListener(null);
      target.goSeeButton = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
      target.contentWebView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeat call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearField(target);
      this.target = null;
    }
  }
}
