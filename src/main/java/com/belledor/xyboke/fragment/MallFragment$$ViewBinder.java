/*
 * Connects MallFragment's layout views to its public fields, sends clicks on seven views to its
 * onViewClicked, and later undoes both. bind looks up each required view by resource id through
 * the Finder and casts it into the matching field. For each clickable view it also stores the
 * uncast view in a BindingUnbinder, so the listener can be removed later. The returned
 * BindingUnbinder holds the fragment until unbind clears every field and listener; a second unbind
 * throws.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.yhy.gvp.widget.GridViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Works for MallFragment or any subclass. bind must run after the fragment's layout is inflated,
 * because every lookup uses findRequiredView, which throws when source holds no view with that id.
 */
public class MallFragment$$ViewBinder<T extends MallFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found. createUnbinder is public, so a subclass can supply its own unbinder
    // type.
    BindingUnbinder<T> binding = createUnbinder(target);
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    // A view that is both a field and a click target is kept in the local view and used three
    // times: cast for the field, saved on the binding, and given the listener. The description
    // string names both the field and the method for the error message.
    View view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = (EditText) finder.castView(view, R.id.search, "field 'search'");
    binding.searchView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has been posted to the main thread, so a quick double tap launches one screen. Each listener
    // forwards the clicked view, and onViewClicked tells the targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadView = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    // The field name and the id differ here: the topBanner view fills bannerGuideBackground.
    target.bannerGuideBackground = (BGABanner) finder.castView(finder.findRequiredView(source, R.id.topBanner, "field 'bannerGuideBackground'"), R.id.topBanner, "field 'bannerGuideBackground'");
    target.gridViewpager = (GridViewPager) finder.castView(finder.findRequiredView(source, R.id.grid_viewpager, "field 'gridViewpager'"), R.id.grid_viewpager, "field 'gridViewpager'");
    target.indicatorContainer = (MagicIndicator) finder.castView(finder.findRequiredView(source, R.id.indicator_container, "field 'indicatorContainer'"), R.id.indicator_container, "field 'indicatorContainer'");
    target.navigationLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.navigationLayout, "field 'navigationLayout'"), R.id.navigationLayout, "field 'navigationLayout'");
    target.titleRecycler = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.titleRecycler, "field 'titleRecycler'"), R.id.titleRecycler, "field 'titleRecycler'");
    target.contentRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.contentRecyclerView, "field 'contentRecyclerView'"), R.id.contentRecyclerView, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.moreDataText, "field 'moreDataText' and method 'onViewClicked'");
    target.moreDataText = (TextView) finder.castView(view, R.id.moreDataText, "field 'moreDataText'");
    binding.moreDataTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.topImageBg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.topImageBg, "field 'topImageBg'"), R.id.topImageBg, "field 'topImageBg'");
    target.subTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.subTitle, "field 'subTitle'"), R.id.subTitle, "field 'subTitle'");
    target.scrollView = (NestedScrollView) finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.newGoodLayout, "field 'newGoodLayout' and method 'onViewClicked'");
    target.newGoodLayout = (LinearLayout) finder.castView(view, R.id.newGoodLayout, "field 'newGoodLayout'");
    binding.newGoodLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'"), R.id.toolBar, "field 'toolBar'");
    target.guessRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.guessRecyclerView, "field 'guessRecyclerView'"), R.id.guessRecyclerView, "field 'guessRecyclerView'");
    // The field is typed as a plain View, so no cast is applied.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.topLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'"), R.id.topLayout, "field 'topLayout'");
    // liveLayout, cheapLayout, halfLayout and messageImage have no field on the fragment. They are
    // looked up only to attach the listener, and the binding holds the only reference to them.
    view = finder.findRequiredView(source, R.id.liveLayout, "method 'onViewClicked'");
    binding.liveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cheapLayout, "method 'onViewClicked'");
    binding.cheapLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.halfLayout, "method 'onViewClicked'");
    binding.halfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.messageImage, "method 'onViewClicked'");
    binding.messageImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this binding and call unbind when the views are destroyed.
    return binding;
  }

  public BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /**
   * Holds the fragment and the seven click-target views, so unbind can null the fragment's view
   * fields and detach each listener.
   */
  public static class BindingUnbinder<T extends MallFragment> implements Unbinder {
    public T target;

    public View searchView;

    public View moreDataTextView;

    public View newGoodLayoutView;

    public View liveLayoutView;

    public View cheapLayoutView;

    public View halfLayoutView;

    public View messageImageView;

    public BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. Null means unbind already ran, so a second call throws
      // instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target releases the fragment from this binding and arms the check above.
      target = null;
    }

    /**
     * Listeners are removed through the views saved on the binding, not through the fragment's
     * fields. This is the only way to reach them for the four click targets that have no field.
     */
    public void unbindViews(T target) {
      target.swipeRefreshLayout = null;
      target.mViewSwitcher = null;

      searchView.setOnClickListener(null);
      target.search = null;
      target.mLoadView = null;
      target.bannerGuideBackground = null;
      target.gridViewpager = null;
      target.indicatorContainer = null;
      target.navigationLayout = null;
      target.titleRecycler = null;
      target.contentRecyclerView = null;

      moreDataTextView.setOnClickListener(null);
      target.moreDataText = null;
      target.title = null;
      target.topImageBg = null;
      target.subTitle = null;
      target.scrollView = null;

      newGoodLayoutView.setOnClickListener(null);
      target.newGoodLayout = null;
      target.toolBar = null;
      target.guessRecyclerView = null;
      target.view = null;
      target.topLayout = null;

      liveLayoutView.setOnClickListener(null);
      cheapLayoutView.setOnClickListener(null);
      halfLayoutView.setOnClickListener(null);
      messageImageView.setOnClickListener(null);
    }
  }
}
