/*
 * Binds each ArticleListBean of a user's homepage feed into item_homepage_list_layout through
 * BaseQuickAdapter's convert. Comparing uid with userId decides whether the feed is the viewer's
 * own, which switches between edit, delete and status controls and the follow button. The item
 * type then picks a text, picture or video layout by toggling views with setGone, and child clicks
 * are registered so the host's item-child click listener receives them.
 */
package com.belledor.xyboke.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.util.ImageLoader2;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.ArticleListBean;
import com.belledor.xyboke.bean.ImageBean;

public class UserHomepageAdapter extends BaseQuickAdapter<ArticleListBean, BaseViewHolder> {
    /**
     * Compared with uid in convert; uid must be non-null there, which only the two-argument
     * constructor ensures.
     */
    public String userId;

    public String uid;

    public UserHomepageAdapter() {
        super(R.layout.item_homepage_list_layout);
    }

    /**
     * Both ids come from the host; when they are equal the feed is treated as the viewer's own.
     */
    public UserHomepageAdapter(String userId, String uid) {
        super(R.layout.item_homepage_list_layout);

        this.userId = userId;
        this.uid = uid;
    }

    @Override
    public void convert(BaseViewHolder helper, final ArticleListBean item) {
        // Child ids listed with addOnClickListener are routed to the adapter's item-child click
        // listener, so the host tells taps on avatar, like, comment, share, delete, edit and
        // follow apart by view id.
        helper.setText(R.id.tv_user_name, item.getUserName())
                .setText(R.id.tv_fans_num, item.getUserConcernText())
                .setText(R.id.tv_visitor_num, item.getUserViewText())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateTimeText())
                .setText(R.id.tv_like_num, String.valueOf(item.getLike()))
                .setText(R.id.tv_share_num, String.valueOf(item.getShare()))
                .setText(R.id.tv_comment_num, String.valueOf(item.getComment()))
                .setText(R.id.tv_attention, item.getUserIsConcernText())
                .setText(R.id.tv_type_label, item.getLabelName())
                .setText(R.id.tv_iamge_lable, item.getLabelName())
                .setText(R.id.tv_staus_lable, item.getStatusName())
                .setText(R.id.tv_staus_lable2, item.getStatusName())
                .addOnClickListener(R.id.iv_profile_photo)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.ll_comment)
                .addOnClickListener(R.id.ll_share)
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_edit)
                .addOnClickListener(R.id.tv_attention)
        ;

        if (uid.equals(userId)) {
            // On the viewer's own feed, status code 1 hides the edit button and any other code
            // shows it.
            if (item.getStatusCode()==1){
                helper.getView(R.id.iv_edit).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.iv_edit).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.tv_staus_lable).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_attention).setVisibility(View.GONE);


        } else {
            helper.getView(R.id.tv_staus_lable).setVisibility(View.GONE);
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            helper.getView(R.id.iv_edit).setVisibility(View.GONE);
            helper.getView(R.id.tv_attention).setVisibility(View.VISIBLE);

        }
        ImageLoader2.displayUrlWithDefault(mContext, item.getUserIcon(), (ImageView) helper.getView(R.id.iv_profile_photo));


        // The like icon is chosen on every bind so a recycled row never keeps the previous item's
        // liked state.
        helper.setImageDrawable(R.id.iv_like, item.isUserIsLike() ? mContext.getResources().getDrawable(R.drawable.mall_like_select) : mContext.getResources().getDrawable(R.mipmap.icon_like));

        // Followed and not-followed states each set both background and text colour, so a recycled
        // row fully resets the follow button.
        if (item.isUserIsConcern()){
            helper.getView(R.id.tv_attention).setBackgroundResource(R.drawable.text_followed_border2);
            helper.setTextColor(R.id.tv_attention, mContext.getResources().getColor(R.color.colorADADAD));

        }else {
            helper.getView(R.id.tv_attention).setBackgroundResource(R.drawable.text_unfollow_border);
            helper.setTextColor(R.id.tv_attention, mContext.getResources().getColor(R.color.color_F56A16));

        }


        //  1：文章，2：图片，3：视频
        switch (item.getType()) {
            case 1: {

                // Text posts hide the media card and show the text; the second status label shows
                // only on the viewer's own feed.
                helper.setText(R.id.tv_content, item.getText())
                        .setGone(R.id.cardview, false)
                        .setGone(R.id.tv_content, true)
                        .setGone(R.id.tv_staus_lable2, uid.equals(userId));

            }
            break;

            case 2:
            case 6:
            {

                // Needs a non-empty image list, since only the first image, at index 0, is shown
                // as the cover.
                ImageLoader2.displayUrlWithDefault(mContext, item.getImgList().get(0).getUrl(), (ImageView) helper.getView(R.id.iv_image));

                // Empty text is hidden; for example, null text gives an empty TextView that is set
                // to GONE.
                helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getText()) ? "" : item.getText())
                        .setGone(R.id.cardview, true)
                        .setGone(R.id.detail_player, false)
                        .setGone(R.id.tv_content, !TextUtils.isEmpty(item.getText()))
                        .setGone(R.id.iv_image, true)
                        .setGone(R.id.tv_staus_lable2, false)
                        .setGone(R.id.tv_iamge_lable,true);

            }
            break;

            case 3:
            case 4:
            case 5:
            case 7: {

                // Video types show the player in the card and hide the image, its label, the text
                // and the second status label.
                helper.setGone(R.id.cardview, true)
                        .setGone(R.id.detail_player, true)
                        .setGone(R.id.iv_image, false)
                        .setGone(R.id.tv_iamge_lable, false)
                        .setGone(R.id.tv_staus_lable2, false)
                        .setGone(R.id.tv_content, false)
                ;

                JzvdStd jzvdStd = helper.getView(R.id.detail_player);
                // A missing video hides the player, and the rest of the bind is skipped.
                if (item.getVideo() == null) {
                    helper.setGone(R.id.detail_player, false);
                    return;
                }

                // The poster is loaded only when a cover URL exists, otherwise the player keeps
                // its current poster.
                if (!TextUtils.isEmpty(item.getVideo().getPic())) {
                    ImageLoader2.displayUrlWithDefault(mContext, item.getVideo().getPic(), jzvdStd.posterImageView);
                }

                // Prepares the player with the video URL and an empty title.
                jzvdStd.setUp(item.getVideo().getUrl(), "");


            }
            break;

            // Any other type changes no visibility, so those views keep the state left by the
            // holder's previous binding.
            default:
                break;
        }


    }
}
