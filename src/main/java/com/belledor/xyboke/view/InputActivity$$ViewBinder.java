/*
 * Wires InputActivity's views for ButterKnife. bind looks up each required view in the source by
 * resource id and casts it into the matching public field of the target. It also gives the save
 * text a debounced click handler that forwards to onViewClicked. The returned
 * InputActivityUnbinder keeps the target and the save view, so unbind can later null every bound
 * field and detach that listener.
 */
package com.belledor.xyboke.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class InputActivity$$ViewBinder<T extends InputActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InputActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every one of these ids.
    view = finder.findRequiredView(source, R.id.sign_EditText, "field 'signEditText'");
    target.signEditText = finder.castView(view, R.id.sign_EditText, "field 'signEditText'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.saveText, "field 'saveText' and method 'onViewClicked'");
    target.saveText = finder.castView(view, R.id.saveText, "field 'saveText'");
    // The save view is kept on the unbinder because clearFields nulls target.saveText but still
    // needs the view to remove its click listener.
    unbinder.saveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.contentLinearLayout, "field 'contentLinearLayout'");
    target.contentLinearLayout = finder.castView(view, R.id.contentLinearLayout, "field 'contentLinearLayout'");
    return unbinder;
  }

  public InputActivityUnbinder<T> createUnbinder(T target) {
    return new InputActivityUnbinder<T>(target);
  }

  public static class InputActivityUnbinder<T extends InputActivity> implements Unbinder {
    public T target;

    public View saveTextView;

    public InputActivityUnbinder(T target) {
      this.target = target;
    }

    public void clearFields(T target) {
      target.signEditText = null;
      target.title = null;
      saveTextView.setOnClickListener(null);
      target.saveText = null;
      target.topbar = null;
      target.contentLinearLayout = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // unbind sets target to null after clearing, so a second call lands here and throws; each
      // binding can be released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
