/*
 * Builds a dialog whose content is one inflated layout inside a FrameLayout that carries the
 * background colour, with an optional ScrollView between them. DialogBuilder keeps the settings in
 * public fields, and its show() passes itself to the constructor. The constructor reads those
 * fields only once, so changing the builder later has no effect on a dialog that is already built.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * Title-less dialog that shows one custom layout, built and shown through DialogBuilder. The
 * screen finds its own views in getCustomView() and wires its buttons, which dismiss the dialog
 * themselves.
 */
public class CommonDialog extends Dialog {

    /**
     * Root of the inflated layout. It is public and is also returned by getCustomView(), so
     * callers can look up its child views.
     */
    public View customView;

    public CommonDialog(DialogBuilder builder) {
        super(builder.context);
        // Must come before setContentView below, because Android rejects a window feature
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so size attributes on the layout's root are ignored. The
        // LayoutParams passed to addView below set its size instead.
        customView = LayoutInflater.from(builder.context).inflate(builder.customViewRes, null);
        FrameLayout container = new FrameLayout(builder.context);
        // The colour is painted on the container behind the layout, so it shows wherever the
        // layout or the scroll view is transparent.
        container.setBackgroundColor(builder.backgroundColor);
        if (builder.wrapInScrollView) {
            ScrollView scrollView = new ScrollView(builder.context);
            // Width fills the dialog and height follows the content, so the ScrollView scrolls
            // only once the content is taller than the space it is given.
            scrollView.addView(customView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(scrollView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            container.addView(customView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(container);
        // Taken from the builder, which defaults to true.
        setCancelable(builder.cancelable);
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * Collects the settings; show() builds the dialog, shows it and returns it. customView must be
     * called first, since the dialog inflates that layout. Defaults: white background, cancelable.
     */
    public static class DialogBuilder {
        public Context context;
        public int customViewRes;
        public boolean wrapInScrollView;
        public int backgroundColor = Color.WHITE;
        public boolean cancelable = true;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * With wrapInScrollView the layout scrolls when it is taller than the screen.
         */
        public DialogBuilder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        /** A colour value, not a resource id. */
        public DialogBuilder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** When false, Back and taps outside do not close the dialog. */
        public DialogBuilder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialog show() {
            // Each call builds a new dialog from the current field values, so calling show() twice
            // shows two separate dialogs.
            CommonDialog dialog = new CommonDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
