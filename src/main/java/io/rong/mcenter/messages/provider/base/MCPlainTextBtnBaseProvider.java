/*
 * Lays out a card with a text block and an action label, for any message type K. newView inflates
 * mc_item_plain_text_btn and keeps tv_content and tv_action in a ViewHolder tag. A subclass's
 * bindView passes the text and action label to bindViewHolder. Its onItemClick passes a URL to
 * performItemClick, which routes web URLs to the webview action and any other value to an intent
 * limited to this app. The defaults leave the item blank and give a null summary.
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
 * @Description : 包含文本和按钮的消息组件
 **/
public class MCPlainTextBtnBaseProvider<K extends MessageContent> extends IContainerItemProvider.MessageProvider<K> {

    public MCPlainTextBtnBaseProvider() {
    }

    @Override
    public Spannable getContentSummary(K data) {
        // No summary unless a subclass provides one.
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The tag holder set here is needed by bindViewHolder's cast.
        View view = LayoutInflater.from(context).inflate(R.layout.mc_item_plain_text_btn, null);
        ViewHolder holder = new ViewHolder();
        holder.text = view.findViewById(R.id.tv_content);
        holder.action = (TextView) view.findViewById(R.id.tv_action);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, K data, UIMessage message) {
    }

    /**
     * Needs a view from this class's newView. An empty text clears its label.
     */
    public void bindViewHolder(View v, String contentText, String actionText) {
        ViewHolder holder = (ViewHolder) v.getTag();
        if (!TextUtils.isEmpty(contentText)) {
            holder.text.setText(new SpannableString(AndroidEmoji.ensure(contentText)));
        } else {
            holder.text.setText("");
        }
        // The action label is checked and cleared separately from the content, so either one can
        // be blank alone.
        if (!TextUtils.isEmpty(actionText)) {
            holder.action.setText(new SpannableString(AndroidEmoji.ensure(actionText)));
        } else {
            holder.action.setText("");
        }
    }

    @Override
    public void onItemClick(View v, int position, K data, UIMessage message) {
    }

    /**
     * Ignores a null or empty URL. Strings starting with "http", "https" included, go to the
     * webview action in this package with the URL as the "url" extra. Other strings are parsed as
     * a URI and sent with this package set.
     */
    public void performItemClick(View v, String contentUrl) {
        if (!TextUtils.isEmpty(contentUrl)) {
            Intent intent = new Intent();
            if (contentUrl.startsWith("http") || contentUrl.startsWith("https")) {
                intent.setAction("io.rong.imkit.intent.action.webview");
                intent.setPackage(v.getContext().getPackageName());
                intent.putExtra("url", contentUrl);
                // Lets startActivity work from a context that is not an Activity.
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
     * Holds the content text and action label views.
     */
    public class ViewHolder {
        public TextView text;
        public TextView action;
    }
}
