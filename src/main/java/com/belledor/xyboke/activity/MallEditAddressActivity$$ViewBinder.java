/*
 * Connects a MallEditAddressActivity to its layout: bind finds each required view by id, casts it
 * into the matching public field, and gives rightText, provinceEditText, checkBox and deleteBtn a
 * debounced click listener that calls the activity's onViewClicked. Those four views are also kept
 * on the returned InnerUnbinder, whose unbind detaches their listeners, nulls every bound field
 * and then clears its own target, so each unbinder can be used once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallEditAddressActivity$$ViewBinder<T extends MallEditAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    MallEditAddressActivity$$ViewBinder.InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    // The description names both the field and the click method and goes into the error raised if
    // the view is absent or of another type.
    view = finder.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onViewClicked'");
    target.rightText = (TextView) finder.castView(view, R.id.rightText, "field 'rightText'");
    viewBinder.rightTextView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (Toolbar) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.provinceEditText, "field 'provinceEditText' and method 'onViewClicked'");
    target.provinceEditText = (TextView) finder.castView(view, R.id.provinceEditText, "field 'provinceEditText'");
    viewBinder.provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.streetSceneEditText, "field 'streetSceneEditText'");
    target.streetSceneEditText = (EditText) finder.castView(view, R.id.streetSceneEditText, "field 'streetSceneEditText'");
    view = finder.findRequiredView(source, R.id.nameEditText, "field 'nameEditText'");
    target.nameEditText = (EditText) finder.castView(view, R.id.nameEditText, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.phoneEditText, "field 'phoneEditText'");
    target.phoneEditText = (EditText) finder.castView(view, R.id.phoneEditText, "field 'phoneEditText'");
    // The check box also forwards to onViewClicked, while still toggling its own checked state on
    // click independently of this listener.
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = (AppCompatCheckBox) finder.castView(view, R.id.checkBox, "field 'checkBox'");
    viewBinder.checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = (TextView) finder.castView(view, R.id.deleteBtn, "field 'deleteBtn'");
    viewBinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    return viewBinder;
  }

  public MallEditAddressActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new MallEditAddressActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends MallEditAddressActivity> implements Unbinder {
    public T target;

    public View rightTextView;

    public View provinceView;

    public View checkBoxView;

    public View deleteView;

    public InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed through the views saved during bind, because each target field is
     * nulled right after; this needs bind to have run, or the saved views are null.
     */
    public void clearFields(T target) {
      target.title = null;
      rightTextView.setOnClickListener(null);
      target.rightText = null;
      target.topbar = null;
      provinceView.setOnClickListener(null);
      target.provinceEditText = null;
      target.streetSceneEditText = null;
      target.nameEditText = null;
      target.phoneEditText = null;
      checkBoxView.setOnClickListener(null);
      target.checkBox = null;
      deleteView.setOnClickListener(null);
      target.deleteBtn = null;
      target.mViewSwitcher = null;
      target.view = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call fails here, since the first unbind set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
