/*
 * Binds each fan entry into item_my_followed_layout through BaseQuickAdapter's convert callback.
 * Each row shows the user's name, concern text and view text, plus an avatar with a default image.
 * It also has a follow button whose background, colour and text depend on whether the user is
 * already followed. The button is registered as a child click target, so its taps reach the
 * adapter's child click listener instead of the row click.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MyFansListBean;

/**
 * 我的粉丝列表
 */
public class FansListAdapter extends BaseQuickAdapter<MyFansListBean.BodyBean.ListBean, BaseViewHolder> {
    /**
     * 上下文
     */
    public Context mContext;

    /**
     * Passes the row layout to BaseQuickAdapter, which inflates it for every row.
     */
    public FansListAdapter(Context context) {
        super(R.layout.item_my_followed_layout);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MyFansListBean.BodyBean.ListBean item) {
        helper.setText(R.id.tv_user_name, item.getUserName())
                .setText(R.id.tv_fans_num, item.getUserConcernText())
                .setText(R.id.tv_visitor_num, item.getUserViewText());
        // Routes follow-button taps to BaseQuickAdapter's child click callback, where the caller
        // can tell them apart from row taps.
        helper.addOnClickListener(R.id.tv_attention);
        ImageLoader2.displayUrlWithDefault(mContext, item.getUserIcon(), (ImageView) helper.getView(R.id.iv_profile_photo));
        String attentionText;
        helper.getView(R.id.tv_attention).setBackgroundResource(R.drawable.text_followed_border);
        // Followed users get the grey bordered button with "已关注". Everyone else gets the orange
        // unfollowed border with "关注". Both branches set the background and the colour, because a
        // recycled row would otherwise keep the previous item's look.
        if (item.isUserIsConcern()) {
            helper.getView(R.id.tv_attention).setBackgroundResource(R.drawable.text_followed_border);
            helper.setTextColor(R.id.tv_attention, mContext.getResources().getColor(R.color.colorADADAD));
            attentionText = "已关注";
        } else {
            helper.getView(R.id.tv_attention).setBackgroundResource(R.drawable.text_unfollow_border);
            helper.setTextColor(R.id.tv_attention, mContext.getResources().getColor(R.color.color_F56A16));
            attentionText = "关注";
        }
        helper.setText(R.id.tv_attention, attentionText);

    }
}
