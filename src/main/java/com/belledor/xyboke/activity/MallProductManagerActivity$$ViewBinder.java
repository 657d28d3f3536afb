/*
 * Binds MallProductManagerActivity's views through ButterKnife. bind looks up each required view
 * in source by its resource id, casts it into the matching activity field, and gives the
 * add-product button a debouncing click listener that calls the activity's onViewClicked. It
 * returns an unbinder that keeps the target and the button view, so that unbind can later detach
 * the listener and null every bound field; a second unbind throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallProductManagerActivity$$ViewBinder<T extends MallProductManagerActivity> implements ViewBinder<T> {
	/**
	 * findRequiredView throws with the given description when an id is absent from source, so a
	 * layout missing any of these ids cannot bind at all.
	 */
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		MallProductManagerUnbinder<T> unbinder = createUnbinder(target);
		target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
		target.tradeCustomers = finder.castView(finder.findRequiredView(source, R.id.tradeCustomers, "field 'tradeCustomers'"), R.id.tradeCustomers, "field 'tradeCustomers'");
		target.tradeAmount = finder.castView(finder.findRequiredView(source, R.id.tradeAmount, "field 'tradeAmount'"), R.id.tradeAmount, "field 'tradeAmount'");
		target.tradeMoney = finder.castView(finder.findRequiredView(source, R.id.tradeMoney, "field 'tradeMoney'"), R.id.tradeMoney, "field 'tradeMoney'");
		target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
		target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
		View view;
		view = finder.findRequiredView(source, R.id.addProductBtn, "field 'addProductBtn' and method 'onViewClicked'");
		target.addProductBtn = finder.castView(view, R.id.addProductBtn, "field 'addProductBtn'");
		// The unbinder needs its own reference to the button view, because clearViews must remove
		// the listener from it before the activity field is nulled.
		unbinder.addProductBtnView = view;
		// A DebouncingOnClickListener ignores further clicks until it re-enables itself on the
		// main thread, which keeps a quick double tap from starting two add-product screens.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		return unbinder;
	}

	/**
	 * This is a protected factory, so a subclass binder can supply its own unbinder type without
	 * rewriting bind.
	 */
	protected MallProductManagerUnbinder<T> createUnbinder(final T target) {
		return new MallProductManagerUnbinder<>(target);
	}

	public static class MallProductManagerUnbinder<T extends MallProductManagerActivity> implements Unbinder {
		private T target;

		private View addProductBtnView;

		public MallProductManagerUnbinder(final T target) {
			this.target = target;
		}

		/**
		 * The fields are nulled in the order bind set them. The click listener is removed through
		 * the saved view, since the activity field is cleared on the next line.
		 */
		protected void clearViews(final T target) {
			target.topbar = null;
			target.tradeCustomers = null;
			target.tradeAmount = null;
			target.tradeMoney = null;
			target.viewPager = null;
			target.tabLayout = null;

			addProductBtnView.setOnClickListener(null);
			target.addProductBtn = null;
		}

		/**
		 * target is read into a local and checked before clearing, and it is nulled only
		 * afterwards, so a second call finds null and throws IllegalStateException.
		 */
		@Override public final void unbind() {
			T target = this.target;
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearViews(target);
			this.target = null;
		}
	}
}
