/*
 * Fills reply rows from ReplyListBean list entries using BaseQuickAdapter's single-layout binding.
 * convert sets the avatar, user name, time and like count. It builds the reply text as HTML with
 * the target user's name in blue, picks the liked or unliked icon from isLikeEnable, and registers
 * the like and comment areas for child-click callbacks.
 */
package com.belledor.xyboke.adapter;

import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.ReplyListBean;

public class ReplyListAdapter extends BaseQuickAdapter<ReplyListBean.BodyBean.ListBean, BaseViewHolder> {
    public ReplyListAdapter() {
        super(R.layout.item_reply_list_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, ReplyListBean.BodyBean.ListBean item) {
        // The avatar loads asynchronously through ImageLoader2 into the row's photo view.
        ImageLoader2.loadImage(mContext,item.getUserIcon(),(ImageView) helper.getView(R.id.iv_comment_user_photo));
        // Both the target name and the content go through htmlText before Html.fromHtml, so
        // characters such as < or & in user text show literally instead of being read as tags.
        String msg="回复 <font color= \"#4FA6FD\">"+
                htmlText(item.getTargetUserName())+": </font>";
        helper.
                setText(R.id.tv_commnet_user_name,item.getUserName()).
                setText(R.id.tv_second_comment, Html.fromHtml(msg+htmlText(item.getContent()))).
                setText(R.id.tv_second_comment_time, item.getCreateTimeText()).
                setText(R.id.tv_second_like_num, String.valueOf(item.getLike()))
                .setImageDrawable(R.id.iv_second_like,item.isLikeEnable()?mContext.getResources().getDrawable(R.mipmap.icon_click_like):                                           mContext.getResources().getDrawable(R.mipmap.icon_like))
                .addOnClickListener(R.id.ll_second_like).addOnClickListener(R.id.ll_second_comment)
        ;
    }

    private static String htmlText(String text) {
        // A null text is shown as the literal "null", the same as plain string concatenation would
        // produce.
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }
}
