/*
 * Shows hot search keywords, colouring the part of each that matches the keyword currently held in
 * MallSearchActivity.searchKeyword.
 */
package com.belledor.xyboke.adapter;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.MallSearchActivity;
import com.belledor.xyboke.bean.SearchHotBean;

public class MallSearchRecommendItemAdapter extends BaseQuickAdapter<SearchHotBean, BaseViewHolder> {

    public MallSearchRecommendItemAdapter() {
        super(R.layout.item_search_text);
    }

    /**
     * 关键词高亮变色
     *
     * @param text    文字
     * @param keyword 文字中的关键词
     * @param tv      显示用的TextView
     */
    public static void highlightKeyword(String text, String keyword, TextView tv) {
        // Null text is set as is; keyword must be non-null whenever text is, because
        // String.contains throws on a null argument.
        if (null != text && text.contains(keyword)) {
            // Only the first occurrence is coloured: for text "red shoes" and keyword "shoes",
            // start is 4, end is 9, and the markup becomes red <font color=#4DA1EA>shoes</font>.
            int start = text.indexOf(keyword);
            int end = start + keyword.length();

            // The whole string goes through Html.fromHtml, so markup characters elsewhere in the
            // text are parsed as HTML too.
            Spanned span = Html.fromHtml(text.substring(0, start) +
                    "<font color=#4DA1EA>" + text.substring(start, end) + "</font>" + text.substring(end, text.length()));

            tv.setText(span);
        } else
            tv.setText(text);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchHotBean item) {

        TextView tv_search = helper.getView(R.id.tv_search);
        if (item != null) {
            // The keyword is a static field read at bind time, so a row's colouring changes only
            // when it is rebound.
            highlightKeyword(item.getKeyword(), MallSearchActivity.searchKeyword, tv_search);
        }
    }
}
