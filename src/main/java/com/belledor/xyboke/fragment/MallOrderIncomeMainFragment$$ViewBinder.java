/*
 * Finds each required view of a MallOrderIncomeMainFragment in the given source through the
 * Finder, casts it, and stores it in the fragment field of the same name. It also attaches a
 * debounced click listener to each of the four status layouts, and every one of them forwards to
 * the fragment's onViewClicked. The returned unbinder keeps its own references to those four
 * layouts, so unbind can still detach their listeners after it has nulled the fragment's fields.
 * Each unbinder can be unbound only once.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallOrderIncomeMainFragment$$ViewBinder<T extends com.belledor.xyboke.fragment.MallOrderIncomeMainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable layout can be recorded in
    // it at the moment it is bound.
    MallOrderIncomeMainViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field for that failure message; castView then converts the found view to the field's
    // declared type.
    target.waitSendValue = finder.castView(finder.findRequiredView(source, R.id.waitSendValue, "field 'waitSendValue'"), R.id.waitSendValue, "field 'waitSendValue'");
    View view;
    // One view is both a field and a click target, so it is looked up once and held in the local
    // variable for the cast, the unbinder record and the listener.
    view = finder.findRequiredView(source, R.id.waitSendLayout, "field 'waitSendLayout' and method 'onViewClicked'");
    target.waitSendLayout = finder.castView(view, R.id.waitSendLayout, "field 'waitSendLayout'");
    // Recorded here so clearFields can later remove this layout's listener without going through
    // the fragment field, which it sets to null.
    unbinder.waitSendLayoutView = view;
    // The debouncing listener drops clicks that arrive in quick succession; the fragment tells the
    // four layouts apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitPayValue = finder.castView(finder.findRequiredView(source, R.id.waitPayValue, "field 'waitPayValue'"), R.id.waitPayValue, "field 'waitPayValue'");
    view = finder.findRequiredView(source, R.id.waitPayLayout, "field 'waitPayLayout' and method 'onViewClicked'");
    target.waitPayLayout = finder.castView(view, R.id.waitPayLayout, "field 'waitPayLayout'");
    unbinder.waitPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hasSendValue = finder.castView(finder.findRequiredView(source, R.id.hasSendValue, "field 'hasSendValue'"), R.id.hasSendValue, "field 'hasSendValue'");
    view = finder.findRequiredView(source, R.id.hasSendLayout, "field 'hasSendLayout' and method 'onViewClicked'");
    target.hasSendLayout = finder.castView(view, R.id.hasSendLayout, "field 'hasSendLayout'");
    unbinder.hasSendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawbackValue = finder.castView(finder.findRequiredView(source, R.id.drawbackValue, "field 'drawbackValue'"), R.id.drawbackValue, "field 'drawbackValue'");
    view = finder.findRequiredView(source, R.id.drawbackLayout, "field 'drawbackLayout' and method 'onViewClicked'");
    target.drawbackLayout = finder.castView(view, R.id.drawbackLayout, "field 'drawbackLayout'");
    unbinder.drawbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLayout = finder.castView(finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'"), R.id.topLayout, "field 'topLayout'");
    // The field contentRecyclerView is bound from the layout id containerRecyclerView, so the
    // field name and the id are not the same.
    target.contentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.containerRecyclerView, "field 'contentRecyclerView'"), R.id.containerRecyclerView, "field 'contentRecyclerView'");
    return unbinder;
  }

  public MallOrderIncomeMainViewUnbinder<T> createUnbinder(T target) {
    return new MallOrderIncomeMainViewUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment and the four clickable layouts until unbind releases them.
   */
  public static class MallOrderIncomeMainViewUnbinder<T extends com.belledor.xyboke.fragment.MallOrderIncomeMainFragment> implements Unbinder {
    public T target;

    public View waitSendLayoutView;

    public View waitPayLayoutView;

    public View hasSendLayoutView;

    public View drawbackLayoutView;

    public MallOrderIncomeMainViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of running clearFields on a fragment whose fields are
      // already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Clearing target after clearFields arms the check above for any later call.
      target = null;
    }

    public void clearFields(T target) {
      target.waitSendValue = null;
      // Each listener is removed through the unbinder's own view reference, because the fragment's
      // matching layout field is nulled in this same pass.
      waitSendLayoutView.setOnClickListener(null);
      target.waitSendLayout = null;
      target.waitPayValue = null;
      waitPayLayoutView.setOnClickListener(null);
      target.waitPayLayout = null;
      target.hasSendValue = null;
      hasSendLayoutView.setOnClickListener(null);
      target.hasSendLayout = null;
      target.drawbackValue = null;
      drawbackLayoutView.setOnClickListener(null);
      target.drawbackLayout = null;
      target.topLayout = null;
      target.contentRecyclerView = null;
    }
  }
}
