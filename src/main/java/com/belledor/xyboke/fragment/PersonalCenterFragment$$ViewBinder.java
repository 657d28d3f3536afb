/*
 * Binds the personal-center fragment's fields to views in its layout and sends clicks on nineteen
 * of those views to the fragment's single onViewClicked handler. bind looks up each id through the
 * Finder, casts the view and stores it in the matching fragment field. For each clickable id it
 * also records the view in a ViewUnbinder and attaches a debouncing listener. The returned
 * ViewUnbinder keeps the target and those recorded views so that unbind can later clear the
 * listeners and null the fields. unbind must follow a completed bind and may run only once.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.joooonho.SelectableRoundedImageView;

/**
 * Binding for PersonalCenterFragment or a subclass. Every field it writes must be declared in that
 * fragment, and every view id must exist in the layout passed as source.
 */
public class PersonalCenterFragment$$ViewBinder<T extends com.belledor.xyboke.fragment.PersonalCenterFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so that each clickable view can be recorded as soon as it is
        // found; the same object is returned at the end.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup. Each stored reference is taken before the next
        // findRequiredView overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.person_photo_imageView, "field 'personPhotoImageView' and method 'onViewClicked'");
        target.personPhotoImageView = finder.castView(view, R.id.person_photo_imageView, "field 'personPhotoImageView'");
        // The unbinder keeps its own reference because the fragment field is nulled on unbind, but
        // the listener still has to be removed from this same view.
        unbinder.personPhotoView = view;
        // The debouncing listener ignores a click that arrives too soon after an earlier one, so a
        // double tap starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All listeners call the same method and pass the clicked view; the fragment tells
                // the entries apart by view id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.nickname_textView, "field 'nicknameTextView' and method 'onViewClicked'");
        target.nicknameTextView = finder.castView(view, R.id.nickname_textView, "field 'nicknameTextView'");
        unbinder.nicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.information_textView, "field 'informationTextView' and method 'onViewClicked'");
        target.informationTextView = finder.castView(view, R.id.information_textView, "field 'informationTextView'");
        unbinder.informationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.wechat_imageView, "field 'wechatImageView' and method 'onViewClicked'");
        target.wechatImageView = finder.castView(view, R.id.wechat_imageView, "field 'wechatImageView'");
        unbinder.wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.qq_imageView, "field 'qqImageView' and method 'onViewClicked'");
        target.qqImageView = finder.castView(view, R.id.qq_imageView, "field 'qqImageView'");
        unbinder.qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.blog_imageView, "field 'blogImageView' and method 'onViewClicked'");
        target.blogImageView = finder.castView(view, R.id.blog_imageView, "field 'blogImageView'");
        unbinder.blogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.company_layout, "field 'companyLayout' and method 'onViewClicked'");
        target.companyLayout = finder.castView(view, R.id.company_layout, "field 'companyLayout'");
        unbinder.companyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.person_layout, "field 'personLayout' and method 'onViewClicked'");
        target.personLayout = finder.castView(view, R.id.person_layout, "field 'personLayout'");
        unbinder.personLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.QA_layout, "field 'QALayout' and method 'onViewClicked'");
        target.QALayout = finder.castView(view, R.id.QA_layout, "field 'QALayout'");
        unbinder.qaLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.capital_layout, "field 'capitalLayout' and method 'onViewClicked'");
        target.capitalLayout = finder.castView(view, R.id.capital_layout, "field 'capitalLayout'");
        unbinder.capitalLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.myOrder_layout, "field 'myOrderLayout' and method 'onViewClicked'");
        target.myOrderLayout = finder.castView(view, R.id.myOrder_layout, "field 'myOrderLayout'");
        unbinder.myOrderLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The icon is a plain field with no click handler, so it is not recorded in the unbinder.
        // Taps on the message row go through message_layout below.
        view = finder.findRequiredView(source, R.id.message_ImageView, "field 'messageImageView'");
        target.messageImageView = finder.castView(view, R.id.message_ImageView, "field 'messageImageView'");
        view = finder.findRequiredView(source, R.id.message_layout, "field 'messageLayout' and method 'onViewClicked'");
        target.messageLayout = finder.castView(view, R.id.message_layout, "field 'messageLayout'");
        unbinder.messageLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_duty_layout, "field 'myDutyLayout' and method 'onViewClicked'");
        target.myDutyLayout = finder.castView(view, R.id.my_duty_layout, "field 'myDutyLayout'");
        unbinder.myDutyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A display-only icon, like messageImageView; clicks are handled by the surrounding
        // service_layout.
        view = finder.findRequiredView(source, R.id.service_ImageView, "field 'serviceImageView'");
        target.serviceImageView = finder.castView(view, R.id.service_ImageView, "field 'serviceImageView'");
        view = finder.findRequiredView(source, R.id.service_layout, "field 'serviceLayout' and method 'onViewClicked'");
        target.serviceLayout = finder.castView(view, R.id.service_layout, "field 'serviceLayout'");
        unbinder.serviceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.invitation_layout, "field 'invitation_layout' and method 'onViewClicked'");
        target.invitation_layout = finder.castView(view, R.id.invitation_layout, "field 'invitation_layout'");
        unbinder.invitationLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A text field inside the invitation row. It has no listener, so only the fragment field
        // is set.
        view = finder.findRequiredView(source, R.id.inviteText, "field 'inviteText'");
        target.inviteText = finder.castView(view, R.id.inviteText, "field 'inviteText'");
        view = finder.findRequiredView(source, R.id.my_Resource_layout, "field 'my_Resource_layout' and method 'onViewClicked'");
        target.my_Resource_layout = finder.castView(view, R.id.my_Resource_layout, "field 'my_Resource_layout'");
        unbinder.myResourceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The settings icon is display-only; the row below receives the clicks.
        view = finder.findRequiredView(source, R.id.setting_ImageView, "field 'settingImageView'");
        target.settingImageView = finder.castView(view, R.id.setting_ImageView, "field 'settingImageView'");
        view = finder.findRequiredView(source, R.id.setting_layout, "field 'settingLayout' and method 'onViewClicked'");
        target.settingLayout = finder.castView(view, R.id.setting_layout, "field 'settingLayout'");
        unbinder.settingLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.district_agent_layout, "field 'district_agent_layout' and method 'onViewClicked'");
        target.district_agent_layout = finder.castView(view, R.id.district_agent_layout, "field 'district_agent_layout'");
        unbinder.districtAgentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to swipeRefreshLayout the views are assigned to fields only and have no click
        // handling, so the unbinder keeps none of them.
        view = finder.findRequiredView(source, R.id.certificated_imageView, "field 'certificatedImageView'");
        target.certificatedImageView = finder.castView(view, R.id.certificated_imageView, "field 'certificatedImageView'");
        view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.mLoadView, "field 'mLoadingView'");
        view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
        target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
        view = finder.findRequiredView(source, R.id.identity_type_values, "field 'identityTypeValues'");
        target.identityTypeValues = finder.castView(view, R.id.identity_type_values, "field 'identityTypeValues'");
        view = finder.findRequiredView(source, R.id.message_TextView, "field 'messageTextView'");
        target.messageTextView = finder.castView(view, R.id.message_TextView, "field 'messageTextView'");
        view = finder.findRequiredView(source, R.id.class_manager_tips_TextView, "field 'classManagerTipsTextView'");
        target.classManagerTipsTextView = finder.castView(view, R.id.class_manager_tips_TextView, "field 'classManagerTipsTextView'");
        view = finder.findRequiredView(source, R.id.my_duty_tips_TextView, "field 'myDutyTipsTextView'");
        target.myDutyTipsTextView = finder.castView(view, R.id.my_duty_tips_TextView, "field 'myDutyTipsTextView'");
        view = finder.findRequiredView(source, R.id.setting_tips_TextView, "field 'settingTipsTextView'");
        target.settingTipsTextView = finder.castView(view, R.id.setting_tips_TextView, "field 'settingTipsTextView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // earn_layout is bound only to the click method and has no fragment field. The unbinder's
        // reference is therefore the only one used to remove its listener.
        view = finder.findRequiredView(source, R.id.earn_layout, "method 'onViewClicked'");
        unbinder.earnLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The caller keeps this object and calls unbind on it when the view goes away.
        return unbinder;
    }

    /**
     * Separate factory so the unbinder is created in one place, before bind starts recording
     * views.
     */
    public ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    /**
     * Holds what unbinding needs: the bound fragment and each view that received a click listener.
     */
    public static class ViewUnbinder<T extends com.belledor.xyboke.fragment.PersonalCenterFragment> implements Unbinder {
        /**
         * Set in the constructor and cleared by unbind. A null value marks the bindings as already
         * released.
         */
        public T target;

        /**
         * This field and the eighteen below it hold the clickable views in the order bind
         * registered them. They are read only by releaseViews.
         */
        public View personPhotoView;

        public View nicknameView;

        public View informationView;

        public View wechatView;

        public View qqView;

        public View blogView;

        public View companyLayoutView;

        public View personLayoutView;

        public View qaLayoutView;

        public View capitalLayoutView;

        public View myOrderLayoutView;

        public View messageLayoutView;

        public View myDutyLayoutView;

        public View serviceLayoutView;

        public View invitationLayoutView;

        public View myResourceLayoutView;

        public View settingLayoutView;

        public View districtAgentLayoutView;

        public View earnLayoutView;

        /**
         * Only the target is set here; the view fields are filled by bind as it goes.
         */
        public ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Read into a local so that the state check and the release both work on the same
            // reference.
            T target = this.target;
            // A second unbind fails here instead of dereferencing a null target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Release runs before the target is cleared, because releaseViews writes the target's
            // fields.
            releaseViews(target);

            this.target = null;
        }

        /**
         * For each clickable view it removes the listener and then nulls the fragment field.
         * Display-only fields are just nulled. It dereferences every recorded view without
         * checking, so it relies on bind having returned normally.
         */
        public void releaseViews(T target) {
            personPhotoView.setOnClickListener(null);
            target.personPhotoImageView = null;

            nicknameView.setOnClickListener(null);
            target.nicknameTextView = null;

            informationView.setOnClickListener(null);
            target.informationTextView = null;

            wechatView.setOnClickListener(null);
            target.wechatImageView = null;

            qqView.setOnClickListener(null);
            target.qqImageView = null;

            blogView.setOnClickListener(null);
            target.blogImageView = null;

            companyLayoutView.setOnClickListener(null);
            target.companyLayout = null;

            personLayoutView.setOnClickListener(null);
            target.personLayout = null;

            qaLayoutView.setOnClickListener(null);
            target.QALayout = null;

            capitalLayoutView.setOnClickListener(null);
            target.capitalLayout = null;

            myOrderLayoutView.setOnClickListener(null);
            target.myOrderLayout = null;

            // messageImageView had no listener, so only the field is cleared.
            target.messageImageView = null;

            messageLayoutView.setOnClickListener(null);
            target.messageLayout = null;

            myDutyLayoutView.setOnClickListener(null);
            target.myDutyLayout = null;

            target.serviceImageView = null;

            serviceLayoutView.setOnClickListener(null);
            target.serviceLayout = null;

            invitationLayoutView.setOnClickListener(null);
            target.invitation_layout = null;
            // inviteText has no listener of its own and is nulled together with its row.
            target.inviteText = null;

            myResourceLayoutView.setOnClickListener(null);
            target.my_Resource_layout = null;

            target.settingImageView = null;

            settingLayoutView.setOnClickListener(null);
            target.settingLayout = null;

            districtAgentLayoutView.setOnClickListener(null);
            target.district_agent_layout = null;

            target.certificatedImageView = null;

            target.mLoadingView = null;

            target.mViewSwitcher = null;

            target.identityTypeValues = null;

            target.messageTextView = null;

            target.classManagerTipsTextView = null;

            target.myDutyTipsTextView = null;

            target.settingTipsTextView = null;

            target.swipeRefreshLayout = null;

            // earn_layout has no fragment field, so removing its listener is the only step.
            earnLayoutView.setOnClickListener(null);
        }
    }
}
