/*
 * Connects DistrictGroupShowActivity to its layout views and its click handling. bind looks up
 * each required view by id through the Finder and casts it into the matching activity field. For
 * the district and search buttons it also stores the raw view in the returned unbinder and
 * attaches a listener that forwards to onViewClicked with the clicked view. The unbinder later
 * clears every field and detaches both listeners, and it may be released only once, after bind.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class DistrictGroupShowActivity$$ViewBinder<T extends DistrictGroupShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each button view can be stored on it as it is
    // found, ready for listener removal in unbind.
    DistrictGroupShowUnbinder<T> unbinder = createUnbinder(target);
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.searchResultTextView = finder.castView(finder.findRequiredView(source, R.id.search_result_TextView, "field 'searchResultTextView'"), R.id.search_result_TextView, "field 'searchResultTextView'");
    View view;
    // One lookup serves both the field and the click method, and the description names both uses
    // so that a missing id is reported with that text.
    view = finder.findRequiredView(source, R.id.district_Button, "field 'districtButton' and method 'onViewClicked'");
    target.districtButton = finder.castView(view, R.id.district_Button, "field 'districtButton'");
    unbinder.districtButtonView = view;
    // A debouncing listener suppresses rapid repeat clicks, so a double tap on the search button
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.searchEditText = finder.castView(finder.findRequiredView(source, R.id.search_EditText, "field 'searchEditText'"), R.id.search_EditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.search_Button, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = finder.castView(view, R.id.search_Button, "field 'searchButton'");
    unbinder.searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.searchRelativeLayout = finder.castView(finder.findRequiredView(source, R.id.search_RelativeLayout, "field 'searchRelativeLayout'"), R.id.search_RelativeLayout, "field 'searchRelativeLayout'");
    target.searchRecyclerView = finder.castView(finder.findRequiredView(source, R.id.search_RecyclerView, "field 'searchRecyclerView'"), R.id.search_RecyclerView, "field 'searchRecyclerView'");
    target.tip_layout = finder.castView(finder.findRequiredView(source, R.id.tip_layout, "field 'tip_layout'"), R.id.tip_layout, "field 'tip_layout'");
    return unbinder;
  }

  public DistrictGroupShowUnbinder<T> createUnbinder(T target) {
    return new DistrictGroupShowUnbinder<T>(target);
  }

  /**
   * Keeps the activity and the two button views, so the listeners can still be detached after the
   * activity fields are nulled.
   */
  public static class DistrictGroupShowUnbinder<T extends DistrictGroupShowActivity> implements Unbinder {
    public T target;

    public View districtButtonView;

    public View searchButtonView;

    public DistrictGroupShowUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second unbind throws instead of running
      // again on cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    public void unbind(final T target) {
      target.topbar = null;
      target.searchResultTextView = null;
      // Listeners are detached through the stored views rather than the activity fields, which
      // this same method is nulling.
      districtButtonView.setOnClickListener(null);
      target.districtButton = null;
      target.searchEditText = null;
      searchButtonView.setOnClickListener(null);
      target.searchButton = null;
      target.searchRelativeLayout = null;
      target.searchRecyclerView = null;
      target.tip_layout = null;
    }
  }
}
