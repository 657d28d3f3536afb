/*
 * Wires the profile activity's layout views into its fields and routes clicks on three of them to
 * its single click handler, then undoes that wiring on request. bind looks up each view by id in
 * the source, casts it to the field's type and assigns it. For the icon, add-friend and label
 * views it also keeps the raw view in the unbinder and attaches a debouncing listener that calls
 * onViewClicked. The returned ActivityUnbinder holds the target and those three views, and its
 * unbind removes the listeners and nulls every field that bind assigned. bind must run before
 * unbind, and unbind succeeds only once per unbinder.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.CircleImageView;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

/**
 * The type parameter lets the same binding code fill the fields of BokerInformationActivity or of
 * any subclass of it.
 */
public class BokerInformationActivity$$ViewBinder<T extends BokerInformationActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if its id is absent from source, so a layout missing any of
   * these ids stops binding at that view. The description strings serve only for that error
   * message. Fields assigned before the failure stay set.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each click view can be recorded on it as soon as it is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.topbar = finder.<TopBarView>castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.topImage = finder.<ImageView>castView(finder.findRequiredView(source, R.id.top_image, "field 'topImage'"), R.id.top_image, "field 'topImage'");
    // Kept in the shared local because the same View is used three times: it is cast into the
    // field, stored for unbinding, and given a listener.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = finder.<CircleImageView>castView(view, R.id.icon, "field 'icon'");
    // Stored so unbindViews can detach this listener, which holds a reference to target, directly
    // from the view.
    unbinder.iconClickView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread
    // re-enables clicks, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, and onViewClicked tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.name = finder.<TextView>castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.qqImageView = finder.<ImageView>castView(finder.findRequiredView(source, R.id.qq_imageView, "field 'qqImageView'"), R.id.qq_imageView, "field 'qqImageView'");
    target.qqTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.qq_TextView, "field 'qqTextView'"), R.id.qq_TextView, "field 'qqTextView'");
    target.wechatImageView = finder.<ImageView>castView(finder.findRequiredView(source, R.id.wechat_imageView, "field 'wechatImageView'"), R.id.wechat_imageView, "field 'wechatImageView'");
    target.wechatTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.wechat_TextView, "field 'wechatTextView'"), R.id.wechat_TextView, "field 'wechatTextView'");
    target.phoneImageView = finder.<ImageView>castView(finder.findRequiredView(source, R.id.phone_imageView, "field 'phoneImageView'"), R.id.phone_imageView, "field 'phoneImageView'");
    target.phoneTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.phone_TextView, "field 'phoneTextView'"), R.id.phone_TextView, "field 'phoneTextView'");
    target.blogImageView = finder.<ImageView>castView(finder.findRequiredView(source, R.id.blog_imageView, "field 'blogImageView'"), R.id.blog_imageView, "field 'blogImageView'");
    target.blogTextView = finder.<TextView>castView(finder.findRequiredView(source, R.id.blog_TextView, "field 'blogTextView'"), R.id.blog_TextView, "field 'blogTextView'");
    target.sex = finder.<TextView>castView(finder.findRequiredView(source, R.id.sex, "field 'sex'"), R.id.sex, "field 'sex'");
    target.sexValues = finder.<TextView>castView(finder.findRequiredView(source, R.id.sex_values, "field 'sexValues'"), R.id.sex_values, "field 'sexValues'");
    target.age = finder.<TextView>castView(finder.findRequiredView(source, R.id.age, "field 'age'"), R.id.age, "field 'age'");
    target.ageValues = finder.<TextView>castView(finder.findRequiredView(source, R.id.age_values, "field 'ageValues'"), R.id.age_values, "field 'ageValues'");
    target.signatureText = finder.<TextView>castView(finder.findRequiredView(source, R.id.signature_Text, "field 'signatureText'"), R.id.signature_Text, "field 'signatureText'");
    target.industry = finder.<TextView>castView(finder.findRequiredView(source, R.id.industry, "field 'industry'"), R.id.industry, "field 'industry'");
    target.industryValues = finder.<TextView>castView(finder.findRequiredView(source, R.id.industry_values, "field 'industryValues'"), R.id.industry_values, "field 'industryValues'");
    target.city = finder.<TextView>castView(finder.findRequiredView(source, R.id.city, "field 'city'"), R.id.city, "field 'city'");
    target.cityValues = finder.<TextView>castView(finder.findRequiredView(source, R.id.city_values, "field 'cityValues'"), R.id.city_values, "field 'cityValues'");
    // The add-friend view gets the same field, stored view and debounced listener treatment as the
    // icon.
    view = finder.findRequiredView(source, R.id.add_friend, "field 'addFriend' and method 'onViewClicked'");
    target.addFriend = finder.<TextView>castView(view, R.id.add_friend, "field 'addFriend'");
    unbinder.addFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.friendsRecyclerView = finder.<RecyclerView>castView(finder.findRequiredView(source, R.id.friends_RecyclerView, "field 'friendsRecyclerView'"), R.id.friends_RecyclerView, "field 'friendsRecyclerView'");
    target.socialAssetsRecyclerView = finder.<RecyclerView>castView(finder.findRequiredView(source, R.id.social_assets_RecyclerView, "field 'socialAssetsRecyclerView'"), R.id.social_assets_RecyclerView, "field 'socialAssetsRecyclerView'");
    // like is only assigned here. Its click listener is set later in onCreate as a plain
    // OnClickListener, so unbind does not remove it.
    target.like = finder.<CheckBox>castView(finder.findRequiredView(source, R.id.like, "field 'like'"), R.id.like, "field 'like'");
    target.see = finder.<TextView>castView(finder.findRequiredView(source, R.id.see, "field 'see'"), R.id.see, "field 'see'");
    target.mViewSwitcher = finder.<ViewSwitcher>castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mLoadView = finder.<LoadingView>castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.groupPrice = finder.<TextView>castView(finder.findRequiredView(source, R.id.groupPrice, "field 'groupPrice'"), R.id.groupPrice, "field 'groupPrice'");
    target.groupAmount = finder.<TextView>castView(finder.findRequiredView(source, R.id.groupAmount, "field 'groupAmount'"), R.id.groupAmount, "field 'groupAmount'");
    target.level1 = finder.<TextView>castView(finder.findRequiredView(source, R.id.level1, "field 'level1'"), R.id.level1, "field 'level1'");
    target.level2 = finder.<TextView>castView(finder.findRequiredView(source, R.id.level2, "field 'level2'"), R.id.level2, "field 'level2'");
    target.nestedScrollView = finder.<NestedScrollView>castView(finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'");
    // The label is the third and last view that gets a stored view and a listener.
    view = finder.findRequiredView(source, R.id.lable, "field 'lable' and method 'onViewClicked'");
    target.lable = finder.<TextView>castView(view, R.id.lable, "field 'lable'");
    unbinder.lableClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this to call unbind later; the activity stores it in onCreate.
    return unbinder;
  }

  /**
   * Builds the unbinder that bind fills with click views; its only input is the target it will
   * later clear.
   */
  public ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds what bind needs to undo: the target whose fields it nulls and the three views that
   * received listeners.
   */
  public static class ActivityUnbinder<T extends BokerInformationActivity> implements Unbinder {
    /**
     * Nulled by unbind, which is how a second unbind call is detected.
     */
    public T target;

    /**
     * Each of these three is the view whose listener must be removed on unbind; bind sets all
     * three before returning.
     */
    public View iconClickView;

    public View addFriendClickView;

    public View lableClickView;

    public ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws rather than touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference also releases the activity from this unbinder.
      target = null;
    }

    /**
     * Clears in the same order bind assigned, removing each listener just before nulling its
     * field. Listeners are removed through the stored views, not through the target's fields, so
     * this does not depend on the current values of those fields.
     */
    public void unbindViews(T target) {
      target.topbar = null;
      target.topImage = null;
      iconClickView.setOnClickListener(null);
      target.icon = null;
      target.name = null;
      target.qqImageView = null;
      target.qqTextView = null;
      target.wechatImageView = null;
      target.wechatTextView = null;
      target.phoneImageView = null;
      target.phoneTextView = null;
      target.blogImageView = null;
      target.blogTextView = null;
      target.sex = null;
      target.sexValues = null;
      target.age = null;
      target.ageValues = null;
      target.signatureText = null;
      target.industry = null;
      target.industryValues = null;
      target.city = null;
      target.cityValues = null;
      addFriendClickView.setOnClickListener(null);
      target.addFriend = null;
      target.friendsRecyclerView = null;
      target.socialAssetsRecyclerView = null;
      target.like = null;
      target.see = null;
      target.mViewSwitcher = null;
      target.mLoadView = null;
      target.groupPrice = null;
      target.groupAmount = null;
      target.level1 = null;
      target.level2 = null;
      target.nestedScrollView = null;
      lableClickView.setOnClickListener(null);
      target.lable = null;
    }
  }
}
