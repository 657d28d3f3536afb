/*
 * Binds the profile-editing activity's views and click handlers by resource id, and returns an
 * unbinder that undoes every binding. bind() looks up each id once in the source, casts it into
 * the matching field on the activity and, for clickable rows, attaches a listener that forwards to
 * the activity's single onViewClicked. Each clickable view is also stored on the
 * ViewBinderUnbinder, so clearBindings can detach its listener by its own reference. bind() must
 * run after the layout is set, and unbind() may run only once per bind.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

/**
 * Binder for UpdatePersonInformationActivity and any subclass of it, expressed by the bound type
 * parameter T, so the field writes below compile against the activity's package-visible fields.
 */
public class UpdatePersonInformationActivity$$ViewBinder<T extends UpdatePersonInformationActivity>
    implements ViewBinder<T> {
  /**
   * Builds the unbinder first so that each clickable view can be recorded on it as soon as it is
   * found. It then fills the activity's fields in a fixed order and returns that same unbinder,
   * which the activity keeps and calls in onDestroy.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is an overridable hook, and the returned object becomes the only holder of
    // the clickable views for later cleanup.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    // Display-only views are found, cast and assigned in one expression. They get no listener, so
    // the unbinder keeps no reference to them and clearBindings only nulls the target field.
    target.photoLayout = finder.castView(finder.findRequiredView(source, R.id.photo_layout, "field 'photoLayout'"), R.id.photo_layout, "field 'photoLayout'");
    target.nicknameValues = finder.castView(finder.findRequiredView(source, R.id.nickname_values, "field 'nicknameValues'"), R.id.nickname_values, "field 'nicknameValues'");
    target.nickLayout = finder.castView(finder.findRequiredView(source, R.id.nick_layout, "field 'nickLayout'"), R.id.nick_layout, "field 'nickLayout'");
    target.accountValues = finder.castView(finder.findRequiredView(source, R.id.account_values, "field 'accountValues'"), R.id.account_values, "field 'accountValues'");
    target.incomeValues = finder.castView(finder.findRequiredView(source, R.id.income_values, "field 'incomeValues'"), R.id.income_values, "field 'incomeValues'");
    target.birthdayValues = finder.castView(finder.findRequiredView(source, R.id.birthday_values, "field 'birthdayValues'"), R.id.birthday_values, "field 'birthdayValues'");
    View birthdayLayoutView;
    // A clickable view is kept in a local because it is needed three times: for the field, for the
    // unbinder and for the listener. The description names both the field and the method, for the
    // finder's error if the id is missing.
    birthdayLayoutView = finder.findRequiredView(source, R.id.birthday_layout, "field 'birthdayLayout' and method 'onViewClicked'");
    target.birthdayLayout = finder.castView(birthdayLayoutView, R.id.birthday_layout, "field 'birthdayLayout'");
    // Recording the view on the unbinder lets clearBindings remove the listener even though it
    // nulls the activity's field in the same pass.
    unbinder.birthdayLayoutView = birthdayLayoutView;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its re-enable post. A fast double tap therefore calls onViewClicked once rather than
    // starting two pickers or two activities.
    birthdayLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener in this method forwards to the same onViewClicked, which tells the rows
        // apart by view id. Adding a clickable row therefore also needs a matching case in that
        // switch.
        target.onViewClicked(p0);
      }
    });
    target.sexValues = finder.castView(finder.findRequiredView(source, R.id.sex_values, "field 'sexValues'"), R.id.sex_values, "field 'sexValues'");
    View sexLayoutView;
    sexLayoutView = finder.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onViewClicked'");
    target.sexLayout = finder.castView(sexLayoutView, R.id.sex_layout, "field 'sexLayout'");
    unbinder.sexLayoutView = sexLayoutView;
    sexLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ageValues = finder.castView(finder.findRequiredView(source, R.id.age_values, "field 'ageValues'"), R.id.age_values, "field 'ageValues'");
    View ageLayoutView;
    ageLayoutView = finder.findRequiredView(source, R.id.age_layout, "field 'ageLayout' and method 'onViewClicked'");
    target.ageLayout = finder.castView(ageLayoutView, R.id.age_layout, "field 'ageLayout'");
    unbinder.ageLayoutView = ageLayoutView;
    ageLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.industryValues = finder.castView(finder.findRequiredView(source, R.id.industry_values, "field 'industryValues'"), R.id.industry_values, "field 'industryValues'");
    View industryLayoutView;
    industryLayoutView = finder.findRequiredView(source, R.id.industry_layout, "field 'industryLayout' and method 'onViewClicked'");
    target.industryLayout = finder.castView(industryLayoutView, R.id.industry_layout, "field 'industryLayout'");
    unbinder.industryLayoutView = industryLayoutView;
    industryLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.positionValues = finder.castView(finder.findRequiredView(source, R.id.position_values, "field 'positionValues'"), R.id.position_values, "field 'positionValues'");
    View positionLayoutView;
    positionLayoutView = finder.findRequiredView(source, R.id.position_layout, "field 'positionLayout' and method 'onViewClicked'");
    target.positionLayout = finder.castView(positionLayoutView, R.id.position_layout, "field 'positionLayout'");
    unbinder.positionLayoutView = positionLayoutView;
    positionLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hobbyValues = finder.castView(finder.findRequiredView(source, R.id.hobby_values, "field 'hobbyValues'"), R.id.hobby_values, "field 'hobbyValues'");
    View hobbyLayoutView;
    hobbyLayoutView = finder.findRequiredView(source, R.id.hobby_layout, "field 'hobbyLayout' and method 'onViewClicked'");
    target.hobbyLayout = finder.castView(hobbyLayoutView, R.id.hobby_layout, "field 'hobbyLayout'");
    unbinder.hobbyLayoutView = hobbyLayoutView;
    hobbyLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingValues = finder.castView(finder.findRequiredView(source, R.id.shopping_values, "field 'shoppingValues'"), R.id.shopping_values, "field 'shoppingValues'");
    View shoppingLayoutView;
    shoppingLayoutView = finder.findRequiredView(source, R.id.shopping_layout, "field 'shoppingLayout' and method 'onViewClicked'");
    target.shoppingLayout = finder.castView(shoppingLayoutView, R.id.shopping_layout, "field 'shoppingLayout'");
    unbinder.shoppingLayoutView = shoppingLayoutView;
    shoppingLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.managermonyValues = finder.castView(finder.findRequiredView(source, R.id.managermony_values, "field 'managermonyValues'"), R.id.managermony_values, "field 'managermonyValues'");
    View managermonyLayoutView;
    managermonyLayoutView = finder.findRequiredView(source, R.id.managermony_layout, "field 'managermonyLayout' and method 'onViewClicked'");
    target.managermonyLayout = finder.castView(managermonyLayoutView, R.id.managermony_layout, "field 'managermonyLayout'");
    unbinder.managermonyLayoutView = managermonyLayoutView;
    managermonyLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveValues = finder.castView(finder.findRequiredView(source, R.id.live_values, "field 'liveValues'"), R.id.live_values, "field 'liveValues'");
    View liveLayoutView;
    liveLayoutView = finder.findRequiredView(source, R.id.live_layout, "field 'liveLayout' and method 'onViewClicked'");
    target.liveLayout = finder.castView(liveLayoutView, R.id.live_layout, "field 'liveLayout'");
    unbinder.liveLayoutView = liveLayoutView;
    liveLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.travelValues = finder.castView(finder.findRequiredView(source, R.id.travel_values, "field 'travelValues'"), R.id.travel_values, "field 'travelValues'");
    View travelLayoutView;
    travelLayoutView = finder.findRequiredView(source, R.id.travel_layout, "field 'travelLayout' and method 'onViewClicked'");
    target.travelLayout = finder.castView(travelLayoutView, R.id.travel_layout, "field 'travelLayout'");
    unbinder.travelLayoutView = travelLayoutView;
    travelLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The income row's value text was bound at the top with the plain fields, so this block only
    // binds the clickable layout.
    View incomeLayoutView;
    incomeLayoutView = finder.findRequiredView(source, R.id.income_layout, "field 'incomeLayout' and method 'onViewClicked'");
    target.incomeLayout = finder.castView(incomeLayoutView, R.id.income_layout, "field 'incomeLayout'");
    unbinder.incomeLayoutView = incomeLayoutView;
    incomeLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The signature layout is bound here, but its value text, signatureValues, is bound later,
    // just before imageView17. The bind order has no effect on behaviour because each lookup is
    // independent.
    View signatureLayoutView;
    signatureLayoutView = finder.findRequiredView(source, R.id.signature_layout, "field 'signatureLayout' and method 'onViewClicked'");
    target.signatureLayout = finder.castView(signatureLayoutView, R.id.signature_layout, "field 'signatureLayout'");
    unbinder.signatureLayoutView = signatureLayoutView;
    signatureLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.educationValues = finder.castView(finder.findRequiredView(source, R.id.education_values, "field 'educationValues'"), R.id.education_values, "field 'educationValues'");
    View educationLayoutView;
    educationLayoutView = finder.findRequiredView(source, R.id.education_layout, "field 'educationLayout' and method 'onViewClicked'");
    target.educationLayout = finder.castView(educationLayoutView, R.id.education_layout, "field 'educationLayout'");
    unbinder.educationLayoutView = educationLayoutView;
    educationLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.marriageValues = finder.castView(finder.findRequiredView(source, R.id.marriage_values, "field 'marriageValues'"), R.id.marriage_values, "field 'marriageValues'");
    View marriageLayoutView;
    marriageLayoutView = finder.findRequiredView(source, R.id.marriage_layout, "field 'marriageLayout' and method 'onViewClicked'");
    target.marriageLayout = finder.castView(marriageLayoutView, R.id.marriage_layout, "field 'marriageLayout'");
    unbinder.marriageLayoutView = marriageLayoutView;
    marriageLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.childrenValues = finder.castView(finder.findRequiredView(source, R.id.children_values, "field 'childrenValues'"), R.id.children_values, "field 'childrenValues'");
    View childrenLayoutView;
    childrenLayoutView = finder.findRequiredView(source, R.id.children_layout, "field 'childrenLayout' and method 'onViewClicked'");
    target.childrenLayout = finder.castView(childrenLayoutView, R.id.children_layout, "field 'childrenLayout'");
    unbinder.childrenLayoutView = childrenLayoutView;
    childrenLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids differ in case, howUse_values against howuse_layout, and each must match the layout
    // resource exactly.
    target.howUseValues = finder.castView(finder.findRequiredView(source, R.id.howUse_values, "field 'howUseValues'"), R.id.howUse_values, "field 'howUseValues'");
    View howuseLayoutView;
    howuseLayoutView = finder.findRequiredView(source, R.id.howuse_layout, "field 'howuseLayout' and method 'onViewClicked'");
    target.howuseLayout = finder.castView(howuseLayoutView, R.id.howuse_layout, "field 'howuseLayout'");
    unbinder.howuseLayoutView = howuseLayoutView;
    howuseLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View updateNextButtonView;
    updateNextButtonView = finder.findRequiredView(source, R.id.update_next_button, "field 'updateNextButton' and method 'onViewClicked'");
    target.updateNextButton = finder.castView(updateNextButtonView, R.id.update_next_button, "field 'updateNextButton'");
    unbinder.updateNextButtonView = updateNextButtonView;
    updateNextButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unbinder field is called personPhotoView, while the activity field is
    // personPhotoImageView. Both names have to change together with clearBindings if either is
    // renamed.
    View personPhotoView;
    personPhotoView = finder.findRequiredView(source, R.id.person_photo_imageView, "field 'personPhotoImageView' and method 'onViewClicked'");
    target.personPhotoImageView = finder.castView(personPhotoView, R.id.person_photo_imageView, "field 'personPhotoImageView'");
    unbinder.personPhotoView = personPhotoView;
    personPhotoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The change-photo text view and imageView17 below are clickable too and lead to the same
    // onViewClicked case as the photo itself.
    View changePhotoView;
    changePhotoView = finder.findRequiredView(source, R.id.changePhoto_TextView, "field 'changePhotoTextView' and method 'onViewClicked'");
    target.changePhotoTextView = finder.castView(changePhotoView, R.id.changePhoto_TextView, "field 'changePhotoTextView'");
    unbinder.changePhotoView = changePhotoView;
    changePhotoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signatureValues = finder.castView(finder.findRequiredView(source, R.id.signature_values, "field 'signatureValues'"), R.id.signature_values, "field 'signatureValues'");
    View imageView17View;
    imageView17View = finder.findRequiredView(source, R.id.imageView17, "field 'imageView17' and method 'onViewClicked'");
    target.imageView17 = finder.castView(imageView17View, R.id.imageView17, "field 'imageView17'");
    unbinder.imageView17View = imageView17View;
    imageView17View.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top bar gets no listener here. The activity attaches its own click listener in onCreate
    // after binding.
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    // The caller must keep this unbinder. Without it the twenty stored listeners cannot be
    // detached.
    return unbinder;
  }

  /**
   * Called once per bind(). A subclass can return its own unbinder subclass to clear extra
   * bindings by overriding clearBindings.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Holds the bound activity plus exactly the twenty views that received click listeners, one
   * field per clickable id set in bind().
   */
  public static class ViewBinderUnbinder<T extends UpdatePersonInformationActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind(), and it doubles as the "already unbound" flag.
     */
    private T target;

    /**
     * Package-visible so that bind() can write each view directly after finding it.
     */
    View birthdayLayoutView;

    View sexLayoutView;

    View ageLayoutView;

    View industryLayoutView;

    View positionLayoutView;

    View hobbyLayoutView;

    View shoppingLayoutView;

    View managermonyLayoutView;

    View liveLayoutView;

    View travelLayoutView;

    View incomeLayoutView;

    View signatureLayoutView;

    View educationLayoutView;

    View marriageLayoutView;

    View childrenLayoutView;

    View howuseLayoutView;

    View updateNextButtonView;

    View personPhotoView;

    View changePhotoView;

    View imageView17View;

    /**
     * Only the target is set here. The view fields are filled in by bind() right after
     * construction.
     */
    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the null check and the clearing of target always happen, even if a subclass
     * overrides clearBindings. A second call throws IllegalStateException instead of clearing
     * twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is nulled, because clearBindings needs the live reference to
      // null the activity's fields.
      clearBindings(target);
      target = null;
    }

    /**
     * For each clickable row it first removes the listener through the stored view, then nulls the
     * activity field. After it returns, every bound field on the target is null, so activity code
     * that runs later must not read them.
     */
    protected void clearBindings(T target) {
      target.photoLayout = null;
      target.nicknameValues = null;
      target.nickLayout = null;
      target.accountValues = null;
      target.incomeValues = null;
      target.birthdayValues = null;
      // The listener is removed through the unbinder's own view reference, not the activity field,
      // so it still works after the field is nulled on the next line.
      birthdayLayoutView.setOnClickListener(null);
      target.birthdayLayout = null;
      target.sexValues = null;
      sexLayoutView.setOnClickListener(null);
      target.sexLayout = null;
      target.ageValues = null;
      ageLayoutView.setOnClickListener(null);
      target.ageLayout = null;
      target.industryValues = null;
      industryLayoutView.setOnClickListener(null);
      target.industryLayout = null;
      target.positionValues = null;
      positionLayoutView.setOnClickListener(null);
      target.positionLayout = null;
      target.hobbyValues = null;
      hobbyLayoutView.setOnClickListener(null);
      target.hobbyLayout = null;
      target.shoppingValues = null;
      shoppingLayoutView.setOnClickListener(null);
      target.shoppingLayout = null;
      target.managermonyValues = null;
      managermonyLayoutView.setOnClickListener(null);
      target.managermonyLayout = null;
      target.liveValues = null;
      liveLayoutView.setOnClickListener(null);
      target.liveLayout = null;
      target.travelValues = null;
      travelLayoutView.setOnClickListener(null);
      target.travelLayout = null;
      // From here on the order follows the clickable blocks in bind(): income, signature,
      // education and so on, with value fields interleaved.
      incomeLayoutView.setOnClickListener(null);
      target.incomeLayout = null;
      signatureLayoutView.setOnClickListener(null);
      target.signatureLayout = null;
      target.educationValues = null;
      educationLayoutView.setOnClickListener(null);
      target.educationLayout = null;
      target.marriageValues = null;
      marriageLayoutView.setOnClickListener(null);
      target.marriageLayout = null;
      target.childrenValues = null;
      childrenLayoutView.setOnClickListener(null);
      target.childrenLayout = null;
      target.howUseValues = null;
      howuseLayoutView.setOnClickListener(null);
      target.howuseLayout = null;
      updateNextButtonView.setOnClickListener(null);
      target.updateNextButton = null;
      personPhotoView.setOnClickListener(null);
      target.personPhotoImageView = null;
      changePhotoView.setOnClickListener(null);
      target.changePhotoTextView = null;
      target.signatureValues = null;
      imageView17View.setOnClickListener(null);
      target.imageView17 = null;
      // The top bar is nulled last and has no listener to clear, since bind() attached none.
      target.topbar = null;
    }
  }
}
