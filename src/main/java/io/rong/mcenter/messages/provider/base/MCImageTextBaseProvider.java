/*
 * Lays out a card with a cover image, a title and a content text, for any message type K. newView
 * inflates mc_item_image_text and keeps the three views in a ViewHolder tag. A subclass's bindView
 * calls bindViewHolder with a cover URL, a title and a content string. Its onItemClick calls
 * performItemClick, which sends web URLs to the webview action and any other value to an intent
 * restricted to this app. The default bindView and onItemClick do nothing and the summary is null.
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
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.mcenter.R;
import io.rong.mcenter.messages.views.MCImageView;

/**
 * @Description : 顶层Banner头图，中间为文本描述的消息组件
 **/
public class MCImageTextBaseProvider<K extends MessageContent> extends IContainerItemProvider.MessageProvider<K> {
    public MCImageTextBaseProvider() {
    }

    @Override
    public Spannable getContentSummary(K data) {
        // Null unless a subclass overrides it.
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The holder is attached as the tag so bindViewHolder can reach the cover, title and
        // content views without looking them up again.
        View view = LayoutInflater.from(context).inflate(R.layout.mc_item_image_text, null);
        ViewHolder holder = new ViewHolder();
        holder.imgCover = (MCImageView) view.findViewById(R.id.img_cover);
        holder.title = (TextView) view.findViewById(R.id.tv_title);
        holder.content = (TextView) view.findViewById(R.id.tv_content);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, K data, UIMessage message) {
    }

    /**
     * The view must have been created by this class's newView, since the tag cast depends on it.
     * An empty value clears its field; an empty cover URL shows the placeholder.
     */
    public void bindViewHolder(View v, String imgUrl, String title, String content) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.imgCover.setResource(imgUrl, R.drawable.mc_default_place_holder_banner);
        if (!TextUtils.isEmpty(title)) {
            // The title is wrapped in a SpannableString first, and that same object goes through
            // AndroidEmoji.ensure and then into the TextView.
            SpannableString spannableString = new SpannableString(title);
            AndroidEmoji.ensure(spannableString);
            holder.title.setText(spannableString);
        } else {
            holder.title.setText("");
        }
        // The content gets the same handling as the title; each field is checked and cleared on
        // its own.
        if (!TextUtils.isEmpty(content)) {
            SpannableString spannableString = new SpannableString(content);
            AndroidEmoji.ensure(spannableString);
            holder.content.setText(spannableString);
        } else {
            holder.content.setText("");
        }
    }

    @Override
    public void onItemClick(View v, int position, K data, UIMessage message) {
    }

    /**
     * A null or empty URL is ignored. Anything starting with "http", "https" included, opens the
     * webview action inside this package. Other strings become the data URI of an intent
     * restricted to this package.
     */
    public void performItemClick(View v, String contentUrl) {
        if (!TextUtils.isEmpty(contentUrl)) {
            Intent intent = new Intent();
            if (contentUrl.startsWith("http") || contentUrl.startsWith("https")) {
                intent.setAction("io.rong.imkit.intent.action.webview");
                intent.setPackage(v.getContext().getPackageName());
                intent.putExtra("url", contentUrl);
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the view's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
            } else {
                try {
                    if (contentUrl.endsWith("/")) {
                        contentUrl = contentUrl.substring(0, contentUrl.length() - 1);
                    }
                    intent.setData(Uri.parse(contentUrl));
                    intent.setPackage(v.getContext().getPackageName());
                    v.getContext().startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Inner holder for the cover image, title and content views of one item.
     */
    public class ViewHolder {
        public MCImageView imgCover;
        public TextView title;
        public TextView content;
    }
}
