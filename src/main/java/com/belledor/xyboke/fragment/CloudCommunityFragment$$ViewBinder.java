/*
 * Assigns CloudCommunityFragment's six bound fields from a view hierarchy and returns an unbinder
 * that sets them to null again. Each lookup uses findRequiredView, which fails with the quoted
 * field description when the id is absent. The plain view field is used as a View with no cast;
 * the others are cast to EditText, ViewSwitcher, MagicIndicator, ViewPager and LoadingView.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CloudCommunityFragment$$ViewBinder<T extends CloudCommunityFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and only stores the target; bind fills the fields after
        // it.
        CloudCommunityFragment$$ViewBinder.CloudCommunityUnbinder<T> unbinder = this.createUnbinder(target);
        target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.search = (EditText) finder.castView(finder.findRequiredView(source, R.id.search, "field 'search'"),
                R.id.search, "field 'search'");
        target.mViewSwitcher = (ViewSwitcher) finder.castView(finder.findRequiredView(source, R.id.viewSwitcher,
                "field 'mViewSwitcher'"), R.id.viewSwitcher, "field 'mViewSwitcher'");
        // Two field names differ from their ids: mMagicIndicator binds magic_indicator1 and
        // mViewPager binds viewpager_fragment.
        target.mMagicIndicator = (MagicIndicator) finder.castView(finder.findRequiredView(source,
                R.id.magic_indicator1, "field 'mMagicIndicator'"), R.id.magic_indicator1, "field 'mMagicIndicator'");
        target.mViewPager = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.viewpager_fragment,
                "field 'mViewPager'"), R.id.viewpager_fragment, "field 'mViewPager'");
        target.mLoadView = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.mLoadView,
                "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
        return unbinder;
    }

    public CloudCommunityFragment$$ViewBinder.CloudCommunityUnbinder<T> createUnbinder(T target) {
        return new CloudCommunityFragment$$ViewBinder.CloudCommunityUnbinder<>(target);
    }

    public static class CloudCommunityUnbinder<T extends CloudCommunityFragment> implements Unbinder {
        public T target;

        public CloudCommunityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so unbinding twice throws
            // IllegalStateException.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                this.target = null;
            }
        }

        /**
         * Mirrors the assignments in bind; a field bound there but missing here would keep its
         * view referenced after unbind.
         */
        public void clearFields(T target) {
            target.view = null;
            target.search = null;
            target.mViewSwitcher = null;
            target.mMagicIndicator = null;
            target.mViewPager = null;
            target.mLoadView = null;
        }
    }
}
