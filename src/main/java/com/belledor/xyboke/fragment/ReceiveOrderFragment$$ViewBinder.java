/*
 * Connects a ReceiveOrderFragment to its inflated layout. bind looks up each required view by id
 * and casts it into the matching public field of the target. It puts one click handler on the two
 * tab rows and on the verification button, and each handler routes to the fragment's
 * onViewClicked. The three clickable views are kept on the returned unbinder. Its unbind clears
 * those listeners and nulls every bound field, and after that the unbinder cannot be used again.
 */
package com.belledor.xyboke.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class ReceiveOrderFragment$$ViewBinder<T extends com.belledor.xyboke.fragment.ReceiveOrderFragment> implements ViewBinder<T> {

	/**
	 * Views are looked up through finder against source, the inflated root. findRequiredView fails
	 * when an id is missing from the layout, and the quoted description names the field or method
	 * in that error. So a layout that lacks any of these ids makes binding fail at once instead of
	 * leaving a null field.
	 */
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created first so each clickable view can be recorded on it as soon as
		// its listener is set.
		ViewBinderUnbinder<T> unbinder = createUnbinder(target);
		target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadingView'"), R.id.mLoadView, "field 'mLoadingView'");
		// One view serves as both a field and a click target, so it is found once and reused for
		// the cast, the unbinder record and the listener.
		View view = finder.findRequiredView(source, R.id.verification_Button, "field 'verificationButton' and method 'onViewClicked'");
		target.verificationButton = finder.castView(view, R.id.verification_Button, "field 'verificationButton'");
		unbinder.verificationButtonView = view;
		// DebouncingOnClickListener filters out rapid repeat taps before they reach onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View clickedView
			) {
				target.onViewClicked(clickedView);
			}
		});
		target.receiveTipLayout = finder.castView(finder.findRequiredView(source, R.id.receive_tip_layout, "field 'receiveTipLayout'"), R.id.receive_tip_layout, "field 'receiveTipLayout'");
		view = finder.findRequiredView(source, R.id.normal_RadioButton, "field 'normalRadioButton' and method 'onViewClicked'");
		target.normalRadioButton = finder.castView(view, R.id.normal_RadioButton, "field 'normalRadioButton'");
		unbinder.normalRadioView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View clickedView
			) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.exclusive_RadioButton, "field 'exclusiveRadioButton' and method 'onViewClicked'");
		target.exclusiveRadioButton = finder.castView(view, R.id.exclusive_RadioButton, "field 'exclusiveRadioButton'");
		unbinder.exclusiveRadioView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View clickedView
			) {
				target.onViewClicked(clickedView);
			}
		});
		target.orderListRecyclerView = finder.castView(finder.findRequiredView(source, R.id.orderList_RecyclerView, "field 'orderListRecyclerView'"), R.id.orderList_RecyclerView, "field 'orderListRecyclerView'");
		target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
		target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
		// Plain View fields need only the lookup, not a cast.
		target.normalView = finder.findRequiredView(source, R.id.normal_View, "field 'normalView'");
		target.exclusiveView = finder.findRequiredView(source, R.id.exclusive_View, "field 'exclusiveView'");
		target.normalText = finder.castView(finder.findRequiredView(source, R.id.normalText, "field 'normalText'"), R.id.normalText, "field 'normalText'");
		target.exclusiveText = finder.castView(finder.findRequiredView(source, R.id.exclusiveText, "field 'exclusiveText'"), R.id.exclusiveText, "field 'exclusiveText'");
		target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
		return unbinder;
	}

	public ViewBinderUnbinder<T> createUnbinder(T target) {
		return new ViewBinderUnbinder<>(target);
	}

	/**
	 * Holds the target and the three views that received listeners. A non-null target also serves
	 * as the flag that bindings are still live.
	 */
	public static class ViewBinderUnbinder<T extends com.belledor.xyboke.fragment.ReceiveOrderFragment> implements Unbinder {
		public T target;

		public View verificationButtonView;

		public View normalRadioView;

		public View exclusiveRadioView;

		public ViewBinderUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind throws, because the first one already nulled target.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);

			target = null;
		}

		/**
		 * Listeners are removed through the stored views rather than the target's fields, so those
		 * views stop referring back to the fragment.
		 */
		public void unbindViews(T target) {
			target.mLoadingView = null;
			verificationButtonView.setOnClickListener(null);
			target.verificationButton = null;
			target.receiveTipLayout = null;
			normalRadioView.setOnClickListener(null);
			target.normalRadioButton = null;
			exclusiveRadioView.setOnClickListener(null);
			target.exclusiveRadioButton = null;
			target.orderListRecyclerView = null;
			target.swipeRefreshLayout = null;
			target.mViewSwitcher = null;
			target.normalView = null;
			target.exclusiveView = null;
			target.normalText = null;
			target.exclusiveText = null;
			target.topbar = null;
		}
	}
}
