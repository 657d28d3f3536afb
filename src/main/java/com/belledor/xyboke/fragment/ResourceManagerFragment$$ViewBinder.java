/*
 * Connects each view field of a ResourceManagerFragment to its view in the inflated layout, and
 * later undoes that link. bind looks up every required id in source, casts each view into the
 * matching target field, and attaches a debouncing click listener to the back image that forwards
 * clicks to onViewClicked. It returns a FragmentUnbinder that remembers the target and the back
 * view. Calling unbind on that object removes the listener and nulls every field, and a second
 * call throws.
 */
package com.belledor.xyboke.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class ResourceManagerFragment$$ViewBinder<T extends com.belledor.xyboke.fragment.ResourceManagerFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so the back view can be stored in it as soon as it is found,
    // because clearFields needs that view to detach the listener.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The label names both the field and the click method because this one view serves both;
    // findRequiredView fails with this label when the id is absent from source.
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = finder.castView(view, R.id.back_image, "field 'backImage'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.top_Layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_Layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.we_media_RadioButton, "field 'weMediaRadioButton'");
    target.weMediaRadioButton = finder.castView(view, R.id.we_media_RadioButton, "field 'weMediaRadioButton'");
    view = finder.findRequiredView(source, R.id.my_invitation_RadioButton, "field 'myInvitationRadioButton'");
    target.myInvitationRadioButton = finder.castView(view, R.id.my_invitation_RadioButton, "field 'myInvitationRadioButton'");
    view = finder.findRequiredView(source, R.id.company_resource_RadioButton, "field 'companyResourceRadioButton'");
    target.companyResourceRadioButton = finder.castView(view, R.id.company_resource_RadioButton, "field 'companyResourceRadioButton'");
    view = finder.findRequiredView(source, R.id.school_resource_RadioButton, "field 'schoolResourceRadioButton'");
    target.schoolResourceRadioButton = finder.castView(view, R.id.school_resource_RadioButton, "field 'schoolResourceRadioButton'");
    view = finder.findRequiredView(source, R.id.resource_RadioGroup, "field 'resourceRadioGroup'");
    target.resourceRadioGroup = finder.castView(view, R.id.resource_RadioGroup, "field 'resourceRadioGroup'");
    view = finder.findRequiredView(source, R.id.resource_Layout, "field 'resourceLayout'");
    target.resourceLayout = finder.castView(view, R.id.resource_Layout, "field 'resourceLayout'");
    view = finder.findRequiredView(source, R.id.contents_FrameLayout, "field 'contentsFrameLayout'");
    target.contentsFrameLayout = finder.castView(view, R.id.contents_FrameLayout, "field 'contentsFrameLayout'");
    return unbinder;
  }

  /** Creates the unbinder that clears the bindings of {@code target}. */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /** Clears the views bound to a {@link ResourceManagerFragment}. */
  protected static class FragmentUnbinder<T extends com.belledor.xyboke.fragment.ResourceManagerFragment> implements Unbinder {
    protected T target;

    /**
     * The back view is kept apart from target.backImage so its listener can still be removed in
     * the same pass that nulls that field.
     */
    private View backView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.textTitle = null;
      backView.setOnClickListener(null);
      target.backImage = null;
      target.topLayout = null;
      target.weMediaRadioButton = null;
      target.myInvitationRadioButton = null;
      target.companyResourceRadioButton = null;
      target.schoolResourceRadioButton = null;
      target.resourceRadioGroup = null;
      target.resourceLayout = null;
      target.contentsFrameLayout = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of reaching
      // views through a cleared reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference marks this unbinder as spent and stops it from holding on to the
      // fragment.
      this.target = null;
    }
  }
}
