/*
 * Renders one interaction message type as a centered list item and as a one-line summary, and both
 * pair the operator's name with the localized text R.string.mc_someone_mentioned_you. bindView and
 * onItemClick hand message fields to bindViewHolder and performItemClick, which come from
 * MCPortraitNickNameBaseProvider. getContentSummary builds its own text without going through that
 * base class.
 */
package io.rong.mcenter.messages.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.mcenter.R;
import io.rong.mcenter.messages.MCInteractionComment;
import io.rong.mcenter.messages.provider.base.MCPortraitNickNameBaseProvider;

/**
 * @Description : 互动评论
 **/
@ProviderTag(messageContent = MCInteractionComment.class, showPortrait = false, centerInHorizontal = true, showReadState = false, showSummaryWithName = false)
public class MCInteractionCommentProvider extends MCPortraitNickNameBaseProvider<MCInteractionComment> {
    @Override
    public void bindView(View v, int position, MCInteractionComment data, UIMessage message) {
        String actionDesc = v.getContext().getString(R.string.mc_someone_mentioned_you);
        bindViewHolder(v, data.getOpreatorPortraitUrl(), data.getOpreatorName(), actionDesc);
    }

    @Override
    public Spannable getContentSummary(Context context, MCInteractionComment data) {
        // Null data gives a null summary, so no NullPointerException is thrown.
        if (data == null) {
            return null;
        }
        String actionDesc = context.getString(R.string.mc_someone_mentioned_you);
        // If the operator name is X, the summary reads X, one space, then the action text. A null
        // name is concatenated as the word "null".
        String summary = data.getOpreatorName() + " " + actionDesc;
        return new SpannableString(AndroidEmoji.ensure(summary));
    }

    @Override
    public void onItemClick(View v, int position, MCInteractionComment data, UIMessage message) {
        // Only the message's content URL decides where a tap leads.
        performItemClick(v, data.getContentUrl());
    }
}
