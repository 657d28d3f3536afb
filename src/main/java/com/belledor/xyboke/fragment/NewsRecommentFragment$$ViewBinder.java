/*
 * Binds the four view fields of NewsRecommentFragment from an inflated view and returns an
 * unbinder that clears them again. bind looks each view up by resource id through the Finder as a
 * required view, casts it into the matching public field of the target, and hands back the
 * ViewUnbinder made for that target. Calling unbind on that object nulls the same four fields and
 * may be done only once.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

public class NewsRecommentFragment$$ViewBinder<T extends NewsRecommentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and holds the target until unbind clears it.
    NewsRecommentFragment$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.contentRecyclerView, "field 'contentRecyclerView'");
    target.contentRecyclerView = finder.castView(view, R.id.contentRecyclerView, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return viewBinding;
  }

  /**
   * Public and not final, so a subclass could override it to return an unbinder that clears more
   * fields.
   */
  public NewsRecommentFragment$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new NewsRecommentFragment$$ViewBinder.ViewUnbinder<T>(target);
  }

  public static class ViewUnbinder<T extends NewsRecommentFragment> implements Unbinder {
    public T target;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of clearing
      // again.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the fragment stops holding views after they are
     * destroyed.
     */
    public void clearFields(T target) {
      target.contentRecyclerView = null;
      target.swipeRefreshLayout = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
    }
  }
}
