/*
 * Shows the main panel of a product detail screen: gallery banner, prices, monthly sales, minimum
 * amount, delivery area and shop. newInstance puts the ProductDetailBean in a static field.
 * onCreateView binds the views, reads goods and store from that field and fills the views. Taps on
 * the amount, area and shop rows open an SKU selection window, a district picker or the store's
 * detail activity. SKU choices update the shown prices and are passed to the host's
 * SkuSelectListener. Chosen and default regions are written into ProductDetailActivity's static
 * fields.
 */
package com.belledor.xyboke.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.CommonUtils;
import app.util.ImageLoader2;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.MallDetailActivity;
import com.belledor.xyboke.activity.ProductDetailActivity;
import com.belledor.xyboke.bean.Galleries;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.ProductDetailBean;
import com.belledor.xyboke.bean.SKUBean;
import com.belledor.xyboke.view.ProductSelectWindow;
import com.belledor.xyboke.view.SelectDistrictView;

import java.util.List;

/**
 * The fragment is its own banner adapter and delegate, and it receives district choices through
 * RegionSelectListener.
 */
public class ProductMainFragment extends BaseFragment implements BGABanner.Adapter<ImageView, Galleries>, BGABanner.Delegate<ImageView, Galleries>, SelectDistrictView.RegionSelectListener {

