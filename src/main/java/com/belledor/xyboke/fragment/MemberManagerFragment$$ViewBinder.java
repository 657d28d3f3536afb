/*
 * Binds the views of MemberManagerFragment's layout into its public fields and sends clicks on the
 * add and submit buttons to its onViewClicked method. It then returns a ViewUnbinder that reverses
 * this. bind must run once the layout exists. The returned unbinder holds the fragment and the two
 * clickable views until unbind is called, after which every bound field is null again.
 */
package com.belledor.xyboke.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MemberManagerFragment$$ViewBinder<T extends MemberManagerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each click view can be stored on it as soon as it
        // is found.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws with a message naming the quoted field when the id is not in
        // source, and castView fails the same way when the view's type does not fit the field.
        target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
        target.departmentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.department_RecyclerView, "field 'departmentRecyclerView'"), R.id.department_RecyclerView, "field 'departmentRecyclerView'");
        target.emptyTextView = finder.castView(finder.findRequiredView(source, R.id.empty_TextView, "field 'emptyTextView'"), R.id.empty_TextView, "field 'emptyTextView'");
        View addDepartmentView = finder.findRequiredView(source, R.id.add_department_Button, "field 'addDepartmentButton' and method 'onViewClicked'");
        target.addDepartmentButton = finder.castView(addDepartmentView, R.id.add_department_Button, "field 'addDepartmentButton'");
        // The raw view is kept on the unbinder because clearBindings must remove its listener
        // after the target's button field has been nulled.
        unbinder.addDepartmentView = addDepartmentView;
        // A debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        addDepartmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View submitDepartmentView = finder.findRequiredView(source, R.id.submit_department_Button, "field 'submitDepartmentButton' and method 'onViewClicked'");
        target.submitDepartmentButton = finder.castView(submitDepartmentView, R.id.submit_department_Button, "field 'submitDepartmentButton'");
        unbinder.submitDepartmentView = submitDepartmentView;
        submitDepartmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
        target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
        return unbinder;
    }

    public ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * Holds what unbind needs: the target whose fields are cleared and the two views whose click
     * listeners must be detached.
     */
    public static class ViewUnbinder<T extends MemberManagerFragment> implements Unbinder {
        public View addDepartmentView;
        public View submitDepartmentView;
        public T target;

        public ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, so a second unbind throws
            // instead of clearing twice.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            clearBindings(target);
            target = null;
        }

        public void clearBindings(T target) {
            target.mLoadView = null;
            target.departmentRecyclerView = null;
            target.emptyTextView = null;
            addDepartmentView.setOnClickListener(null);
            target.addDepartmentButton = null;
            submitDepartmentView.setOnClickListener(null);
            target.submitDepartmentButton = null;
            target.mViewSwitcher = null;
            target.topbar = null;
        }
    }
}
