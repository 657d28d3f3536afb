/*
 * Binds TagsDialog's tag cloud for ButterKnife: bind finds the required view by id in the source,
 * casts it and stores it in the target's field. It then returns an unbinder that keeps the target.
 * Unbinding nulls that field and forgets the target, so a second unbind throws.
 */
package com.belledor.xyboke.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.moxun.tagcloudlib.view.TagCloudView;

public class TagsDialog$$ViewBinder<T extends TagsDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TagsDialogUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tag_cloud, "field 'tagCloud'");
    target.tagCloud = (TagCloudView) finder.castView(view, R.id.tag_cloud, "field 'tagCloud'");
    return unbinder;
  }

  public TagsDialogUnbinder<T> createUnbinder(T target) {
    return new TagsDialogUnbinder<T>(target);
  }

  public static class TagsDialogUnbinder<T extends TagsDialog> implements Unbinder {
    public T target;

    public TagsDialogUnbinder(T target) {
      this.target = target;
    }

    public void clearFields(T target) {
      target.tagCloud = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a repeated call fails here instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
