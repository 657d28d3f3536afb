/*
 * Connects a CreateQRCodeActivity to its layout. bind looks up four required views by id and casts
 * them into the activity's fields. It also sends clicks on the save, refresh-image and
 * refresh-text views to the activity's single onViewClicked, which tells them apart by view id.
 * The returned CreateQRCodeUnbinder keeps the three click views and the target, so unbind can null
 * the fields and detach the listeners, and it works only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class CreateQRCodeActivity$$ViewBinder<T extends CreateQRCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view can be stored on it as soon as it is
    // found.
    CreateQRCodeUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description if the id is missing, so a layout without
    // any of these views stops binding here instead of leaving a null field.
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.QECode = finder.castView(finder.findRequiredView(source, R.id.QE_Code, "field 'QECode'"), R.id.QE_Code, "field 'QECode'");
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    unbinder.saveImage = finder.findRequiredView(source, R.id.saveImage, "method 'onViewClicked'");
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap on save does not run the handler twice.
    unbinder.saveImage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Refresh image and refresh text get separate listeners but call the same handler, where both
    // ids fall into one case.
    unbinder.refreshImage = finder.findRequiredView(source, R.id.refreshImage, "method 'onViewClicked'");
    unbinder.refreshImage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.refreshTExt = finder.findRequiredView(source, R.id.refreshTExt, "method 'onViewClicked'");
    unbinder.refreshTExt.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  public CreateQRCodeUnbinder<T> createUnbinder(T target) {
    return new CreateQRCodeUnbinder<T>(target);
  }

  public static class CreateQRCodeUnbinder<T extends CreateQRCodeActivity> implements Unbinder {
    public T target;

    public View saveImage;

    public View refreshImage;

    public View refreshTExt;

    public CreateQRCodeUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each bind may be unbound only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is dropped, because clearFields needs the activity
      // reference.
      clearFields(target);
      this.target = null;
    }

    public void clearFields(T target) {
      target.topbar = null;
      target.name = null;
      target.QECode = null;
      target.mViewSwitcher = null;

      // Removing the listeners stops these views from holding the anonymous listeners, which
      // capture the activity.
      saveImage.setOnClickListener(null);
      refreshImage.setOnClickListener(null);
      refreshTExt.setOnClickListener(null);
    }
  }
}
