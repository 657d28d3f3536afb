/*
 * Fills the activity's view fields and its submit click handler when bind runs, and undoes this
 * when unbind runs. bind looks up the two recycler views and the submit button by id and stores
 * them on the target. It sends button clicks to onViewClicked through a debouncing listener. The
 * returned BindingUnbinder keeps the button view so that clearViews can detach its listener. Each
 * bind supports one unbind, because a second call throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class BindResourceForCertificationActivity$$ViewBinder<T extends BindResourceForCertificationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView requires the id in the source layout, and the string labels this field in
    // the error raised when the view is missing.
    target.qqResourceRecyclerView = finder.castView(finder.findRequiredView(source, R.id.qq_resource_RecyclerView, "field 'qqResourceRecyclerView'"), R.id.qq_resource_RecyclerView, "field 'qqResourceRecyclerView'");
    target.weChatResourceRecyclerView = finder.castView(finder.findRequiredView(source, R.id.weChat_resource_RecyclerView, "field 'weChatResourceRecyclerView'"), R.id.weChat_resource_RecyclerView, "field 'weChatResourceRecyclerView'");
    View view;
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'");
    // Kept on the unbinder so clearViews can remove the listener from this exact view.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  public BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  public static class BindingUnbinder<T extends BindResourceForCertificationActivity> implements Unbinder {
    public T target;

    public View submitView;

    public BindingUnbinder(T target) {
      this.target = target;
    }

    public void clearViews(T target) {
      target.qqResourceRecyclerView = null;
      target.weChatResourceRecyclerView = null;
      submitView.setOnClickListener(null);
      target.submitButton = null;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearViews, so a repeated unbind fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
  }
}
