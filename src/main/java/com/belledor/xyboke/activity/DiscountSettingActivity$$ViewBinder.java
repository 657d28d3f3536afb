/*
 * Connects a DiscountSettingActivity to its layout. bind looks up seven required views by id and
 * assigns them to the activity's fields, and the save text view doubles as the click source for
 * onViewClicked. The DiscountSettingUnbinder keeps that view and the target, so unbind can null
 * every bound field and detach the listener; a second unbind throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class DiscountSettingActivity$$ViewBinder<T extends DiscountSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DiscountSettingUnbinder<T> unbinder = createUnbinder(target);
    // Assigned without castView because the field is declared as a plain View.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    // saveText is looked up once and used both as the field value and as the click source, so the
    // description names both uses when the id is missing.
    View view = finder.findRequiredView(source, R.id.saveText, "field 'saveText' and method 'onViewClicked'");
    target.saveText = finder.castView(view, R.id.saveText, "field 'saveText'");
    unbinder.saveText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is ignored because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.tip2 = finder.castView(finder.findRequiredView(source, R.id.tip2, "field 'tip2'"), R.id.tip2, "field 'tip2'");
    target.payCodeEdit = finder.castView(finder.findRequiredView(source, R.id.pay_code_edit, "field 'payCodeEdit'"), R.id.pay_code_edit, "field 'payCodeEdit'");
    target.mallNameLayout = finder.castView(finder.findRequiredView(source, R.id.mallNameLayout, "field 'mallNameLayout'"), R.id.mallNameLayout, "field 'mallNameLayout'");
    return unbinder;
  }

  public DiscountSettingUnbinder<T> createUnbinder(T target) {
    return new DiscountSettingUnbinder<T>(target);
  }

  public static class DiscountSettingUnbinder<T extends DiscountSettingActivity> implements Unbinder {
    public T target;

    public View saveText;

    public DiscountSettingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearFields runs while target is still set, and nulling it afterwards marks this unbinder
      // as used.
      clearFields(target);
      this.target = null;
    }

    public void clearFields(T target) {
      target.view = null;
      target.title = null;
      target.saveText = null;
      target.topbar = null;
      target.tip2 = null;
      target.payCodeEdit = null;
      target.mallNameLayout = null;

      // Removing the listener drops the anonymous listener's hold on the activity.
      saveText.setOnClickListener(null);
    }
  }
}
