/*
 * Shows an invoice image from a URL and lets the user either save it or open the saved copy.
 * onCreate reads the imageUrl and invoiceid extras, loads the image into the view and labels the
 * button by whether CommonUtils.imageExists reports a saved copy for that id. Each click repeats
 * the check: with a copy it opens the copy in an external viewer, otherwise it downloads the image
 * and saves it under the invoice id, and it relabels the button only if the save succeeds.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.util.CommonUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

/**
 * 下载图片并查看本地图片
 */
public class DownloadInvoiceActivity extends BaseActivity implements TopBarView.TopBarClickListener {


    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.invitation_ImageView)
    public ImageView invitationImageView;
    @BindView(R.id.download_button)
    public Button downloadButton;
    public Unbinder unbinder;
    public Context mContext;
    public String url;
    public String invoiceid;

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_invoice_layout);
        unbinder = ButterKnife.bind(this);
        mContext = DownloadInvoiceActivity.this;
        topbar.setClickListener(this);
        // url is the download source and invoiceid names the saved file; the click path needs
        // both.
        url = getIntent().getStringExtra("imageUrl");
        invoiceid = getIntent().getStringExtra("invoiceid");
        Glide.with(mContext).load(url).into(invitationImageView);

        // 如果存在下载的图片，点击时查看本地图片，不存在下载
        if (CommonUtils.imageExists(invoiceid)) {
            downloadButton.setText(getString(R.string.open_folder));
        } else {
            downloadButton.setText(getString(R.string.download));
        }

    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.download_button)
    public void onViewClicked() {

        // The check is repeated on each click because a copy can be saved after onCreate has set
        // the label.
        if (CommonUtils.imageExists(invoiceid)) {

            openInvoiceImage();
        } else {

            // Without a URL nothing is loaded and the user is told the image cannot be saved.
            if (!TextUtils.isEmpty(url)) {
                // 保存图片到本地

                Glide.with(mContext).load(url).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Only a successful save shows a toast and changes the label; a failed
                        // save leaves the screen as it was.
                        if (CommonUtils.saveDrawable(mContext, resource, invoiceid)) {
                            CommonUtils.showShortToast(mContext, getString(R.string.download_success));
                            downloadButton.setText(getString(R.string.open_folder));
                        }
                    }
                });

            } else {
                CommonUtils.showShortToast(mContext, getString(R.string.could_not_save));
            }
        }
    }

    /**
     * 直接打开本地图片
     */
    public void openInvoiceImage() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is looked up under the external storage root in this folder, named by the
        // invoice id plus ".jpg".
        String imageFolderPath = Environment.getExternalStorageDirectory().getPath() + "/XYBOKE/";
        // The file is exposed through FileProvider under this authority as a content URI, so the
        // viewer gets a URI rather than a raw file path.
        Uri uri = FileProvider.getUriForFile(mContext, "com.belledor.XYBK.fileProvider", new File(imageFolderPath + invoiceid + ".jpg"));
        intent.setDataAndType(uri, "image/*");
        // The read grant lets the receiving viewer open the content URI without storage permission
        // of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(intent);

    }
}
