/*
 * Binds the views and click handlers of MallActivityManagerActivity: view fields receive the views
 * with matching ids, and four layouts route their clicks to target.onViewClicked. Each clickable
 * view is also kept on the unbinder, which lets unbindFields remove its listener alongside nulling
 * the target's fields. secKillLayout is bound only for its click and has no field, so the unbinder
 * is the only place it is referenced. unbind works once, and a second call throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class MallActivityManagerActivity$$ViewBinder<T extends MallActivityManagerActivity> implements ViewBinder<T> {
  /**
   * target is final so that the anonymous click listeners below can capture it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    MallActivityUnbinder<T> unbinder = createUnbinder(target);
    target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.serverIcon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.server_icon, "field 'serverIcon'"), R.id.server_icon, "field 'serverIcon'");
    target.message = (TextView) finder.castView(finder.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'");
    // One local is reused for each clickable view: the view is looked up once, cast into its
    // field, saved on the unbinder, then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.serverLayout, "field 'serverLayout' and method 'onViewClicked'");
    target.serverLayout = (RelativeLayout) finder.castView(view, R.id.serverLayout, "field 'serverLayout'");
    unbinder.serverLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts, so rapid repeated taps reach onViewClicked only once in that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.activityIcon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.activity_icon, "field 'activityIcon'"), R.id.activity_icon, "field 'activityIcon'");
    target.platformMessage = (TextView) finder.castView(finder.findRequiredView(source, R.id.platformMessage, "field 'platformMessage'"), R.id.platformMessage, "field 'platformMessage'");
    view = finder.findRequiredView(source, R.id.activityLayout, "field 'activityLayout' and method 'onViewClicked'");
    target.activityLayout = (RelativeLayout) finder.castView(view, R.id.activityLayout, "field 'activityLayout'");
    unbinder.activityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.notificationIcon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.notification_icon, "field 'notificationIcon'"), R.id.notification_icon, "field 'notificationIcon'");
    target.notificationMessage = (TextView) finder.castView(finder.findRequiredView(source, R.id.notification_message, "field 'notificationMessage'"), R.id.notification_message, "field 'notificationMessage'");
    view = finder.findRequiredView(source, R.id.notificationLayout, "field 'notificationLayout' and method 'onViewClicked'");
    target.notificationLayout = (RelativeLayout) finder.castView(view, R.id.notificationLayout, "field 'notificationLayout'");
    unbinder.notificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewSwitcher = (ViewSwitcher) finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    // Only a click is bound here, so no field is assigned, and a missing view is reported against
    // the method.
    view = finder.findRequiredView(source, R.id.secKillLayout, "method 'onViewClicked'");
    unbinder.secKillLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  public MallActivityUnbinder<T> createUnbinder(T target) {
    return new MallActivityUnbinder<T>(target);
  }

  public static class MallActivityUnbinder<T extends MallActivityManagerActivity> implements Unbinder {
    public T target;

    /**
     * Clickable views are held here, separately from the target's fields, so that their listeners
     * can still be removed in unbindFields.
     */
    public View serverLayoutView;

    public View activityLayoutView;

    public View notificationLayoutView;

    public View secKillLayoutView;

    public MallActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Besides nulling every field that bind sets, this removes the four click listeners so that
     * the views no longer reach the target through them.
     */
    public void unbindFields(T target) {
      target.topbar = null;
      target.serverIcon = null;
      target.message = null;
      serverLayoutView.setOnClickListener(null);
      target.serverLayout = null;
      target.activityIcon = null;
      target.platformMessage = null;
      activityLayoutView.setOnClickListener(null);
      target.activityLayout = null;
      target.notificationIcon = null;
      target.notificationMessage = null;
      notificationLayoutView.setOnClickListener(null);
      target.notificationLayout = null;
      target.mViewSwitcher = null;
      // secKillLayout has no field to clear, so removing its listener is the only step for it.
      secKillLayoutView.setOnClickListener(null);
    }
  }
}
