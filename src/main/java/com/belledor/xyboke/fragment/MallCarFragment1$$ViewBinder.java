/*
 * Binds the cart fragment's layout views to its public fields and routes clicks on six of them to
 * its onViewClicked method. bind looks up each view by id in the source and casts it to the
 * field's type. For each clickable view it also stores the view on a ViewUnbinder and attaches a
 * debouncing click listener. The fragment keeps the returned Unbinder and calls unbind once when
 * its view is destroyed. That call removes those listeners and nulls every bound field.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

/**
 * Binds the fields and click handlers of MallCarFragment1 or a subclass of it; T keeps the field
 * assignments typed to that fragment.
 */
public class MallCarFragment1$$ViewBinder<T extends MallCarFragment1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as it
    // is wired; clearFields later removes listeners through these recorded references.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string appears in the error raised when the id is missing from source, so a
    // layout without this view fails binding here instead of leaving mallScan null.
    view = finder.findRequiredView(source, R.id.mall_scan, "field 'mallScan' and method 'onViewClicked'");
    target.mallScan = finder.castView(view, R.id.mall_scan, "field 'mallScan'");
    unbinder.mallScanView = view;
    // All six clickable views share one handler, onViewClicked, which branches on the clicked
    // view's id; the debouncing listener suppresses rapid repeat clicks such as a double tap on
    // the checkout button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout' and method 'onViewClicked'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    unbinder.emptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are only assigned; no reference is kept on the unbinder because
    // they have no listener to remove.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.totalCheckBox, "field 'totalCheckBox'");
    target.totalCheckBox = finder.castView(view, R.id.totalCheckBox, "field 'totalCheckBox'");
    view = finder.findRequiredView(source, R.id.cart_money, "field 'cartMoney'");
    target.cartMoney = finder.castView(view, R.id.cart_money, "field 'cartMoney'");
    view = finder.findRequiredView(source, R.id.cart_shopp_moular, "field 'cartShoppMoular' and method 'onViewClicked'");
    target.cartShoppMoular = finder.castView(view, R.id.cart_shopp_moular, "field 'cartShoppMoular'");
    unbinder.cartShoppMoularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.message_ViewSwitcher, "field 'messageViewSwitcher'");
    target.messageViewSwitcher = finder.castView(view, R.id.message_ViewSwitcher, "field 'messageViewSwitcher'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    unbinder.rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay'");
    target.rlPay = finder.castView(view, R.id.rl_pay, "field 'rlPay'");
    view = finder.findRequiredView(source, R.id.ll_manage, "field 'llManage'");
    target.llManage = finder.castView(view, R.id.ll_manage, "field 'llManage'");
    view = finder.findRequiredView(source, R.id.tv_into_favorites, "field 'tvIntoFavorites' and method 'onViewClicked'");
    target.tvIntoFavorites = finder.castView(view, R.id.tv_into_favorites, "field 'tvIntoFavorites'");
    unbinder.tvIntoFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    unbinder.tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field is declared as a plain View, so the found view is assigned directly without
    // castView.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    return unbinder;
  }

  /**
   * Returns a fresh unbinder that holds the target; bind calls it once per binding.
   */
  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment until unbind, plus the six views that received click listeners, so
   * they can be detached without going through the fragment's fields.
   */
  public static class ViewUnbinder<T extends MallCarFragment1> implements Unbinder {
    public T target;

    public View mallScanView;

    public View emptyLayoutView;

    public View cartShoppMoularView;

    public View rightTextView;

    public View tvIntoFavoritesView;

    public View tvDeleteView;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed through the stored views, because each anonymous listener captures the
     * target. After this, every field that bind assigned is null, so the fragment must not touch
     * its views after unbinding.
     */
    public void clearFields(T target) {
      mallScanView.setOnClickListener(null);
      target.mallScan = null;
      emptyLayoutView.setOnClickListener(null);
      target.emptyLayout = null;
      target.progressBar = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.totalCheckBox = null;
      target.cartMoney = null;
      cartShoppMoularView.setOnClickListener(null);
      target.cartShoppMoular = null;
      target.messageViewSwitcher = null;
      rightTextView.setOnClickListener(null);
      target.rightText = null;
      target.rlPay = null;
      target.llManage = null;
      tvIntoFavoritesView.setOnClickListener(null);
      target.tvIntoFavorites = null;
      tvDeleteView.setOnClickListener(null);
      target.tvDelete = null;
      target.view = null;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, so a second unbind throws here rather than clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