    /**
     * Static, so every instance shares it and the last newInstance call wins. If it is null when
     * the view is created, goods and storeBean stay null and both bind methods return early.
     */
    public static ProductDetailBean productDetailBean;   //请求下来的数据
    @BindView(R.id.product_detail_banner)
    public BGABanner productDetailBanner;
    @BindView(R.id.register_tip_text)
    public TextView registerTipText;
    @BindView(R.id.registerTipLayout)
    public LinearLayout registerTipLayout;
    @BindView(R.id.currentPriceText)
    public TextView currentPriceText;
    @BindView(R.id.originPriceText)
    public TextView originPriceText;
    @BindView(R.id.priceLayout)
    public LinearLayout priceLayout;
    @BindView(R.id.productName)
    public TextView productName;
    @BindView(R.id.share_small_icon)
    public ImageView shareSmallIcon;
    @BindView(R.id.salesVolume)
    public TextView salesVolume;
    @BindView(R.id.nameLayout)
    public RelativeLayout nameLayout;
    @BindView(R.id.selectAmountText)
    public TextView selectAmountText;
    @BindView(R.id.amountValues)
    public TextView amountValues;
    @BindView(R.id.amountLayout)
    public RelativeLayout amountLayout;
    @BindView(R.id.selectAreaText)
    public TextView selectAreaText;
    @BindView(R.id.areaValues)
    public TextView areaValues;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.areaLayout)
    public RelativeLayout areaLayout;
    @BindView(R.id.feeText)
    public TextView feeText;
    @BindView(R.id.feeValues)
    public TextView feeValues;
    @BindView(R.id.feeLayout)
    public RelativeLayout feeLayout;
    @BindView(R.id.shopLogo)
    public ImageView shopLogo;
    @BindView(R.id.shopName)
    public TextView shopName;
    @BindView(R.id.image2)
    public ImageView image2;
    @BindView(R.id.shopLayout)
    public RelativeLayout shopLayout;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Despite its name, this holds the SKU selection window from the latest showSelectWindow call.
     */
    public ProductSelectWindow fragment;
    /**
     * goods and storeBean are copied from productDetailBean in onCreateView; code that uses them
     * checks for null first.
     */
    public MallGoodsBean goods;
    public MallStoreBean storeBean;
    public SelectDistrictView selectDistrictView;

    /**
     * The bean goes into the shared static field, not the fragment's arguments.
     */
    public static ProductMainFragment newInstance(ProductDetailBean productDetail) {
        ProductMainFragment fragment = new ProductMainFragment();
        ProductMainFragment.productDetailBean = productDetail;
        return fragment;
    }

    /**
     * Not null-checked where it is used, so the host must set it before the selection window
     * reports a choice.
     */
    public SkuSelectListener viewClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_main_layout, container, false);

        // Views must be bound before bindGoodsInfo and bindStoreInfo write to them.
        unbinder = ButterKnife.bind(this, view);

        if (productDetailBean != null) {
            storeBean = productDetailBean.getStore();
            goods = productDetailBean.getGoods();
        }

        // bindGoodsInfo also fills the area row through bindAddress.
        bindGoodsInfo();
        bindStoreInfo();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null; a second unbind would throw.
        unbinder.unbind();
    }

    @OnClick({R.id.amountLayout, R.id.areaLayout, R.id.shopLayout})
    public void onViewClicked(View view) {
        // The three bound rows share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.amountLayout:  //数量
                showSelectWindow();
                break;
            case R.id.areaLayout:    //地址
                showDistrictPicker();
                break;
            case R.id.shopLayout:    //店铺
                // With no store data a shop tap does nothing.
                if (storeBean == null) {
                    break;
                }
                Intent intent = new Intent(context, MallDetailActivity.class);
                intent.putExtra("storeId", storeBean.getId());
                startActivity(intent);
                break;
        }
    }

    public final void showSelectWindow() {
        // A new window is built on each tap from the current goods.
        fragment = ProductSelectWindow.newInstance(goods);

        fragment.setClickListener(new ProductSelectWindow.ProductActionListener() {

            @Override
            public void onAmountChanged(int productId, SKUBean sku) {
                // A changed amount updates this panel's prices, then reports onSkuSelected.
                applySku(ProductMainFragment.this, sku);

                getViewClickListener(ProductMainFragment.this).onSkuSelected(productId, sku);

            }

            @Override
            public void onBuyClicked(int productId, SKUBean sku) {
                applySku(ProductMainFragment.this, sku);
                // A buy click also updates prices but reports onSkuChanged.
                getViewClickListener(ProductMainFragment.this).onSkuChanged(productId, sku);
            }

            @Override
            public void onAddToCartClicked(int productId, SKUBean sku) {
                // Add-to-cart reports onSkuConfirmed only; prices are left unchanged.
                getViewClickListener(ProductMainFragment.this).onSkuConfirmed(productId, sku);
            }

        });

        // The child fragment manager ties the dialog to this fragment's lifecycle.
        fragment.show(getChildFragmentManager(), "ProductSelectWindow");
    }

    public static SkuSelectListener getViewClickListener(ProductMainFragment fragment) {
        return fragment.viewClickListener;
    }

    /**
     * Static wrapper so the anonymous listener can reach updatePrice through the given fragment.
     */
    public static void applySku(ProductMainFragment fragment, SKUBean sku) {
        fragment.updatePrice(sku);
    }

    public final void updatePrice(SKUBean sku) {
        currentPriceText.setText(CommonUtils.formatTwoDecimals(sku.getPrice()));
        originPriceText.setText(CommonUtils.formatTwoDecimals(sku.getMarketPrice()));
        // The month_sale string is a format pattern that receives the SKU's sale count as a
        // string.
        salesVolume.setText(String.format(getResources().getString(R.string.month_sale), String.valueOf(sku.getSale())));
    }

    /**
     * 收获地址
     */
    public final void showDistrictPicker() {
        selectDistrictView = new SelectDistrictView();
        Bundle bundle = new Bundle();
        // Tells the picker it was opened from a fragment.
        bundle.putBoolean("isFragment", true);
        selectDistrictView.setArguments(bundle);
        selectDistrictView.show(getChildFragmentManager(), "SelectDistrictView");
    }

    /**
     * 返回给父类数据
     */
    public interface SkuSelectListener {
        void onSkuSelected(int productId, SKUBean sku);

        void onSkuChanged(int productId, SKUBean sku);

        void onSkuConfirmed(int productId, SKUBean sku);
    }

    public void setViewClickListener(SkuSelectListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public final void bindGoodsInfo() {
        // Without goods, none of the goods views are filled and bindAddress is skipped.
        if (goods == null) {
            return;
        }
        productName.setText(goods.getTitle());

        currentPriceText.setText(CommonUtils.formatTwoDecimals(goods.getPrice()));
        originPriceText.setText(CommonUtils.formatTwoDecimals(goods.getMarketPrice()));
        originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线

        salesVolume.setText(String.format(getResources().getString(R.string.month_sale), String.valueOf(goods.getSale())));


        // The minimum number is followed by the unit with no space: a minimum of 2 with unit "box"
        // shows "2box", and an empty or null unit shows just "2".
        amountValues.setText(goods.getMinNumber() + (TextUtils.isEmpty(goods.getUnit()) ? "" : goods.getUnit()));


        List<Galleries> bannerImageUrlList = goods.getGalleries();
        productDetailBanner.setAutoPlayAble(true);
        // Pages auto-play, and 3000 is passed as the page change duration.
        productDetailBanner.setPageChangeDuration(3000);

        // No tip texts are passed, only the gallery models.
        productDetailBanner.setData(bannerImageUrlList, null);
        productDetailBanner.setAdapter(this);
        productDetailBanner.setDelegate(this);

        // Reached only after goods was found, and onCreateView sets goods only when
        // productDetailBean is non-null.
        bindAddress();

    }


    public final void bindStoreInfo() {
        if (storeBean == null) {
            return;
        }
        shopName.setText(storeBean.getName());
        // Loads the logo URL into shopLogo, with a default image.
        ImageLoader2.displayUrlWithDefault(context, storeBean.getLogoUrl(), shopLogo);
    }


    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable Galleries model, int position) {
        // Each banner page loads its gallery image URL into the page's ImageView.
        ImageLoader2.displayUrlWithDefault(itemView.getContext(), model.getImageUrl(), itemView);
    }


    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable Galleries model, int position) {

    }

    @Override
    public void onRegionSelected(String provinceId, String provinceName, String cityId, String cityName, String districtId, String districtName) {
        // If any of the three names is empty, the choice is ignored and the previous area text and
        // activity fields stay as they were.
        if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(districtName)) {
            return;
        }
        // Stored statically on ProductDetailActivity so the chosen region is available outside
        // this fragment.
        ProductDetailActivity.province = provinceName;
        ProductDetailActivity.city = cityName;
        ProductDetailActivity.district = districtName;
        // The names are joined with no separator, so "A", "B" and "C" show as "ABC".
        areaValues.setText(provinceName + cityName + districtName);
    }

    public final void bindAddress() {
        //如果有地址信息就用
        if (productDetailBean.getAddress() != null){
            // Province, city and district are separated by spaces, but the street address is
            // appended directly to the district.
            areaValues.setText(productDetailBean.getAddress().getProvince() + " " + productDetailBean.getAddress().getCity() + " " + productDetailBean.getAddress().getDistrict() + productDetailBean.getAddress().getAddress());
        } else { //如果没有就用默认的
            // With no address in the bean, the app-wide default region is copied into the activity
            // fields and the default full address is shown.
            ProductDetailActivity.province = MyApplication.province;
            ProductDetailActivity.city = MyApplication.city;
            ProductDetailActivity.district = MyApplication.district;
            areaValues.setText(MyApplication.fullAddress);
        }
    }
}
