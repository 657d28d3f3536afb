/*
 * Extends the IM kit's conversation fragment to report the height of its bottom input area through
 * ExtensionChangeListener. onViewCreated takes the last child of the root view and waits on a
 * global-layout listener until that child has a non-zero height, then reports it once. The host
 * must register its listener before that first sized layout, or the height is missed. Of the four
 * callbacks, only the height one is called in this class.
 */
package com.belledor.xyboke.im;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * The conversation screen with hooks for its host: the height of the input area (the extension)
 * and a customer-service announcement bar.
 */
public class ConversationFragmentEx extends ConversationFragment {

    /** Told when the input area at the bottom is measured, expanded, collapsed or toggled. */
    public interface ExtensionChangeListener {
        void onExtensionHeightMeasured(int height);

        void onExtensionCollapsed();

        void onExtensionExpanded(int height);

        void onPluginToggleClick(View v, ViewGroup pluginContainerView);
    }

    /** Told when a customer-service announcement (title and link) is to be shown. */
    public interface AnnounceBarListener {
        void onShowAnnounceBar(String title, String url);
    }

    /**
     * Read at the moment the height is reported, not when the layout listener is added, so a host
     * that sets it after onViewCreated but before the first sized layout still gets the call.
     */
    private ExtensionChangeListener extensionChangeListener;
    private AnnounceBarListener announceBarListener;

    public void setOnExtensionChangeListener(ExtensionChangeListener listener) {
        extensionChangeListener = listener;
    }

    /** Kept only: the stand-in IM kit delivers no customer-service announcements to show. */
    public void setOnShowAnnounceBarListener(AnnounceBarListener listener) {
        announceBarListener = listener;
    }

    /**
     * The input area is the last child of the conversation view; its height is reported once, on
     * the first layout that gives it a size.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A root that is not a group, or is an empty one, has no input area to watch, so nothing
        // is registered.
        if (!(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0) {
            return;
        }
        final ViewGroup root = (ViewGroup) view;
        final View extension = root.getChildAt(root.getChildCount() - 1);
        extension.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Early layout passes can run before the area has a size. Returning here keeps the
                // listener in place for the next pass.
                if (extension.getHeight() == 0) {
                    return;
                }
                // Removed before reporting, so later layout passes never report the height again.
                extension.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (extensionChangeListener != null) {
                    extensionChangeListener.onExtensionHeightMeasured(extension.getHeight());
                }
            }
        });
    }
}
