/*
 * Binds the views of MallAddProductDetailImageActivity's layout to its fields and sends clicks on
 * the confirm text and the add row to the activity's onViewClicked. bind looks up each required
 * view by id, casts it into its field, and keeps the two clickable views in a
 * ProductDetailUnbinder so that their listeners can be removed later. That unbinder sets every
 * bound field to null and can be used only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallAddProductDetailImageActivity$$ViewBinder<T extends MallAddProductDetailImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ProductDetailUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // affirmText is bound first, so a missing id here fails before any other field is set.
    view = finder.findRequiredView(source, R.id.affirmText, "field 'affirmText' and method 'onViewClicked'");
    target.affirmText = (TextView) finder.castView(view, R.id.affirmText, "field 'affirmText'");
    // Both this view and addLayout are recorded because unbind detaches their listeners through
    // these references.
    viewBinding.affirmTextView = view;
    // The debouncing listener drops rapid repeat taps, so each click reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (Toolbar) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentRecyclerView'");
    target.contentRecyclerView = (RecyclerView) finder.castView(view, R.id.content_container, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.addLayout, "field 'addLayout' and method 'onViewClicked'");
    target.addLayout = (LinearLayout) finder.castView(view, R.id.addLayout, "field 'addLayout'");
    viewBinding.addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.detailImage, "field 'detailImage'");
    target.detailImage = (ImageView) finder.castView(view, R.id.detailImage, "field 'detailImage'");
    // A plain View needs no cast, so it is assigned directly.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    return viewBinding;
  }

  public ProductDetailUnbinder<T> createUnbinder(T target) {
    return new ProductDetailUnbinder<T>(target);
  }

  public static class ProductDetailUnbinder<T extends MallAddProductDetailImageActivity> implements Unbinder {
    public T target;

    public View affirmTextView;

    public View addLayoutView;

    public ProductDetailUnbinder(T target) {
      this.target = target;
    }

    public void unbind(T target) {
      // Each listener is removed before its matching field is set to null, and the clickable views
      // are reached through the unbinder's own references.
      affirmTextView.setOnClickListener(null);
      target.affirmText = null;
      target.topbar = null;
      target.contentRecyclerView = null;
      addLayoutView.setOnClickListener(null);
      target.addLayout = null;
      target.mViewSwitcher = null;
      target.detailImage = null;
      target.view = null;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the bindings twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
  }
}
