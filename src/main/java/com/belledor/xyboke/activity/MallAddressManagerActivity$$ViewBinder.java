/*
 * Connects the address list screen's views to its fields and click handler. bind finds each
 * required view by id and casts it into the activity field. Only addText and the list container
 * get debouncing listeners that forward to onViewClicked; the toolbar, switcher, loading view and
 * spacer view are only assigned. The unbinder keeps the two listened views so it can detach their
 * listeners and null every bound field, once per bind.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

public class MallAddressManagerActivity$$ViewBinder<T extends MallAddressManagerActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, final T activity, Object source)
  {
    AddressUnbinder<T> unbinder = createUnbinder(activity);
    View view = finder.findRequiredView(source, R.id.addText, "field 'addText' and method 'onViewClicked'");
    activity.addText = ((TextView)finder.castView(view, R.id.addText, "field 'addText'"));
    // Stored so unbindViews can remove the listener once the activity field is null.
    unbinder.addTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        activity.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    activity.topbar = ((Toolbar)finder.castView(view, R.id.topbar, "field 'topbar'"));
    // The RecyclerView also forwards clicks to onViewClicked, whose switch has a case only for
    // addText, so these clicks take no branch there.
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentContainer' and method 'onViewClicked'");
    activity.contentContainer = ((RecyclerView)finder.castView(view, R.id.content_container, "field 'contentContainer'"));
    unbinder.contentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        activity.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    activity.mViewSwitcher = ((ViewSwitcher)finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'"));
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    activity.mLoadView = ((LoadingView)finder.castView(view, R.id.mLoadView, "field 'mLoadView'"));
    // The field is a plain View, so no cast is needed.
    activity.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    return unbinder;
  }

  /**
   * Each bind gets its own unbinder that holds the activity it bound.
   */
  public AddressUnbinder<T> createUnbinder(T activity)
  {
    return new AddressUnbinder<>(activity);
  }

  public static class AddressUnbinder<T extends MallAddressManagerActivity>
    implements Unbinder
  {
    public T target;
    public View addTextView;
    public View contentContainerView;

    public AddressUnbinder(T target)
    {
      this.target = target;
    }

    public void unbindViews(T activity)
    {
      this.addTextView.setOnClickListener(null);
      activity.addText = null;
      activity.topbar = null;
      this.contentContainerView.setOnClickListener(null);
      activity.contentContainer = null;
      activity.mViewSwitcher = null;
      activity.mLoadView = null;
      activity.view = null;
    }

    public final void unbind()
    {
      // A null target means this binding was already released.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      T current = this.target;
      unbindViews(current);
      // Clearing target makes a repeat unbind hit the check above.
      this.target = null;
    }
  }
}
