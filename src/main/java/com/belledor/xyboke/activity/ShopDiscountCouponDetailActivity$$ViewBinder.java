/*
 * Binds the views of ShopDiscountCouponDetailActivity for ButterKnife and routes four of them to
 * the activity's onViewClicked. bind looks up each view by resource id in the source through the
 * Finder, casts it into the matching public field of the activity, and for each clickable view
 * also stores the view on the unbinder and attaches a debouncing click listener. The returned
 * ViewUnbinder keeps the activity until unbind, which nulls every bound field and clears the four
 * listeners, so the activity must not touch these fields after unbinding.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class ShopDiscountCouponDetailActivity$$ViewBinder<T extends ShopDiscountCouponDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the clickable views can be stored on it
    // while binding proceeds.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an IllegalStateException naming this description when the layout has
    // no view with this id, so a missing id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView converts the found view to the field's declared type and throws if the layout's
    // view is of another class.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.collectImage, "field 'collectImage' and method 'onViewClicked'");
    target.collectImage = finder.castView(view, R.id.collectImage, "field 'collectImage'");
    // Keeping the view here lets unbindViews remove the listener even after the activity's own
    // field has been nulled.
    unbinder.view2131296648 = view;
    // The debouncing listener ignores further clicks on any bound view until the current click has
    // been handled on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click listeners call the same activity method; the activity tells them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = finder.castView(view, R.id.shareImage, "field 'shareImage'");
    unbinder.view2131298326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.industryName, "field 'industryName'");
    target.industryName = finder.castView(view, R.id.industryName, "field 'industryName'");
    view = finder.findRequiredView(source, R.id.industryLogo, "field 'industryLogo'");
    target.industryLogo = finder.castView(view, R.id.industryLogo, "field 'industryLogo'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.salesVolumeText, "field 'salesVolumeText'");
    target.salesVolumeText = finder.castView(view, R.id.salesVolumeText, "field 'salesVolumeText'");
    view = finder.findRequiredView(source, R.id.priceText, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.priceText, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.time_values, "field 'timeValues'");
    target.timeValues = finder.castView(view, R.id.time_values, "field 'timeValues'");
    // districtValues is both a displayed field and a click target, so it gets a stored view and a
    // listener like the two toolbar images.
    view = finder.findRequiredView(source, R.id.districtValues, "field 'districtValues' and method 'onViewClicked'");
    target.districtValues = finder.castView(view, R.id.districtValues, "field 'districtValues'");
    unbinder.view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // phoneIcon is the fourth and last view given a click listener; the views bound after it are
    // fields only.
    view = finder.findRequiredView(source, R.id.phoneIcon, "field 'phoneIcon' and method 'onViewClicked'");
    target.phoneIcon = finder.castView(view, R.id.phoneIcon, "field 'phoneIcon'");
    unbinder.view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.couponText, "field 'couponText'");
    target.couponText = finder.castView(view, R.id.couponText, "field 'couponText'");
    view = finder.findRequiredView(source, R.id.couponRecyclerView, "field 'couponRecyclerView'");
    target.couponRecyclerView = finder.castView(view, R.id.couponRecyclerView, "field 'couponRecyclerView'");
    view = finder.findRequiredView(source, R.id.cashCouponText, "field 'cashCouponText'");
    target.cashCouponText = finder.castView(view, R.id.cashCouponText, "field 'cashCouponText'");
    view = finder.findRequiredView(source, R.id.cashCouponRecyclerView, "field 'cashCouponRecyclerView'");
    target.cashCouponRecyclerView = finder.castView(view, R.id.cashCouponRecyclerView, "field 'cashCouponRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_TextView, "field 'emptyTextView'");
    target.emptyTextView = finder.castView(view, R.id.empty_TextView, "field 'emptyTextView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    // The caller must keep this unbinder to release the views later.
    return unbinder;
  }

  /**
   * Wraps the target in a fresh ViewUnbinder; bind calls it once per binding.
   */
  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the four clickable views until unbind releases them.
   */
  public static class ViewUnbinder<T extends ShopDiscountCouponDetailActivity> implements Unbinder {
    public T target;

    /**
     * The collectImage view stored at bind time so unbindViews can detach its click listener.
     */
    public View view2131296648;

    /**
     * The shareImage view stored at bind time for listener removal.
     */
    public View view2131298326;

    /**
     * The districtValues view stored at bind time for listener removal.
     */
    public View view2131297681;

    /**
     * The phoneIcon view stored at bind time for listener removal.
     */
    public View view2131296844;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Detaches each stored view's listener and nulls each bound field, releasing the references
     * the views and listeners held to the activity.
     */
    public void unbindViews(T target) {
      target.title = null;
      view2131296648.setOnClickListener(null);
      target.collectImage = null;
      view2131298326.setOnClickListener(null);
      target.shareImage = null;
      target.topbar = null;
      target.industryName = null;
      target.industryLogo = null;
      target.progressBar = null;
      target.salesVolumeText = null;
      target.priceText = null;
      target.timeValues = null;
      view2131297681.setOnClickListener(null);
      target.districtValues = null;
      view2131296844.setOnClickListener(null);
      target.phoneIcon = null;
      target.couponText = null;
      target.couponRecyclerView = null;
      target.cashCouponText = null;
      target.cashCouponRecyclerView = null;
      target.emptyTextView = null;
      target.mViewSwitcher = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Clearing the target marks the bindings as released for the guard above.
      this.target = null;
    }
  }
}
