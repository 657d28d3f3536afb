/*
 * Wires the seven view fields of QuestionAnswerActivity to views found by id in the given source,
 * and returns an Unbinder that later nulls those same fields. bind has to run after the activity's
 * layout is set, because every lookup is required, and the returned unbinder holds the target
 * until unbind is called once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

// Generated code from Butter Knife. Do not modify!
public class QuestionAnswerActivity$$ViewBinder<T extends QuestionAnswerActivity> implements ViewBinder<T> {
  /**
   * Each field is found with findRequiredView and then cast to its declared type; the text passed
   * along names the field, so a missing id or a wrong view type fails with a message naming it.
   * The unbinder is created first but only handed back once all lookups succeed.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    QuestionAnswerUnbinder<T> unbinder = createUnbinder(target);
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.shareWebView = finder.castView(finder.findRequiredView(source, R.id.share_webView, "field 'shareWebView'"), R.id.share_webView, "field 'shareWebView'");
    target.imageView18 = finder.castView(finder.findRequiredView(source, R.id.imageView18, "field 'imageView18'"), R.id.imageView18, "field 'imageView18'");
    target.shareLayout = finder.castView(finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout'"), R.id.share_layout, "field 'shareLayout'");
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder subclass, for example one that
   * overrides unbindViews.
   */
  protected QuestionAnswerUnbinder<T> createUnbinder(T target) {
    return new QuestionAnswerUnbinder<>(target);
  }

  /**
   * Keeps the bound activity until unbind clears it; a null target also marks that unbinding has
   * already happened.
   */
  protected static class QuestionAnswerUnbinder<T extends QuestionAnswerActivity> implements Unbinder {
    private T target;

    protected QuestionAnswerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target null and throws rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears exactly the fields set in bind, so the activity no longer holds its views after
     * teardown.
     */
    protected void unbindViews(T target) {
      target.mLoadView = null;
      target.topbar = null;
      target.shareWebView = null;
      target.imageView18 = null;
      target.shareLayout = null;
      target.mViewSwitcher = null;
      target.progressBar = null;
    }
  }
}
