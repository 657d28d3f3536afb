/*
 * Fills each row of a BaseQuickAdapter list with a person entry, using the mall_person_item_layout
 * row that the base class inflates.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.PersonItemBean;

/**
 * Binds one person entry: an icon drawable and a name.
 */
public class MallPersonItemAdapter extends BaseQuickAdapter<PersonItemBean, BaseViewHolder> {

    public MallPersonItemAdapter() {
        super(R.layout.mall_person_item_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, PersonItemBean item) {
        // The image comes from item.getImage() and goes to ImageLoader2.displayDrawable rather
        // than a URL loader, together with the adapter's context.
        ImageLoader2.displayDrawable(mContext, item.getImage(), (ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name, item.getName());
    }
}
