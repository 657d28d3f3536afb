/*
 * Wires the views of a ShareDetailActivity layout into the activity's fields and returns an object
 * that undoes the wiring. bind looks up each id through the Finder against the given source, casts
 * the view to the field's type and stores it on the target. The release button also gets a click
 * listener that forwards to the activity's onViewClicked. The returned ViewBinderUnbinder holds
 * the target and that button, so that unbind, which the activity calls in onDestroy, can null
 * every field and detach the listener exactly once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jzvd.JzvdStd;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

public class ShareDetailActivity$$ViewBinder<T extends ShareDetailActivity> implements ViewBinder<T> {
  /**
   * The unbinder is built first so the release button view can be stored in it as soon as it is
   * found. Each findRequiredView call fails when the id is absent from source, and the quoted
   * description names the field in that failure message. castView likewise reports a view of the
   * wrong type. A layout missing any one of these ids stops binding at that point.
   */
  public Unbinder bind(Finder finder, final T target, Object source) {
    ShareDetailActivity$$ViewBinder.ViewBinderUnbinder unbinder = this.createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.topbar, "field \'topbar\'");
    target.topbar = (TopBarView)finder.castView(view, R.id.topbar, "field \'topbar\'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field \'mLoadView\'");
    target.mLoadView = (LoadingView)finder.castView(view, R.id.mLoadView, "field \'mLoadView\'");
    view = finder.findRequiredView(source, R.id.textView18, "field \'textView18\'");
    target.textView18 = (TextView)finder.castView(view, R.id.textView18, "field \'textView18\'");
    view = finder.findRequiredView(source, R.id.mission_type_values, "field \'missionTypeValues\'");
    target.missionTypeValues = (TextView)finder.castView(view, R.id.mission_type_values, "field \'missionTypeValues\'");
    view = finder.findRequiredView(source, R.id.claim_status_values, "field \'claimStatusValues\'");
    target.claimStatusValues = (TextView)finder.castView(view, R.id.claim_status_values, "field \'claimStatusValues\'");
    view = finder.findRequiredView(source, R.id.share_experience_values, "field \'shareExperienceValues\'");
    target.shareExperienceValues = (TextView)finder.castView(view, R.id.share_experience_values, "field \'shareExperienceValues\'");
    view = finder.findRequiredView(source, R.id.share_link_values, "field \'shareLinkValues\'");
    target.shareLinkValues = (TextView)finder.castView(view, R.id.share_link_values, "field \'shareLinkValues\'");
    view = finder.findRequiredView(source, R.id.Share_Link_LinearLayout, "field \'ShareLinkLinearLayout\'");
    target.ShareLinkLinearLayout = (RelativeLayout)finder.castView(view, R.id.Share_Link_LinearLayout, "field \'ShareLinkLinearLayout\'");
    view = finder.findRequiredView(source, R.id.mission_image_recyclerView, "field \'missionImageRecyclerView\'");
    target.missionImageRecyclerView = (RecyclerView)finder.castView(view, R.id.mission_image_recyclerView, "field \'missionImageRecyclerView\'");
    view = finder.findRequiredView(source, R.id.Share_pic_LinearLayout, "field \'SharePicLinearLayout\'");
    target.SharePicLinearLayout = (LinearLayout)finder.castView(view, R.id.Share_pic_LinearLayout, "field \'SharePicLinearLayout\'");
    view = finder.findRequiredView(source, R.id.Share_video_LinearLayout, "field \'ShareVideoLinearLayout\'");
    target.ShareVideoLinearLayout = (LinearLayout)finder.castView(view, R.id.Share_video_LinearLayout, "field \'ShareVideoLinearLayout\'");
    view = finder.findRequiredView(source, R.id.task_require, "field \'taskRequire\'");
    target.taskRequire = (TextView)finder.castView(view, R.id.task_require, "field \'taskRequire\'");
    view = finder.findRequiredView(source, R.id.mission_require_values, "field \'missionRequireValues\'");
    target.missionRequireValues = (TextView)finder.castView(view, R.id.mission_require_values, "field \'missionRequireValues\'");
    view = finder.findRequiredView(source, R.id.release_contact_values, "field \'releaseContactValues\'");
    target.releaseContactValues = (TextView)finder.castView(view, R.id.release_contact_values, "field \'releaseContactValues\'");
    view = finder.findRequiredView(source, R.id.mission_platform_values, "field \'missionPlatformValues\'");
    target.missionPlatformValues = (TextView)finder.castView(view, R.id.mission_platform_values, "field \'missionPlatformValues\'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field \'mViewSwitcher\'");
    target.mViewSwitcher = (ViewSwitcher)finder.castView(view, R.id.mViewSwitcher, "field \'mViewSwitcher\'");
    // The description names both the field and onViewClicked because this one view serves both
    // roles. It is the only view in this binder that gets a listener.
    view = finder.findRequiredView(source, R.id.release_Button, "field \'release_Button\' and method \'onViewClicked\'");
    target.release_Button = (Button)finder.castView(view, R.id.release_Button, "field \'release_Button\'");
    // Kept on the unbinder so clearBindings can still remove the listener after
    // target.release_Button has been nulled.
    unbinder.releaseButtonView = view;
    // A debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.video_Content_ImageView, "field \'videoContentImageView\'");
    target.videoContentImageView = (JzvdStd)finder.castView(view, R.id.video_Content_ImageView, "field \'videoContentImageView\'");
    return unbinder;
  }

  /**
   * Public and non-final, so a subclass of this binder can supply its own unbinder type. Each call
   * makes a fresh unbinder tied to target.
   */
  public ShareDetailActivity$$ViewBinder.ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ShareDetailActivity$$ViewBinder.ViewBinderUnbinder(target);
  }

  /**
   * Holds the one activity it was created for. target becomes null after the first unbind, which
   * is how a second call is detected.
   */
  public static class ViewBinderUnbinder<T extends ShareDetailActivity> implements Unbinder {
    protected T target;
    private View releaseButtonView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so subclasses can change clearBindings but not this guard. A second call
     * throws IllegalStateException instead of touching the fields again.
     */
    public final void unbind() {
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearBindings(this.target);
        this.target = null;
      }
    }

    /**
     * Nulls each field that bind set, in the same order, so the activity stops referencing views
     * after unbind. The listener is removed through releaseButtonView rather than
     * target.release_Button, because that field is cleared on the next line.
     */
    protected void clearBindings(T target) {
      target.topbar = null;
      target.mLoadView = null;
      target.textView18 = null;
      target.missionTypeValues = null;
      target.claimStatusValues = null;
      target.shareExperienceValues = null;
      target.shareLinkValues = null;
      target.ShareLinkLinearLayout = null;
      target.missionImageRecyclerView = null;
      target.SharePicLinearLayout = null;
      target.ShareVideoLinearLayout = null;
      target.taskRequire = null;
      target.missionRequireValues = null;
      target.releaseContactValues = null;
      target.missionPlatformValues = null;
      target.mViewSwitcher = null;
      this.releaseButtonView.setOnClickListener((View.OnClickListener)null);
      target.release_Button = null;
      target.videoContentImageView = null;
    }
  }
}
