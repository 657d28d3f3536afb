/*
 * Binds the four view fields of VersionUpgradeDialogView and routes clicks on its upgrade and
 * cancel buttons to onViewClicked. bind looks up each required view by id and casts it into the
 * target's public fields. It also hands the two clickable views to the unbinder with a debouncing
 * listener. Calling unbind once nulls those fields and clears the listeners, and a second call
 * throws.
 */
package com.belledor.xyboke.view;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class VersionUpgradeDialogView$$ViewBinder<T extends VersionUpgradeDialogView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    VersionUpgradeDialogView$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails here with an error naming the field, rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    // castView checks that the found view fits the field type, such as ProgressBar here.
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.progressBar_Text, "field 'progressBarText'");
    target.progressBarText = finder.castView(view, R.id.progressBar_Text, "field 'progressBarText'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    // The upgrade button is both a bound field and a click source, so the description string names
    // both uses.
    view = finder.findRequiredView(source, R.id.upgrade_Button, "field 'upgradeButton' and method 'onViewClicked'");
    target.upgradeButton = finder.castView(view, R.id.upgrade_Button, "field 'upgradeButton'");
    // The view is kept separately so the listener can be removed even after target.upgradeButton
    // has been nulled.
    unbinder.upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel button gets a click handler but no field, so the unbinder holds the only
    // reference to it.
    view = finder.findRequiredView(source, R.id.cancel_Button, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends VersionUpgradeDialogView> implements Unbinder {
    public T target;

    public View upgradeView;

    public View cancelView;

    public InnerUnbinder(T target) {
      this.target = target;
    }

    public void unbind(T target) {
      // The activity's fields are nulled, which is why updateProgress checks them for null before
      // use.
      target.progressBar = null;
      target.progressBarText = null;
      target.mViewSwitcher = null;
      upgradeView.setOnClickListener(null);
      target.upgradeButton = null;
      cancelView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this guard rejects a second call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
  }
}
