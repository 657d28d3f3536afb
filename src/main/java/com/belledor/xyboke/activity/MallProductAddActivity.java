/*
 * Collects a new product from a store user and sends it to a server through two presenters:
 * pictures, a detail-image reference, title, prices, stock, brief and category. Clicks routed
 * through onViewClicked open the image picker, open the detail-image screen, request categories or
 * start a submit. Their results come back through onActivityResult and the presenter callbacks.
 * Everything accumulates in the shared Data object. A submit first uploads every value that does
 * not start with "http", counting the uploads in uploadFlag, and each successful showUpload raises
 * uploadSuccess until the two counts match and submitProduct sends the product.
 */
package com.belledor.xyboke.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import app.presenter.MallStoreAddProductPresenter;
import app.presenter.CategoryPresenter;
import app.crowd.callback.CategoryView;
import app.crowd.callback.UploadView;
import app.crowd.callback.StoreCategoryView;
import app.util.MediaPickLauncher;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.ImageLoader2;
import app.util.JsonUtils;
import app.util.LogUtil;
import app.util.PreferenceUtils;
import app.util.ToastUtils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CategoryBean;
import com.belledor.xyboke.bean.CategoryData;
import com.belledor.xyboke.bean.Galleries;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.StoreCategoryData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.view.TopBarView;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MallProductAddActivity extends BaseActivity implements UploadView, StoreCategoryView, CategoryView, BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String>, TopBarView.TopBarClickListener {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.addImage)
    public ImageView addImage;
    @BindView(R.id.addImageLayout)
    public LinearLayout addImageLayout;
    @BindView(R.id.galleryLayout)
    public FrameLayout galleryLayout;
    @BindView(R.id.title)
    public EditText title;
    @BindView(R.id.createMallLayout)
    public LinearLayout createMallLayout;
    @BindView(R.id.categoriesLayout)
    public RelativeLayout categoriesLayout;
    @BindView(R.id.priceEdit)
    public EditText priceEdit;
    @BindView(R.id.amountEdit)
    public EditText amountEdit;
    @BindView(R.id.detailLayout)
    public RelativeLayout detailLayout;
    @BindView(R.id.submitBtn)
    public Button submitBtn;
    @BindView(R.id.categories)
    public TextView categories;
    @BindView(R.id.briefEditText)
    public EditText briefEditText;
    @BindView(R.id.marketPriceEdit)
    public EditText marketPriceEdit;
    @BindView(R.id.costPriceEdit)
    public EditText costPriceEdit;
    @BindView(R.id.bannerView)
    public BGABanner bannerGuideBackground;
    /**
     * The product request being built up. Picker results, upload replies and the form fields are
     * all written into it before submitData sends it.
     */
    public Data data = new Data();
    public String type = "ONLINE";
    public String storeId;
    public List<CategoryBean> categoryBeanList = new ArrayList<>();
    /**
     * Request code for the detail-image screen, matched in onActivityResult; the gallery picker
     * uses 256 instead.
     */
    public final int REQUEST_CODE = 8001;
    /**
     * Server-side picture addresses for the current submit: cleared in uploadPictures, refilled
     * with the already-remote entries, then appended to as each upload reply arrives.
     */
    public List<String> galleries = new ArrayList<>();

    public ProgressDialog pd;
    /**
     * Number of uploads the current submit needs; uploadSuccess counts the successful replies, and
     * submitProduct runs when the two become equal.
     */
    public int uploadFlag;
    public int uploadSuccess;
    public MallStoreAddProductPresenter mallStoreAddProductManagerPresenter;
    public CategoryPresenter productCategoryListManagerPresenter;
    public MallStoreBean storeBean = new MallStoreBean();
    public String parentId;
    /**
     * Category picker, created on first use and then reused.
     */
    public OptionsPickerView categoryOptions;

    //****************************************** android lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_layout);
        ButterKnife.bind(this);
        parentId = getIntent().getStringExtra("parentId");
        storeId = getIntent().getStringExtra("storeId");
        // The store id from the intent goes straight into the request, so every product submitted
        // here belongs to that store.
        data.setStoreId(storeId);
        topbar.setClickListener(this);
        // The store saved as JSON in preferences supplies the categoryId in submitProduct; if
        // nothing is stored, the default empty MallStoreBean is kept.
        String shopJson = PreferenceUtils.getString(context, "storeBeanString");
        if (!TextUtils.isEmpty(shopJson)) {
            storeBean = JsonUtils.fromJson(shopJson, MallStoreBean.class);
        }
        // Each presenter gets this activity both as its context and as the view whose show methods
        // receive its replies.
        mallStoreAddProductManagerPresenter = new MallStoreAddProductPresenter(this, this);
        productCategoryListManagerPresenter = new CategoryPresenter(this, this);
    }

    @OnClick({R.id.addImageLayout, R.id.detailLayout, R.id.submitBtn, R.id.categoriesLayout, R.id.smallADD})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addImageLayout:
            // Both the large add area and the small add button open the same picker, with request
            // code 256, which onActivityResult matches.
            case R.id.smallADD:
                MediaPickLauncher.startPicker(this, 256);
                break;
            case R.id.categoriesLayout:
                loadCategories();
                break;
            case R.id.detailLayout:
                // The detail screen's result comes back with REQUEST_CODE, and its "detailList"
                // extra becomes the product description.
                startActivityForResult(new Intent(MallProductAddActivity.this, MallAddProductDetailImageActivity.class), REQUEST_CODE);
                break;
            case R.id.submitBtn:
                uploadPictures();
                break;
        }
    }

    //******************* picture Pick
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                // The Intent parameter is also named data and hides the Data field, which is why
                // the field is written through this.data.
                String detailImageListPath = data.getStringExtra("detailList");
                this.data.setDescription(detailImageListPath);
            } else if (requestCode == 256) {
                if (resultCode == RESULT_OK) {
                    ArrayList<ImageFile> pathList = data.getParcelableArrayListExtra("ResultPickImage");
                    List<String> imagePathList = new ArrayList<>();
                    for (ImageFile item : pathList) {
                        // Each picked file's path is converted to a real file path; the field
                        // keeps only the last one.
                        imagelocalPath = FileUtils.getRealPath(item.getPath());
                        imagePathList.add(imagelocalPath);
                    }
                    if (imagePathList.size() > 0) {
                        // 准备提交图片
                        List<Galleries> galleries = new ArrayList<>();
                        for (int i = 0; i < imagePathList.size(); i++) {
                            Galleries galleriesBean = new Galleries();
                            galleriesBean.setImageUrl(imagePathList.get(i));
                            galleries.add(galleriesBean);
                        }
                        this.data.setGalleries(galleries);
                        // The picture strip takes the place of the empty add area, and the banner
                        // previews the local files.
                        galleryLayout.setVisibility(View.VISIBLE);
                        addImageLayout.setVisibility(View.GONE);
                        initBanner(imagePathList);
                    }
                }
            }
        }
    }

    public String imagelocalPath;

    /**
     * 商品类目
     */
    public final void loadCategories() {
        // The reply arrives in showCategories or showStoreCategories, and either one opens the
        // picker when the list is not empty.
        productCategoryListManagerPresenter.getProductCategoryList("", parentId);
    }

    /**
     * 上传图片
     */
    public final void uploadPictures() {
        // set when at least one file still has to be uploaded in this call
        boolean hasPendingUpload = false;
        // Both counters restart on every submit tap, so replies from an earlier failed round are
        // not counted toward this one.
        uploadFlag = 0;
        uploadSuccess = 0;
        // Without a detail reference the submit stops here, before the progress dialog exists.
        if (TextUtils.isEmpty(data.getDescription())) {
            CommonUtils.showLongToast(this, "请上传详情图片");
            return;
        } else {
            // A description not starting with "http" is taken as a local file that still has to be
            // uploaded.
            if (!data.getDescription().startsWith("http")) {
                uploadFlag += 1;
                hasPendingUpload = true;
            }
        }
        if (null == data.getGalleries() || data.getGalleries().size() <= 0) {
            CommonUtils.showLongToast(this, "请上传商品图片");
            return;
        }
        // Example: with a local description and three gallery entries, one of them already
        // "http...", galleries gets that one address, two paths go to unUploadImages and
        // uploadFlag ends at 3.
        galleries.clear();
        List<String> unUploadImages = new ArrayList<>();
        for (int i = 0; i < data.getGalleries().size(); i++) {
            if (data.getGalleries().get(i).getImageUrl().startsWith("http")) {
                galleries.add(data.getGalleries().get(i).getImageUrl());
            } else {
                unUploadImages.add(data.getGalleries().get(i).getImageUrl());
                uploadFlag += 1;
                hasPendingUpload = true;
            }
        }
        pd = ProgressDialog.show(context, null, "正在提交，请稍候...");
        if (!data.getDescription().startsWith("http")) {
            // The tag "detailList" lets showUpload tell the detail upload apart, while each
            // gallery upload is tagged with its own local path.
            mallStoreAddProductManagerPresenter.uploadResource(BaseActivity.uid, BaseActivity.token, new File(data.getDescription()), "detailList");
        }
        if (unUploadImages.size() > 0) {
            for (int i = 0; i < unUploadImages.size(); i++) {
                mallStoreAddProductManagerPresenter.uploadResource(BaseActivity.uid, BaseActivity.token, new File(unUploadImages.get(i)), unUploadImages.get(i));
            }
        }
        // When every value is already remote, no reply will ever arrive, so the product is
        // submitted directly.
        if (!hasPendingUpload) {
            submitProduct();
        }
    }

    @Override
    public void showUpload(UploadResourceData result, String imagePathList) {
        // On failure the dialog closes and uploadSuccess is not raised, so this round never
        // reaches submitProduct and a new tap starts a fresh count.
        if (result.getReturncode() != 0) {
            ToastUtils.showToast(context, result.getMessage());
            dismissProgress();
        } else {
            if (imagePathList.equals("detailList")) {
                // The etag of the first body entry replaces the local description, so a later
                // submit sees it as remote and skips this upload.
                data.setDescription(result.getBody().get(0).getEtag());
            } else {
                // New addresses are appended in the order the replies arrive.
                galleries.add(result.getBody().get(0).getEtag());
                // The uploaded picture's address replaces its local path, so a later submit does
                // not upload it again.
                for (Galleries gallery : data.getGalleries()) {
                    if (gallery.getImageUrl().equals(imagePathList)) {
                        gallery.setImageUrl(result.getBody().get(0).getEtag());
                    }
                }
            }
            uploadSuccess += 1;
            // With uploadFlag 3, the third successful reply brings uploadSuccess to 3 and triggers
            // the submit exactly once.
            if (uploadSuccess == uploadFlag) {
                submitProduct();
            }
        }
    }

    public final void submitProduct() {
        //标题
        String name = title.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CommonUtils.showLongToast(this, getString(R.string.product_title_not_null));
            dismissProgress();
            return;
        } else {
            data.setTitle(name);
        }
        //价格
        String price = priceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            CommonUtils.showLongToast(this, getString(R.string.product_price_not_null));
            dismissProgress();
            return;
        } else {
            data.setPrice(price);
        }
        //价格
        String marketPrice = marketPriceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(marketPrice)) {
            CommonUtils.showLongToast(this, "市场价格不能为空");
            dismissProgress();
            return;
        } else {
            data.setMarketPrice(marketPrice);
        }
        //价格
        String costPrice = costPriceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(costPrice)) {
            CommonUtils.showLongToast(this, "成本价格不能为空");
            dismissProgress();
            return;
        } else {
            data.setCostPrice(costPrice);
        }
        //库存
        String amount = amountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            CommonUtils.showLongToast(this, getString(R.string.product_amount_not_null));
            dismissProgress();
            return;
        }
        String brief = briefEditText.getText().toString().trim();
        if (TextUtils.isEmpty(brief)) {
            CommonUtils.showLongToast(this, "商品简介不能为空");
            dismissProgress();
            return;
        }
        // Amount is written only after the brief check has passed, while title and the three
        // prices are written as each one passes.
        data.setBrief(brief);
        data.setAmount(amount);
        // The gallery sent to the server is rebuilt from the remote addresses, not from the local
        // paths shown in the banner.
        List<Galleries> listGalleries = new ArrayList<>();
        for (int i = 0; i < galleries.size(); i++) {
            Galleries galleriesBean = new Galleries();
            galleriesBean.setImageUrl(galleries.get(i));
            listGalleries.add(galleriesBean);
        }
        // The main category comes from the stored store, and the sub-category from the picker's
        // selection.
        data.setCategoryId(storeBean.getCategoryId());
        data.setGalleries(listGalleries);
        // The first address becomes the main image. The list is not empty here, because
        // uploadPictures requires at least one picture and every picture is either already remote
        // or uploaded before this method is reached.
        data.setImageUrl(galleries.get(0));
        data.setStatus("PUBLIC");
        // The server's answer arrives in showUploadBind.
        mallStoreAddProductManagerPresenter.submitData(BaseActivity.uid, BaseActivity.token, this.data);
    }

    @Override
    public void showUploadBind(BindData result) {
        // The dialog closes whatever the outcome; only a zero return code closes the screen.
        dismissProgress();
        if (result.getReturncode() != 0) {
            CommonUtils.showLongToast(MallProductAddActivity.this, result.getMessage());
        } else {
            CommonUtils.showLongToast(MallProductAddActivity.this, getString(R.string.submit_success));
            finish();
        }
    }

    @Override
    public void showError(String error) {
        // A presenter error only closes the dialog, leaving the form and the counters as they are.
        dismissProgress();
    }

    /**
     * pd is null until the first submit tap gets past its checks, and it may already be closed, so
     * both cases are checked before cancelling.
     */
    private void dismissProgress() {
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        // Each banner model is a local path or a remote address, loaded into its page with the
        // loader's default image.
        ImageLoader2.displayUrlWithDefault(itemView.getContext(), model, itemView);
    }

    /**
     * Sets up the banner to fill its frame without auto-play, with this activity as both its
     * adapter and its click delegate, and shows the given paths with no tip texts.
     */
    public final void initBanner(List<String> imageList) {
        LogUtil.logError("initBanner");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bannerGuideBackground.setLayoutParams(params);
        bannerGuideBackground.setAutoPlayAble(false);
        bannerGuideBackground.setAdapter(this);
        bannerGuideBackground.setDelegate(this);
        bannerGuideBackground.setData(imageList, null);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * The labels come from the category list present on the first call, and later calls show the
     * same picker. The select listener reads categoryBeanList at the moment of selection and
     * writes the chosen name and sub-category id.
     */
    public final void showCategoryPicker() {
        if (null == categoryOptions) {
            List<String> categoryStrings = new ArrayList<>();
            for (int i = 0; i < categoryBeanList.size(); i++) {
                categoryStrings.add(categoryBeanList.get(i).getName());
            }
            categoryOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String categoryString = ((CategoryBean) MallProductAddActivity.getCategoryBeanList(MallProductAddActivity.this).get(options1)).getName();
                    categories.setText(categoryString);
                    MallProductAddActivity.getData(MallProductAddActivity.this).setSubCategoryId(((CategoryBean) MallProductAddActivity.getCategoryBeanList(MallProductAddActivity.this).get(options1)).getId());
                }
            }).setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();

            categoryOptions.setPicker(categoryStrings);
        }
        categoryOptions.show();
    }

    @Override
    public void showCategories(CategoryData result) {
        if (result.getReturncode() == 0) {
            // Category replies replace the whole list, and a non-zero return code is dropped
            // without any message.
            categoryBeanList = result.getBody().getList();
            if (null != categoryBeanList && categoryBeanList.size() > 0) {
                showCategoryPicker();
            } else {
                ToastUtils.showToast(this, "暂无品类数据");
            }
        }
    }

    @Override
    public void showStoreCategories(StoreCategoryData result) {
        if (result.getReturncode() == 0) {
            categoryBeanList = result.getBody().getList();
            if (null != categoryBeanList && categoryBeanList.size() > 0) {
                showCategoryPicker();
            } else {
                ToastUtils.showToast(this, "暂无品类数据");
            }
        }
    }

    /**
     * Static accessors through which the picker's anonymous listener reads the activity's current
     * list and request object.
     */
    public static List getCategoryBeanList(MallProductAddActivity activity) {
        return activity.categoryBeanList;
    }

    public static Data getData(MallProductAddActivity activity) {
        return activity.data;
    }

}
