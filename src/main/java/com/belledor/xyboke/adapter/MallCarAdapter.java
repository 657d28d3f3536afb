/*
 * Renders a sectioned shopping cart from CarSection items, with a header row per store and product
 * rows under it. convertHead fills the store name, logo and a checkbox whose changes are written
 * back to the store bean. convert fills the product title, image, price and checkbox from the
 * section's product. The reduce, add and product checkbox controls, the header checkbox and the
 * store name all register as child clicks for the host to handle.
 */
package com.belledor.xyboke.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;
import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CarProductBean;

public class MallCarAdapter  extends BaseSectionQuickAdapter<CarSection, BaseViewHolder> {

    public MallCarAdapter() {
        // The first layout is for product rows and the second for header rows; null data means the
        // adapter starts with no sections.
        super(R.layout.item_mall_car_product_layout,R.layout.item_mall_car_head_layout,null);
    }


    @Override
    public void convert(BaseViewHolder helper, CarSection item) {
        CarProductBean product = item.t;

        // A null or empty title is shown as an empty string.
        helper.setText(R.id.productName, TextUtils.isEmpty(product.getTitle()) ? "" : product.getTitle()).addOnClickListener(R.id.reduceBtn)
                .addOnClickListener(R.id.productCheckBox)
                .addOnClickListener(R.id.addBtn);
        ImageLoader2.displayUrlWithDefault(mContext,product.getImageUrl(), (ImageView) helper.getView(R.id.productImage));

        // The price gets a currency sign prefix before CommonUtils.setSmallText formats it into
        // the view.
        String price = "￥"+String.valueOf(product.getPrice());
        CommonUtils.setSmallText((TextView) helper.getView(R.id.priceText), price);
        CheckBox checkBox = helper.getView(R.id.productCheckBox);
        checkBox.setChecked(product.getSelected());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }

    @Override
    public void convertHead(BaseViewHolder helper, CarSection item) {
        helper.setText(R.id.storeName, item.getStoreBean().getName()).addOnClickListener(R.id.headCheckBox)
                .addOnClickListener(R.id.storeName);
        ImageLoader2.displayStoreImage(mContext,item.getStoreBean().getLogoUrl(), (ImageView) helper.getView(R.id.storeLogo));
        CheckBox checkBox = helper.getView(R.id.headCheckBox);
        // Removing the listener first stops a recycled row's old listener from firing for the
        // previous store while the checked state is restored.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.getStoreBean().isSelect());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The toggle is written straight into the store bean; no adapter refresh is
                // triggered here.
                item.getStoreBean().setSelect(isChecked);

            }
        });
    }

}
