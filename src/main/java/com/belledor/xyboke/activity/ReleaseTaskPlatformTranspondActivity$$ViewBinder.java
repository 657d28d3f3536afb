/*
 * Looks up each widget of the task-release screen by resource id, casts it to its field's type and
 * stores it on the target activity, and gives nine clickable views a listener that forwards to the
 * activity's one onViewClicked handler. bind fills the target and returns a ViewUnbinder that
 * keeps its own references to those nine views. Calling unbind on that holder once removes the
 * nine listeners and nulls every field bind set. A second call throws. bind must run before
 * unbind, and neither field set is usable outside that window.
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
 * Generic over T so the same binding code fills the activity or any subclass of it, writing
 * straight into the public fields.
 */
public class ReleaseTaskPlatformTranspondActivity$$ViewBinder<T extends com.belledor.xyboke.activity.ReleaseTaskPlatformTranspondActivity> implements ViewBinder<T> {
    /**
     * findRequiredView throws when the id is absent from source, and castView throws when the view
     * has another type; the quoted description names the field, and the method where there is one,
     * so the error points at the binding that failed.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder exists before any lookup so each clickable view can be recorded on it as
        // soon as it is found.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
        // The local view is reused for every clickable widget: it is found once, cast into the
        // field, recorded on the unbinder and then given its listener.
        View view = finder.findRequiredView(source, R.id.age_LinearLayout, "field 'ageLinearLayout' and method 'onViewClicked'");
        target.ageLinearLayout = (RelativeLayout) finder.castView(view, R.id.age_LinearLayout, "field 'ageLinearLayout'");
        // The holder keeps its own reference because clearFields nulls target.ageLinearLayout in
        // the same pass that removes this listener.
        unbinder.ageView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the re-enable it posted for the previous one, so a fast double tap gives one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call the same handler, which tells the views apart by their
                // id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sex_LinearLayout, "field 'sexLinearLayout' and method 'onViewClicked'");
        target.sexLinearLayout = (RelativeLayout) finder.castView(view, R.id.sex_LinearLayout, "field 'sexLinearLayout'");
        unbinder.sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.industry_LinearLayout, "field 'industryLinearLayout' and method 'onViewClicked'");
        target.industryLinearLayout = (RelativeLayout) finder.castView(view, R.id.industry_LinearLayout, "field 'industryLinearLayout'");
        unbinder.industryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.district_LinearLayout, "field 'districtLinearLayout' and method 'onViewClicked'");
        target.districtLinearLayout = (RelativeLayout) finder.castView(view, R.id.district_LinearLayout, "field 'districtLinearLayout'");
        unbinder.districtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click method are found and cast in one expression and get no entry on the
        // unbinder.
        target.titleRelativeLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.title_RelativeLayout, "field 'titleRelativeLayout'"), R.id.title_RelativeLayout, "field 'titleRelativeLayout'");
        target.weChatIcon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.weChat_icon, "field 'weChatIcon'"), R.id.weChat_icon, "field 'weChatIcon'");
        view = finder.findRequiredView(source, R.id.weChat_reduce_Button, "field 'weChatReduceButton' and method 'onViewClicked'");
        target.weChatReduceButton = (Button) finder.castView(view, R.id.weChat_reduce_Button, "field 'weChatReduceButton'");
        unbinder.weChatReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.weChatAmountEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.weChat_amount_EditText, "field 'weChatAmountEditText'"), R.id.weChat_amount_EditText, "field 'weChatAmountEditText'");
        target.priceEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.price_EditText, "field 'priceEditText'"), R.id.price_EditText, "field 'priceEditText'");
        view = finder.findRequiredView(source, R.id.weChat_add_Button, "field 'weChatAddButton' and method 'onViewClicked'");
        target.weChatAddButton = (Button) finder.castView(view, R.id.weChat_add_Button, "field 'weChatAddButton'");
        unbinder.weChatAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.weChatLinearLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.weChat_LinearLayout, "field 'weChatLinearLayout'"), R.id.weChat_LinearLayout, "field 'weChatLinearLayout'");
        target.payAmountValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.pay_amount_values, "field 'payAmountValues'"), R.id.pay_amount_values, "field 'payAmountValues'");
        view = finder.findRequiredView(source, R.id.next_Button, "field 'nextButton' and method 'onViewClicked'");
        target.nextButton = (Button) finder.castView(view, R.id.next_Button, "field 'nextButton'");
        unbinder.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.reduce_Button, "field 'reduceButton' and method 'onViewClicked'");
        target.reduceButton = (Button) finder.castView(view, R.id.reduce_Button, "field 'reduceButton'");
        unbinder.reduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_Button, "field 'addButton' and method 'onViewClicked'");
        target.addButton = (Button) finder.castView(view, R.id.add_Button, "field 'addButton'");
        unbinder.addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ageValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.age_values, "field 'ageValues'"), R.id.age_values, "field 'ageValues'");
        target.sexValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.sex_values, "field 'sexValues'"), R.id.sex_values, "field 'sexValues'");
        target.industryValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.industry_values, "field 'industryValues'"), R.id.industry_values, "field 'industryValues'");
        target.districtValues = (TextView) finder.castView(finder.findRequiredView(source, R.id.district_values, "field 'districtValues'"), R.id.district_values, "field 'districtValues'");
        target.scrollView = (ScrollView) finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.weChatRadioButton = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.weChat_RadioButton, "field 'weChatRadioButton'"), R.id.weChat_RadioButton, "field 'weChatRadioButton'");
        target.qqRadioButton = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.QQ_RadioButton, "field 'qqRadioButton'"), R.id.QQ_RadioButton, "field 'qqRadioButton'");
        // The caller keeps this to release the bindings when the activity is destroyed.
        return unbinder;
    }

    /**
     * A separate public factory, so a subclass binder can override it and return its own holder.
     */
    public ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * Holds the target plus the nine views that got listeners, which is all unbind needs to undo
     * bind.
     */
    public static class ViewUnbinder<T extends ReleaseTaskPlatformTranspondActivity> implements Unbinder {
        public View ageView;
        public View sexView;
        public View industryView;
        public View districtView;
        public View weChatReduceView;
        public View weChatAddView;
        public View nextView;
        public View reduceView;
        public View addView;
        /**
         * Nulled by unbind; a null value is how a repeated unbind is detected.
         */
        public T target;

