/*
 * Shows MCInteractionLiked messages, although the class is named Praise. The operator's portrait
 * and name are shown next to R.string.mc_someone_praised_you. Summaries join the same name and
 * text with a space. Layout and tap handling come from the inherited
 * MCPortraitNickNameBaseProvider methods bindViewHolder and performItemClick.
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
import io.rong.mcenter.messages.MCInteractionLiked;
import io.rong.mcenter.messages.provider.base.MCPortraitNickNameBaseProvider;

@ProviderTag(messageContent = MCInteractionLiked.class, showPortrait = false, centerInHorizontal = true, showReadState = false, showSummaryWithName = false)
public class MCInteractionPraiseProvider extends MCPortraitNickNameBaseProvider<MCInteractionLiked> {
    @Override
    public void bindView(View v, int position, MCInteractionLiked data, UIMessage message) {
        String actionDesc = v.getContext().getString(R.string.mc_someone_praised_you);
        bindViewHolder(v, data.getOpreatorPortraitUrl(), data.getOpreatorName(), actionDesc);
    }

    @Override
    public Spannable getContentSummary(Context context, MCInteractionLiked data) {
        // Returns null when there is no message to summarize.
        if (data == null) {
            return null;
        }
        String actionDesc = context.getString(R.string.mc_someone_praised_you);
        // Gives "name praised-text"; for example, name X yields X followed by a space and the
        // resource string. A null name becomes "null".
        String summary = data.getOpreatorName() + " " + actionDesc;
        return new SpannableString(AndroidEmoji.ensure(summary));
    }

    @Override
    public void onItemClick(View v, int position, MCInteractionLiked data, UIMessage message) {
        // The tap target is the message's content URL.
        performItemClick(v, data.getContentUrl());
    }
}
