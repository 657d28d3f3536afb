/*
 * Connects NewsInformationFragment's seven view fields to its layout and routes clicks on the two
 * image views to onViewClicked. bind finds and casts each required view. For the two clickable
 * images, it also keeps the view in the unbinder and attaches a debouncing click listener. The
 * returned InformationViewUnbinder removes those listeners and nulls every field when unbind is
 * called, which may happen only once.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.util.SlidingTabLayout;
import com.belledor.xyboke.view.LoadingView;

public class NewsInformationFragment$$ViewBinder<T extends NewsInformationFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        final InformationViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names both the field and the click method, so a missing id
        // reports both in the failure message.
        view = finder.findRequiredView(source, R.id.news_imageView, "field 'newsImageView' and method 'onViewClicked'");
        target.newsImageView = finder.castView(view, R.id.news_imageView, "field 'newsImageView'");
        // Kept so that unbind can detach the listener from this exact view.
        unbinder.newsImageClickTarget = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both images call the same method, which tells them apart by view id.
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.question_imageView, "field 'questionImageView' and method 'onViewClicked'");
        target.questionImageView = finder.castView(view, R.id.question_imageView, "field 'questionImageView'");
        unbinder.questionImageClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_fragment, "field 'mTab'");
        target.mTab = finder.castView(view, R.id.tab_fragment, "field 'mTab'");
        view = finder.findRequiredView(source, R.id.viewpager_fragment, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewpager_fragment, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
        target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
        view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
        target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
        // This field is a plain View, so it is stored without a cast.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        return unbinder;
    }

    public InformationViewUnbinder<T> createUnbinder(T target) {
        return new InformationViewUnbinder<>(target);
    }

    public static class InformationViewUnbinder<T extends NewsInformationFragment> implements Unbinder {
        public T target;
        public View newsImageClickTarget;
        public View questionImageClickTarget;

        public InformationViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * Detaches the listeners before nulling the fields, so the views stop calling into the
         * fragment after unbind.
         */
        public void clearViews(T target) {
            newsImageClickTarget.setOnClickListener(null);
            target.newsImageView = null;
            questionImageClickTarget.setOnClickListener(null);
            target.questionImageView = null;
            target.mTab = null;
            target.mViewPager = null;
            target.mLoadView = null;
            target.mViewSwitcher = null;
            target.view = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws rather than touching fields that are already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            this.target = null;
        }
    }

}
