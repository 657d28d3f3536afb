/*
 * Wires the search screen's views into a MallSearchActivity and later undoes that wiring. bind
 * looks up each view by id from source, casts it to the field's widget type and stores it on the
 * target. Five views (cancel, delete and the three sort labels) also get click listeners that all
 * forward to target.onViewClicked. Those five views are recorded on the returned unbinder. Its
 * unbind detaches their listeners, nulls every bound field on the target and then refuses a second
 * call.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MallSearchActivity$$ViewBinder<T extends MallSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found; releaseViews later relies on those stored views to detach the listeners.
    MallSearchActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that failure; the same View then serves as both the field
    // value and the click source.
    view = finder.findRequiredView(source, R.id.cancelText, "field 'cancelText' and method 'onViewClicked'");
    target.cancelText = (TextView) finder.castView(view, R.id.cancelText, "field 'cancelText'");
    unbinder.cancelView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive right after an
    // accepted one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression; castView checks the
    // widget class and reports the field name if the layout holds a different type.
    target.tabLayout = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.historyText = (TextView) finder.castView(finder.findRequiredView(source, R.id.historyText, "field 'historyText'"), R.id.historyText, "field 'historyText'");
    target.historyLayout = (TagFlowLayout) finder.castView(finder.findRequiredView(source, R.id.historyLayout, "field 'historyLayout'"), R.id.historyLayout, "field 'historyLayout'");
    target.hotSearchText = (TextView) finder.castView(finder.findRequiredView(source, R.id.hotSearchText, "field 'hotSearchText'"), R.id.hotSearchText, "field 'hotSearchText'");
    target.hotSearchLayout = (TagFlowLayout) finder.castView(finder.findRequiredView(source, R.id.hotSearchLayout, "field 'hotSearchLayout'"), R.id.hotSearchLayout, "field 'hotSearchLayout'");
    target.mSearchView = (EditText) finder.castView(finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'"), R.id.searchView, "field 'mSearchView'");
    // The delete icon follows the cancelText pattern: field assignment, storage on the unbinder,
    // and a click routed to onViewClicked, which tells the views apart by id.
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearchWitch = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_search_witch, "field 'ivSearchWitch'"), R.id.iv_search_witch, "field 'ivSearchWitch'");
    target.contentContainer = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.container, "field 'contentContainer'"), R.id.container, "field 'contentContainer'");
    target.recommendRecycler = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recommendRecycler, "field 'recommendRecycler'"), R.id.recommendRecycler, "field 'recommendRecycler'");
    target.historyLinearLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.historyLinearLayout, "field 'historyLinearLayout'"), R.id.historyLinearLayout, "field 'historyLinearLayout'");
    target.hotLinearLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.hotLinearLayout, "field 'hotLinearLayout'"), R.id.hotLinearLayout, "field 'hotLinearLayout'");
    target.productListLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.productListLayout, "field 'productListLayout'"), R.id.productListLayout, "field 'productListLayout'");
    target.contentLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'"), R.id.contentLayout, "field 'contentLayout'");
    // The three sort labels from here on share onViewClicked as well; their ids decide which sort
    // field that method sets.
    view = finder.findRequiredView(source, R.id.comprehensiveText, "field 'comprehensiveText' and method 'onViewClicked'");
    target.comprehensiveText = (TextView) finder.castView(view, R.id.comprehensiveText, "field 'comprehensiveText'");
    unbinder.comprehensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.saleAmountText, "field 'saleAmountText' and method 'onViewClicked'");
    target.saleAmountText = (TextView) finder.castView(view, R.id.saleAmountText, "field 'saleAmountText'");
    unbinder.saleAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.priceText, "field 'priceText' and method 'onViewClicked'");
    target.priceText = (TextView) finder.castView(view, R.id.priceText, "field 'priceText'");
    unbinder.priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_loading_and_retry = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.id_loading_and_retry, "field 'id_loading_and_retry'"), R.id.id_loading_and_retry, "field 'id_loading_and_retry'");
    // target.view is declared as a plain View, so the found view is assigned without castView.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The caller has to keep this unbinder and call unbind once to undo every assignment and
    // listener made above.
    return unbinder;
  }

  /**
   * Returns the concrete unbinder type, because bind writes the five clickable views directly into
   * its public fields.
   */
  public MallSearchActivityUnbinder<T> createUnbinder(T target) {
    return new MallSearchActivityUnbinder<T>(target);
  }

  /**
   * Holds the target plus the five views that received click listeners, since only those need work
   * beyond nulling a field on the target.
   */
  public static class MallSearchActivityUnbinder<T extends MallSearchActivity> implements Unbinder {
    public T target;

    public View cancelView;

    public View deleteView;

    public View comprehensiveView;

    public View saleAmountView;

    public View priceView;

    public MallSearchActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each stored view's listener is cleared alongside nulling the target fields; the anonymous
     * listeners capture target, so leaving them on the views would keep the activity reachable.
     */
    public void releaseViews(T target) {
      this.cancelView.setOnClickListener(null);
      target.cancelText = null;
      target.tabLayout = null;
      target.historyText = null;
      target.historyLayout = null;
      target.hotSearchText = null;
      target.hotSearchLayout = null;
      target.mSearchView = null;
      this.deleteView.setOnClickListener(null);
      target.mIvDelete = null;
      target.ivSearchWitch = null;
      target.contentContainer = null;
      target.recommendRecycler = null;
      target.historyLinearLayout = null;
      target.hotLinearLayout = null;
      target.productListLayout = null;
      target.contentLayout = null;
      this.comprehensiveView.setOnClickListener(null);
      target.comprehensiveText = null;
      this.saleAmountView.setOnClickListener(null);
      target.saleAmountText = null;
      this.priceView.setOnClickListener(null);
      target.priceText = null;
      target.id_loading_and_retry = null;
      target.view = null;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of touching released fields.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
