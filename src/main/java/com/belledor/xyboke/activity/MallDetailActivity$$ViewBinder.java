/*
 * Connects MallDetailActivity's view fields to the views in its layout and later disconnects them.
 * bind looks up each required view by id in source, casts it to the field's type and assigns it to
 * target. It also wires the back image to target.onViewClicked through a debounced listener. The
 * returned MallDetailUnbinder keeps that clicked view, so unbind can remove the listener and null
 * every field in one pass. unbind may run only once per bind.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallDetailActivity$$ViewBinder<T extends MallDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the back-image view can be stored in it as soon as it is
    // found.
    MallDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the description text names the
    // field and the method in that failure.
    view = finder.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'onViewClicked'");
    target.backImage = (ImageView) finder.castView(view, R.id.backImage, "field 'backImage'");
    // Kept so clearBindings can detach the listener later; it is the only view given a listener
    // here.
    unbinder.clickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.search_EditText, "field 'searchEditText'"), R.id.search_EditText, "field 'searchEditText'");
    target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'toolbar'"), R.id.topbar, "field 'toolbar'");
    target.logoImage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.logoImage, "field 'logoImage'"), R.id.logoImage, "field 'logoImage'");
    target.productName = (TextView) finder.castView(finder.findRequiredView(source, R.id.productName, "field 'productName'"), R.id.productName, "field 'productName'");
    target.ratingLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ratingLayout, "field 'ratingLayout'"), R.id.ratingLayout, "field 'ratingLayout'");
    target.fansTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.fans_TextView, "field 'fansTextView'"), R.id.fans_TextView, "field 'fansTextView'");
    target.collectText = (TextView) finder.castView(finder.findRequiredView(source, R.id.collectText, "field 'collectText'"), R.id.collectText, "field 'collectText'");
    target.contentContainer = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.contentRecyclerView, "field 'contentContainer'"), R.id.contentRecyclerView, "field 'contentContainer'");
    target.ratingBar = (RatingBar) finder.castView(finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'");
    return unbinder;
  }

  /**
   * Returns a fresh unbinder holding target; bind calls it once per binding.
   */
  public MallDetailUnbinder<T> createUnbinder(T target) {
    return new MallDetailUnbinder<T>(target);
  }

  public static class MallDetailUnbinder<T extends MallDetailActivity> implements Unbinder {
    public T target;

    public View clickView;

    public MallDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second unbind throws instead of
      // touching a released activity.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearBindings(target);
      target = null;
    }

    public void clearBindings(T target) {
      // clickView holds the same view as backImage; its listener is removed before the fields are
      // nulled.
      clickView.setOnClickListener(null);
      target.backImage = null;
      target.searchEditText = null;
      target.toolbar = null;
      target.logoImage = null;
      target.productName = null;
      target.ratingLayout = null;
      target.fansTextView = null;
      target.collectText = null;
      target.contentContainer = null;
      target.ratingBar = null;
    }
  }
}
