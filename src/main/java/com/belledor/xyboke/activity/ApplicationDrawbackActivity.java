/*
 * Lets a user apply for a refund on a mall order. It shows the order's first product and collects
 * into one Data request whether goods were received, a reason, an optional description and proof
 * images, then submits it through RefundPresenter. onCreate reads the apply type and order from
 * the intent, binds views, and then fills product info and sets up the image list; both steps need
 * the bound views. Reasons are fetched on the first tap of the reason row and cached in
 * reasonBeans. filePaths and the adapter's list are kept in step, and data's voucher array is
 * rebuilt from filePaths after every add or remove.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.RefundPresenter;
import app.crowd.callback.RefundReasonView;
import app.util.DensityUtils;
import app.util.FileUtils;
import app.util.ImageLoader2;
import app.util.MediaPickLauncher;
import app.util.ToastUtils;
import app.group.popup.UpgradeGroupPopup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallSelectUploadItemAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.MallOrderListBean;
import com.belledor.xyboke.bean.RefundReasonBean;
import com.belledor.xyboke.bean.RefundReasonData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.HorizontalItemDecoration;
import com.belledor.xyboke.view.SelectRefuseReasonView;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;
import com.vincent.filepicker.filter.entity.BaseFile;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:退款页面
 */
public class ApplicationDrawbackActivity extends BaseActivity implements TopBarView.TopBarClickListener, RefundReasonView, SelectRefuseReasonView.OnReasonSelectedListener {

