/*
 * Binds every view that ReleaseTaskPlatformActivity uses onto its public fields and sends clicks
 * on eleven of those views to its one onViewClicked handler. bind finds each view by id through
 * the Finder and casts it to the field's type. For each clickable view it also keeps the view on
 * an ActivityUnbinder, so the listener can be taken off later. The returned ActivityUnbinder
 * undoes the binding: unbind nulls every field and removes those listeners, and it may run only
 * once per bind.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

/**
 * The type parameter lets the same binder serve ReleaseTaskPlatformActivity or a subclass of it.
 * Every field it writes must stay visible from this package on the activity, because bind and
 * clearFields assign them directly.
 */
public class ReleaseTaskPlatformActivity$$ViewBinder<T extends ReleaseTaskPlatformActivity>
  implements ViewBinder<T>
{
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids makes bind fail
   * instead of leaving a field null. castView makes a view of the wrong class fail too. The
   * description string names the field in that failure. The unbinder is created first so each
   * clickable view can be stored on it as soon as it is found.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.topbar = ((TopBarView)finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'"));
    target.weChatRadioButton = ((CheckBox)finder.castView(finder.findRequiredView(source, R.id.weChat_RadioButton, "field 'weChatRadioButton'"), R.id.weChat_RadioButton, "field 'weChatRadioButton'"));
    target.qqRadioButton = ((CheckBox)finder.castView(finder.findRequiredView(source, R.id.QQ_RadioButton, "field 'qqRadioButton'"), R.id.QQ_RadioButton, "field 'qqRadioButton'"));
    target.missionPriceTextview = ((TextView)finder.castView(finder.findRequiredView(source, R.id.mission_price_textview, "field 'missionPriceTextview'"), R.id.mission_price_textview, "field 'missionPriceTextview'"));
    target.missionPriceValues = ((TextView)finder.castView(finder.findRequiredView(source, R.id.mission_price_values, "field 'missionPriceValues'"), R.id.mission_price_values, "field 'missionPriceValues'"));
    target.taskTextview = ((TextView)finder.castView(finder.findRequiredView(source, R.id.task_textview, "field 'taskTextview'"), R.id.task_textview, "field 'taskTextview'"));
    target.missionAmountValues = ((TextView)finder.castView(finder.findRequiredView(source, R.id.mission_amount_values, "field 'missionAmountValues'"), R.id.mission_amount_values, "field 'missionAmountValues'"));
    target.schoolTaskPriceLayout = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.school_Task_Price_Layout, "field 'schoolTaskPriceLayout'"), R.id.school_Task_Price_Layout, "field 'schoolTaskPriceLayout'"));
    target.industryValues = ((TextView)finder.castView(finder.findRequiredView(source, R.id.industry_values, "field 'industryValues'"), R.id.industry_values, "field 'industryValues'"));
    // Clickable views are fetched once into a local, so the same instance is cast into the field,
    // recorded on the unbinder and given the listener.
    View industryView = finder.findRequiredView(source, R.id.industry_LinearLayout, "field 'industryLinearLayout' and method 'onViewClicked'");
    target.industryLinearLayout = ((RelativeLayout)finder.castView(industryView, R.id.industry_LinearLayout, "field 'industryLinearLayout'"));
    unbinder.industryLayoutView = industryView;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches the activity once. All eleven listeners forward to the same
    // onViewClicked, which chooses its action from the view id.
    industryView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.districtValues = ((TextView)finder.castView(finder.findRequiredView(source, R.id.district_values, "field 'districtValues'"), R.id.district_values, "field 'districtValues'"));
    // Same pattern as the industry row: field, unbinder record, then listener.
    View districtView = finder.findRequiredView(source, R.id.district_LinearLayout, "field 'districtLinearLayout' and method 'onViewClicked'");
    target.districtLinearLayout = ((RelativeLayout)finder.castView(districtView, R.id.district_LinearLayout, "field 'districtLinearLayout'"));
    unbinder.districtLayoutView = districtView;
    districtView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tips = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tips, "field 'tips'"), R.id.tips, "field 'tips'"));
    target.searchEditText = ((EditText)finder.castView(finder.findRequiredView(source, R.id.search_EditText, "field 'searchEditText'"), R.id.search_EditText, "field 'searchEditText'"));
    View searchView = finder.findRequiredView(source, R.id.search_Button, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = ((Button)finder.castView(searchView, R.id.search_Button, "field 'searchButton'"));
    unbinder.searchButtonView = searchView;
    searchView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.searchRelativeLayout = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.search_RelativeLayout, "field 'searchRelativeLayout'"), R.id.search_RelativeLayout, "field 'searchRelativeLayout'"));
    View deleteSearchView = finder.findRequiredView(source, R.id.delete_search_Button, "field 'deleteSearchButton' and method 'onViewClicked'");
    target.deleteSearchButton = ((Button)finder.castView(deleteSearchView, R.id.delete_search_Button, "field 'deleteSearchButton'"));
    unbinder.deleteSearchButtonView = deleteSearchView;
    deleteSearchView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.searchResultTextView = ((TextView)finder.castView(finder.findRequiredView(source, R.id.search_result_TextView, "field 'searchResultTextView'"), R.id.search_result_TextView, "field 'searchResultTextView'"));
    target.deleteRelativeLayout = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.delete_RelativeLayout, "field 'deleteRelativeLayout'"), R.id.delete_RelativeLayout, "field 'deleteRelativeLayout'"));
    // The reduce and add buttons around readAmountEditText are wired the same way as the other
    // clickable views. Only the ids differ, and onViewClicked tells them apart.
    View reduceView = finder.findRequiredView(source, R.id.reduce_Button, "field 'reduceButton' and method 'onViewClicked'");
    target.reduceButton = ((Button)finder.castView(reduceView, R.id.reduce_Button, "field 'reduceButton'"));
    unbinder.reduceButtonView = reduceView;
    reduceView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.readAmountEditText = ((EditText)finder.castView(finder.findRequiredView(source, R.id.read_amount_EditText, "field 'readAmountEditText'"), R.id.read_amount_EditText, "field 'readAmountEditText'"));
    View addView = finder.findRequiredView(source, R.id.add_Button, "field 'addButton' and method 'onViewClicked'");
    target.addButton = ((Button)finder.castView(addView, R.id.add_Button, "field 'addButton'"));
    unbinder.addButtonView = addView;
    addView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.titleRelativeLayout = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.title_RelativeLayout, "field 'titleRelativeLayout'"), R.id.title_RelativeLayout, "field 'titleRelativeLayout'"));
    target.weChatIcon = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.weChat_icon, "field 'weChatIcon'"), R.id.weChat_icon, "field 'weChatIcon'"));
    // The WeChat and QQ plus and minus buttons follow the same pattern; each one's view is kept so
    // clearFields can detach its listener.
    View weChatReduceView = finder.findRequiredView(source, R.id.weChat_reduce_Button, "field 'weChatReduceButton' and method 'onViewClicked'");
    target.weChatReduceButton = ((Button)finder.castView(weChatReduceView, R.id.weChat_reduce_Button, "field 'weChatReduceButton'"));
    unbinder.weChatReduceButtonView = weChatReduceView;
    weChatReduceView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.weChatAmountEditText = ((EditText)finder.castView(finder.findRequiredView(source, R.id.weChat_amount_EditText, "field 'weChatAmountEditText'"), R.id.weChat_amount_EditText, "field 'weChatAmountEditText'"));
    View weChatAddView = finder.findRequiredView(source, R.id.weChat_add_Button, "field 'weChatAddButton' and method 'onViewClicked'");
    target.weChatAddButton = ((Button)finder.castView(weChatAddView, R.id.weChat_add_Button, "field 'weChatAddButton'"));
    unbinder.weChatAddButtonView = weChatAddView;
    weChatAddView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.weChatLinearLayout = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.weChat_LinearLayout, "field 'weChatLinearLayout'"), R.id.weChat_LinearLayout, "field 'weChatLinearLayout'"));
    target.qqIcon = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.qq_icon, "field 'qqIcon'"), R.id.qq_icon, "field 'qqIcon'"));
    View qqReduceView = finder.findRequiredView(source, R.id.qq_reduce_Button, "field 'qqReduceButton' and method 'onViewClicked'");
    target.qqReduceButton = ((Button)finder.castView(qqReduceView, R.id.qq_reduce_Button, "field 'qqReduceButton'"));
    unbinder.qqReduceButtonView = qqReduceView;
    qqReduceView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.qqAmountEditText = ((EditText)finder.castView(finder.findRequiredView(source, R.id.qq_amount_EditText, "field 'qqAmountEditText'"), R.id.qq_amount_EditText, "field 'qqAmountEditText'"));
    View qqAddView = finder.findRequiredView(source, R.id.qq_add_Button, "field 'qqAddButton' and method 'onViewClicked'");
    target.qqAddButton = ((Button)finder.castView(qqAddView, R.id.qq_add_Button, "field 'qqAddButton'"));
    unbinder.qqAddButtonView = qqAddView;
    qqAddView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.qqLinearLayout = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.qq_LinearLayout, "field 'qqLinearLayout'"), R.id.qq_LinearLayout, "field 'qqLinearLayout'"));
    target.groupLayout = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.group_layout, "field 'groupLayout'"), R.id.group_layout, "field 'groupLayout'"));
    target.payAmountValues = ((TextView)finder.castView(finder.findRequiredView(source, R.id.pay_amount_values, "field 'payAmountValues'"), R.id.pay_amount_values, "field 'payAmountValues'"));
    // next_Button is the last clickable view bound; its listener also goes to onViewClicked, which
    // branches on the activity's release type.
    View nextView = finder.findRequiredView(source, R.id.next_Button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = ((Button)finder.castView(nextView, R.id.next_Button, "field 'nextButton'"));
    unbinder.nextButtonView = nextView;
    nextView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.scrollView = ((ScrollView)finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'"));
    // The activity keeps this unbinder and calls unbind on it in onDestroy.
    return unbinder;
  }
  
  /**
   * Returns a new unbinder for each bind call, holding only the target; bind then fills in its
   * eleven view fields one by one.
   */
  public ActivityUnbinder<T> createUnbinder(T activity)
  {
    return new ActivityUnbinder<>(activity);
  }
  
  /**
   * Keeps what bind touched so it can be undone: the target, plus the clickable views whose
   * listeners have to be removed. bind sets all eleven view fields before returning, and
   * clearFields reads them without null checks. So it must only clear an unbinder that a finished
   * bind returned.
   */
  public static class ActivityUnbinder<T extends ReleaseTaskPlatformActivity>
    implements Unbinder
  {
    public View addButtonView;
    public View deleteSearchButtonView;
    public View districtLayoutView;
    public View industryLayoutView;
    public View nextButtonView;
    public View qqAddButtonView;
    public View qqReduceButtonView;
    public View reduceButtonView;
    public View searchButtonView;
    /**
     * Also works as the bound flag: it is non-null from construction until unbind runs, and null
     * afterwards.
     */
    public T target;
    public View weChatAddButtonView;
    public View weChatReduceButtonView;
    
    public ActivityUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * Nulls every view field on the activity, in the same order bind set them. It also removes
     * each click listener through the view kept on this unbinder, because the matching activity
     * field is nulled right after. The listeners capture the activity as target, so removing them
     * stops the views from holding a reference back to it.
     */
    public void clearFields(T activity)
    {
      activity.topbar = null;
      activity.weChatRadioButton = null;
      activity.qqRadioButton = null;
      activity.missionPriceTextview = null;
      activity.missionPriceValues = null;
      activity.taskTextview = null;
      activity.missionAmountValues = null;
      activity.schoolTaskPriceLayout = null;
      activity.industryValues = null;
      this.industryLayoutView.setOnClickListener(null);
      activity.industryLinearLayout = null;
      activity.districtValues = null;
      this.districtLayoutView.setOnClickListener(null);
      activity.districtLinearLayout = null;
      activity.tips = null;
      activity.searchEditText = null;
      this.searchButtonView.setOnClickListener(null);
      activity.searchButton = null;
      activity.searchRelativeLayout = null;
      this.deleteSearchButtonView.setOnClickListener(null);
      activity.deleteSearchButton = null;
      activity.searchResultTextView = null;
      activity.deleteRelativeLayout = null;
      this.reduceButtonView.setOnClickListener(null);
      activity.reduceButton = null;
      activity.readAmountEditText = null;
      this.addButtonView.setOnClickListener(null);
      activity.addButton = null;
      activity.titleRelativeLayout = null;
      activity.weChatIcon = null;
      this.weChatReduceButtonView.setOnClickListener(null);
      activity.weChatReduceButton = null;
      activity.weChatAmountEditText = null;
      this.weChatAddButtonView.setOnClickListener(null);
      activity.weChatAddButton = null;
      activity.weChatLinearLayout = null;
      activity.qqIcon = null;
      this.qqReduceButtonView.setOnClickListener(null);
      activity.qqReduceButton = null;
      activity.qqAmountEditText = null;
      this.qqAddButtonView.setOnClickListener(null);
      activity.qqAddButton = null;
      activity.qqLinearLayout = null;
      activity.groupLayout = null;
      activity.payAmountValues = null;
      this.nextButtonView.setOnClickListener(null);
      activity.nextButton = null;
      activity.scrollView = null;
    }
    
    /**
     * Clears the fields and then drops the target. A second call finds the target null and throws
     * IllegalStateException instead of clearing again.
     */
    @Override
    public final void unbind()
    {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      this.target = null;
    }
  }
}
