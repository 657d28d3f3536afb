/*
 * Binds PromotionCenterFragment's layout views to its fields and its click handler, and later
 * undoes that binding. bind looks up each required view by id in source and casts it to the
 * field's type. It stores the result on target. Eleven of those views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and those views are recorded on the
 * returned FragmentUnbinder. The unbinder's unbind clears those listeners and nulls every field
 * bind set, and it may be called only once.
 */
package com.belledor.xyboke.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

/**
 * Typed on T so that subclasses of the fragment reuse these bindings. bind writes straight into
 * the fragment's fields, so those fields must stay non-private.
 */
public class PromotionCenterFragment$$ViewBinder<T extends PromotionCenterFragment> implements ViewBinder<T> {
  /**
   * Each block looks up a view by id in source, casts it and stores it. The clickable ones also
   * get a listener and a record on the unbinder. The shared local view is reassigned by each
   * clickable block, so a new binding can be added as a self-contained block before the return.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded as soon as its
    // listener is set. unbind later uses those records to remove the listeners.
    PromotionCenterFragment$$ViewBinder.FragmentUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails, with this description in its message, when the id is not in the
    // layout, so every binding here is mandatory. The text names both the field and the method
    // because this view feeds both.
    view = finder.findRequiredView(source, R.id.target_schools_RelativeLayout, "field 'targetSchoolsRelativeLayout' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, RelativeLayout here, and
    // reports the field name if the layout uses an incompatible class.
    target.targetSchoolsRelativeLayout = finder.castView(view, R.id.target_schools_RelativeLayout, "field 'targetSchoolsRelativeLayout'");
    viewBinding.targetSchoolsView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbindViews removes the listener. DebouncingOnClickListener filters rapid repeated clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view routes to the same onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.target_men_RelativeLayout, "field 'targetMenRelativeLayout' and method 'onViewClicked'");
    target.targetMenRelativeLayout = finder.castView(view, R.id.target_men_RelativeLayout, "field 'targetMenRelativeLayout'");
    viewBinding.targetMenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.target_read_RelativeLayout, "field 'targetReadRelativeLayout' and method 'onViewClicked'");
    target.targetReadRelativeLayout = finder.castView(view, R.id.target_read_RelativeLayout, "field 'targetReadRelativeLayout'");
    viewBinding.targetReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are assigned directly and not recorded on the unbinder, since they carry
    // no listener that would need removing.
    target.contentLinearLayout = finder.castView(finder.findRequiredView(source, R.id.content_LinearLayout, "field 'contentLinearLayout'"), R.id.content_LinearLayout, "field 'contentLinearLayout'");
    target.pricePersonValues = finder.castView(finder.findRequiredView(source, R.id.price_person_values, "field 'pricePersonValues'"), R.id.price_person_values, "field 'pricePersonValues'");
    target.priceReadValues = finder.castView(finder.findRequiredView(source, R.id.price_read_values, "field 'priceReadValues'"), R.id.price_read_values, "field 'priceReadValues'");
    target.priceGroupValues = finder.castView(finder.findRequiredView(source, R.id.price_group_values, "field 'priceGroupValues'"), R.id.price_group_values, "field 'priceGroupValues'");
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.subtitle = finder.castView(finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'");
    target.subtitle2 = finder.castView(finder.findRequiredView(source, R.id.subtitle2, "field 'subtitle2'"), R.id.subtitle2, "field 'subtitle2'");
    // The four resource entries each get their own listener and unbinder field, even though
    // onViewClicked sends all four to the same screen.
    view = finder.findRequiredView(source, R.id.we_media_RadioButton, "field 'weMediaRadioButton' and method 'onViewClicked'");
    target.weMediaRadioButton = finder.castView(view, R.id.we_media_RadioButton, "field 'weMediaRadioButton'");
    viewBinding.weMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_invitation_RadioButton, "field 'myInvitationRadioButton' and method 'onViewClicked'");
    target.myInvitationRadioButton = finder.castView(view, R.id.my_invitation_RadioButton, "field 'myInvitationRadioButton'");
    viewBinding.myInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_resource_RadioButton, "field 'companyResourceRadioButton' and method 'onViewClicked'");
    target.companyResourceRadioButton = finder.castView(view, R.id.company_resource_RadioButton, "field 'companyResourceRadioButton'");
    viewBinding.companyResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.school_resource_RadioButton, "field 'schoolResourceRadioButton' and method 'onViewClicked'");
    target.schoolResourceRadioButton = finder.castView(view, R.id.school_resource_RadioButton, "field 'schoolResourceRadioButton'");
    viewBinding.schoolResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupTextView = finder.castView(finder.findRequiredView(source, R.id.group_textView, "field 'groupTextView'"), R.id.group_textView, "field 'groupTextView'");
    view = finder.findRequiredView(source, R.id.target_group_RelativeLayout, "field 'targetGroupRelativeLayout' and method 'onViewClicked'");
    target.targetGroupRelativeLayout = finder.castView(view, R.id.target_group_RelativeLayout, "field 'targetGroupRelativeLayout'");
    viewBinding.targetGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.manImageView = finder.castView(finder.findRequiredView(source, R.id.man_imageView, "field 'manImageView'"), R.id.man_imageView, "field 'manImageView'");
    target.manTextView = finder.castView(finder.findRequiredView(source, R.id.man_textView, "field 'manTextView'"), R.id.man_textView, "field 'manTextView'");
    target.readImageView = finder.castView(finder.findRequiredView(source, R.id.read_imageView, "field 'readImageView'"), R.id.read_imageView, "field 'readImageView'");
    target.readTextView = finder.castView(finder.findRequiredView(source, R.id.read_textView, "field 'readTextView'"), R.id.read_textView, "field 'readTextView'");
    target.schoolImageView = finder.castView(finder.findRequiredView(source, R.id.school_imageView, "field 'schoolImageView'"), R.id.school_imageView, "field 'schoolImageView'");
    target.textView = finder.castView(finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.governmental_Button, "field 'governmentalButton' and method 'onViewClicked'");
    target.governmentalButton = finder.castView(view, R.id.governmental_Button, "field 'governmentalButton'");
    viewBinding.governmentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title2 = finder.castView(finder.findRequiredView(source, R.id.title2, "field 'title2'"), R.id.title2, "field 'title2'");
    view = finder.findRequiredView(source, R.id.pulic_Button, "field 'pulicButton' and method 'onViewClicked'");
    target.pulicButton = finder.castView(view, R.id.pulic_Button, "field 'pulicButton'");
    viewBinding.pulicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // detailText is bound only for its click. The fragment has no field for it, so the description
    // names just the method.
    view = finder.findRequiredView(source, R.id.detailText, "method 'onViewClicked'");
    viewBinding.detailTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Returned to ButterKnife.bind, which hands it back to the fragment. The fragment must keep it
    // in order to call unbind in onDestroyView.
    return viewBinding;
  }

  /**
   * Kept as a separate public, overridable method, so a subclass of this binder can return its own
   * FragmentUnbinder.
   */
  public PromotionCenterFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
    return new PromotionCenterFragment$$ViewBinder.FragmentUnbinder<T>(target);
  }

  /**
   * Holds the fragment and the eleven clickable views. target also serves as the bound flag: it is
   * non-null from construction until unbind.
   */
  public static class FragmentUnbinder<T extends PromotionCenterFragment> implements Unbinder {
    public T target;

    /**
     * Each of these keeps the exact View instance whose listener bind set. This lets the listener
     * be removed even after the fragment's own field for that view is nulled.
     */
    public View targetSchoolsView;

    public View targetMenView;

    public View targetReadView;

    public View weMediaView;

    public View myInvitationView;

    public View companyResourceView;

    public View schoolResourceView;

    public View targetGroupView;

    public View governmentalView;

    public View pulicView;

    public View detailTextView;

    public FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Mirrors bind in the same order: it removes each stored listener and nulls every fragment
     * field that bind assigned. Afterwards the fragment's view fields are null, which the
     * fragment's callbacks detect through mViewSwitcher. A binding added to bind needs a matching
     * line here, or its field keeps pointing at the old view.
     */
    public void unbindViews(T target) {
      targetSchoolsView.setOnClickListener(null);
      target.targetSchoolsRelativeLayout = null;
      targetMenView.setOnClickListener(null);
      target.targetMenRelativeLayout = null;
      targetReadView.setOnClickListener(null);
      target.targetReadRelativeLayout = null;
      target.contentLinearLayout = null;
      target.pricePersonValues = null;
      target.priceReadValues = null;
      target.priceGroupValues = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
      target.subtitle = null;
      target.subtitle2 = null;
      weMediaView.setOnClickListener(null);
      target.weMediaRadioButton = null;
      myInvitationView.setOnClickListener(null);
      target.myInvitationRadioButton = null;
      companyResourceView.setOnClickListener(null);
      target.companyResourceRadioButton = null;
      schoolResourceView.setOnClickListener(null);
      target.schoolResourceRadioButton = null;
      target.groupTextView = null;
      targetGroupView.setOnClickListener(null);
      target.targetGroupRelativeLayout = null;
      target.manImageView = null;
      target.manTextView = null;
      target.readImageView = null;
      target.readTextView = null;
      target.schoolImageView = null;
      target.textView = null;
      target.title = null;
      governmentalView.setOnClickListener(null);
      target.governmentalButton = null;
      target.title2 = null;
      pulicView.setOnClickListener(null);
      target.pulicButton = null;
      // For detailText only the listener is cleared, because bind stored no fragment field for it.
      detailTextView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A second call fails here with a clear message, because the first call already set target
      // to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target marks the bindings as released and drops this unbinder's reference to the
      // fragment.
      target = null;
    }
  }
}
