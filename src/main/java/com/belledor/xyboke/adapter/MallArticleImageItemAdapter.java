/*
 * Shows one image slot per ImageBean in an article image list. An empty URL shows the upload
 * placeholder and hides the delete button. A URL starting with "http" is loaded remotely, and any
 * other value is loaded as a local file path. In both of those cases the delete button is shown
 * and reports child clicks.
 */
package com.belledor.xyboke.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.ImageBean;

import java.io.File;

public class MallArticleImageItemAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {


    public MallArticleImageItemAdapter() {
        super(R.layout.view_article_image_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, ImageBean item) {
        boolean showDeleteImage = false;
        if (TextUtils.isEmpty(item.getUrl())) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.upload_picture_bg);
            ImageLoader2.displayDrawable(mContext,drawable  ,(ImageView) helper.getView(R.id.imageView));
            showDeleteImage = false;
        } else {
            // The prefix test also matches "https" URLs; every other value is treated as a file
            // path.
            if (item.getUrl().startsWith("http")){
                ImageLoader2.displayUrlWithDefault(mContext,item.getUrl(),(ImageView) helper.getView(R.id.imageView));
            }else{
                ImageLoader2.displayFile(mContext, new File(item.getUrl()), (ImageView) helper.getView(R.id.imageView));
            }
            showDeleteImage = true;
        }
        // setGone shows the view when passed true and sets it to GONE when passed false, so
        // placeholder slots take no space for the delete button.
        helper.setGone(R.id.deleteImage,showDeleteImage).addOnClickListener(R.id.deleteImage);

    }
}
