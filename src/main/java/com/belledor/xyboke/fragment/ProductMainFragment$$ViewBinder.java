/*
 * Binds a ProductMainFragment's view fields to the views found by id in a source, and routes
 * clicks on three layouts to the fragment's onViewClicked. bind looks up each id, casts the view
 * to the field's declared type and assigns it, then returns an unbinder. The unbinder keeps the
 * target and the three clickable views. Its unbind removes those click listeners and nulls every
 * bound field, and it works once only: a second call throws.
 */
package com.belledor.xyboke.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

/**
 * The bound type is limited to ProductMainFragment or its subclasses so that bind can assign the
 * fragment's public view fields directly.
 */
public class ProductMainFragment$$ViewBinder<T extends com.belledor.xyboke.fragment.ProductMainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be stored in it as soon as
    // it is found; createUnbinder is public and can be overridden to supply a different unbinder.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // Each field takes the same two steps: findRequiredView finds the id in source, then castView
    // converts it to the field's type. The quoted text names the field in the error raised if the
    // view is missing or has the wrong type.
    target.productDetailBanner = finder.castView(finder.findRequiredView(source, R.id.product_detail_banner, "field 'productDetailBanner'"), R.id.product_detail_banner, "field 'productDetailBanner'");
    target.registerTipText = finder.castView(finder.findRequiredView(source, R.id.register_tip_text, "field 'registerTipText'"), R.id.register_tip_text, "field 'registerTipText'");
    target.registerTipLayout = finder.castView(finder.findRequiredView(source, R.id.registerTipLayout, "field 'registerTipLayout'"), R.id.registerTipLayout, "field 'registerTipLayout'");
    target.currentPriceText = finder.castView(finder.findRequiredView(source, R.id.currentPriceText, "field 'currentPriceText'"), R.id.currentPriceText, "field 'currentPriceText'");
    target.originPriceText = finder.castView(finder.findRequiredView(source, R.id.originPriceText, "field 'originPriceText'"), R.id.originPriceText, "field 'originPriceText'");
    target.priceLayout = finder.castView(finder.findRequiredView(source, R.id.priceLayout, "field 'priceLayout'"), R.id.priceLayout, "field 'priceLayout'");
    target.productName = finder.castView(finder.findRequiredView(source, R.id.productName, "field 'productName'"), R.id.productName, "field 'productName'");
    target.shareSmallIcon = finder.castView(finder.findRequiredView(source, R.id.share_small_icon, "field 'shareSmallIcon'"), R.id.share_small_icon, "field 'shareSmallIcon'");
    target.salesVolume = finder.castView(finder.findRequiredView(source, R.id.salesVolume, "field 'salesVolume'"), R.id.salesVolume, "field 'salesVolume'");
    target.nameLayout = finder.castView(finder.findRequiredView(source, R.id.nameLayout, "field 'nameLayout'"), R.id.nameLayout, "field 'nameLayout'");
    target.selectAmountText = finder.castView(finder.findRequiredView(source, R.id.selectAmountText, "field 'selectAmountText'"), R.id.selectAmountText, "field 'selectAmountText'");
    target.amountValues = finder.castView(finder.findRequiredView(source, R.id.amountValues, "field 'amountValues'"), R.id.amountValues, "field 'amountValues'");
    // This one local is reused for the three layouts that need both a field and a click listener.
    View view;
    // The description names the field and the click method, since this view serves both.
    view = finder.findRequiredView(source, R.id.amountLayout, "field 'amountLayout' and method 'onViewClicked'");
    target.amountLayout = finder.castView(view, R.id.amountLayout, "field 'amountLayout'");
    // The unbinder keeps its own reference so it can later detach the listener without relying on
    // the target's field.
    unbinder.amountLayoutView = view;
    // The library's debouncing listener collapses rapid repeated taps, so onViewClicked does not
    // run twice for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, and the fragment tells them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.selectAreaText = finder.castView(finder.findRequiredView(source, R.id.selectAreaText, "field 'selectAreaText'"), R.id.selectAreaText, "field 'selectAreaText'");
    target.areaValues = finder.castView(finder.findRequiredView(source, R.id.areaValues, "field 'areaValues'"), R.id.areaValues, "field 'areaValues'");
    target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    // The area layout follows the same steps as the amount layout: find, cast, keep in the
    // unbinder, then add a listener.
    view = finder.findRequiredView(source, R.id.areaLayout, "field 'areaLayout' and method 'onViewClicked'");
    target.areaLayout = finder.castView(view, R.id.areaLayout, "field 'areaLayout'");
    unbinder.areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.feeText = finder.castView(finder.findRequiredView(source, R.id.feeText, "field 'feeText'"), R.id.feeText, "field 'feeText'");
    target.feeValues = finder.castView(finder.findRequiredView(source, R.id.feeValues, "field 'feeValues'"), R.id.feeValues, "field 'feeValues'");
    target.feeLayout = finder.castView(finder.findRequiredView(source, R.id.feeLayout, "field 'feeLayout'"), R.id.feeLayout, "field 'feeLayout'");
    target.shopLogo = finder.castView(finder.findRequiredView(source, R.id.shopLogo, "field 'shopLogo'"), R.id.shopLogo, "field 'shopLogo'");
    target.shopName = finder.castView(finder.findRequiredView(source, R.id.shopName, "field 'shopName'"), R.id.shopName, "field 'shopName'");
    target.image2 = finder.castView(finder.findRequiredView(source, R.id.image2, "field 'image2'"), R.id.image2, "field 'image2'");
    // The shop layout is the third and last view wired for clicks.
    view = finder.findRequiredView(source, R.id.shopLayout, "field 'shopLayout' and method 'onViewClicked'");
    target.shopLayout = finder.castView(view, R.id.shopLayout, "field 'shopLayout'");
    unbinder.shopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller must keep this unbinder and call unbind once when the views go away.
    return unbinder;
  }

  public FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  /**
   * Holds what is needed to undo bind: the target whose fields get cleared and the three views
   * whose listeners get removed.
   */
  public static class FragmentUnbinder<T extends com.belledor.xyboke.fragment.ProductMainFragment> implements Unbinder {
    /**
     * A null target marks bindings that were already cleared; unbind checks it.
     */
    public T target;

    /**
     * Set in bind; used only to detach the click listener.
     */
    public View amountLayoutView;

    public View areaLayoutView;

    public View shopLayoutView;

    public FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is removed through the stored view before the matching target field is nulled,
     * so the view stops calling the fragment once it is unbound.
     */
    public void unbindFields(T target) {
      target.productDetailBanner = null;
      target.registerTipText = null;
      target.registerTipLayout = null;
      target.currentPriceText = null;
      target.originPriceText = null;
      target.priceLayout = null;
      target.productName = null;
      target.shareSmallIcon = null;
      target.salesVolume = null;
      target.nameLayout = null;
      target.selectAmountText = null;
      target.amountValues = null;
      amountLayoutView.setOnClickListener(null);
      target.amountLayout = null;
      target.selectAreaText = null;
      target.areaValues = null;
      target.image = null;
      areaLayoutView.setOnClickListener(null);
      target.areaLayout = null;
      target.feeText = null;
      target.feeValues = null;
      target.feeLayout = null;
      target.shopLogo = null;
      target.shopName = null;
      target.image2 = null;
      shopLayoutView.setOnClickListener(null);
      target.shopLayout = null;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is an error rather than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Clearing the target lets a later call detect the repeat and drops the reference to the
      // fragment.
      target = null;
    }
  }
}
