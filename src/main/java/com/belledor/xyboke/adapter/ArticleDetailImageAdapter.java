/*
 * Shows an article's images one per row, loading each ImageBean URL through ImageLoader2 with its
 * default placeholder into the row's image view.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.ImageBean;

public class ArticleDetailImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public ArticleDetailImageAdapter() {
        super(R.layout.item_article_detail_image);
    }

    @Override
    public void convert(BaseViewHolder helper, ImageBean item) {
        ImageLoader2.displayUrlWithDefault(mContext, item.getUrl(), (ImageView) helper.getView(R.id.iv_article_detail));
    }
}
