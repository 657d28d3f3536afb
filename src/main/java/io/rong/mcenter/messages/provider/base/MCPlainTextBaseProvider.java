/*
 * Lays out a card that holds only a text block, for any message type K. newView inflates
 * mc_item_plain_text and stores the single TextView in a ViewHolder tag. A subclass's bindView
 * passes its text to bindViewHolder, and its onItemClick passes a URL to performItemClick. Web
 * URLs open the webview action, and any other value becomes a package-restricted URI intent. The
 * defaults give no summary and react to nothing.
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

/**
 * @Description : 仅包含文本的消息组件
 **/
public class MCPlainTextBaseProvider<K extends MessageContent> extends IContainerItemProvider.MessageProvider<K> {

    public MCPlainTextBaseProvider() {
    }

    @Override
    public Spannable getContentSummary(K data) {
        // Null unless overridden.
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The holder tag set here is what bindViewHolder casts back.
        View view = LayoutInflater.from(context).inflate(R.layout.mc_item_plain_text, null);
        ViewHolder holder = new ViewHolder();
        holder.textView = view.findViewById(R.id.tv_content);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, K data, UIMessage message) {
    }

    /**
     * The view must come from this class's newView. Empty text clears the TextView.
     */
    public void bindViewHolder(View v, String contentText) {
        ViewHolder holder = (ViewHolder) v.getTag();
        if (!TextUtils.isEmpty(contentText)) {
            holder.textView.setText(new SpannableString(AndroidEmoji.ensure(contentText)));
        } else {
            holder.textView.setText("");
        }
    }

    @Override
    public void onItemClick(View v, int position, K data, UIMessage message) {
    }

    /**
     * Nothing happens for a null or empty URL. A prefix of "http", which "https" also has, opens
     * the webview action with the URL in the "url" extra. Any other string is launched as URI data
     * within this app's package.
     */
    public void performItemClick(View v, String contentUrl) {
        if (!TextUtils.isEmpty(contentUrl)) {
            Intent intent = new Intent();
            if (contentUrl.startsWith("http") || contentUrl.startsWith("https")) {
                intent.setAction("io.rong.imkit.intent.action.webview");
                intent.setPackage(v.getContext().getPackageName());
                intent.putExtra("url", contentUrl);
                // Needed when the view's context is not an Activity.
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
     * Holds the single content TextView.
     */
    public class ViewHolder {
        public TextView textView;
    }
}
