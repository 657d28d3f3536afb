/*
 * Binds the article-editing activity's widgets to its fields, and later clears them. bind looks up
 * each required view by id in source and casts it to the field's type. For the six clickable
 * widgets (publish, draft, zone, store, video picker and video delete), it also stores the view in
 * the returned ViewUnbinder and attaches a debouncing listener that forwards to
 * target.onViewClicked. ViewUnbinder keeps the target and those six views. unbind removes the
 * listeners and nulls all fifteen bound fields, and it can succeed only once per bind.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.jzvd.JzvdStd;

import com.belledor.xyboke.R;

/**
 * Generic over T, so a subclass of the activity is bound with the same lookups and gets the same
 * unbinder type back.
 */
public class MallPublicArticleActivity$$ViewBinder<T extends MallPublicArticleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded in it
        // as soon as it is found; createUnbinder is public and can be overridden to return a
        // ViewUnbinder subclass.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws, quoting the description string, when the id is not found in
        // source, so a layout lacking any of these ids fails here instead of leaving a null field.
        target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        // view is reused for each clickable widget: it is the uncast view that receives the
        // listener and that the unbinder keeps so the listener can be cleared later.
        View view;
        view = finder.findRequiredView(source, R.id.publicText, "field 'publicText' and method 'onViewClicked'");
        target.publicText = finder.castView(view, R.id.publicText, "field 'publicText'");
        unbinder.publicTextView = view;
        // DebouncingOnClickListener ignores clicks that follow another click in quick succession,
        // so a double tap does not open two dialogs or start two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                // All six clickable views share onViewClicked, which tells them apart by
                // v.getId().
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.draftText, "field 'draftText' and method 'onViewClicked'");
        target.draftText = finder.castView(view, R.id.draftText, "field 'draftText'");
        unbinder.draftTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'toolbar'"), R.id.topbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.districtText, "field 'districtText' and method 'onViewClicked'");
        target.districtText = finder.castView(view, R.id.districtText, "field 'districtText'");
        unbinder.districtTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.selectSoreText, "field 'selectSoreText' and method 'onViewClicked'");
        target.selectSoreText = finder.castView(view, R.id.selectSoreText, "field 'selectSoreText'");
        // The field name differs from the id name here: the id is selectSoreText, the unbinder
        // field selectStoreTextView.
        unbinder.selectStoreTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        target.circleView = finder.findRequiredView(source, R.id.circleView, "field 'circleView'");
        target.titleEditText = finder.castView(finder.findRequiredView(source, R.id.titleEditText, "field 'titleEditText'"), R.id.titleEditText, "field 'titleEditText'");
        target.contentEditText = finder.castView(finder.findRequiredView(source, R.id.contentEditText, "field 'contentEditText'"), R.id.contentEditText, "field 'contentEditText'");
        target.resourceListView = finder.castView(finder.findRequiredView(source, R.id.resourceList, "field 'resourceListView'"), R.id.resourceList, "field 'resourceListView'");
        target.contentLayout = finder.castView(finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'"), R.id.contentLayout, "field 'contentLayout'");
        view = finder.findRequiredView(source, R.id.videoLayout, "field 'videoLayout' and method 'onViewClicked'");
        target.videoLayout = finder.castView(view, R.id.videoLayout, "field 'videoLayout'");
        unbinder.videoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.delete_video_imageView, "field 'deleteImage' and method 'onViewClicked'");
        target.deleteImage = finder.castView(view, R.id.delete_video_imageView, "field 'deleteImage'");
        unbinder.deleteImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        // The player is bound without a listener; its visibility and source are changed later by
        // the activity.
        target.detailPlayer = finder.castView(finder.findRequiredView(source, R.id.detail_player, "field 'detailPlayer'"), R.id.detail_player, "field 'detailPlayer'");
        return unbinder;
    }

    /**
     * Factory for the unbinder that bind returns; a subclass binder can override it to add its own
     * cleanup.
     */
    public ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    /**
     * Holds what unbind needs: the target whose fields are nulled and the six views whose click
     * listeners must be removed.
     */
    public static class ViewUnbinder<T extends MallPublicArticleActivity> implements Unbinder {
        public T target;

        public View publicTextView;
        public View draftTextView;
        public View districtTextView;
        public View selectStoreTextView;
        public View videoLayoutView;
        public View deleteImageView;
        public ViewUnbinder(T target) {
            this.target = target;
        }

        @CallSuper
        public void unbindViews(T target) {
            target.view = null;
            target.title = null;
            publicTextView.setOnClickListener(null);
            target.publicText = null;
            draftTextView.setOnClickListener(null);
            target.draftText = null;
            target.toolbar = null;
            districtTextView.setOnClickListener(null);
            target.districtText = null;
            selectStoreTextView.setOnClickListener(null);
            target.selectSoreText = null;
            target.circleView = null;
            target.titleEditText = null;
            target.contentEditText = null;
            target.resourceListView = null;
            target.contentLayout = null;
            videoLayoutView.setOnClickListener(null);
            target.videoLayout = null;
            deleteImageView.setOnClickListener(null);
            target.deleteImage = null;
            target.detailPlayer = null;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            // Dropping the reference releases the activity and marks the bindings as cleared for
            // the check above.
            target = null;
        }
    }
}
