/*
 * Binds one article comment per row through BaseQuickAdapter, which calls convert for each item
 * with a view helper. Each row shows the commenter, text, time and counts. It registers the like
 * and comment areas as child click targets for whoever listens on the adapter. It previews at most
 * the first reply, with a link to see them all when there are more.
 */
package com.belledor.xyboke.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CommentListBean;

public class ArticleDetailCommentAdapter extends BaseQuickAdapter<CommentListBean.BodyBean.ListBean, BaseViewHolder> {
    public ArticleDetailCommentAdapter() {
        super(R.layout.item_article_detail_comment);
    }

    @Override
    public void convert(BaseViewHolder helper, final CommentListBean.BodyBean.ListBean item) {
        ImageLoader2.displayUrlWithDefault(mContext, item.getUserIcon(), (ImageView) helper.getView(R.id.iv_photo));
        // addOnClickListener only registers the child views; the taps arrive through the adapter's
        // child click callback instead of being handled here.
        helper.setText(R.id.tv_comment,item.getContent())
                .setText(R.id.tv_name,item.getUserName())
                .setText(R.id.tv_comment_time,item.getCreateTimeText())
                .setText(R.id.tv_like_num,String.valueOf(item.getLike()))
                .setText(R.id.tv_comment_num,String.valueOf(item.getComment()))
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.ll_comment)
                .addOnClickListener(R.id.ll_second_like);
        // The like icon is chosen on every bind because rows are reused and may still carry the
        // previous item's state.
        Drawable drawable;
        if(item.isLikeEnable()){
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_click_like);
        }else{
            helper.getView(R.id.iv_like).setBackgroundResource(R.mipmap.icon_like);
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_like);
        }
        helper.setImageDrawable(R.id.iv_like,drawable);
        // An empty reply list hides the whole reply block; otherwise only reply 0 is drawn.
        if(!item.getReplies().isEmpty()){
            helper.getView(R.id.ll_second_comment_all).setVisibility(View.VISIBLE);
            ImageLoader2.displayUrlWithDefault(mContext, item.getReplies().get(0).getUserIcon(), (ImageView) helper.getView(R.id.iv_comment_user_photo));
            helper.setText(R.id.tv_commnet_user_name,item.getReplies().get(0).getUserName())
                    .setText(R.id.tv_second_comment_time,item.getReplies().get(0).getCreateTimeText())
                    .setText(R.id.tv_second_comment,item.getReplies().get(0).getContent())
                    .setText(R.id.tv_second_comment_num,String.valueOf(item.getReplies().get(0).getComment()))
                    .setText(R.id.tv_second_like_num, String.valueOf(item.getReplies().get(0).getLike()));
            Drawable like;
            if(item.getReplies().get(0).isLikeEnable()){
                like = mContext.getResources().getDrawable(R.mipmap.icon_click_like);
            }else{
                like = mContext.getResources().getDrawable(R.mipmap.icon_like);
            }
            helper.setImageDrawable(R.id.iv_second_like,like);
            // With more than one reply, the total count fills the look-all string, so 3 replies
            // give text_look_all formatted with "3"; with one reply the link is hidden.
            if(item.getReplies().size()>1){
                helper.setText(R.id.tv_look_all, String.format(mContext.getString(R.string.text_look_all),String.valueOf(item.getReplies().size())));
                helper.getView(R.id.tv_look_all).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_look_all).setVisibility(View.GONE);
            }
        }else{
            helper.getView(R.id.ll_second_comment_all).setVisibility(View.GONE);
        }

    }
}
