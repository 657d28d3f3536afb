/*
 * Connects SearchCrowdResourceActivity's layout views to its public fields and sends clicks on
 * three buttons to its onViewClicked method. bind looks up each view by id in the source, casts it
 * into the matching field and returns an unbinder. The unbinder keeps the three clickable views so
 * that unbind can later null the fields and detach the listeners. A second unbind throws, because
 * the target reference is cleared on the first call.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class SearchCrowdResourceActivity$$ViewBinder<T extends SearchCrowdResourceActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up and then cast, and the description string names the field or method
   * that needs it. All three listeners forward to the same onViewClicked, which tells the buttons
   * apart by view id.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.search_EditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.search_EditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.search_result_TextView, "field 'searchResultTextView'");
    target.searchResultTextView = finder.castView(view, R.id.search_result_TextView, "field 'searchResultTextView'");
    view = finder.findRequiredView(source, R.id.crowd_amount_Values, "field 'crowdAmountValues'");
    target.crowdAmountValues = finder.castView(view, R.id.crowd_amount_Values, "field 'crowdAmountValues'");
    // The description names both a field and a method because this one view fills
    // cancelSearchButton and also takes the click listener.
    view = finder.findRequiredView(source, R.id.cancel_search_Button, "field 'cancelSearchButton' and method 'onViewClicked'");
    target.cancelSearchButton = finder.castView(view, R.id.cancel_search_Button, "field 'cancelSearchButton'");
    // The view reference is kept so that unbindViews can remove this listener after the target's
    // field has been nulled.
    unbinder.cancelButtonView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_search_Button, "field 'submitSearchButton' and method 'onViewClicked'");
    target.submitSearchButton = finder.castView(view, R.id.submit_search_Button, "field 'submitSearchButton'");
    unbinder.submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.search_RecyclerView, "field 'searchRecyclerView'");
    target.searchRecyclerView = finder.castView(view, R.id.search_RecyclerView, "field 'searchRecyclerView'");
    view = finder.findRequiredView(source, R.id.select_all_CheckBox, "field 'selectAllCheckBox'");
    target.selectAllCheckBox = finder.castView(view, R.id.select_all_CheckBox, "field 'selectAllCheckBox'");
    // search_Button has no field on the target, so the unbinder's reference is the only handle
    // that can later clear its listener.
    view = finder.findRequiredView(source, R.id.search_Button, "method 'onViewClicked'");
    unbinder.searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  public ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * While target is non-null, the bindings are live. unbind sets it to null to mark them as
   * released.
   */
  public static class ViewBinderUnbinder<T extends SearchCrowdResourceActivity> implements Unbinder {
    public T target;

    public View cancelButtonView;

    public View submitButtonView;

    public View searchButtonView;

    public ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice fails here instead of running unbindViews on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    public void unbindViews(T target) {
      target.topbar = null;
      target.searchEditText = null;
      target.searchResultTextView = null;
      target.crowdAmountValues = null;
      // Removing the listener stops a later click from calling onViewClicked on an activity whose
      // view fields are already null.
      cancelButtonView.setOnClickListener(null);
      target.cancelSearchButton = null;
      submitButtonView.setOnClickListener(null);
      target.submitSearchButton = null;
      target.searchRecyclerView = null;
      target.selectAllCheckBox = null;
      searchButtonView.setOnClickListener(null);
    }
  }
}
