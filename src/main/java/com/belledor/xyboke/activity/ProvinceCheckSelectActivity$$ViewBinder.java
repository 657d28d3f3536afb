/*
 * Binds the four required views of the province picker screen to its fields, and clears them again
 * on unbind. bind looks up each id in the source view tree, casts the view to the field's type and
 * fails if a view is missing. The returned unbinder keeps the target so that unbind can null those
 * fields exactly once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

public class ProvinceCheckSelectActivity$$ViewBinder<T extends ProvinceCheckSelectActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is made before the lookups. createUnbinder is public and non-final, so a
    // subclass can return a different unbinder.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    target.topbar = ((TopBarView)finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'"));
    target.eList = ((ExpandableListView)finder.castView(finder.findRequiredView(source, R.id.eList, "field 'eList'"), R.id.eList, "field 'eList'"));
    target.mLoadView = ((LoadingView)finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'"));
    target.mViewSwitcher = ((ViewSwitcher)finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'"));
    return unbinder;
  }
  
  public BindingUnbinder<T> createUnbinder(T target)
  {
    return new BindingUnbinder<>(target);
  }
  
  public static class BindingUnbinder<T extends ProvinceCheckSelectActivity>
    implements Unbinder
  {
    public T target;
    
    public BindingUnbinder(T target)
    {
      this.target = target;
    }
    
    public void clearFields(T target)
    {
      target.topbar = null;
      target.eList = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
    }
    
    @Override
    public final void unbind()
    {
      // A second call finds target already null and throws, so unbind must run exactly once per
      // bind, as the activity's onDestroy does.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(this.target);
      this.target = null;
    }
  }
}
