/*
 * Lays out a centered card with an icon, a text line and a button-style label, for any message
 * type K. newView inflates mc_item_icon_text_btn and stores its three children in a ViewHolder set
 * as the view tag. A subclass's bindView reads its message fields and passes them to
 * bindViewHolder, and its onItemClick passes a URL to performItemClick. The default
 * getContentSummary returns null and the default bindView and onItemClick are empty, so a subclass
 * must override them for the item to show content or react to taps.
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

/**
 * @Description : 正中间为Icon，文本描述以及ButtonAction的消息组件
 **/
public class MCIconTextBtnBaseProvider<K extends MessageContent> extends IContainerItemProvider.MessageProvider<K> {

    public MCIconTextBtnBaseProvider() {
    }

    /**
     * No summary by default; MCOfficialUpgradeProvider supplies one through the overload it
     * overrides.
     */
    @Override
    public Spannable getContentSummary(K data) {
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Each child is looked up once here and cached in the holder, so later binds skip
        // findViewById.
        View view = LayoutInflater.from(context).inflate(R.layout.mc_item_icon_text_btn, null);
        ViewHolder holder = new ViewHolder();
        holder.image = view.findViewById(R.id.img_icon);
        holder.text = view.findViewById(R.id.tv_text);
        holder.button = (TextView) view.findViewById(R.id.tv_btn);
        view.setTag(holder);
        return view;
    }

    /**
     * Empty on purpose; subclasses override it and call bindViewHolder.
     */
    @Override
    public void bindView(View v, int position, K data, UIMessage message) {
    }

    /**
     * The view must come from this class's newView, because its tag is cast to this ViewHolder. An
     * empty image URL shows the placeholder and empty content clears the text.
     */
    public void bindViewHolder(View v, String imgUrl, String content, String actionDesc) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.image.setResource(imgUrl, R.drawable.mc_default_place_holder_square);
        if (!TextUtils.isEmpty(content)) {
            holder.text.setText(new SpannableString(AndroidEmoji.ensure(content)));
        } else {
            holder.text.setText("");
        }
        // The button label is set exactly as passed, with no empty check and no emoji pass.
        holder.button.setText(actionDesc);
    }

    /**
     * Empty here; subclasses choose the URL and call performItemClick.
     */
    @Override
    public void onItemClick(View v, int position, K data, UIMessage message) {
    }

    /**
     * Does nothing for a null or empty URL. Any value starting with "http", including "https",
     * goes to the webview action; anything else is parsed as a URI.
     */
    public void performItemClick(View v, String contentUrl) {
        if (!TextUtils.isEmpty(contentUrl)) {
            Intent intent = new Intent();
            if (contentUrl.startsWith("http") || contentUrl.startsWith("https")) {
                intent.setAction("io.rong.imkit.intent.action.webview");
                intent.setPackage(v.getContext().getPackageName());
                intent.putExtra("url", contentUrl);
                // NEW_TASK lets startActivity run when the view's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
            } else {
                try {
                    if (contentUrl.endsWith("/")) {
                        contentUrl = contentUrl.substring(0, contentUrl.length() - 1);
                    }
                    // The intent has no action, only this URI as data and this app's package.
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
     * Non-static inner holder created in newView and read back through the view tag on every bind.
     */
    public class ViewHolder {
        public AsyncImageView image;
        public TextView text;
        public TextView button;
    }
}
