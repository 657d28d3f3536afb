/*
 * Implements ButterKnife's ViewBinder for MeMediaResourceFragment. bind looks up each required
 * view in the source by id, casts it and stores it in the fragment's public fields. It also wires
 * the add-resource text to the fragment's onViewClicked. The returned FragmentUnbinder holds the
 * target and that clicked view, so unbind can null every field and detach the listener. Unbind
 * works once: it then clears the target, and a second call throws.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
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
import com.belledor.xyboke.view.LoadingView;

public class MeMediaResourceFragment$$ViewBinder<T extends MeMediaResourceFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
      // The unbinder is created before any lookup so that it can record the click view while
      // binding runs.
      FragmentUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView throws when the id is absent from source, so a layout that lacks any of
    // these views fails here instead of leaving a null field.
    target.mLoadView = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.resourceContentRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.resource_Content_RecyclerView, "field 'resourceContentRecyclerView'"), R.id.resource_Content_RecyclerView, "field 'resourceContentRecyclerView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.firstValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.first_values, "field 'firstValues'"), R.id.first_values, "field 'firstValues'");
    target.secondValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.second_values, "field 'secondValues'"), R.id.second_values, "field 'secondValues'");
    View view;
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing view reports each use.
    view = finder.findRequiredView(source, R.id.add_ResourceText, "field 'add_ResourceText' and method 'onViewClicked'");
    target.add_ResourceText = (TextView) finder.castView(view, R.id.add_ResourceText, "field 'add_ResourceText'");
      // Kept so that unbindViews can remove the listener it is about to attach.
      unbinder.clickView = view;
      // The debouncing listener ignores further clicks until the current one has been handled, so
      // a fast double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {

        target.onViewClicked();
      }
    });
    target.topLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'"), R.id.top_layout, "field 'topLayout'");
      return unbinder;
  }

    public FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }
  /**
   * Holds the target until unbind, which clears the views bind assigned and the listener bind
   * attached.
   */
  public static class FragmentUnbinder<T extends MeMediaResourceFragment> implements Unbinder {
    public T target;
      public View clickView;
    public FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * clickView is set only in bind, so this relies on bind having run through the add-resource
     * view.
     */
    public void unbindViews(T target) {

      target.mLoadView = null;
      target.resourceContentRecyclerView = null;
      target.swipeRefreshLayout = null;
      target.mViewSwitcher = null;
      target.firstValues = null;
      target.secondValues = null;

      clickView.setOnClickListener(null);
      target.add_ResourceText = null;
      target.topLayout = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second unbind fails here instead of nulling
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Clearing the target makes the next unbind call throw.
      this.target = null;
    }
  }

}
