/*
 * Connects DownloadInvoiceActivity to its top bar, image view and download button. bind finds each
 * required view by id and stores it in the activity field. It gives the button a debouncing
 * listener that calls the no-argument onViewClicked and keeps the button view in the returned
 * unbinder. unbind may run once; it detaches that listener and nulls the three fields.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class DownloadInvoiceActivity$$ViewBinder<T extends DownloadInvoiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DownloadInvoiceUnbinder<T> unbinder = createUnbinder(target);
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    View view;
    view = finder.findRequiredView(source, R.id.download_button, "field 'downloadButton' and method 'onViewClicked'");
    target.downloadButton = finder.castView(view, R.id.download_button, "field 'downloadButton'");
    unbinder.downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The click handler takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.invitationImageView = finder.castView(finder.findRequiredView(source, R.id.invitation_ImageView, "field 'invitationImageView'"), R.id.invitation_ImageView, "field 'invitationImageView'");
    return unbinder;
  }

  public DownloadInvoiceUnbinder<T> createUnbinder(T target) {
    return new DownloadInvoiceUnbinder<T>(target);
  }

  public static class DownloadInvoiceUnbinder<T extends DownloadInvoiceActivity> implements Unbinder {
    public T target;

    public View downloadButtonView;

    public DownloadInvoiceUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    public void unbind(final T target) {
      target.topbar = null;
      // The listener is detached through the stored view, since the activity field is nulled on
      // the next line.
      downloadButtonView.setOnClickListener(null);
      target.downloadButton = null;
      target.invitationImageView = null;
    }
  }
}
