/*
 * Lays out a card with a cover image on top, a title in the middle and an action label at the
 * bottom, for any message type K. newView inflates mc_item_img_txt_btn and caches the three views
 * in a ViewHolder tag. A subclass's bindView passes cover URL, title and action text to
 * bindViewHolder. Its onItemClick passes a URL to performItemClick, which chooses between the
 * webview action and a package-restricted URI intent. Defaults show nothing and give no summary.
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
 * @Description : 顶层Banner头图，中间为文本描述，底层为ButtonAction的消息组件
 **/
public class MCImageTextBtnBaseProvider<K extends MessageContent> extends IContainerItemProvider.MessageProvider<K> {
    public MCImageTextBtnBaseProvider() {
    }

    @Override
    public Spannable getContentSummary(K data) {
        // Returns null; subclasses override it to give a summary.
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The tv_action view is stored as the holder's button, so the bottom label is the one
        // bindViewHolder sets from actionDesc.
        View view = LayoutInflater.from(context).inflate(R.layout.mc_item_img_txt_btn, null);
        ViewHolder holder = new ViewHolder();
        holder.imgCover = (MCImageView) view.findViewById(R.id.img_cover);
        holder.title = (TextView) view.findViewById(R.id.tv_title);
        holder.button = (TextView) view.findViewById(R.id.tv_action);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, K data, UIMessage message) {
    }

    /**
     * Needs a view from this class's newView because of the tag cast. An empty value clears its
     * text; an empty cover URL shows the placeholder.
     */
    public void bindViewHolder(View v, String imgUrl, String title, String actionDesc) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.imgCover.setResource(imgUrl, R.drawable.mc_default_place_holder_banner);
        // The title is wrapped in a SpannableString that goes through AndroidEmoji.ensure before
        // being set.
        if (!TextUtils.isEmpty(title)) {
            SpannableString spannableString = new SpannableString(title);
            AndroidEmoji.ensure(spannableString);
            holder.title.setText(spannableString);
        } else {
            holder.title.setText("");
        }
        // The action label follows the same rule: empty text clears it, and otherwise it gets the
        // same span and emoji handling.
        if (!TextUtils.isEmpty(actionDesc)) {
            SpannableString spannableString = new SpannableString(actionDesc);
            AndroidEmoji.ensure(spannableString);
            holder.button.setText(spannableString);
        } else {
            holder.button.setText("");
        }
    }

    @Override
    public void onItemClick(View v, int position, K data, UIMessage message) {
    }

    /**
     * Skips null or empty URLs. A "http" prefix, which also matches "https", sends the URL in the
     * "url" extra to the webview action in this package. Other strings are parsed as the data URI
     * of an intent with no action, limited to this package.
     */
    public void performItemClick(View v, String contentUrl) {
        if (!TextUtils.isEmpty(contentUrl)) {
            Intent intent = new Intent();
            if (contentUrl.startsWith("http") || contentUrl.startsWith("https")) {
                intent.setAction("io.rong.imkit.intent.action.webview");
                intent.setPackage(v.getContext().getPackageName());
                intent.putExtra("url", contentUrl);
                // Allows starting the activity from a non-Activity context.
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
     * Holds the cover, title and bottom action views of one item view.
     */
    public class ViewHolder {
        public MCImageView imgCover;
        public TextView title;
        public TextView button;
    }
}
