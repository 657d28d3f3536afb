/*
 * Renders the follow interaction message as a centered item and a summary line. Each pairs the
 * operator's name with R.string.mc_someone_followed_you. Binding goes through the inherited
 * bindViewHolder, which receives the portrait URL, name and action text. A tap goes through the
 * inherited performItemClick with the content URL.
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
import io.rong.mcenter.messages.MCInteractionFollowed;
import io.rong.mcenter.messages.provider.base.MCPortraitNickNameBaseProvider;

@ProviderTag(messageContent = MCInteractionFollowed.class, showPortrait = false, centerInHorizontal = true, showReadState = false, showSummaryWithName = false)
public class MCInteractionFollowedProvider extends MCPortraitNickNameBaseProvider<MCInteractionFollowed> {
    @Override
    public void bindView(View v, int position, MCInteractionFollowed data, UIMessage message) {
        String actionDesc = v.getContext().getString(R.string.mc_someone_followed_you);
        bindViewHolder(v, data.getOpreatorPortraitUrl(), data.getOpreatorName(), actionDesc);
    }

    @Override
    public Spannable getContentSummary(Context context, MCInteractionFollowed data) {
        // A null message produces no summary instead of failing.
        if (data == null) {
            return null;
        }
        String actionDesc = context.getString(R.string.mc_someone_followed_you);
        // The name comes first, then one space, then the localized text. A null operator name
        // appears as "null" because Java string concatenation turns it into that word.
        String summary = data.getOpreatorName() + " " + actionDesc;
        return new SpannableString(AndroidEmoji.ensure(summary));
    }

    @Override
    public void onItemClick(View v, int position, MCInteractionFollowed data, UIMessage message) {
        // The link target is read from the message. The list position and UIMessage play no part.
        performItemClick(v, data.getContentUrl());
    }
}
