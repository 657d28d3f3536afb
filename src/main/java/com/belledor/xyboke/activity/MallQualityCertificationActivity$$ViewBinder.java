/*
 * Binds MallQualityCertificationActivity's views through ButterKnife. Four clickable views, the
 * submit button and the three image layouts, are wired to the activity's single
 * onViewClicked(View), which gets the clicked view and switches on its id. The other fields are
 * only found and cast. The unbinder keeps a reference to each of the four clickable views, so
 * unbind can remove their listeners and then null every field; a second unbind throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallQualityCertificationActivity$$ViewBinder<T extends MallQualityCertificationActivity> implements ViewBinder<T> {
	/**
	 * Binding runs top to bottom. If a required id is missing, findRequiredView throws, and fields
	 * assigned before that point stay set on the target.
	 */
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		MallQualityCertificationUnbinder<T> unbinder = createUnbinder(target);
		target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
		target.addImage = finder.castView(finder.findRequiredView(source, R.id.addImage, "field 'addImage'"), R.id.addImage, "field 'addImage'");
		target.numberEdit = finder.castView(finder.findRequiredView(source, R.id.numberEdit, "field 'numberEdit'"), R.id.numberEdit, "field 'numberEdit'");
		target.licenseEdit = finder.castView(finder.findRequiredView(source, R.id.licenseEdit, "field 'licenseEdit'"), R.id.licenseEdit, "field 'licenseEdit'");
		target.registerEdit = finder.castView(finder.findRequiredView(source, R.id.registerEdit, "field 'registerEdit'"), R.id.registerEdit, "field 'registerEdit'");
		target.frontImage = finder.castView(finder.findRequiredView(source, R.id.frontImage, "field 'frontImage'"), R.id.frontImage, "field 'frontImage'");
		target.backImage = finder.castView(finder.findRequiredView(source, R.id.backImage, "field 'backImage'"), R.id.backImage, "field 'backImage'");
		View view;
		// The description names both the field and the method, so a missing-id error tells which
		// two bindings depend on this view.
		view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
		target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
		unbinder.submitBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				// p0 is the view that was clicked. Forwarding it lets the single handler tell the
				// submit button apart from the three image layouts.
				target.onViewClicked(p0);
			}
		});
		// These four fields get no listener, so clearViews only has to null them.
		target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
		target.uploadText = finder.castView(finder.findRequiredView(source, R.id.uploadText, "field 'uploadText'"), R.id.uploadText, "field 'uploadText'");
		target.frontImageTip = finder.castView(finder.findRequiredView(source, R.id.frontImageTip, "field 'frontImageTip'"), R.id.frontImageTip, "field 'frontImageTip'");
		target.backImageTip = finder.castView(finder.findRequiredView(source, R.id.backImageTip, "field 'backImageTip'"), R.id.backImageTip, "field 'backImageTip'");
		// Each clickable view gets its own listener instance, and each one forwards its own view
		// to the same method.
		view = finder.findRequiredView(source, R.id.addImageLayout, "field 'addImageLayout' and method 'onViewClicked'");
		target.addImageLayout = finder.castView(view, R.id.addImageLayout, "field 'addImageLayout'");
		unbinder.addImageLayoutView = view;
		// The same DebouncingOnClickListener type is used on every clickable view, so a double tap
		// on an image area opens the picker only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.frontImageLayout, "field 'frontImageLayout' and method 'onViewClicked'");
		target.frontImageLayout = finder.castView(view, R.id.frontImageLayout, "field 'frontImageLayout'");
		unbinder.frontImageLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.backImageLayout, "field 'backImageLayout' and method 'onViewClicked'");
		target.backImageLayout = finder.castView(view, R.id.backImageLayout, "field 'backImageLayout'");
		unbinder.backImageLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		return unbinder;
	}

	/**
	 * This is a protected factory, so a subclass binder can return its own unbinder type.
	 */
	protected MallQualityCertificationUnbinder<T> createUnbinder(final T target) {
		return new MallQualityCertificationUnbinder<>(target);
	}

	public static class MallQualityCertificationUnbinder<T extends MallQualityCertificationActivity> implements Unbinder {
		private T target;

		/**
		 * Exactly the four views that got listeners in bind are kept here, and clearViews clears
		 * each of them.
		 */
		private View submitBtnView;

		private View addImageLayoutView;

		private View frontImageLayoutView;

		private View backImageLayoutView;

		public MallQualityCertificationUnbinder(final T target) {
			this.target = target;
		}

		/**
		 * Fields are nulled in bind's order. Each listener is removed through the unbinder's saved
		 * view before the matching field is cleared.
		 */
		protected void clearViews(final T target) {
			target.topbar = null;
			target.addImage = null;
			target.numberEdit = null;
			target.licenseEdit = null;
			target.registerEdit = null;
			target.frontImage = null;
			target.backImage = null;

			submitBtnView.setOnClickListener(null);
			target.submitBtn = null;

			target.mViewSwitcher = null;
			target.uploadText = null;
			target.frontImageTip = null;
			target.backImageTip = null;

			addImageLayoutView.setOnClickListener(null);
			target.addImageLayout = null;

			frontImageLayoutView.setOnClickListener(null);
			target.frontImageLayout = null;

			backImageLayoutView.setOnClickListener(null);
			target.backImageLayout = null;
		}

		/**
		 * target is checked before clearing and nulled after it, so a repeated unbind throws
		 * IllegalStateException instead of clearing twice.
		 */
		@Override public final void unbind() {
			T target = this.target;
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearViews(target);
			this.target = null;
		}
	}
}
