/*
 * Shows chosen upload images as thumbnails from local file paths, each with a visible delete
 * button wired as a clickable child.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;

import java.io.File;

public class MallSelectUploadItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MallSelectUploadItemAdapter() {
        super(R.layout.item_mall_upload_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Each item is taken as a file path; a null item throws in the File constructor.
        ImageLoader2.displayFile(mContext, new File(item), (ImageView) helper.getView(R.id.addImageView));
        helper.setVisible(R.id.deleteImageView, true).addOnClickListener(R.id.deleteImageView);
    }
}
