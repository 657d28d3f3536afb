/*
 * Shows a bottom-anchored dialog for choosing one variant (SKU) and a quantity of a goods item,
 * and reports the choice to a ProductActionListener. newInstance stores the goods, its SKU list
 * and its stock in static fields, so it must run before the window shows, and a later call
 * replaces the data for every instance. onCreateView binds the views, starts the count at the
 * goods minimum, builds the tag group and shows the first SKU. The tag group adds a placeholder
 * SKU when the list is empty. Tag taps change the current sku, and the plus and minus buttons step
 * productAmount within the goods limits. Cart and buy pass the typed amount and the sku to the
 * listener, which setClickListener must supply first.
 */
package com.belledor.xyboke.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zhy.view.flowlayout.TagAdapter;
import app.util.CommonUtils;
import app.util.ImageLoader2;
import app.util.ToastUtils;
import app.group.popup.WeakListenerDialog;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.SKUBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectWindow extends DialogFragment {

    /**
     * Static, so all instances share it; newInstance sets it, and setupStandardGroup replaces it
     * when it is empty.
     */
    public static List<SKUBean> listTag;
    public static MallGoodsBean goodsBean;
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.deleteView)
    public ImageView deleteView;
    @BindView(R.id.priceText)
    public TextView priceText;
    @BindView(R.id.productText)
    public TextView productText;
    @BindView(R.id.standard)
    public TextView standard;
    @BindView(R.id.standardGroup)
    public TagFlowLayout standardGroup;
    @BindView(R.id.amount)
    public TextView amount;
    @BindView(R.id.reduceBtn)
    public Button reduceBtn;
    @BindView(R.id.amountEdit)
    public EditText amountEdit;
    @BindView(R.id.addBtn)
    public Button addBtn;
    public Unbinder unbinder;
    /**
     * Current quantity: reset to the goods minimum in onCreateView and to 1 on each tag tap.
     */
    public int productAmount = 1;
    /**
     * The SKU passed with every listener call; it is entry 0 until a tag is tapped.
     */
    public SKUBean sku;
    /**
     * Must be set through setClickListener before the plus, minus, cart or buy buttons are used,
     * since onViewClicked calls it directly.
     */
    public ProductActionListener onclickListener;
    /**
     * Goods stock taken in newInstance; addBtn treats it as an upper limit for productAmount.
     */
    public static int initialAmount;
    /**
     * Set to false when the goods has no SKUs. The single tag then shows a fixed label and gets no
     * tap listener.
     */
    public Boolean isSKU=true;

    /**
     * The goods data goes into static fields, not fragment arguments; goods must be non-null
     * because its quantity and SKUs are read at once.
     */
    public static ProductSelectWindow newInstance(MallGoodsBean goods) {

        ProductSelectWindow fragment = new ProductSelectWindow();
        goodsBean = goods;
        initialAmount=goodsBean.getQuantity();
        listTag = goodsBean.getSkus();
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        WeakListenerDialog dialog = new WeakListenerDialog(getContext());
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        //除去页面边框
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the dialog to the bottom of the screen, spanning the full width and only as tall
        // as its content.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A window that the system restores after recreating the process never went through
        // newInstance, so it has neither goods nor listener and closes at once.
        if (goodsBean == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.layout_select_product_dialog, null, false);
        unbinder = ButterKnife.bind(this, view);
        // The text and the counter both start at the goods minimum; with a minimum of 2, the field
        // shows "2" and productAmount is 2.
        amountEdit.setText(String.valueOf(goodsBean.getMinNumber()));
        productAmount=goodsBean.getMinNumber();
        // setupStandardGroup must run first because it may swap an empty listTag for a one-entry
        // placeholder list, and bindDefaultSku reads listTag.get(0).
        setupStandardGroup();
        bindDefaultSku();
        return view;
    }

    /**
     * 绑定默认商品属性值
     */
    public final void bindDefaultSku() {

        // Entry 0 is also the tag preselected in setupStandardGroup, so the header and the
        // selected tag agree when the window opens.
        sku = listTag.get(0);
        ImageLoader2.displayUrlWithDefault(getContext(), listTag.get(0).getImageUrl(),
                imageView);
        // The price is prefixed with the fullwidth yen sign; a price of 12.5 becomes "￥12.5"
        // before setSmallText receives it.
        String price = "￥" + String.valueOf(listTag.get(0).getPrice());
        CommonUtils.setSmallText(priceText, price);
        productText.setText(String.format(getContext().getString(R.string.select_product_name), listTag.get(0).getName()));
    }

    /**
     * 商品标签组
     */
    public final void setupStandardGroup() {

        // listTag must be non-null here. An empty list is replaced by one SKU built from the
        // goods' own price, title, image, market price, sale and quantity, so later code always
        // has an entry 0.
        if (listTag.isEmpty()) {
            // The new list is assigned to the static field, so getListTag returns the placeholder
            // list from then on.
            listTag=new ArrayList<>();
            SKUBean skuBean=new SKUBean();
            skuBean.setPrice(goodsBean.getPrice());
            skuBean.setName(goodsBean.getTitle());
            skuBean.setImageUrl(goodsBean.getImageUrl());
            skuBean.setMarketPrice(goodsBean.getMarketPrice());
            skuBean.setSale(goodsBean.getSale());
            skuBean.setQuantity(goodsBean.getQuantity());
            listTag.add(skuBean);
            isSKU=false;
        }
        TagAdapter<SKUBean> tagAdapter = new TagAdapter<SKUBean>(listTag) {

            @Override
            public View getView(FlowLayout parent, int position, SKUBean s) {

                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_standard_layout, parent, false);
                // Real SKUs show their name; the placeholder shows a fixed "no specification"
                // label.
                tv.setText(getIsSKU(ProductSelectWindow.this)?s.getName():"无规格");
                return tv;
            }
        };
        // The placeholder tag gets no tap listener, so tapping it changes neither sku nor count.
        if (isSKU) {
            standardGroup.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    // Choosing a SKU restarts the count at 1 and shows it. onAmountChanged is not
                    // called here.
                    productAmount=1;
                    amountEdit.setText(String.valueOf(productAmount));
                    sku = listTag.get(position);
                    ImageLoader2.displayUrlWithDefault(getContext(), listTag.get(position).getImageUrl(),
                            imageView);
                    String price = "￥" + String.valueOf(listTag.get(position).getPrice());
                    CommonUtils.setSmallText(priceText, price);
                    productText.setText(String.format(getContext().getString(R.string.select_product_name), listTag.get(position).getName()));
                    return true;
                }
            });
        }
        standardGroup.setAdapter(tagAdapter);
        // Only one tag can be selected, and index 0 is preselected to match the sku set by
        // bindDefaultSku.
        standardGroup.setMaxSelectCount(1);
        tagAdapter.setSelectedList(new int[]{0});
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // The bound view fields are null after this. A second unbind throws IllegalStateException.
        // A restored window that closed at once was never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.deleteView, R.id.reduceBtn, R.id.addBtn, R.id.addCarImage, R.id.buyImage})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.deleteView:
                dismiss();
                break;
            case R.id.reduceBtn:
                // The lower limit is the goods minimum, so the count only steps down one at a
                // time while above it.
                if (productAmount <= goodsBean.getMinNumber()) {
                    ToastUtils.showToast(getContext(), "最少购买数量为" + productAmount);
                } else {
                    productAmount--;
                    amountEdit.setText(String.valueOf(productAmount));
                    onclickListener.onAmountChanged(productAmount,sku);
                }
                break;
            case R.id.addBtn:
                // Two upper limits apply: the stock from newInstance and the goods maximum. With
                // stock 5 and maximum 10, the count goes 4 to 5, and the next tap shows the limit
                // toast.
                if (productAmount == initialAmount || productAmount==goodsBean.getMaxNumber()) {
                    ToastUtils.showToast(getContext(), "可购买数量已达上限");
                }else {
                    productAmount++;
                    amountEdit.setText(String.valueOf(productAmount));
                    onclickListener.onAmountChanged(productAmount, sku);
                }
                break;
            case R.id.addCarImage:
                // Cart and buy report the typed text, not the stepped counter, and overwrite
                // productAmount with it, unless the text is not a number.
                productAmount = CommonUtils.parseIntSafe(amountEdit.getText().toString(), productAmount);
                onclickListener.onAddToCartClicked(productAmount, sku);
                break;
            case R.id.buyImage:
                productAmount = CommonUtils.parseIntSafe(amountEdit.getText().toString(), productAmount);
                onclickListener.onBuyClicked(productAmount, sku);
                break;
        }
    }

    /**
     * Returns the shared static SKU list as a raw List, including the placeholder list if one was
     * created.
     */
    public static List getListTag() {
        return listTag;
    }

    /**
     * Static accessor for an instance's current count; it does not read the typed text.
     */
    public static int getProductAmount(ProductSelectWindow productSelectWindow) {
        return productSelectWindow.productAmount;
    }

    public void setClickListener(ProductActionListener listener) {

        this.onclickListener = listener;
    }

    /**
     * Static accessor for whether the window has real SKUs or the placeholder.
     */
    public static Boolean getIsSKU(ProductSelectWindow productSelectWindow) {
        return productSelectWindow.isSKU;
    }


    /**
     * Cart and buy receive the amount parsed from the text field; onAmountChanged receives the
     * count after each successful plus or minus step.
     */
    public interface ProductActionListener {

        void onAddToCartClicked(int amount, SKUBean skuBean);

        void onBuyClicked(int amount, SKUBean skuBean);

        void onAmountChanged(int amount, SKUBean sku);
    }

}