    @BindView(R.id.productImage)
    public ImageView productImage;
    @BindView(R.id.productName)
    public TextView productName;
    @BindView(R.id.status_values)
    public TextView statusValues;
    @BindView(R.id.productStatusLayout)
    public RelativeLayout productStatusLayout;
    @BindView(R.id.reasonValues)
    public TextView reasonValues;
    @BindView(R.id.reasonLayout)
    public RelativeLayout reasonLayout;
    @BindView(R.id.amountValues)
    public TextView amountValues;
    @BindView(R.id.drawback_reason_Values)
    public EditText drawbackReasonValues;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.submitBtn)
    public Button submitBtn;
    @BindView(R.id.mViewSwitcher)
    public LinearLayout mViewSwitcher;
    @BindView(R.id.topbar)
    public TopBarView topbar;

    /**
     * Created on first use in showMenuWindow and reused afterwards.
     */
    public UpgradeGroupPopup menuWindow;
    /**
     * Request payload filled in piece by piece as the user picks options; submitRefund sends it as
     * it stands.
     */
    public Data data = new Data();
    /**
     * Overwritten in onCreate by the intent extra, where only the value REFUND shows the
     * received-status row.
     */
    public String applyType="RETURN_REFUND";
    public MallSelectUploadItemAdapter selectUploadItemAdapter;
    /**
     * Image limit; the picker is asked for the remaining slots, e.g. with one image chosen it gets
     * 3 - 1 = 2.
     */
    public int photoNumber = 3;
    /**
     * Real paths of the chosen images in display order; it mirrors the adapter's data and feeds
     * data's voucher array.
     */
    public List<String> filePaths = new ArrayList<>();
    public MallOrderListBean mallOrderListBean;
    public RefundPresenter applyRefundManagerPresenter;
    public SelectRefuseReasonView refuseReasonView;
    /**
     * Null until a reason list first loads; the reason row uses this to choose between fetching
     * and showing the cached list.
     */
    public List<RefundReasonBean> reasonBeans;
    /**
     * Add-image tile, shown as the adapter footer while fewer than three images are chosen.
     */
    public View footView;

    /**
     * Handles the submit result: a non-zero return code shows the server message and stays here,
     * while zero opens MallAddExpressActivity for this order with order type REFUND.
     */
    @Override
    public void showRefundBind(BindData bindData) {
        if (bindData.getReturncode()!=0){
            ToastUtils.showToast(context,bindData.getMessage());
            return;
        }
        ToastUtils.showToast(context, getString(R.string.submit_success));
        Intent intent = new Intent(context, MallAddExpressActivity.class);
        intent.putExtra("orderID", mallOrderListBean.getId());
        intent.putExtra("orderType", "REFUND");
        startActivity(intent);
    }

    /**
     * The popup is built once with the first age passed in; later calls reuse it, so a different
     * age has no effect then.
     */
    public final void showMenuWindow(int age) {

        if (menuWindow == null) {
            menuWindow = new UpgradeGroupPopup(context, itemsOnClick, age, null);
        }
        menuWindow.showAtLocation(mViewSwitcher, Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL, 0, 0);//设置layout在PopupWindow中显示的位置
    }

    //为弹出窗口实现监听类
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {

            // Dismissed first so the popup closes whichever button was tapped.
            menuWindow.dismiss();
            switch (v.getId()) {
                // Each button sets both data's received flag and the status text, so the label and
                // the request agree.
                case R.id.patriarch_group_Button:
                    data.setReceived(false);
                    statusValues.setText("未收到货");
                    break;
                case R.id.class_group_Button:
                    data.setReceived(true);
                    statusValues.setText("已收到货");
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onReasonSelected(RefundReasonBean reason) {
        // The title is what submitRefund checks to know a reason was chosen, and it also becomes
        // the row text.
        data.setReason(reason.getTitle());
        data.setReasonId(reason.getId());
        reasonValues.setText(reason.getTitle());
    }

    @Override
    public void showRefundReasons(RefundReasonData refundReasonData) {
        // A failed fetch returns without a message, leaving reasonBeans null so the next tap on
        // the reason row requests again.
        if (refundReasonData.getReturncode() != 0) {
            return;
        }
        reasonBeans = refundReasonData.getBody().getList();
        // An empty list is stored, but no dialog is shown.
        if (reasonBeans != null && reasonBeans.size() > 0) {
            // Each successful fetch creates a new dialog, replacing any cached one.
            refuseReasonView = SelectRefuseReasonView.newInstance(reasonBeans);
            refuseReasonView.show(getSupportFragmentManager(), "refuseReasonView");
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    public final void submitRefund() {
        // A reason is the only required choice; a blank description is left off the request
        // instead of being sent empty.
        if (TextUtils.isEmpty(data.getReason())) {
            ToastUtils.showToast(context, "请选择退还原因");
            return;
        }
        if (TextUtils.isEmpty(data.getReason())) {
            ToastUtils.showToast(context, "请选择退还原因");
            return;
        }
        // Trimmed so a description of only spaces counts as blank.
        String description = drawbackReasonValues.getText().toString().trim();
        if (!TextUtils.isEmpty(description)) {
            data.setDescription(description);
        }
        // The outcome comes back through showRefundBind.
        applyRefundManagerPresenter.uploadVouchers(uid, token, data);
    }

    /**
     * Asks for refund reasons of type GOODS; the answer arrives in showRefundReasons.
     */
    public final void requestGoods() {
        RequestFilter filter = new RequestFilter();
        filter.setType("GOODS");
        applyRefundManagerPresenter.queryRefundReasons(uid, token, filter);
    }

    public final void initUploadList() {
        // Inflated without a parent, so explicit 80 dp by 80 dp layout params are set on the next
        // line.
        footView = LayoutInflater.from(context).inflate(R.layout.item_mall_upload_layout, null);
        footView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 80), DensityUtils.dpToPx(context, 80)));
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests only the free slots, e.g. with two images chosen the picker is asked
                // for 3 - 2 = 1.
                MediaPickLauncher.startImagePicker(ApplicationDrawbackActivity.this, photoNumber - filePaths.size());
            }
        });
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.addItemDecoration(new HorizontalItemDecoration(10, context));
        recyclerView.setLayoutManager(linearLayoutManager);
        selectUploadItemAdapter = new MallSelectUploadItemAdapter();
        // Tapping a child view of an item removes that image from the list and from the request.
        selectUploadItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the entry by path from filePaths and by position from the adapter, which
                // keeps the two lists in the same order.
                filePaths.remove(selectUploadItemAdapter.getItem(position));
                selectUploadItemAdapter.remove(position);
                data.setVoucher(filePaths.toArray(new String[filePaths.size()]));
                // Brings the add tile back if it was removed when three images were chosen.
                if (selectUploadItemAdapter.getFooterLayoutCount() == 0) {
                    selectUploadItemAdapter.addFooterView(footView);
                }
            }
        });
        // The add tile is the only entry until images are picked.
        selectUploadItemAdapter.addFooterView(footView);
        recyclerView.setAdapter(selectUploadItemAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying request code 256 with RESULT_OK are handled; all others go only to
        // the superclass.
        if (resultCode == RESULT_OK && requestCode == 256) {
            if (resultCode == RESULT_OK) {
                List<ImageFile> pickedImages = data.getParcelableArrayListExtra("ResultPickImage");
                // Paths are compared after conversion by FileUtils.getRealPath, so re-picking an
                // image shows a toast instead of adding it twice.
                for (BaseFile file : pickedImages) {
                    if (filePaths.contains(FileUtils.getRealPath(file.getPath()))) {
                        ToastUtils.showToast(context, "该图片已存在");
                        continue;
                    }
                    filePaths.add(FileUtils.getRealPath(file.getPath()));
                }
                if (filePaths != null && filePaths.size() > 0) {
                    // Below three images the add tile stays; at three or more it is removed so no
                    // more can be picked.
                    if (filePaths.size() < 3) {
                        if (selectUploadItemAdapter.getFooterLayoutCount() == 0) {
                            selectUploadItemAdapter.addFooterView(footView);
                        }
                    } else {
                        selectUploadItemAdapter.removeAllFooterView();
                    }
                    // The adapter gets its own copy of the list, so later edits to filePaths don't
                    // change the adapter's data directly.
                    selectUploadItemAdapter.setNewData(new ArrayList<>(filePaths));
                }
                // Rewritten even when every pick was a duplicate, which gives the same array
                // again.
                this.data.setVoucher(filePaths.toArray(new String[filePaths.size()]));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_application_drawback_layout);
        ButterKnife.bind(this);
        // For REFUND the received-status row is made visible; for any other type the goods are
        // marked as received and the status row is not made visible here.
        applyType=getIntent().getStringExtra("applyType");
        if (applyType.equals("REFUND")){
            productStatusLayout.setVisibility(View.VISIBLE);
        }else {
            data.setReceived(true);
        }
        // Must be read before fillProductInfo, which reads the order's fields.
        mallOrderListBean=getIntent().getParcelableExtra("mallOrderListBean");

        applyRefundManagerPresenter = new RefundPresenter(this, this);
        topbar.setClickListener(this);
        fillProductInfo();
        // Runs after binding because it configures the bound recyclerView.
        initUploadList();
    }

    @OnClick({R.id.productStatusLayout, R.id.reasonLayout, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.productStatusLayout:
                showMenuWindow(10);
                break;
            case R.id.reasonLayout:
                // The first tap only fetches, and the dialog opens when the list arrives; later
                // taps reuse the cached list and dialog.
                if (reasonBeans == null) {
                    requestGoods();
                } else {
                    if (refuseReasonView == null) {
                        refuseReasonView= SelectRefuseReasonView.newInstance(reasonBeans);
                    }
                    refuseReasonView.show(getSupportFragmentManager(), "refuseReasonView");
                }

                break;
            case R.id.submitBtn:
                submitRefund();
                break;
        }
    }

    /**
     * Only the first product is shown and sent: its image, title, sku id and product id, together
     * with the order's total amount, id and number.
     */
    public final void fillProductInfo() {
        ImageLoader2.displayUrlWithDefault(context,mallOrderListBean.getProducts().get(0).getImageUrl(), productImage);
        productName.setText(mallOrderListBean.getProducts().get(0).getTitle());
        amountValues.setText(String.valueOf(mallOrderListBean.getTotalAmount()));
        data.setOrderId(mallOrderListBean.getId());
        data.setNumber(mallOrderListBean.getNumber());
        List<String> skuIds=new ArrayList<>();
        List<String> productIds=new ArrayList<>();
        if (mallOrderListBean.getProducts() != null) {
            for (MallGoodsBean mallGoodsBean:mallOrderListBean.getProducts()) {
                skuIds.add(mallGoodsBean.getSkuId());
                productIds.add(mallGoodsBean.getId());
            }
        }
        // The request takes the sku and product id of the first product only.
        data.setSkuId(mallOrderListBean.getProducts().get(0).getSkuId());
        data.setProductId(mallOrderListBean.getProducts().get(0).getId());
    }
}
