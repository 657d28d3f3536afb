/*
 * Shows one product and lets the user favourite it, add it to the cart, buy it, open a chat with
 * its store or go to the order list. onCreate asks a presenter for the details, and the answer
 * arrives in showProductDetail. bindProductDetail then stores the id, goods, store and a default
 * SKU that the click handlers and purchase methods read later, so those actions expect the details
 * to have arrived. Presenters answer through the result callbacks here, which act only when
 * returncode is 0. An embedded fragment reports SKU and quantity choices back, and a successful
 * cart add animates a ball toward the cart icon.
 */
package com.belledor.xyboke.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.crowd.callback.BindNotifyCallback;
import app.crowd.callback.ConfirmBuyCallback;
import app.crowd.callback.ProductCollectCallback;
import app.crowd.callback.ProductDetailView;
import app.presenter.GoodDetailPresenter;
import app.presenter.MallBuyPresenter;
import app.presenter.MallCartPresenter;
import app.presenter.ProductCollectPresenter;
import app.util.DensityUtils;
import app.util.PreferenceUtils;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.Address;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.ConfirmBuyGoodsData;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.MallOrderListBean;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.ProductCollectData;
import com.belledor.xyboke.bean.ProductDetailBean;
import com.belledor.xyboke.bean.ProductDetailData;
import com.belledor.xyboke.bean.SKUBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.fragment.ProductMainFragment;
import com.ycbjie.slide.SlideLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import q.rorbin.badgeview.Badge;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class ProductDetailActivity extends BaseActivity implements ProductDetailView, ProductCollectCallback, ConfirmBuyCallback, BindNotifyCallback {
    @BindView(R.id.barBack)
    public ImageView barBack;
    @BindView(R.id.barShareIcon)
    public ImageView barShareIcon;
    @BindView(R.id.fl_shop_main)
    public FrameLayout flShopMain;
    @BindView(R.id.wb_view)
    public WebView webView;
    @BindView(R.id.slideDetailsLayout)
    public SlideLayout mSlideDetailsLayout;
    @BindView(R.id.serviceImage)
    public ImageView serviceImage;
    @BindView(R.id.orderImage)
    public ImageView orderImage;
    @BindView(R.id.collectImage)
    public ImageView collectImage;
    @BindView(R.id.addCarImage)
    public ImageView addCarImage;
    @BindView(R.id.buyImage)
    public ImageView buyImage;
    public Unbinder unbinder;
    public GoodDetailPresenter productDetailPresenter;
    public MallCartPresenter addToCarManagerPresenter;
    public MallBuyPresenter buyGoodImmediatelyPresenter;
    public ProductCollectPresenter productCollectStatusManagerPresenter;
    public ProductDetailBean productDetailBean;
    public ProductMainFragment shopMainFragment;
    public MallStoreBean store;
    public MallGoodsBean goods;
    public SKUBean currentSku;
    /**
     * Last favourite state reported by the server; the collect click reads it to choose between
     * updateCollectStatus and queryCollectStatus.
     */
    public boolean collectStatus;
    //购买商品的数量
    public static int buyAmount = 1;
    /**
     * Id of the chosen SKU; buyNow sends it as skuId only when differenceSKU is true.
     */
    public String skuString;
    /**
     * Starts as the goodID extra and is replaced in bindProductDetail by the id taken from the
     * response.
     */
    public String id;
    public RequestFilter filter = new RequestFilter();
    public Data data = new Data();
    /**
     * True whenever the goods have a non-null SKU list, even an empty one.
     */
    public boolean differenceSKU = false;
    /**
     * Static, so every instance shares them; this class only reads them, as the fallback address
     * in onConfirmBuyGoods.
     */
    public static String province, city, district;
    /**
     * Comes from the isCommonGood extra, default true, and picks loadProductDetail or
     * fetchProductDetail in onCreate.
     */
    public boolean isCommonGood = true;
    /**
     * One list reused by every request: it is cleared and refilled with the single current id each
     * time.
     */
    public ArrayList<String> goodsIds = new ArrayList<>();
    /**
     * Written by addToCart and read by onBindNotify when the add succeeds.
     */
    public int[] startLocation;
    //加入购物车时飞向购物车的小球
    public ImageView ball;
    //购物车 badge
    public QBadgeView qBadgeView;
    //动画效果的主界面
    public ViewGroup anim_mask_layout;

    /**
     * Each setter stores its argument and returns it; the fragment listener assigns that return
     * value back to the same field.
     */
    public static SKUBean setCurrentSku(ProductDetailActivity productDetailActivity, SKUBean currentSku) {
        productDetailActivity.currentSku = currentSku;
        return currentSku;
    }

    /**
     * buyAmount is static, so every open detail screen sees the same count.
     */
    public static int setBuyAmount(int buyAmount) {
        ProductDetailActivity.buyAmount = buyAmount;
        return buyAmount;
    }

    public static String setSkuString(ProductDetailActivity productDetailActivity, String skuString) {
        productDetailActivity.skuString = skuString;
        return skuString;
    }

    /**
     * Static wrappers through which the fragment listener starts addToCart or buyNow on this
     * activity.
     */
    public static void triggerAddToCart(ProductDetailActivity instance) {
        instance.addToCart();
    }

    public static void triggerBuyNow(ProductDetailActivity instance) {
        instance.buyNow();
    }

    public static ProductDetailBean getProductDetailBean(ProductDetailActivity instance) {
        return instance.productDetailBean;
    }

    /**
     * Places the view at location through LinearLayout margins, which the overlay from
     * createAnimLayout honours as a LinearLayout; for example, {0, 1000} gives leftMargin 0 and
     * topMargin 1000.
     */
    public final View setAnimView(ViewGroup parent, View view, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = x;
        params.topMargin = y;
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Adds v to a new overlay at startLocation, then moves it toward the cart icon; X and Y run as
     * separate translations that share an 800 ms duration.
     */
    public final void setAnim(final View v, int[] startLocation) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);
        setAnimView(anim_mask_layout, v, startLocation);
        final int[] end_location = new int[2];
        addCarImage.getLocationInWindow(end_location);
        // Offsets are relative to the ball's start. With the cart icon at x 600, width 120 and 20
        // dp = 60 px, endX is 600 + 120 - 60 = 660.
        int endX = end_location[0] + addCarImage.getWidth() - DensityUtils.dp2px(context, 20);
        // With the start at half of a 2000 px screen (1000) and the icon at y 1850, endY is 850.
        int endY = end_location[1] - startLocation[1];
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        // With shareInterpolator false each child keeps its own interpolator: X moves linearly
        // while Y accelerates, so the ball follows a curve.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);
        v.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The ball is hidden at the end because the set does not keep its final position.
                // No cancel() here: an animation cancelled from outside ends through this
                // listener, and cancelling it again would call back into it without end.
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * On success this opens MallOrderPayActivity for the first returned order. A non-zero
     * returncode shows the server message, and an empty or null list does nothing.
     */
    @Override
    public void onConfirmBuyGoods(ConfirmBuyGoodsData mallConfirmBuyGoodsBean) {
        if (mallConfirmBuyGoodsBean.getReturncode() != 0) {
            String massage = mallConfirmBuyGoodsBean.getMessage();
            ToastUtils.showToast(context, massage);
        } else {

            List<MallOrderListBean> orderList = mallConfirmBuyGoodsBean.getBody().getList();
            if (orderList != null && orderList.size() > 0) {
                Intent intent = new Intent(context, MallOrderPayActivity.class);
                Address address = mallConfirmBuyGoodsBean.getBody().getAddress();
                // When the response has no address, or one with an empty province, the static
                // province, city and district fill it in, creating an Address if needed.
                if (address == null || (address != null && TextUtils.isEmpty(address.getProvince()))) {
                    if (address == null) {
                        address = new Address();
                    }
                    address.setProvince(province);
                    address.setCity(city);
                    address.setDistrict(district);
                }
                intent.putExtra("address", address);
                // Only the first order is passed on, together with the body's total amount and
                // serial number.
                intent.putExtra("mallOrderListBean", orderList.get(0));
                intent.putExtra("totalAmount", mallConfirmBuyGoodsBean.getBody().getTotalAmount());
                intent.putExtra("serialNumber", mallConfirmBuyGoodsBean.getBody().getSerialNumber());
                startActivity(intent);
            }
        }
    }

    /**
     * Acts only on returncode 0 with a body, setting collectStatus and the icon from the body's
     * status; otherwise both stay unchanged.
     */
    @Override
    public void onProductCollect(ProductCollectData productCollectData) {
        if (productCollectData.getReturncode() == 0) {
            ProductCollectData.BodyBean data = productCollectData.getBody();
            if (data != null) {
                collectStatus = data.isStatus();
                if (data.isStatus()) {
                    collectImage.setImageResource(R.drawable.mall_top_bar_collect_select_icon);
                } else {
                    collectImage.setImageResource(R.mipmap.mall_top_bar_collect_icon);
                }
            }
        }

    }

    /**
     * Creates the fragment and its listener once and places it in fl_shop_main. Later calls find
     * the fragment already set and take the show branch, so no second fragment or listener is
     * made.
     */
    public final void showMainFragment(final ProductDetailBean productDetailBean) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (shopMainFragment == null) {
            shopMainFragment = ProductMainFragment.newInstance(productDetailBean);
            // All three callbacks store the SKU, its id and the quantity; onSkuChanged then buys
            // now, onSkuConfirmed adds to the cart and onSkuSelected only records the choice.
            shopMainFragment.setViewClickListener(new ProductMainFragment.SkuSelectListener() {
                @Override
                public void onSkuChanged(int quantity, SKUBean sku) {
                    currentSku = setCurrentSku(ProductDetailActivity.this,sku);
                    buyAmount = setBuyAmount(quantity);
                    skuString = setSkuString(ProductDetailActivity.this,sku.getId());
                    triggerBuyNow(ProductDetailActivity.this);
                }

                @Override
                public void onSkuConfirmed(int quantity, SKUBean sku) {
                    currentSku = setCurrentSku(ProductDetailActivity.this,sku);
                    buyAmount = setBuyAmount(quantity);
                    skuString = setSkuString(ProductDetailActivity.this,sku.getId());
                    triggerAddToCart(ProductDetailActivity.this);
                }

                @Override
                public void onSkuSelected(int quantity, SKUBean sku) {
                    currentSku = setCurrentSku(ProductDetailActivity.this,sku);
                    buyAmount = setBuyAmount(quantity);
                    skuString = setSkuString(ProductDetailActivity.this,sku.getId());
                }
            });
            transaction.replace(R.id.fl_shop_main, shopMainFragment).commit();
        } else {
            transaction.show(shopMainFragment);
        }
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void onRefresh2() {
    }

    /**
     * Ignores any non-zero returncode, leaving the page unfilled.
     */
    @Override
    public void showProductDetail(ProductDetailData productDetailData) {
        if (productDetailData.getReturncode() == 0) {
            // The field is set before binding because the web view loads its description later
            // through getProductDetailBean, which reads this field rather than the argument.
            productDetailBean = productDetailData.getBody();
            bindProductDetail(productDetailBean);
        }
    }

    /**
     * Copies what the actions need from the response into fields, asks for the favourite state,
     * then builds the fragment and loads the description; it expects getGoods() to be non-null.
     */
    public final void bindProductDetail(ProductDetailBean productDetailBean) {
        // Prefers goods.goodsId and falls back to goods.id when goodsId is empty; for example,
        // goodsId "" and id "42" gives "42".
        id = productDetailBean.getGoods() != null && !TextUtils.isEmpty(productDetailBean.getGoods().getGoodsId()) ? productDetailBean.getGoods().getGoodsId() : productDetailBean.getGoods().getId();
        filter.setProductId(id);
        filter.setType("GOODS");
        data.setProductId(id);
        goodsIds.clear();
        goodsIds.add(id);
        data.setIds(goodsIds);
        data.setType("GOODS");
        // Queries the favourite state with the filter that was just filled with this id and type
        // GOODS.
        productCollectStatusManagerPresenter.loadCollectedProducts(uid, token, filter);
        goods = productDetailBean.getGoods();
        if (goods.getSkus() != null && goods.getSkus().size() > 0) {
            // The first SKU becomes the default until the fragment reports another; with no SKUs,
            // currentSku and skuString keep their earlier values.
            currentSku = goods.getSkus().get(0);
            skuString = currentSku.getId();
        }
        store = productDetailBean.getStore();
        if (goods.getSkus() == null) {
            differenceSKU = false;
        } else {
            differenceSKU = true;
        }
        // Resets the shared count to the minimum order, at least 1: minNumber 0 gives 1, and
        // minNumber 3 gives 3.
        buyAmount = Math.max(1, goods.getMinNumber());
        showMainFragment(productDetailBean);
        setupWebView();
    }

    /**
     * On success this marks the product as not favourited, shows the outline star and toasts
     * cancel_collect; otherwise it toasts the server message.
     */
    @Override
    public void onBindSent(BindData bindData) {
        if (bindData.getReturncode() != 0) {
            String massage = bindData.getMessage();
            ToastUtils.showToast(context, massage);
        } else {
            collectImage.setImageResource(R.drawable.ic_star_border_black_24dp);
            collectStatus = false;
            ToastUtils.showToast(context, getString(R.string.cancel_collect));
        }

    }

    /**
     * On success this marks the product as favourited and shows the selected icon; otherwise it
     * toasts the server message.
     */
    @Override
    public void onBindChecked(BindData bindData) {
        if (bindData.getReturncode() != 0) {
            String massage = bindData.getMessage();
            ToastUtils.showToast(context, massage);
        } else {
            collectImage.setImageResource(R.drawable.mall_top_bar_collect_select_icon);
            collectStatus = true;
            ToastUtils.showToast(context, getString(R.string.collect_success));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before
        // initSlideDetails reads mSlideDetailsLayout.
        this.setContentView(R.layout.activity_product_detail_layout);
        id = getIntent().getStringExtra("goodID");
        isCommonGood = getIntent().getBooleanExtra("isCommonGood", true);
        unbinder = ButterKnife.bind(this);
        initSlideDetails();
        qBadgeView = new QBadgeView(context);
        productDetailPresenter = new GoodDetailPresenter(this, this);
        productCollectStatusManagerPresenter = new ProductCollectPresenter(this, this);
        // isCommonGood picks the presenter call; either way id comes from the goodID extra and is
        // null if that extra is missing.
        if (isCommonGood) {
            productDetailPresenter.loadProductDetail(id);
        } else {
            productDetailPresenter.fetchProductDetail(id);
        }
        buyGoodImmediatelyPresenter = new MallBuyPresenter(this, this);
        addToCarManagerPresenter = new MallCartPresenter(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views and listeners; a second unbind would throw IllegalStateException.
        unbinder.unbind();
    }

    /**
     * One handler serves all seven clickable views; barShareIcon has no case, falls to default and
     * does nothing.
     */
    @OnClick({R.id.serviceImage, R.id.orderImage, R.id.collectImage, R.id.addCarImage, R.id.buyImage, R.id.barBack, R.id.barShareIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.serviceImage:
                PreferenceUtils.getString(context, "mobile");
                // store stays null until details arrive, so a tap before that is ignored.
                if (store == null) {
                    break;
                }
                // Opens a RongIM private chat with the store's user id, titled with the store
                // name.
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, store.getStoreUserId(), store.getName());
                break;
            case R.id.orderImage: {
                Intent intent = new Intent(this, MallHomeActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            }
            case R.id.collectImage:
                // collectStatus chooses the request: when the product is favourited,
                // updateCollectStatus gets only the id list; otherwise queryCollectStatus also
                // gets productId and type GOODS.
                if (collectStatus) {
                    data = new Data();
                    goodsIds.clear();
                    goodsIds.add(id);
                    data.setIds(goodsIds);
                    productCollectStatusManagerPresenter.updateCollectStatus(uid, token, data);
                } else {
                    data = new Data();
                    data.setProductId(id);
                    goodsIds.clear();
                    goodsIds.add(id);
                    data.setIds(goodsIds);
                    data.setType("GOODS");
                    productCollectStatusManagerPresenter.queryCollectStatus(uid, token, data);
                }
                break;
            case R.id.addCarImage:
                addToCart();
                break;
            case R.id.buyImage:
                buyNow();
                break;
            default:
                break;
        }
    }

    /**
     * Rejects an amount above the current SKU's stock, prepares the ball and its start point for
     * onBindNotify, then sends product, store, category type and count to the cart presenter.
     */
    public final void addToCart() {
        // With stock 3 and buyAmount 4 it toasts that stock is short and stops; with no current
        // SKU the check is skipped.
        if (currentSku != null && buyAmount > currentSku.getQuantity()) {
            ToastUtils.showToast(context, "库存数量不足");
            return;
        }
        // The ball starts at the left edge halfway down the screen, for example {0, 1000} on a
        // 2000 px screen.
        startLocation = new int[2];
        startLocation[0] = 0;
        startLocation[1] = DensityUtils.getScreenHeight(context) / 2;
        ball = new ImageView(context);
        ball.setImageResource(R.drawable.car_ball);
        data = new Data();
        data.setProductId(id);
        // Requires store and goods to be loaded, since both are dereferenced here.
        data.setStoreId(store.getId());
        data.setType(goods.getCategory().getType());
        data.setNumber(buyAmount);
        addToCarManagerPresenter.bindAccount(uid, token, data);
    }

    /**
     * Registers a slide listener whose status callback does nothing.
     */
    public final void initSlideDetails() {
        mSlideDetailsLayout.setOnSlideDetailsListener(new SlideLayout.OnSlideDetailsListener() {
            @Override
            public void onStatusChanged(SlideLayout.Status status) {
            }
        });
    }

    /**
     * Checks run in order and the first failure toasts and returns: stock, empty id, missing
     * store, then the minimum and maximum counts.
     */
    public final void buyNow() {
        if (currentSku != null && currentSku.getQuantity() < buyAmount) {
            ToastUtils.showToast(context, "库存数量不足");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showToast(context, "商品ID不能为空");
            return;
        }
        if (store == null) {
            ToastUtils.showToast(context, "店铺ID不能为空");
            return;
        }
        // A minimum below 1 is raised to 1 on the goods object itself, so later checks and calls
        // see 1.
        if (goods.getMinNumber() < 1) {
            goods.setMinNumber(1);
        }
        if (buyAmount < goods.getMinNumber()) {
            ToastUtils.showToast(context, "商品数量不能符合要求");
            return;
        }
        // A maximum of 0 means no upper limit; with min 2 and max 5, amounts 1 and 6 are rejected
        // and 3 passes.
        if (goods.getMaxNumber() > 0 && buyAmount > goods.getMaxNumber()) {
            ToastUtils.showToast(context, "商品数量不能符合要求");
            return;
        }
        data = new Data();
        // Only goods with a SKU list send skuId; others are bought by product id alone.
        if (differenceSKU) {
            data.setSkuId(skuString);
        }
        data.setProductId(id);
        data.setNumber(buyAmount);
        data.setStoreId(store.getId());
        data.setType("GOODS");
        data.setActionType("NORMAL");
        buyGoodImmediatelyPresenter.buyImmediately(uid, token, data);
    }

    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled"})
    public final void setupWebView() {
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // On API levels from ECLAIR_MR1 up, overview mode zooms out so that wide-viewport content
        // fits the screen width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            new Object() {
                // 设置用自适应屏幕大小显示
                public void setOverview(boolean overview) {
                    settings.setLoadWithOverviewMode(overview);
                }
            }.setOverview(true);
        }
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Posting to the decor view runs the load on the UI thread after the current work
        // finishes, reading the stored bean at that moment.
        getWindow().getDecorView().post(
                new Runnable() {
                    @Override
                    public void run() {
                        // A null base URL makes relative links in the description resolve against
                        // about:blank.
                        webView.loadDataWithBaseURL(null, getProductDetailBean(ProductDetailActivity.this).getGoods().getDescription(), "text/html", "utf-8", null);
                    }
                }
        );
    }

    /**
     * Attaches a badge to the top end of the cart icon; the number is always set to 1, so repeated
     * adds still show 1.
     */
    public final void showCartBadge() {
        qBadgeView
                .bindTarget(addCarImage)
                .setBadgeNumber(1)
                .setBadgeTextColor(context.getResources().getColor(R.color.colorWhite))
                .setBadgeTextSize(12f, true)
                .setShowShadow(false)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int i, Badge badge, View view) {

                    }
                });
    }

    /**
     * On success this animates the ball from startLocation, toasts add_to_car and shows the badge;
     * addToCart must have run first to set ball and startLocation.
     */
    @Override
    public void onBindNotify(BindData bindData) {
        if (bindData.getReturncode() != 0) {
            String massage = bindData.getMessage();
            ToastUtils.showToast(context, massage);
        } else {
            setAnim(ball, startLocation);
            ToastUtils.showToast(context, getString(R.string.add_to_car));
            showCartBadge();
        }
    }

    /**
     * Adds a new full-window transparent LinearLayout to the decor view on each call and returns
     * it as the layer the ball is drawn on.
     */
    public final ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }
}
