/*
 * Connects the identity-certification screen's views to the activity's fields and routes taps on
 * the company and person layouts to one onViewClicked handler. Each view is found by id as
 * required and cast to its field type. The two clickable layouts get debounced click listeners,
 * and their raw views are kept on the unbinder. Unbinding clears all five fields and both
 * listeners, and a second unbind throws IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class SelectIdentityAuthenticationActivity$$ViewBinder<T extends SelectIdentityAuthenticationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    IdentityUnbinder<T> unbinder = createUnbinder(target);
    target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.certificatedImageView = (ImageView) finder.castView(finder.findRequiredView(source, R.id.certificated_imageView, "field 'certificatedImageView'"), R.id.certificated_imageView, "field 'certificatedImageView'");
    // The local view is reused for the person layout below, so the company view is saved on the
    // unbinder before it is overwritten.
    View view = finder.findRequiredView(source, R.id.company_layout, "field 'companyLayout' and method 'onViewClicked'");
    target.companyLayout = (RelativeLayout) finder.castView(view, R.id.company_layout, "field 'companyLayout'");
    unbinder.companyView = view;
    // Both listeners call the same onViewClicked; the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personCertificatedImageView = (ImageView) finder.castView(finder.findRequiredView(source, R.id.person_certificated_imageView, "field 'personCertificatedImageView'"), R.id.person_certificated_imageView, "field 'personCertificatedImageView'");
    view = finder.findRequiredView(source, R.id.person_layout, "field 'personLayout' and method 'onViewClicked'");
    target.personLayout = (RelativeLayout) finder.castView(view, R.id.person_layout, "field 'personLayout'");
    // Stored so clearBindings can remove the person layout's listener independently of the company
    // one.
    unbinder.personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  public IdentityUnbinder<T> createUnbinder(T target) {
    return new IdentityUnbinder<T>(target);
  }

  public static class IdentityUnbinder<T extends SelectIdentityAuthenticationActivity> implements Unbinder {
    public T target;

    public View companyView;

    public View personView;

    public IdentityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, which makes unbind single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    public void clearBindings(T target) {
      target.topbar = null;
      target.certificatedImageView = null;
      // Each layout's listener is removed before its field is nulled; both raw views must have
      // been set by bind.
      companyView.setOnClickListener(null);
      target.companyLayout = null;
      target.personCertificatedImageView = null;
      personView.setOnClickListener(null);
      target.personLayout = null;
    }
  }
}
