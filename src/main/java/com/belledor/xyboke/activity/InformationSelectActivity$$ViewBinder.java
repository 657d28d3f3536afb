/*
 * Connects InformationSelectActivity's annotated fields to the views in its layout, wires its two
 * buttons to the activity's click handler, and can undo all of it later. bind looks up each
 * required id in the source through the Finder, casts the view to the field's declared type and
 * assigns it on the target. It also puts a debounced click listener on the cancel and OK buttons.
 * It returns a ViewUnbinder that remembers those two button views, so unbind can detach their
 * listeners and null every bound field. bind must run before unbind, and each unbinder can be
 * unbound only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

/**
 * Assigns the target's fields directly, so every bound field must be visible to this class from
 * the same package. The type parameter lets a subclass of the activity use the same binder.
 */
public class InformationSelectActivity$$ViewBinder<T extends com.belledor.xyboke.activity.InformationSelectActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each button view can be recorded on it as soon as the button is found,
    // before any later lookup can fail.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView looks the id up in the source and fails with an error built from the quoted
    // description when the view is absent. castView then converts it to the field's declared type,
    // here FlowRadioGroup, and fails with the same description on a mismatch. Every line in this
    // pattern stops bind at the first missing or mistyped view, so fields after it stay unset.
    target.sexGroup = finder.castView(finder.findRequiredView(source, R.id.sex_Group, "field 'sexGroup'"), R.id.sex_Group, "field 'sexGroup'");
    target.ageGroup = finder.castView(finder.findRequiredView(source, R.id.age_Group, "field 'ageGroup'"), R.id.age_Group, "field 'ageGroup'");
    target.industryGroup = finder.castView(finder.findRequiredView(source, R.id.industry_Group, "field 'industryGroup'"), R.id.industry_Group, "field 'industryGroup'");
    target.positionGroup = finder.castView(finder.findRequiredView(source, R.id.position_Group, "field 'positionGroup'"), R.id.position_Group, "field 'positionGroup'");
    target.managermonyGroup = finder.castView(finder.findRequiredView(source, R.id.managermony_Group, "field 'managermonyGroup'"), R.id.managermony_Group, "field 'managermonyGroup'");
    target.liveGroup = finder.castView(finder.findRequiredView(source, R.id.live_Group, "field 'liveGroup'"), R.id.live_Group, "field 'liveGroup'");
    target.travelGroup = finder.castView(finder.findRequiredView(source, R.id.travel_Group, "field 'travelGroup'"), R.id.travel_Group, "field 'travelGroup'");
    target.educationGroup = finder.castView(finder.findRequiredView(source, R.id.education_Group, "field 'educationGroup'"), R.id.education_Group, "field 'educationGroup'");
    target.marriageGroup = finder.castView(finder.findRequiredView(source, R.id.marriage_Group, "field 'marriageGroup'"), R.id.marriage_Group, "field 'marriageGroup'");
    target.incomeGroup = finder.castView(finder.findRequiredView(source, R.id.income_Group, "field 'incomeGroup'"), R.id.income_Group, "field 'incomeGroup'");
    target.childrenGroup = finder.castView(finder.findRequiredView(source, R.id.children_Group, "field 'childrenGroup'"), R.id.children_Group, "field 'childrenGroup'");
    // One local is reused for both buttons, because each button is needed twice: as the field
    // value and as the object that keeps its listener for later removal.
    View view;
    // The description names both the field and the click method, so the error for a missing button
    // says that both bindings depend on it.
    view = finder.findRequiredView(source, R.id.cancelSet_Button, "field 'cancelSetButton' and method 'onViewClicked'");
    target.cancelSetButton = finder.castView(view, R.id.cancelSet_Button, "field 'cancelSetButton'");
    // Stored on the unbinder so that clearFields removes the listener from this exact view,
    // whatever the target's field holds by then.
    unbinder.cancelSetButtonView = view;
    // The debouncing listener ignores clicks that follow each other too quickly, so a fast double
    // tap reaches onViewClicked once. The view is passed on so the activity can tell the buttons
    // apart by id. The anonymous class captures target, so the button keeps a reference to the
    // activity until clearFields removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the cancel button. Both buttons route to the single onViewClicked handler,
    // which switches on the view id.
    view = finder.findRequiredView(source, R.id.ok_Button, "field 'okButton' and method 'onViewClicked'");
    target.okButton = finder.castView(view, R.id.ok_Button, "field 'okButton'");
    unbinder.okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The individual radio buttons are bound after their groups. The activity checks these buttons
    // directly when it restores saved choices, while the groups report the user's changes.
    target.sexMale = finder.castView(finder.findRequiredView(source, R.id.sex_male, "field 'sexMale'"), R.id.sex_male, "field 'sexMale'");
    target.sexWoman = finder.castView(finder.findRequiredView(source, R.id.sex_woman, "field 'sexWoman'"), R.id.sex_woman, "field 'sexWoman'");
    target.age1 = finder.castView(finder.findRequiredView(source, R.id.age_1, "field 'age1'"), R.id.age_1, "field 'age1'");
    target.age2 = finder.castView(finder.findRequiredView(source, R.id.age_2, "field 'age2'"), R.id.age_2, "field 'age2'");
    target.age3 = finder.castView(finder.findRequiredView(source, R.id.age_3, "field 'age3'"), R.id.age_3, "field 'age3'");
    target.age4 = finder.castView(finder.findRequiredView(source, R.id.age_4, "field 'age4'"), R.id.age_4, "field 'age4'");
    target.age5 = finder.castView(finder.findRequiredView(source, R.id.age_5, "field 'age5'"), R.id.age_5, "field 'age5'");
    target.age6 = finder.castView(finder.findRequiredView(source, R.id.age_6, "field 'age6'"), R.id.age_6, "field 'age6'");
    target.industry1 = finder.castView(finder.findRequiredView(source, R.id.industry_1, "field 'industry1'"), R.id.industry_1, "field 'industry1'");
    target.industry2 = finder.castView(finder.findRequiredView(source, R.id.industry_2, "field 'industry2'"), R.id.industry_2, "field 'industry2'");
    target.industry3 = finder.castView(finder.findRequiredView(source, R.id.industry_3, "field 'industry3'"), R.id.industry_3, "field 'industry3'");
    target.industry4 = finder.castView(finder.findRequiredView(source, R.id.industry_4, "field 'industry4'"), R.id.industry_4, "field 'industry4'");
    target.industry5 = finder.castView(finder.findRequiredView(source, R.id.industry_5, "field 'industry5'"), R.id.industry_5, "field 'industry5'");
    target.industry6 = finder.castView(finder.findRequiredView(source, R.id.industry_6, "field 'industry6'"), R.id.industry_6, "field 'industry6'");
    target.industry7 = finder.castView(finder.findRequiredView(source, R.id.industry_7, "field 'industry7'"), R.id.industry_7, "field 'industry7'");
    target.industry8 = finder.castView(finder.findRequiredView(source, R.id.industry_8, "field 'industry8'"), R.id.industry_8, "field 'industry8'");
    target.industry9 = finder.castView(finder.findRequiredView(source, R.id.industry_9, "field 'industry9'"), R.id.industry_9, "field 'industry9'");
    target.industry10 = finder.castView(finder.findRequiredView(source, R.id.industry_10, "field 'industry10'"), R.id.industry_10, "field 'industry10'");
    target.industry11 = finder.castView(finder.findRequiredView(source, R.id.industry_11, "field 'industry11'"), R.id.industry_11, "field 'industry11'");
    target.industry12 = finder.castView(finder.findRequiredView(source, R.id.industry_12, "field 'industry12'"), R.id.industry_12, "field 'industry12'");
    target.industry13 = finder.castView(finder.findRequiredView(source, R.id.industry_13, "field 'industry13'"), R.id.industry_13, "field 'industry13'");
    target.industry14 = finder.castView(finder.findRequiredView(source, R.id.industry_14, "field 'industry14'"), R.id.industry_14, "field 'industry14'");
    target.industry15 = finder.castView(finder.findRequiredView(source, R.id.industry_15, "field 'industry15'"), R.id.industry_15, "field 'industry15'");
    target.position1 = finder.castView(finder.findRequiredView(source, R.id.position_1, "field 'position1'"), R.id.position_1, "field 'position1'");
    target.position2 = finder.castView(finder.findRequiredView(source, R.id.position_2, "field 'position2'"), R.id.position_2, "field 'position2'");
    target.position3 = finder.castView(finder.findRequiredView(source, R.id.position_3, "field 'position3'"), R.id.position_3, "field 'position3'");
    target.position4 = finder.castView(finder.findRequiredView(source, R.id.position_4, "field 'position4'"), R.id.position_4, "field 'position4'");
    target.managermony1 = finder.castView(finder.findRequiredView(source, R.id.managermony_1, "field 'managermony1'"), R.id.managermony_1, "field 'managermony1'");
    target.managermony2 = finder.castView(finder.findRequiredView(source, R.id.managermony_2, "field 'managermony2'"), R.id.managermony_2, "field 'managermony2'");
    target.managermony3 = finder.castView(finder.findRequiredView(source, R.id.managermony_3, "field 'managermony3'"), R.id.managermony_3, "field 'managermony3'");
    target.managermony4 = finder.castView(finder.findRequiredView(source, R.id.managermony_4, "field 'managermony4'"), R.id.managermony_4, "field 'managermony4'");
    target.managermony5 = finder.castView(finder.findRequiredView(source, R.id.managermony_5, "field 'managermony5'"), R.id.managermony_5, "field 'managermony5'");
    target.managermony6 = finder.castView(finder.findRequiredView(source, R.id.managermony_6, "field 'managermony6'"), R.id.managermony_6, "field 'managermony6'");
    target.live1 = finder.castView(finder.findRequiredView(source, R.id.live_1, "field 'live1'"), R.id.live_1, "field 'live1'");
    target.live2 = finder.castView(finder.findRequiredView(source, R.id.live_2, "field 'live2'"), R.id.live_2, "field 'live2'");
    target.live3 = finder.castView(finder.findRequiredView(source, R.id.live_3, "field 'live3'"), R.id.live_3, "field 'live3'");
    target.live4 = finder.castView(finder.findRequiredView(source, R.id.live_4, "field 'live4'"), R.id.live_4, "field 'live4'");
    target.travel1 = finder.castView(finder.findRequiredView(source, R.id.travel_1, "field 'travel1'"), R.id.travel_1, "field 'travel1'");
    target.travel2 = finder.castView(finder.findRequiredView(source, R.id.travel_2, "field 'travel2'"), R.id.travel_2, "field 'travel2'");
    target.travel3 = finder.castView(finder.findRequiredView(source, R.id.travel_3, "field 'travel3'"), R.id.travel_3, "field 'travel3'");
    target.education1 = finder.castView(finder.findRequiredView(source, R.id.education_1, "field 'education1'"), R.id.education_1, "field 'education1'");
    target.education2 = finder.castView(finder.findRequiredView(source, R.id.education_2, "field 'education2'"), R.id.education_2, "field 'education2'");
    target.education3 = finder.castView(finder.findRequiredView(source, R.id.education_3, "field 'education3'"), R.id.education_3, "field 'education3'");
    target.education4 = finder.castView(finder.findRequiredView(source, R.id.education_4, "field 'education4'"), R.id.education_4, "field 'education4'");
    target.marriage1 = finder.castView(finder.findRequiredView(source, R.id.marriage_1, "field 'marriage1'"), R.id.marriage_1, "field 'marriage1'");
    target.marriage2 = finder.castView(finder.findRequiredView(source, R.id.marriage_2, "field 'marriage2'"), R.id.marriage_2, "field 'marriage2'");
    target.marriage3 = finder.castView(finder.findRequiredView(source, R.id.marriage_3, "field 'marriage3'"), R.id.marriage_3, "field 'marriage3'");
    target.income1 = finder.castView(finder.findRequiredView(source, R.id.income_1, "field 'income1'"), R.id.income_1, "field 'income1'");
    target.income2 = finder.castView(finder.findRequiredView(source, R.id.income_2, "field 'income2'"), R.id.income_2, "field 'income2'");
    target.income3 = finder.castView(finder.findRequiredView(source, R.id.income_3, "field 'income3'"), R.id.income_3, "field 'income3'");
    target.income4 = finder.castView(finder.findRequiredView(source, R.id.income_4, "field 'income4'"), R.id.income_4, "field 'income4'");
    target.children1 = finder.castView(finder.findRequiredView(source, R.id.children_1, "field 'children1'"), R.id.children_1, "field 'children1'");
    target.children2 = finder.castView(finder.findRequiredView(source, R.id.children_2, "field 'children2'"), R.id.children_2, "field 'children2'");
    target.children3 = finder.castView(finder.findRequiredView(source, R.id.children_3, "field 'children3'"), R.id.children_3, "field 'children3'");
    target.children4 = finder.castView(finder.findRequiredView(source, R.id.children_4, "field 'children4'"), R.id.children_4, "field 'children4'");
    // The two tag layouts hold the multi-select hobby and shopping choices. Their tags come from
    // adapters that the activity sets after binding.
    target.mFlowLayout = finder.castView(finder.findRequiredView(source, R.id.hobby_FlowLayout, "field 'mFlowLayout'"), R.id.hobby_FlowLayout, "field 'mFlowLayout'");
    target.shoppingFlowLayout = finder.castView(finder.findRequiredView(source, R.id.shopping_FlowLayout, "field 'shoppingFlowLayout'"), R.id.shopping_FlowLayout, "field 'shoppingFlowLayout'");
    target.information_select_LinearLayout = finder.castView(finder.findRequiredView(source, R.id.information_select_LinearLayout, "field 'information_select_LinearLayout'"), R.id.information_select_LinearLayout, "field 'information_select_LinearLayout'");
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    // The caller keeps this unbinder and must call unbind exactly once when it no longer needs the
    // views.
    return unbinder;
  }

  /**
   * Public and non-final, so a subclass of this binder can return its own ViewUnbinder. bind
   * writes the two button views into whatever object this returns.
   */
  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds one target and the two clickable views from bind until unbind. After unbind, the
   * object's only remaining use is to reject a second unbind.
   */
  public static class ViewUnbinder<T extends com.belledor.xyboke.activity.InformationSelectActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
     */
    public T target;

    /**
     * Set by bind. clearFields dereferences it, so an unbinder that bind never filled throws
     * NullPointerException when unbound.
     */
    public View cancelSetButtonView;

    public View okButtonView;

    /**
     * Takes the target only; the button views arrive later through direct field writes in bind.
     */
    public ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Resets every field that bind assigned, in the same order. Each button's listener is removed
     * just before its field is nulled, so the released views no longer reach the activity through
     * the captured target.
     */
    public void clearFields(T target) {
      target.sexGroup = null;
      target.ageGroup = null;
      target.industryGroup = null;
      target.positionGroup = null;
      target.managermonyGroup = null;
      target.liveGroup = null;
      target.travelGroup = null;
      target.educationGroup = null;
      target.marriageGroup = null;
      target.incomeGroup = null;
      target.childrenGroup = null;
      // Removal uses the stored view rather than target.cancelSetButton, so it does not depend on
      // what that field currently holds.
      cancelSetButtonView.setOnClickListener(null);
      target.cancelSetButton = null;
      // The same ordering applies to the OK button: detach the listener from the stored view, then
      // null the field.
      okButtonView.setOnClickListener(null);
      target.okButton = null;
      target.sexMale = null;
      target.sexWoman = null;
      target.age1 = null;
      target.age2 = null;
      target.age3 = null;
      target.age4 = null;
      target.age5 = null;
      target.age6 = null;
      target.industry1 = null;
      target.industry2 = null;
      target.industry3 = null;
      target.industry4 = null;
      target.industry5 = null;
      target.industry6 = null;
      target.industry7 = null;
      target.industry8 = null;
      target.industry9 = null;
      target.industry10 = null;
      target.industry11 = null;
      target.industry12 = null;
      target.industry13 = null;
      target.industry14 = null;
      target.industry15 = null;
      target.position1 = null;
      target.position2 = null;
      target.position3 = null;
      target.position4 = null;
      target.managermony1 = null;
      target.managermony2 = null;
      target.managermony3 = null;
      target.managermony4 = null;
      target.managermony5 = null;
      target.managermony6 = null;
      target.live1 = null;
      target.live2 = null;
      target.live3 = null;
      target.live4 = null;
      target.travel1 = null;
      target.travel2 = null;
      target.travel3 = null;
      target.education1 = null;
      target.education2 = null;
      target.education3 = null;
      target.education4 = null;
      target.marriage1 = null;
      target.marriage2 = null;
      target.marriage3 = null;
      target.income1 = null;
      target.income2 = null;
      target.income3 = null;
      target.income4 = null;
      target.children1 = null;
      target.children2 = null;
      target.children3 = null;
      target.children4 = null;
      target.mFlowLayout = null;
      target.shoppingFlowLayout = null;
      target.information_select_LinearLayout = null;
      target.topbar = null;
    }

    /**
     * Final, so a subclass can change what gets cleared through clearFields but cannot change the
     * single-use guard.
     */
    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws here instead of clearing an already cleared
      // target again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference releases the activity and arms the guard above for any later call.
      target = null;
    }
  }
}
