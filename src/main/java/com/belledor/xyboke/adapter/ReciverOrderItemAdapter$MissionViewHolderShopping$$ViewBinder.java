/*
 * Connects the nine view fields of a MissionViewHolderShopping to views located by resource id,
 * and gives back an unbinder that clears them. bind builds the unbinder first, then finds each
 * required view in the source and casts it to the matching field type. The unbinder stores the
 * holder until unbind, which may be called once.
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

public class ReciverOrderItemAdapter$MissionViewHolderShopping$$ViewBinder<T extends ReciverOrderItemAdapter.MissionViewHolderShopping> implements ViewBinder<T> {
  /**
   * Views are assigned in field order. An exception from any lookup or cast stops binding partway,
   * with earlier fields already assigned.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text only labels the field in the finder's error message when the view is
    // missing or of another type.
    view = finder.findRequiredView(source, R.id.account_TextView, "field 'accountTextView'");
    target.accountTextView = finder.castView(view, R.id.account_TextView, "field 'accountTextView'");
    view = finder.findRequiredView(source, R.id.share_ImageView, "field 'shareImageView'");
    target.shareImageView = finder.castView(view, R.id.share_ImageView, "field 'shareImageView'");
    view = finder.findRequiredView(source, R.id.top_values_TextView, "field 'topValuesTextView'");
    target.topValuesTextView = finder.castView(view, R.id.top_values_TextView, "field 'topValuesTextView'");
    view = finder.findRequiredView(source, R.id.buttom_values_TextView, "field 'buttomValuesTextView'");
    target.buttomValuesTextView = finder.castView(view, R.id.buttom_values_TextView, "field 'buttomValuesTextView'");
    view = finder.findRequiredView(source, R.id.money_values_TextView, "field 'moneyValuesTextView'");
    target.moneyValuesTextView = finder.castView(view, R.id.money_values_TextView, "field 'moneyValuesTextView'");
    view = finder.findRequiredView(source, R.id.number_values_TextView, "field 'numberValuesTextView'");
    target.numberValuesTextView = finder.castView(view, R.id.number_values_TextView, "field 'numberValuesTextView'");
    view = finder.findRequiredView(source, R.id.schedule_values_TextView, "field 'scheduleValuesTextView'");
    target.scheduleValuesTextView = finder.castView(view, R.id.schedule_values_TextView, "field 'scheduleValuesTextView'");
    view = finder.findRequiredView(source, R.id.type_ImageView, "field 'typeImageView'");
    target.typeImageView = finder.castView(view, R.id.type_ImageView, "field 'typeImageView'");
    view = finder.findRequiredView(source, R.id.content_Layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_Layout, "field 'contentLayout'");
    return unbinder;
  }

  public BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Stores the bound holder for unbind; a null target means unbind has already run.
   */
  public static class BindingUnbinder<T extends ReciverOrderItemAdapter.MissionViewHolderShopping> implements Unbinder {
    public T target;

    public BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the same nine fields that bind sets. Keep the two lists matching when a field is
     * added or removed.
     */
    public void clearFields(T target) {
      target.accountTextView = null;
      target.shareImageView = null;
      target.topValuesTextView = null;
      target.buttomValuesTextView = null;
      target.moneyValuesTextView = null;
      target.numberValuesTextView = null;
      target.scheduleValuesTextView = null;
      target.typeImageView = null;
      target.contentLayout = null;
    }

    /**
     * Unbinding twice throws IllegalStateException. clearFields needs the holder, so it runs
     * before target is set to null.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
