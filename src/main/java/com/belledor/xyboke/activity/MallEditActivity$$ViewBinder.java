/*
 * Wires a MallEditActivity to its layout: bind looks up each required view by id, casts it and
 * stores it in the activity's public fields, and gives saveText a debounced click listener that
 * forwards to onViewClicked. It returns an InnerUnbinder that keeps the saveText view, so unbind
 * can detach that listener and then null every bound field.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallEditActivity$$ViewBinder<T extends MallEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MallEditActivity$$ViewBinder.InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    // The description string names the field, and for saveText also the method, in the error
    // raised when the view is missing from source.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.saveText, "field 'saveText' and method 'onViewClicked'");
    target.saveText = (TextView) finder.castView(view, R.id.saveText, "field 'saveText'");
    // Kept so clearFields can remove the listener, because the unbinder has no other reference to
    // the saveText view.
    viewBinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (Toolbar) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = (EditText) finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    return viewBinder;
  }

  public MallEditActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new MallEditActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends MallEditActivity> implements Unbinder {
    public T target;

    public View clickView;

    public InnerUnbinder(T target) {
      this.target = target;
    }

    public void clearFields(T target) {
      target.title = null;
      // clickView is set only in bind, so this relies on bind having run for this unbinder.
      clickView.setOnClickListener(null);
      target.saveText = null;
      target.topbar = null;
      target.editText = null;
      target.mViewSwitcher = null;
      target.view = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here, because the first one sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
