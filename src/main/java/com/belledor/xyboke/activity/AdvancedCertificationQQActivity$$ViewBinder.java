/*
 * Wires AdvancedCertificationQQActivity's layout views into the activity's fields and attaches
 * click handling to six of them. bind looks up each view by id, casts it to the field's type and
 * assigns it. The six clickable views also get a debouncing listener that forwards to
 * onViewClicked, and they are stored in a BindingHolder. The holder is returned as the Unbinder,
 * and its unbind clears the listeners and nulls every field that bind set. unbind works once; a
 * second call throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

/**
 * Generic over the activity type, so the same binder also serves subclasses of the activity.
 */
public class AdvancedCertificationQQActivity$$ViewBinder<T extends AdvancedCertificationQQActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // The holder is created before any lookup so each clickable view can be stored in it as
        // soon as it is found.
        AdvancedCertificationQQActivity$$ViewBinder.BindingHolder holder = this.createUnbinder(target);
        // findRequiredView fails if the id is absent from the layout, and the quoted description
        // names the field in that error. castView then converts the view to the field's declared
        // type.
        target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
        target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
        target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
        target.QQCrowdNameTitle = finder.castView(finder.findRequiredView(source, R.id.QQ_Crowd_Name_Title, "field 'QQCrowdNameTitle'"), R.id.QQ_Crowd_Name_Title, "field 'QQCrowdNameTitle'");
        target.QQCrowdName = finder.castView(finder.findRequiredView(source, R.id.QQ_Crowd_Name, "field 'QQCrowdName'"), R.id.QQ_Crowd_Name, "field 'QQCrowdName'");
        target.districtEditText = finder.castView(finder.findRequiredView(source, R.id.district_EditText, "field 'districtEditText'"), R.id.district_EditText, "field 'districtEditText'");
        target.industryValues = finder.castView(finder.findRequiredView(source, R.id.industry_Values, "field 'industryValues'"), R.id.industry_Values, "field 'industryValues'");
        target.peopleNumberEditText = finder.castView(finder.findRequiredView(source, R.id.people_number_EditText, "field 'peopleNumberEditText'"), R.id.people_number_EditText, "field 'peopleNumberEditText'");
        target.introduceEditText = finder.castView(finder.findRequiredView(source, R.id.introduce_EditText, "field 'introduceEditText'"), R.id.introduce_EditText, "field 'introduceEditText'");
        target.numberTip = finder.castView(finder.findRequiredView(source, R.id.number_tip, "field 'numberTip'"), R.id.number_tip, "field 'numberTip'");
        // One local is reused for all six clickable views, because each must be both assigned to a
        // field and kept for its listener.
        View view;
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        // Kept so unbindViews can detach this listener later, after the activity's field has been
        // nulled.
        holder.imageClickView = view;
        // DebouncingOnClickListener drops further clicks on any bound view until the main thread
        // resets it, so a quick double tap produces one doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same method, which tells the views apart by their id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.delete_imageView, "field 'deleteImageView' and method 'onViewClicked'");
        target.deleteImageView = finder.castView(view, R.id.delete_imageView, "field 'deleteImageView'");
        holder.deleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.head_imageView, "field 'head_imageView' and method 'onViewClicked'");
        target.head_imageView = finder.castView(view, R.id.head_imageView, "field 'head_imageView'");
        holder.headImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.head_delete_imageView, "field 'head_deleteImageView' and method 'onViewClicked'");
        target.head_deleteImageView = finder.castView(view, R.id.head_delete_imageView, "field 'head_deleteImageView'");
        holder.headDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.example_ImageView, "field 'exampleImageView' and method 'onViewClicked'");
        target.exampleImageView = finder.castView(view, R.id.example_ImageView, "field 'exampleImageView'");
        holder.exampleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.submit_check_Button, "field 'submitCheckButton' and method 'onViewClicked'");
        target.submitCheckButton = finder.castView(view, R.id.submit_check_Button, "field 'submitCheckButton'");
        holder.submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The caller must keep this holder and call unbind on it to release the bindings.
        return holder;
    }

    /**
     * Kept separate from bind so the holder is created with the concrete target type.
     */
    public AdvancedCertificationQQActivity$$ViewBinder.BindingHolder<T> createUnbinder(T target) {


        return new AdvancedCertificationQQActivity$$ViewBinder.BindingHolder<>(target);
    }

    /**
     * Holds the target plus the six views whose listeners must be removed on unbind.
     */
    public static class BindingHolder<T extends AdvancedCertificationQQActivity> implements Unbinder {
        public T target;
        public View imageClickView;
        public View deleteClickView;
        public View headImageClickView;
        public View headDeleteClickView;
        public View exampleClickView;
        public View submitClickView;

        public BindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings that were already cleared. A repeated unbind therefore
            // throws instead of touching nulled fields.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbindViews(this.target);
                // Cleared after unbindViews so the next unbind call hits the exception branch.
                this.target = null;
            }
        }

        /**
         * Nulls the same fields, in the same order, that bind assigned.
         */
        public void unbindViews(T target) {
            target.mViewSwitcher = null;
            target.mLoadView = null;
            target.topbar = null;
            target.QQCrowdNameTitle = null;
            target.QQCrowdName = null;
            target.districtEditText = null;
            target.industryValues = null;
            target.peopleNumberEditText = null;
            target.introduceEditText = null;
            target.numberTip = null;
            // Removing the listener breaks the view's reference to the anonymous listener, which
            // captures the target activity.
            this.imageClickView.setOnClickListener(null);
            target.imageView = null;
            this.deleteClickView.setOnClickListener(null);
            target.deleteImageView = null;
            this.headImageClickView.setOnClickListener(null);
            target.head_imageView = null;
            this.headDeleteClickView.setOnClickListener(null);
            target.head_deleteImageView = null;
            this.exampleClickView.setOnClickListener(null);
            target.exampleImageView = null;
            this.submitClickView.setOnClickListener(null);
            target.submitCheckButton = null;
        }
    }
}
