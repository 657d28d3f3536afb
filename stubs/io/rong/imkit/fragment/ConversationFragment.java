/* Stand-in for the Rong Cloud IM kit (io.rong.imkit), an IM service that cannot be had here:
 * one conversation, named by the hosting activity's data Uri (last path segment = type,
 * query targetId). It lists the in-memory messages (text as text, the app's own types through the
 * providers registered for them), and a text box whose messages are only stored in memory on this
 * device. Views are built in code. */
package io.rong.imkit.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.common.RLog;
import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private static final String TAG = "ConversationFragment";
    /**
     * Only this many of the latest messages are listed, with no way to page back, whereas the
     * kit's own list loads older history as the user scrolls up.
     */
    private static final int MAX_MESSAGES = 500;

    private final List<Message> messages = new ArrayList<>();
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        Uri data = activity == null || activity.getIntent() == null ? null : activity.getIntent().getData();
        if (data != null) {
            targetId = data.getQueryParameter("targetId");
            String segment = data.getLastPathSegment();
            try {
                conversationType = segment == null ? null
                        : Conversation.ConversationType.valueOf(segment.toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                RLog.e(TAG, "unknown conversation type " + segment);
            }
        }
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        ListView listView = new ListView(context);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (!TextUtils.isEmpty(text.trim()) && conversationType != null && !TextUtils.isEmpty(targetId)) {
                RongIMClient client = RongIMClient.getInstance();
                client.insertMessage(conversationType, targetId, client.getCurrentUserId(), TextMessage.obtain(text));
                input.setText("");
            }
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        inputBar.addView(send, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversationType != null && targetId != null) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        }
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** A message stored in this conversation is shown. */
    public void onEventMainThread(Message message) {
        if (message.getConversationType() == conversationType && TextUtils.equals(message.getTargetId(), targetId)) {
            refresh();
        }
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        messages.clear();
        if (conversationType != null && targetId != null) {
            messages.addAll(RongIMClient.getInstance().getLatestMessages(conversationType, targetId, MAX_MESSAGES));
        }
        adapter.notifyDataSetChanged();
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        /** Rows are made anew each time. */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Message message = messages.get(position);
            MessageContent content = message.getContent();
            @SuppressWarnings("unchecked")
            IContainerItemProvider.MessageProvider<MessageContent> provider = content == null ? null
                    : (IContainerItemProvider.MessageProvider<MessageContent>)
                    RongContext.getInstance().getMessageTemplate(content.getClass());
            if (provider != null) {
                View view = provider.newView(context, parent);
                UIMessage uiMessage = UIMessage.obtain(message);
                provider.bindView(view, position, content, uiMessage);
                view.setOnClickListener(v -> provider.onItemClick(v, position, content, uiMessage));
                return view;
            }
            TextView text = new TextView(context);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            String body;
            if (content instanceof TextMessage) {
                body = ((TextMessage) content).getContent();
            } else {
                body = "[" + message.getObjectName() + "]";
            }
            String sender = message.getSenderUserId() == null ? "" : message.getSenderUserId() + ": ";
            text.setText(sender + (body == null ? "" : body));
            return text;
        }
    }
}
