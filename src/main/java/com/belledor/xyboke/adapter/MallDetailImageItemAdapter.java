/*
 * Shows each string as a local file image in a product detail image list, with delete, move-up and
 * link controls reporting child clicks.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;

import java.io.File;

public class MallDetailImageItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MallDetailImageItemAdapter() {
        super(R.layout.item_product_detail_image_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The item is treated as a file path only; no URL branch exists here.
        ImageLoader2.displayFile(mContext, new File(item), (ImageView) helper.getView(R.id.imageView));
        helper.addOnClickListener(R.id.delete).addOnClickListener(R.id.upImage).addOnClickListener(R.id.linkImage);
    }
}
