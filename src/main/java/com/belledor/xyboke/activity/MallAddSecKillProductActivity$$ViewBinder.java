/*
 * Connects the seckill-product screen's views to its fields and click handler. bind looks up each
 * required view by id, casts it into the matching activity field, and attaches a debouncing
 * listener that forwards clicks on the product name, time and submit views to onViewClicked. The
 * views that get listeners are also stored on the unbinder, so unbind can detach those listeners
 * and null the activity fields. Each bind allows one unbind; a second call throws because target
 * is already cleared.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class MallAddSecKillProductActivity$$ViewBinder<T extends MallAddSecKillProductActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, final T activity, Object source)
  {
    SecKillProductUnbinder<T> unbinder = createUnbinder(activity);
    // The top bar only gets a field, with no listener, so the unbinder does not keep it.
    View topbarView = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    activity.topbar = ((TopBarView)finder.castView(topbarView, R.id.topbar, "field 'topbar'"));
    View view = finder.findRequiredView(source, R.id.productName, "field 'productName' and method 'onViewClicked'");
    activity.productName = ((TextView)finder.castView(view, R.id.productName, "field 'productName'"));
    // Keeping the view here lets unbindViews detach its listener after the activity field has been
    // set to null.
    unbinder.productNameView = view;
    // All three listeners send clicks to the same activity method, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        activity.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.timeText, "field 'timeText' and method 'onViewClicked'");
    activity.timeText = ((TextView)finder.castView(view, R.id.timeText, "field 'timeText'"));
    unbinder.timeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        activity.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    activity.submitBtn = ((Button)finder.castView(view, R.id.submitBtn, "field 'submitBtn'"));
    unbinder.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        activity.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Each bind call gets a new unbinder that holds the activity it was bound to.
   */
  public SecKillProductUnbinder<T> createUnbinder(T activity)
  {
    return new SecKillProductUnbinder<>(activity);
  }

  public static class SecKillProductUnbinder<T extends MallAddSecKillProductActivity>
    implements Unbinder
  {
    public T target;
    public View productNameView;
    public View timeTextView;
    public View submitBtnView;

    public SecKillProductUnbinder(T target)
    {
      this.target = target;
    }

    public void unbindViews(T activity)
    {
      activity.topbar = null;
      this.productNameView.setOnClickListener(null);
      activity.productName = null;
      this.timeTextView.setOnClickListener(null);
      activity.timeText = null;
      this.submitBtnView.setOnClickListener(null);
      activity.submitBtn = null;
    }

    public final void unbind()
    {
      // A null target means unbind already ran for this binding.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      T current = this.target;
      unbindViews(current);
      // Clearing target makes any later unbind call fail the check above.
      this.target = null;
    }
  }
}
