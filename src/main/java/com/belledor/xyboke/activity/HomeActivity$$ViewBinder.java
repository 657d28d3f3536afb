/*
 * Connects the home screen's layout views to the target activity's fields and routes clicks from
 * all five tab buttons to the activity's single onViewClicked handler. bind resolves each view by
 * id, stores it in the matching field and keeps a reference in a BindingUnbinder. unbind later
 * uses those references to detach the click listeners and null the fields. A BindingUnbinder can
 * be unbound once; a second unbind throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  /**
   * Each view is first found, then cast to the field's type. The description string names the
   * field or method that needed the view, so a missing id or wrong view type reports which binding
   * failed.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each button view can be recorded on it as soon as it is found.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.orderButton, "field 'orderButton' and method 'onViewClicked'");
    target.orderButton = finder.castView(view, R.id.orderButton, "field 'orderButton'");
    // Kept separately because clearFields must still reach the view to remove its listener after
    // the field on the target has been set to null.
    unbinder.orderButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mallButton, "field 'mallButton' and method 'onViewClicked'");
    target.mallButton = finder.castView(view, R.id.mallButton, "field 'mallButton'");
    unbinder.mallButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.circleButton, "field 'circleButton' and method 'onViewClicked'");
    target.circleButton = finder.castView(view, R.id.circleButton, "field 'circleButton'");
    unbinder.circleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mineButton, "field 'mineButton' and method 'onViewClicked'");
    target.mineButton = finder.castView(view, R.id.mineButton, "field 'mineButton'");
    unbinder.mineButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.promoteButton, "field 'promoteButton' and method 'onViewClicked'");
    target.promoteButton = finder.castView(view, R.id.promoteButton, "field 'promoteButton'");
    unbinder.promoteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder that also clears extra fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus the five clickable views until unbind; target doubles as the
   * "still bound" flag.
   */
  protected static class BindingUnbinder<T extends HomeActivity> implements Unbinder {
    protected T target;

    View orderButtonView;

    View mallButtonView;

    View circleButtonView;

    View mineButtonView;

    View promoteButtonView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * content has no listener, so only its field is nulled; for each button the listener is
     * removed from the stored view before the target's field is cleared.
     */
    protected void clearFields(T target) {
      target.content = null;
      orderButtonView.setOnClickListener(null);
      target.orderButton = null;

      mallButtonView.setOnClickListener(null);
      target.mallButton = null;

      circleButtonView.setOnClickListener(null);
      target.circleButton = null;

      mineButtonView.setOnClickListener(null);
      target.mineButton = null;

      promoteButtonView.setOnClickListener(null);
      target.promoteButton = null;

    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means clearFields already ran, so a repeated unbind fails fast instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Cleared only after clearFields succeeds, so a failure part-way leaves the unbinder still
      // marked as bound.
      this.target = null;
    }
  }
}
