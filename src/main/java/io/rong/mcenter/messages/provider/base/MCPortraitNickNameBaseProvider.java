/*
 * Base row provider that inflates a portrait, name and content row and fills it from plain
 * strings. newView builds the row and stores a ViewHolder in its tag. bindViewHolder reads that
 * tag back to set the avatar and the emoji-rendered texts. performItemClick routes a chat URL
 * either to an in-app web view or to an intent built from the URI. The overridden bindView and
 * onItemClick are empty, so per-message data reaches the row only through bindViewHolder and
 * performItemClick.
 */
package io.rong.mcenter.messages.provider.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.mcenter.R;

public class MCPortraitNickNameBaseProvider<K extends MessageContent> extends IContainerItemProvider.MessageProvider<K> {

    @Override
    public Spannable getContentSummary(K data) {
        // No summary is produced for any message type built on this provider.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, K content, final UIMessage message) {

    }

    @Override
    public void bindView(View view, int position, K content, UIMessage message){

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The layout is inflated without a parent, so any layout params for the root come from the
        // list that hosts the row.
        View view = LayoutInflater.from(context).inflate(R.layout.mc_item_portrait_nickname, null);
        ViewHolder holder = new ViewHolder();
        holder.imgPortrait = (AsyncImageView) view.findViewById(R.id.img_portrait);
        holder.tvName = (TextView) view.findViewById(R.id.tv_name);
        holder.tvContent = (TextView) view.findViewById(R.id.tv_content);
        // bindViewHolder casts this tag back, so it only works on views made by newView.
        view.setTag(holder);
        return view;
    }

    public void bindViewHolder(View view, String portraitUrl, String name, String content) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // An empty value clears its text; an empty portrait URL shows the placeholder.
        holder.imgPortrait.setAvatar(portraitUrl, R.drawable.mc_default_place_holder_square);
        if (!TextUtils.isEmpty(name)) {
            SpannableString spannableString = new SpannableString(name);
            // AndroidEmoji.ensure rewrites emoji in the spannable before display, so names
            // containing emoji render as emoji spans.
            AndroidEmoji.ensure(spannableString);
            holder.tvName.setText(spannableString);
        } else {
            holder.tvName.setText("");
        }

        if (!TextUtils.isEmpty(content)) {
            SpannableString spannableString = new SpannableString(content);
            AndroidEmoji.ensure(spannableString);
            holder.tvContent.setText(spannableString);
        } else {
            holder.tvContent.setText("");
        }
    }

    /**
     * Empty or null URLs do nothing. Exceptions while starting a non-web intent, such as no
     * matching activity, are printed and swallowed.
     */
    public void performItemClick(View v, String chatUrl) {
        if(!TextUtils.isEmpty(chatUrl)) {
            Intent intent = new Intent();
            // Any URL starting with "http" opens the in-app web view action in this package,
            // passing the address as the "url" extra.
            if(chatUrl.startsWith("http") || chatUrl.startsWith("https")) {
                intent.setAction("io.rong.imkit.intent.action.webview");
                intent.setPackage(v.getContext().getPackageName());
                intent.putExtra("url", chatUrl);
                // NEW_TASK is added because the view's context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
            }else {
                try {
                    chatUrl = chatUrl.endsWith("/") ? chatUrl.substring(0, chatUrl.length() - 1) : chatUrl;
                    Uri uri = Uri.parse(chatUrl);
                    intent.setData(uri);
                    intent.setPackage(v.getContext().getPackageName());
                    v.getContext().startActivity(intent);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public class ViewHolder {
        public AsyncImageView imgPortrait;
        public TextView tvName;
        public TextView tvContent;
    }
}