        public ViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * unbind passes a non-null target. Each clickable view loses its listener before its field
         * is nulled. Removing the listeners also drops the anonymous classes that captured target,
         * so a view that outlives the activity no longer reaches it.
         */
        public void clearFields(T target) {
            target.topbar = null;
            ageView.setOnClickListener(null);
            target.ageLinearLayout = null;
            sexView.setOnClickListener(null);
            target.sexLinearLayout = null;
            industryView.setOnClickListener(null);
            target.industryLinearLayout = null;
            districtView.setOnClickListener(null);
            target.districtLinearLayout = null;
            target.titleRelativeLayout = null;
            target.weChatIcon = null;
            weChatReduceView.setOnClickListener(null);
            target.weChatReduceButton = null;
            target.weChatAmountEditText = null;
            target.priceEditText = null;
            weChatAddView.setOnClickListener(null);
            target.weChatAddButton = null;
            target.weChatLinearLayout = null;
            target.payAmountValues = null;
            nextView.setOnClickListener(null);
            target.nextButton = null;
            reduceView.setOnClickListener(null);
            target.reduceButton = null;
            addView.setOnClickListener(null);
            target.addButton = null;
            target.ageValues = null;
            target.sexValues = null;
            target.industryValues = null;
            target.districtValues = null;
            target.scrollView = null;
            target.weChatRadioButton = null;
            target.qqRadioButton = null;
        }

        /**
         * Works once: it clears the fields, then nulls target, and a second call throws
         * IllegalStateException instead of touching the views again.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            // Nulled only after clearFields returns, so if clearing throws, target stays set.
            this.target = null;
        }
    }
}
