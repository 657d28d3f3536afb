/*
 * Lists product categories, where the last row always shows the all-categories string and a more
 * icon instead of its own item's name and image.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CategoryBean;

public class MallProductCategoryItemAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public MallProductCategoryItemAdapter() {
        super(R.layout.item_category_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryBean item) {
        // The last row is found by layout position against getItemCount() minus one; with 8 rows,
        // position 7 takes this branch and its CategoryBean is not displayed.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setText(R.id.categoryName, mContext.getResources().getString(R.string.product_all_category))
                    .setImageDrawable(R.id.logoImage, mContext.getResources().getDrawable(R.drawable.icon_more));
        } else {
            helper.setText(R.id.categoryName, item.getName());
            ImageLoader2.displayUrlWithDefault(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.logoImage));
        }
    }
}
