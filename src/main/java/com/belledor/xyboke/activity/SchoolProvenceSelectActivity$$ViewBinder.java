/*
 * Looks up each view of the school selection screen by id, casts it into the activity's public
 * fields, and wires the province row, OK button and add button to the activity's single
 * onViewClicked handler. bind needs the content view already set, because findRequiredView fails
 * when an id is absent. It returns an ActivityUnbinder that remembers the three clickable views;
 * unbind later detaches their listeners and nulls every field, and a second unbind throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.ContainsEmojiEditText;
import com.belledor.xyboke.view.TopBarView;

public class SchoolProvenceSelectActivity$$ViewBinder<T extends SchoolProvenceSelectActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be recorded on it as soon
    // as it is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.universityRadioButton = finder.castView(finder.findRequiredView(source, R.id.university_radioButton, "field 'universityRadioButton'"), R.id.university_radioButton, "field 'universityRadioButton'");
    target.seniorHighRadioButton = finder.castView(finder.findRequiredView(source, R.id.senior_high_radioButton, "field 'seniorHighRadioButton'"), R.id.senior_high_radioButton, "field 'seniorHighRadioButton'");
    target.juniorHighRadioButton = finder.castView(finder.findRequiredView(source, R.id.junior_high_radioButton, "field 'juniorHighRadioButton'"), R.id.junior_high_radioButton, "field 'juniorHighRadioButton'");
    // The description names both the field and the click method, so a missing id is reported with
    // both uses of the view.
    view = finder.findRequiredView(source, R.id.school_province_layout, "field 'schoolProvinceLayout' and method 'onViewClicked'");
    target.schoolProvinceLayout = finder.castView(view, R.id.school_province_layout, "field 'schoolProvinceLayout'");
    // Kept here because clearFields must remove the listener from this exact view after the
    // activity's field is nulled.
    unbinder.provinceLayoutView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All three clickable views share this method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.universityRadioGroup = finder.castView(finder.findRequiredView(source, R.id.university_RadioGroup, "field 'universityRadioGroup'"), R.id.university_RadioGroup, "field 'universityRadioGroup'");
    target.schoolProvinceValuesTextView = finder.castView(finder.findRequiredView(source, R.id.school_province_values_textView, "field 'schoolProvinceValuesTextView'"), R.id.school_province_values_textView, "field 'schoolProvinceValuesTextView'");
    target.schoolEditText = finder.castView(finder.findRequiredView(source, R.id.school_EditText, "field 'schoolEditText'"), R.id.school_EditText, "field 'schoolEditText'");
    target.schoolListView = finder.castView(finder.findRequiredView(source, R.id.school_ListView, "field 'schoolListView'"), R.id.school_ListView, "field 'schoolListView'");
    view = finder.findRequiredView(source, R.id.school_ok_Button, "field 'schoolOkButton' and method 'onViewClicked'");
    target.schoolOkButton = finder.castView(view, R.id.school_ok_Button, "field 'schoolOkButton'");
    unbinder.okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_Button, "field 'addButton' and method 'onViewClicked'");
    target.addButton = finder.castView(view, R.id.add_Button, "field 'addButton'");
    unbinder.addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    // Handed back through ButterKnife.bind; the activity stores it and calls unbind in onDestroy.
    return unbinder;
  }

  public ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * A null target marks the bindings as already cleared.
   */
  public static class ActivityUnbinder<T extends SchoolProvenceSelectActivity> implements Unbinder {
    public T target;

    public View provinceLayoutView;

    public View okButtonView;

    public View addButtonView;

    public ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind fails here instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Listeners are removed along with the field references, so these views no longer call back
     * into the activity after teardown.
     */
    public void clearFields(T target) {
      target.universityRadioButton = null;
      target.seniorHighRadioButton = null;
      target.juniorHighRadioButton = null;
      provinceLayoutView.setOnClickListener(null);
      target.schoolProvinceLayout = null;
      target.universityRadioGroup = null;
      target.schoolProvinceValuesTextView = null;
      target.schoolEditText = null;
      target.schoolListView = null;
      okButtonView.setOnClickListener(null);
      target.schoolOkButton = null;
      addButtonView.setOnClickListener(null);
      target.addButton = null;
      target.topbar = null;
    }
  }
}
