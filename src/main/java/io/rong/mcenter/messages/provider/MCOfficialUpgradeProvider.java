/*
 * Shows an official upgrade message on the icon, text and button card from
 * MCIconTextBtnBaseProvider. The message's image URL and content fill the card, and the button
 * label is the localized R.string.mc_click_collect. A tap passes the content URL to the base
 * class's performItemClick.
 */
package io.rong.mcenter.messages.provider;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.mcenter.R;
import io.rong.mcenter.messages.MCOfficialUpgrade;
import io.rong.mcenter.messages.provider.base.MCIconTextBtnBaseProvider;

@ProviderTag(messageContent = MCOfficialUpgrade.class, showPortrait = false, centerInHorizontal = true, showReadState = false, showSummaryWithName = false)
public class MCOfficialUpgradeProvider extends MCIconTextBtnBaseProvider<MCOfficialUpgrade> {
    @Override
    public void bindView(View v, int position, MCOfficialUpgrade data, UIMessage message) {
        String actionDesc = v.getContext().getString(R.string.mc_click_collect);
        bindViewHolder(v, data.getImageUrl(), data.getContent(), actionDesc);
    }

    @Override
    public Spannable getContentSummary(MCOfficialUpgrade data) {
        // A null message or empty content yields no summary at all.
        if (data == null || TextUtils.isEmpty(data.getContent())) {
            return null;
        }
        // The summary is the content alone. The button label used in bindView is left out.
        return new SpannableString(AndroidEmoji.ensure(data.getContent()));
    }

    @Override
    public void onItemClick(View v, int position, MCOfficialUpgrade data, UIMessage message) {
        performItemClick(v, data.getContentUrl());
    }
}
