/*
 * Binds the views and click handlers of InvitationActivity from a layout source into the
 * activity's fields, and later undoes that binding. bind looks up each view by id and casts it to
 * the field's type. For each clickable view it installs a listener that forwards to the activity's
 * onViewClicked. The views that got listeners are kept in a BindingHolder, which is returned as
 * the Unbinder. Its unbind clears the activity fields, removes those listeners, and may be called
 * only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

// Generated code from Butter Knife. Do not modify!
public class InvitationActivity$$ViewBinder<T extends com.belledor.xyboke.activity.InvitationActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent from source, and puts the quoted text in its
   * message. A layout missing any of these ids therefore fails here, rather than later through a
   * null field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created first so that each clickable view can be recorded in it as it is
    // found. clearFields later needs those references to detach the listeners.
    InvitationActivity$$ViewBinder.BindingHolder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.qcImage, "field 'qcImage'");
    target.qcImage = finder.castView(view, R.id.qcImage, "field 'qcImage'");
    view = finder.findRequiredView(source, R.id.bg_ImageView, "field 'bg_ImageView'");
    target.bg_ImageView = finder.castView(view, R.id.bg_ImageView, "field 'bg_ImageView'");
    // back_image is both assigned to a field and wired to onViewClicked, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = finder.castView(view, R.id.back_image, "field 'backImage'");
    viewBinding.backView = view;
    // The debouncing listener drops clicks that arrive in quick succession after one has been
    // handled. It then hands the view to onViewClicked, which tells the buttons apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_person, "field 'invitePerson'");
    target.invitePerson = finder.castView(view, R.id.invite_person, "field 'invitePerson'");
    view = finder.findRequiredView(source, R.id.invite_company, "field 'inviteCompany'");
    target.inviteCompany = finder.castView(view, R.id.invite_company, "field 'inviteCompany'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.right_image, "field 'rightImage' and method 'onViewClicked'");
    target.rightImage = finder.castView(view, R.id.right_image, "field 'rightImage'");
    viewBinding.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.inviteCode, "field 'inviteCode'");
    target.inviteCode = finder.castView(view, R.id.inviteCode, "field 'inviteCode'");
    view = finder.findRequiredView(source, R.id.content_RelativeLayout, "field 'contentRelativeLayout'");
    target.contentRelativeLayout = finder.castView(view, R.id.content_RelativeLayout, "field 'contentRelativeLayout'");
    view = finder.findRequiredView(source, R.id.useLogo, "field 'useLogo'");
    target.useLogo = finder.castView(view, R.id.useLogo, "field 'useLogo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.invite_title, "field 'inviteTitle'");
    target.inviteTitle = finder.castView(view, R.id.invite_title, "field 'inviteTitle'");
    view = finder.findRequiredView(source, R.id.invite_title2, "field 'inviteTitle2'");
    target.inviteTitle2 = finder.castView(view, R.id.invite_title2, "field 'inviteTitle2'");
    view = finder.findRequiredView(source, R.id.inviteButton, "field 'inviteButton'");
    target.inviteButton = finder.castView(view, R.id.inviteButton, "field 'inviteButton'");
    // target.view is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    // The share and copy buttons have no field in the activity. They are held only by the holder,
    // so that their listeners can be removed.
    view = finder.findRequiredView(source, R.id.share_weChat, "method 'onViewClicked'");
    viewBinding.weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_weChatMoments, "method 'onViewClicked'");
    viewBinding.weChatMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qq, "method 'onViewClicked'");
    viewBinding.qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_Sina_Weibo, "method 'onViewClicked'");
    viewBinding.sinaWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_download, "method 'onViewClicked'");
    viewBinding.downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.copyBtn, "method 'onViewClicked'");
    viewBinding.copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinding;
  }

  public InvitationActivity$$ViewBinder.BindingHolder<T> createUnbinder(T target) {
    return new InvitationActivity$$ViewBinder.BindingHolder<>(target);
  }

  /**
   * Holds the activity and each view that got a click listener, so unbinding can reach them after
   * bind has returned.
   */
  public static class BindingHolder<T extends com.belledor.xyboke.activity.InvitationActivity> implements Unbinder {
    public T target;

    public View backView;

    public View rightView;

    public View weChatView;

    public View weChatMomentsView;

    public View qqView;

    public View sinaWeiboView;

    public View downloadView;

    public View copyView;

    public BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call is rejected with this
      // exception rather than clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Sets every bound field of the activity back to null and detaches the eight click listeners.
     * After this the views no longer reach the activity through their listeners.
     */
    public void clearFields(T target) {
      target.qcImage = null;
      target.bg_ImageView = null;
      backView.setOnClickListener(null);
      target.backImage = null;
      target.invitePerson = null;
      target.inviteCompany = null;
      target.radioGroup = null;
      rightView.setOnClickListener(null);
      target.rightImage = null;
      target.tips = null;
      target.inviteCode = null;
      target.contentRelativeLayout = null;
      target.useLogo = null;
      target.name = null;
      target.inviteTitle = null;
      target.inviteTitle2 = null;
      target.inviteButton = null;
      target.view = null;
      weChatView.setOnClickListener(null);
      weChatMomentsView.setOnClickListener(null);
      qqView.setOnClickListener(null);
      sinaWeiboView.setOnClickListener(null);
      downloadView.setOnClickListener(null);
      copyView.setOnClickListener(null);
    }
  }
}
