/*
 * Binds cart products: title, price, quantity, selection checkbox and image, with the add, reduce
 * and checkbox views wired as clickable children for the adapter's child click listener.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CarProductBean;

public class MallStoreCarItemAdapter extends BaseQuickAdapter<CarProductBean, BaseViewHolder> {

    public MallStoreCarItemAdapter() {
        super(R.layout.item_mall_car_product_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, CarProductBean item) {
        // setGone with true keeps the checkbox shown, and its checked state is reset from
        // item.getSelected() on every bind, so recycled rows don't keep an old tick.
        helper.setText(R.id.productName, item.getTitle()).setText(R.id.priceText, String.valueOf(item.getPrice()))
                .setText(R.id.amountEdit, String.valueOf(item.getNumber())).setGone(R.id.productCheckBox, true)
                .setChecked(R.id.productCheckBox, item.getSelected())
                .addOnClickListener(R.id.addBtn)
                .addOnClickListener(R.id.reduceBtn)
                .addOnClickListener(R.id.productCheckBox);

        ImageView productImage = (ImageView) helper.getView(R.id.productImage);

        ImageLoader2.displayUrlWithDefault(mContext, item.getImageUrl(), productImage);
    }
}
