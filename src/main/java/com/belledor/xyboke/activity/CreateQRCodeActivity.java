/*
 * Shows a store's QR code. onCreate binds the views and starts a store-code query through
 * StoreCodePresenter, and the presenter reports back through showNotify. showQrCode then turns a
 * successful body into a bitmap. The bitmap lives in qrBitmap, which the save handler draws
 * together with the store name into a separate layout for the gallery, and which onDestroy
 * recycles. Refresh clears the image and queries again, so a new result replaces the old bitmap.
 */
package com.belledor.xyboke.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.StoreCodePresenter;
import app.crowd.callback.NotifyView;
import app.util.DensityUtils;
import app.util.ImageSaver;
import app.util.LogUtil;
import app.util.QrCodeUtils;
import app.util.ToastUtils;

import com.google.zxing.encoding.EncodingHandler;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.TopBarView;

/**
 * Description :生成二维码
 */
public class CreateQRCodeActivity extends BaseActivity implements NotifyView, TopBarView.TopBarClickListener {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.QE_Code)
    public ImageView QECode;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    /**
     * Built in the constructor so that it exists before onCreate sets its type.
     */
    public RequestFilter requestFilter;
    public Bitmap qrBitmap;
    public StoreCodePresenter storeCodePresenter;
    /**
     * Parsed from the last successful response and unset until then; if it stays empty, the saved
     * image keeps the layout's own text for the name.
     */
    public String storeName;

    public CreateQRCodeActivity() {
        requestFilter = new RequestFilter();
    }

    /**
     * Encodes content into a square QR bitmap, 170dp on each side, and shows it. The bitmap is kept in
     * qrBitmap so saving and onDestroy can reach it. Empty text shows a toast and leaves the
     * current image as it is.
     */
    public final void showQrCode(String content) {
        LogUtil.logError("str=" + content);
        if (!TextUtils.isEmpty(content)) {
            //显示到一个ImageView上面
            qrBitmap = EncodingHandler.createQRCode(content, DensityUtils.dpToPx(context, 170), DensityUtils.dpToPx(context, 170), null);
            LogUtil.logError("mBitmap=" + qrBitmap);
            if (qrBitmap != null) {
                QECode.setImageBitmap(qrBitmap);
            }
        } else {
            Toast.makeText(this, "文本信息不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void showNotify(BaseData baseData) {
        // A non-zero return code means failure: the server message is toasted and the current
        // image is kept.
        if (baseData.getReturncode() != 0) {
            ToastUtils.showToast(context, baseData.getMessage());
        } else {
            String body = (String) baseData.getBody();
            if (TextUtils.isEmpty(body)) return;
            // The body is expected to have two '&'-joined parts, the second holding "storeName=".
            // For "id=7&storeName=Shop", parts has length 2 and storeName becomes "Shop". Any
            // other part count shows nothing. The whole body, not just the name, is what gets
            // encoded.
            String[] parts = body.split("&");
            if (parts == null) return;
            if (parts.length == 2) {
                storeName = parts[1].split("storeName=")[1];
                showQrCode(body);
            }
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    public final void loadStoreCodeInformation() {
        storeCodePresenter.queryStoreCode(uid, token);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_qr_code_layout);
        // Views must be bound before topbar is touched, and the presenter must exist before
        // loadStoreCodeInformation uses it.
        ButterKnife.bind(this);
        topbar.setClickListener(this);
        requestFilter.setType("ONLINE");
        storeCodePresenter = new StoreCodePresenter(context, this);
        loadStoreCodeInformation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRecycled check skips a bitmap that was already recycled.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
        }

    }

    @OnClick({R.id.saveImage, R.id.refreshImage, R.id.refreshTExt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveImage://保存
                if (qrBitmap == null) return;
                // Inflated without a parent, this view is never shown on screen; it is only drawn
                // into a bitmap by viewToBitmap.
                View rootView = getLayoutInflater().inflate(R.layout.view_save_store_qr_layout, null);
                ImageView codeImage = rootView.findViewById(R.id.codeImage);
                TextView storeNameText = rootView.findViewById(R.id.storeName);
                if (!TextUtils.isEmpty(storeName))
                    storeNameText.setText(storeName);
                codeImage.setImageBitmap(qrBitmap);
                Bitmap viewBitmap = QrCodeUtils.viewToBitmap(rootView);
                if (viewBitmap == null) return;
                // The current time in milliseconds is used as the name, so saves made at different
                // moments get different names.
                ImageSaver.saveImageToGallery(context, viewBitmap, System.currentTimeMillis() + "");
                break;
            case R.id.refreshImage:
            case R.id.refreshTExt://重置
                // Clearing the image first leaves the view empty until a new response arrives; a
                // failed or unparsable response leaves it empty.
                QECode.setImageBitmap(null);
                loadStoreCodeInformation();
                break;
        }
    }
}
