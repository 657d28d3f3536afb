/*
 * Binds the eight view fields of a MissionViewHolderPerson from a source view by resource id, and
 * returns an unbinder that later nulls those same fields. bind looks up each view with
 * findRequiredView, which fails when the id is missing from the layout, then casts it to the
 * field's declared type. The returned unbinder works once: unbind clears the fields and drops its
 * target, and a second call throws IllegalStateException.
 */
package com.belledor.xyboke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class ReciverOrderItemsAdapter$MissionViewHolderPerson$$ViewBinder<T extends ReciverOrderItemsAdapter.MissionViewHolderPerson> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that an override of createUnbinder can supply
    // its own subclass.
    PersonViewUnbinder<T> unbinder = createUnbinder(target);
    target.bottom_Layout = finder.castView(finder.findRequiredView(source, R.id.bottom_Layout, "field 'bottom_Layout'"), R.id.bottom_Layout, "field 'bottom_Layout'");
    target.priceText = finder.castView(finder.findRequiredView(source, R.id.priceText, "field 'priceText'"), R.id.priceText, "field 'priceText'");
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.titleText, "field 'titleText'"), R.id.titleText, "field 'titleText'");
    target.balance = finder.castView(finder.findRequiredView(source, R.id.balance, "field 'balance'"), R.id.balance, "field 'balance'");
    target.content = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.timeRemain = finder.castView(finder.findRequiredView(source, R.id.timeRemain, "field 'timeRemain'"), R.id.timeRemain, "field 'timeRemain'");
    target.statusFlag = finder.castView(finder.findRequiredView(source, R.id.statusFlag, "field 'statusFlag'"), R.id.statusFlag, "field 'statusFlag'");
    // The field is contentLayout but the layout id is content_Layout; the quoted text is only the
    // description used in lookup and cast error messages.
    target.contentLayout = finder.castView(finder.findRequiredView(source, R.id.content_Layout, "field 'contentLayout'"), R.id.content_Layout, "field 'contentLayout'");
    return unbinder;
  }

  public PersonViewUnbinder<T> createUnbinder(T target) {
    return new PersonViewUnbinder<T>(target);
  }

  public static class PersonViewUnbinder<T extends ReciverOrderItemsAdapter.MissionViewHolderPerson> implements Unbinder {
    public T target;

    public PersonViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is null only after an earlier unbind, so this makes unbinding a one-time operation.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference lets the holder be collected and makes any later unbind call throw.
      this.target = null;
    }

    /**
     * Must stay in step with bind: every field assigned there is nulled here.
     */
    public void clearFields(T target) {
      target.bottom_Layout = null;
      target.priceText = null;
      target.titleText = null;
      target.balance = null;
      target.content = null;
      target.timeRemain = null;
      target.statusFlag = null;
      target.contentLayout = null;
    }
  }
}
