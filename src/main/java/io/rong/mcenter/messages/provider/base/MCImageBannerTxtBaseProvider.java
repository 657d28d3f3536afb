/*
 * Lays out a card with a wide banner image on top and a text block below, for any message type K.
 * newView inflates mc_item_image_banner_text and caches the image and text views in a ViewHolder
 * tag. bindViewHolder fills them and performItemClick opens a URL; a subclass must call both from
 * its own bindView and onItemClick. The default summary is null.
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
public class MCImageBannerTxtBaseProvider<K extends MessageContent> extends IContainerItemProvider.MessageProvider<K> {
    public MCImageBannerTxtBaseProvider() {
    }

    @Override
    public Spannable getContentSummary(K data) {
        // Subclasses override this when a summary line is wanted.
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Caching the two children in the tag is what allows bindViewHolder to cast getTag() to
        // ViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.mc_item_image_banner_text, null);
        ViewHolder holder = new ViewHolder();
        holder.image = (MCImageView) view.findViewById(R.id.img_cover);
        holder.text = (TextView) view.findViewById(R.id.tv_text);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, K data, UIMessage message) {
    }

    /**
     * Expects a view from this class's newView. The banner uses the rectangle placeholder while
     * loading and for an empty URL; empty content clears the text.
     */
    public void bindViewHolder(View v, String imgUrl, String content) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.image.setResource(imgUrl, R.drawable.mc_default_place_holder_rectangle);
        if (!TextUtils.isEmpty(content)) {
            holder.text.setText(new SpannableString(AndroidEmoji.ensure(content)));
        } else {
            holder.text.setText("");
        }
    }

    @Override
    public void onItemClick(View v, int position, K data, UIMessage message) {
    }

    /**
     * Returns at once when contentUrl is null or empty. A value starting with "http", which also
     * matches "https", opens the webview action with the URL in the "url" extra. Any other value
     * is launched as URI data restricted to this app.
     */
    public void performItemClick(View v, String contentUrl) {
        if (!TextUtils.isEmpty(contentUrl)) {
            Intent intent = new Intent();
            if (contentUrl.startsWith("http") || contentUrl.startsWith("https")) {
                intent.setAction("io.rong.imkit.intent.action.webview");
                intent.setPackage(v.getContext().getPackageName());
                intent.putExtra("url", contentUrl);
                // Needed for startActivity from a context that may not be an Activity.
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
     * Holds the banner MCImageView and text view for one item view.
     */
    public class ViewHolder {
        public MCImageView image;
        public TextView text;
    }
}
