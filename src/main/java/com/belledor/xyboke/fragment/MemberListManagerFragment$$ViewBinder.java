/*
 * Fills the fragment's three view fields from the inflated layout and returns an unbinder that
 * later nulls them. bind looks up each id, casts it to the field's type and hands back the
 * FragmentUnbinder made by createUnbinder; that unbinder may be used only once.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

public class MemberListManagerFragment$$ViewBinder<T extends MemberListManagerFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from source, castView fails on a type mismatch,
   * and the quoted field name is the text used in those failures.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = (LoadingView) finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.member_list_manger_RecyclerView, "field 'memberListMangerRecyclerView'");
    target.memberListMangerRecyclerView = (RecyclerView) finder.castView(view, R.id.member_list_manger_RecyclerView, "field 'memberListMangerRecyclerView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  public FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  public static class FragmentUnbinder<T extends MemberListManagerFragment> implements Unbinder {
    public T target;

    public FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after clearFields makes a second unbind throw instead of silently clearing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    public void clearFields(T target) {
      target.mLoadView = null;
      target.memberListMangerRecyclerView = null;
      target.mViewSwitcher = null;
    }
  }
}
