/* Stand-in for the Rong Cloud IM kit (io.rong.imkit), an IM service that cannot be had here:
 * the conversation list limited to one conversation type, named by the "type" query parameter
 * ("private", "group", "system", ...) of the hosting activity's data Uri; without one, all are
 * shown. */
package io.rong.imkit.fragment;

import android.app.Activity;
import android.net.Uri;

import io.rong.imlib.model.Conversation;

public class SubConversationListFragment extends ConversationListFragment {

    @Override
    protected boolean acceptConversation(Conversation conversation) {
        Activity activity = getActivity();
        Uri data = activity == null || activity.getIntent() == null ? null : activity.getIntent().getData();
        String type = data == null ? null : data.getQueryParameter("type");
        return type == null || (conversation.getConversationType() != null
                && type.equalsIgnoreCase(conversation.getConversationType().getName()));
    }
}
