/*
 * Opens a chat screen for one conversation described by the launching intent's data URI: the
 * targetId and title query parameters, plus the last path segment upper-cased as the conversation
 * type. onCreate binds views, sets up the top bar, registers a layout listener that tracks whether
 * the soft keyboard is open, then shows or adds ConversationFragmentEx under a fixed tag. For
 * private and group chats, the fragment's extension callbacks update shared fields: the expanded
 * flag, the expanded and collapsed heights, and the toggle flag. Static accessors also read and
 * write these fields. Without a data URI the activity finishes at once.
 */
package com.belledor.xyboke.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.BaseActivity;
import com.belledor.xyboke.view.TopBarView;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

/**
 * 聊天界面
 */
public class ConversationActivity extends BaseActivity implements TopBarView.TopBarClickListener{

    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.topbar)
    public TopBarView topbar;
    /**
     * Set by showConversationFragment, either to the fragment already attached under the
     * class-name tag or to a newly created one.
     */
    public ConversationFragmentEx fragment;
    public String targetId;
    public String title;
    /**
     * Written by the global layout listener: it becomes true while the root view is more than 100
     * px taller than the content view.
     */
    public boolean isSoftKeyOpened = false;
    public Conversation.ConversationType conversationType;
    /**
     * Set by onPluginToggleClick and consumed by the next onExtensionCollapsed, so a collapse that
     * follows a toggle click does not clear isExtensionExpanded.
     */
    public boolean isClickToggle = false;
    public boolean isExtensionExpanded;
    /**
     * Holds the first non-zero expanded height reported; it is only written while still 0.
     */
    public int extensionExpandedHeight;
    public int extensionCollapsedHeight;
    /**
     * Guards extensionCollapsedHeight so that only the first measured extension height is stored.
     */
    public boolean isExtensionHeightInit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Both the intent and its data URI are required; otherwise the activity closes without
        // showing a conversation.
        if (intent != null && intent.getData() != null) {
            targetId = intent.getData().getQueryParameter("targetId");
            title = intent.getData().getQueryParameter("title");
            // For example, a last segment of "private" becomes PRIVATE. A segment that matches no
            // constant makes valueOf throw IllegalArgumentException, and a null segment throws
            // NullPointerException at toUpperCase.
            conversationType = Conversation.ConversationType.valueOf(intent.getData()
                    .getLastPathSegment().toUpperCase(Locale.US));
            topbar.setTitle(title);
            topbar.setClickListener(this);
            topbar.setVisibility(View.VISIBLE);
            observeSoftKeyboard();

            // conversationType must already be set here, because showConversationFragment calls
            // equals on it when it creates a new fragment.
            showConversationFragment();
        }else{
            finish();
        }

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }


    public final void showConversationFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction;
        // The tag is the fragment class's canonical name, the same tag used by add below. A
        // fragment the manager restored after recreation is found here and shown, instead of a
        // second copy being added.
        Fragment conversationFragment = fragmentManager.findFragmentByTag(ConversationFragmentEx.class.getCanonicalName());
        if (conversationFragment != null) {
            fragment = (ConversationFragmentEx) conversationFragment;
            transaction = fragmentManager.beginTransaction();
            transaction.show(fragment);
        }
        else {
            fragment = new ConversationFragmentEx();

            //客服设置公告栏监听
            if (conversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                fragment.setOnShowAnnounceBarListener(new ConversationFragmentEx.AnnounceBarListener() {
                    @Override
                    public void onShowAnnounceBar(String title, String url) {
                    }
                });
            }
            if (conversationType.equals(Conversation.ConversationType.PRIVATE) || conversationType.equals(Conversation.ConversationType.GROUP)){
                fragment.setOnExtensionChangeListener(new ConversationFragmentEx.ExtensionChangeListener() {
                    @Override
                    public void onExtensionHeightMeasured(int height) {
                        // Only the first measured height is kept as the collapsed height; later
                        // measurements are ignored once the flag is set.
                        if (!isExtensionHeightInit) {
                            isExtensionHeightInit = true;
                            extensionCollapsedHeight = height;
                        }
                    }

                    @Override
                    public void onExtensionCollapsed() {
                        // If a toggle click caused this collapse, isExtensionExpanded keeps its
                        // value; either way the toggle flag is reset.
                        if (!isClickToggle) {
                            isExtensionExpanded = false;
                        }
                        isClickToggle = false;
                    }

                    @Override
                    public void onExtensionExpanded(int height) {
                        isExtensionExpanded = true;
                        if (extensionExpandedHeight == 0) {
                            extensionExpandedHeight = height;
                        }
                    }

                    @Override
                    public void onPluginToggleClick(View v, ViewGroup pluginContainerView) {
                        isClickToggle = true;
                        getExtensionExpandedHeight(ConversationActivity.this);
                    }
                });

            }
            transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, fragment, ConversationFragmentEx.class.getCanonicalName());
        }
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // the transaction can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public void observeSoftKeyboard() {
        final View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: root 2000 px and content 1200 px give 800, which is above 100, so the
                // keyboard counts as open; root 2000 and content 1950 give 50, which counts as
                // closed.
                int heightDiff = contentView.getRootView().getHeight() - contentView.getHeight();
                    if (heightDiff > 100) {
                        isSoftKeyOpened = true;
                    }else if(isSoftKeyOpened){
                        isSoftKeyOpened = false;
                    }
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * These static helpers read or write the given activity's fields directly; each setter returns
     * the value it wrote.
     */
    public static boolean isSoftKeyOpened(ConversationActivity conversationActivity) {
        return conversationActivity.isSoftKeyOpened;
    }

    public static boolean setSoftKeyOpened(ConversationActivity conversationActivity, boolean value) {
        conversationActivity.isSoftKeyOpened = value;
        return value;
    }

    public static boolean isClickToggle(ConversationActivity conversationActivity) {
        return conversationActivity.isClickToggle;
    }

    public static boolean setClickToggle(ConversationActivity conversationActivity, boolean value) {
        conversationActivity.isClickToggle = value;
        return value;
    }
    public static int getExtensionExpandedHeight(ConversationActivity conversationActivity) {
        return conversationActivity.extensionExpandedHeight;
    }

    public static int setExtensionExpandedHeight(ConversationActivity conversationActivity,int value) {
        return conversationActivity.extensionExpandedHeight = value;
    }

    public static boolean setExtensionExpanded(ConversationActivity conversationActivity,boolean value) {
        return conversationActivity.isExtensionExpanded = value;
    }
    public static boolean setExtensionHeightInit(ConversationActivity conversationActivity,boolean value) {
        return conversationActivity.isExtensionHeightInit = value;
    }
    public static boolean isExtensionHeightInit(ConversationActivity conversationActivity) {
        return conversationActivity.isExtensionHeightInit;
    }
    public static int setExtensionCollapsedHeight(ConversationActivity conversationActivity,int value) {
        return conversationActivity.extensionCollapsedHeight = value;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the shared EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
