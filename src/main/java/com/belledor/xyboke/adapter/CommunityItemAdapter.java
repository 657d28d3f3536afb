/*
 * Binds community articles into feed cards with author, title, like count and a cover image sized
 * to half the screen width. The cover's height follows the stored aspect scale of the video cover
 * or of the first image, falling back to 1.2 times the width. The like icon beside the count
 * switches with whether the user has liked the article. Taps on the like count go to the base
 * adapter's child click handling.
 */
package com.belledor.xyboke.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.ArticleListBean;

public class CommunityItemAdapter extends BaseQuickAdapter<ArticleListBean, BaseViewHolder> {

    public CommunityItemAdapter() {
        super(R.layout.item_community_layout);
    }

    @Override
    public void
    convert(BaseViewHolder helper, ArticleListBean item) {
        int screenWidth = DensityUtils.getScreenWidth(mContext);
        helper.setText(R.id.name, item.getUserName())
                .setText(R.id.title, item.getTitle())
                .addOnClickListener(R.id.starValues)

                .setText(R.id.starValues, String.valueOf(item.getLike()));

        ImageView iconImage = (ImageView) helper.getView(R.id.icon);
        ImageLoader2.displayUrl(mContext, item.getUserIcon(), iconImage);

        ImageView showImageView = (ImageView) helper.getView(R.id.iv_image);
        // Copies the current margin params so the new RelativeLayout params keep the view's
        // margins.
        ViewGroup.MarginLayoutParams showImageViewParams = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) showImageView.getLayoutParams());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(showImageViewParams);
        // Two columns less 20 dp: on a 1080 px screen at density 3, this is 540 - 60 = 480 px.
        int width = screenWidth / 2 - DensityUtils.dp2px(mContext, 20);
        layoutParams.width = width;
        int height;
        // Types outside both groups leave the image's size and picture as they were from an
        // earlier bind.
        switch (item.getType()) {
            case 3:
            case 4:
            case 5:

                // getScale() is checked for null before comparing with 0, since the comparison
                // unboxes it. With a scale of 1.5, the 480 px width gives 720 px; without a scale,
                // it gives 576 px.
                if (item.getVideo() != null && item.getVideo().getScale() != null && item.getVideo().getScale() != 0) {
                    height = (int) (width * item.getVideo().getScale());
                } else {
                    height = (int) (width * 1.2);
                }

                layoutParams.height = height;
                showImageView.setLayoutParams(layoutParams);
                if (item.getVideo() != null && !TextUtils.isEmpty(item.getVideo().getPic())) {
                    ImageLoader2.displayRoundedUrl(mContext, item.getVideo().getPic(), showImageView, 40);
                }
                break;
            case 2:
            case 6:
            case 7:
                // Reads the first image without a size check, so these types need a non-empty
                // imgList.
                if (item.getImgList().get(0).getScale() != null && item.getImgList().get(0).getScale() != 0) {
                    height = (int) (width * item.getImgList().get(0).getScale());
                } else {
                    height = (int) (width * 1.2);
                }

                layoutParams.height = height;
                showImageView.setLayoutParams(layoutParams);
                ImageLoader2.displayRoundedUrl(mContext, item.getImgList().get(0).getUrl(), showImageView, 40);
                break;
        }

        int imageSize = DensityUtils.dp2px(mContext, 13);
        int leftSpace = DensityUtils.dp2px(mContext, 13);
        TextView starCountText = (TextView) helper.getView(R.id.starValues);
        Drawable drawableStartLogo;
        if (item.isUserIsLike()) {
            drawableStartLogo = mContext.getResources().getDrawable(R.drawable.mall_like_select);
        } else {
            drawableStartLogo = mContext.getResources().getDrawable(R.mipmap.icon_like);
        }

        // Bounds are 13 dp square; setCompoundDrawables uses them as given and places the icon
        // after the text.
        drawableStartLogo.setBounds(0, 0, leftSpace, imageSize);
        starCountText.setCompoundDrawables(null, null, drawableStartLogo,
                null);
    }
}
