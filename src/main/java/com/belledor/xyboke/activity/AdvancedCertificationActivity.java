/*
 * Lets the user pick one image, upload it and submit it for an advanced certification, showing the
 * current certification state. Intent extras set the starting state: status 0 shows the upload
 * prompt, while 1 to 3 show the previously submitted shot. Picking goes through a read-storage
 * permission check, the gallery, a decode, a save under a fixed file name and an upload through
 * UserInfoPresenter. showUploadResource then stores the returned etag in imageUrl and previews it.
 * Submit sends imageUrl with platform to CertificationPresenter, and showHighBind closes the
 * screen on success; pd is shared between the upload start and the callbacks that dismiss it.
 */
package com.belledor.xyboke.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import app.presenter.CertificationPresenter;
import app.presenter.UserInfoPresenter;
import app.crowd.callback.HighBindView;
import app.crowd.callback.UserInfoView;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.HighBindData;
import com.belledor.xyboke.bean.UpdateUserInformationData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.view.TopBarView;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 高级认证
 */

public class AdvancedCertificationActivity extends BaseActivity implements UserInfoView, TopBarView.TopBarClickListener, HighBindView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.topbar)
    public TopBarView topbar;

    @BindView(R.id.tip_status_Values_TextView)
    public TextView tipStatusValuesTextView;

    @BindView(R.id.tip_RelativeLayout)
    public RelativeLayout tipRelativeLayout;
    @BindView(R.id.showImageView_Layout)
    public RelativeLayout showImageViewLayout;
    @BindView(R.id.upload_ImageView)
    public ImageView uploadImageView;
    @BindView(R.id.delete_imageView)
    public ImageView delImageView;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    public Context mContext;
    /**
     * Created only when an upload starts, so it is null until the first image is picked.
     */
    public ProgressDialog pd;
    public CertificationPresenter advanceCertificationManagerPresenter;
    public UserInfoPresenter updateUserInformationImpl;
    /**
     * Etag of the last successful upload; null or empty blocks submission.
     */
    public String imageUrl;
    public int platform;
    public String shot;
    /**
     * Chooses which status text and layout onCreate shows.
     */
    public int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advancedcertification_layout);
        // Binding must come after setContentView so the views exist, and before topbar is used on
        // the next lines.
        unbinder = ButterKnife.bind(this);
        mContext = AdvancedCertificationActivity.this;
        topbar.setClickListener(this);
        // Missing extras default to platform 1 and status 0; shot may be null.
        platform = getIntent().getIntExtra("platform", 1);
        shot = getIntent().getStringExtra("shot");
        status = getIntent().getIntExtra("status", 0);

        updateUserInformationImpl = new UserInfoPresenter(mContext, this);
        advanceCertificationManagerPresenter = new CertificationPresenter(mContext, this);
        // A status outside 0 to 3 leaves the text and visibility exactly as the layout defines
        // them.
        switch (status) {
            case 0:
                tipStatusValuesTextView.setText(getString(R.string.not_identification));
                tipStatusValuesTextView.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                tipRelativeLayout.setVisibility(View.VISIBLE);
                showImageViewLayout.setVisibility(View.GONE);
                break;
            case 1:
                tipStatusValuesTextView.setText(getString(R.string.identification_ing));
                // Only the old shot is previewed; imageUrl stays unset, so submitting still
                // requires a new upload.
                showPreview(shot);


                break;
            case 2:
                tipStatusValuesTextView.setText(getString(R.string.check_pass));

                showPreview(shot);
                break;
            case 3:
                tipStatusValuesTextView.setText(getString(R.string.check_unPass));
                showPreview(shot);

                break;
        }
    }

    /**
     * Swaps the upload prompt for the preview container and loads the given URL into the preview
     * with Glide.
     */
    public final void showPreview(String shot) {
        tipStatusValuesTextView.setTextColor(mContext.getResources().getColor(R.color.color_read_tips));
        tipRelativeLayout.setVisibility(View.GONE);
        showImageViewLayout.setVisibility(View.VISIBLE);

        Glide.with(mContext).load(shot).into(uploadImageView);
    }

    @Override
    public void onDestroy() {

        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @OnClick({R.id.delete_imageView, R.id.open_album_ImageButton, R.id.cutting_imageView_Button, R.id.submit_check_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_imageView:
                // Clearing imageUrl makes a later submit show the empty-image toast until another
                // upload succeeds.
                imageUrl = "";
                showImageViewLayout.setVisibility(View.GONE);
                tipRelativeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.open_album_ImageButton:
                uploadPhoto();

                break;
            case R.id.cutting_imageView_Button:
                // Launches another app's launcher activity only if its package is installed;
                // otherwise this click does nothing.
                boolean wxInstalled = CommonUtils.isPackageInstalled(mContext, "com.tencent.mm");
                if (wxInstalled) {
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // Starting an external app's launcher entry in a new task keeps it out of this
                    // app's back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);

                }
                break;
            case R.id.submit_check_Button:
                // isEmpty covers both null, before any upload, and the empty string set by delete.
                if (TextUtils.isEmpty(imageUrl)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.upload_image_not_null));
                    return;
                }

                // uid and token are not declared in this class; the outcome comes back through
                // showHighBind or showError.
                advanceCertificationManagerPresenter.bindHighLevelCertification(uid, token, platform, imageUrl);

                break;
            default:
                break;
        }
    }


    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 0x65 is the request code that onActivityResult matches to recognise the gallery result.
        startActivityForResult(intent, 0x65);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;resultCode=" + resultCode + " ;data=" + data);
        // Other request codes and picks that return no data are ignored; resultCode is only
        // logged.
        if (requestCode == 0x65 && data != null)
            handlePickedImage(data);
    }

    /**
     * The decoded bitmap is saved under one fixed name, so each pick overwrites the previous file
     * before uploading it as a resShot resource; the server reply reaches showUploadResource or
     * showError.
     */
    public final void handlePickedImage(Intent data) {
        LogUtil.logError("setPicToView");
        // 得到图片的 Uri
        Uri uri = data.getData();
        LogUtil.logError("uri=" + uri.toString());
        ContentResolver resolver = getContentResolver();
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(resolver.openInputStream(uri));
            // The dialog appears only after the stream opens and decodes; it is dismissed by
            // showUploadResource, showError or the back key.
            pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
            String savedName = "advanceCertificate.jpg";
            FileUtils.saveBitmapToDir(mContext, savedName, bitmap);
            File uploadFile = FileUtils.getFileInDir(mContext, savedName);
            LogUtil.logError("file=" + uploadFile.length());
            LogUtil.logError("file=" + uploadFile.getAbsolutePath());
            updateUserInformationImpl.uploadResource(uid, token, "resShot", uploadFile);
        } catch (FileNotFoundException e) {
            LogUtil.logInfo("Exception=" + e.getMessage());

        }
    }

    /**
     * When permission request 1001 is granted, EasyPermissions calls this method again, so the
     * gallery opens without a second tap.
     */
    @AfterPermissionGranted(1001)
    public void uploadPhoto() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Only read access is checked and requested here.
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            LogUtil.logError("hasPermissions");
            openGallery();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.read_external_storage),
                    1001, Manifest.permission.READ_EXTERNAL_STORAGE);
            LogUtil.logError("requestPermissions");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handing the result to EasyPermissions triggers the granted and denied callbacks and the
        // annotated retry of uploadPhoto.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void showUpdateUserInfo(UpdateUserInformationData updateUserInformationData) {

    }

    @Override
    public void showUploadResource(UploadResourceData uploadResourceData) {
        if (null != uploadResourceData) {
            LogUtil.logError("uploadUserHeadPhotoData=" + uploadResourceData.getReturncode());

            // The dialog is cancelled before the return code is examined, so it closes whatever
            // code comes back.
            pd.cancel();
            switch (uploadResourceData.getReturncode()) {
                case 0:

                    // The first body entry's etag becomes both the value later submitted and the
                    // URL Glide loads for the preview.
                    imageUrl = uploadResourceData.getBody().get(0).getEtag();

                    tipRelativeLayout.setVisibility(View.GONE);
                    showImageViewLayout.setVisibility(View.VISIBLE);
                    LogUtil.logError("imageUrl=" + imageUrl);
                    Glide.with(mContext).load(imageUrl).into(uploadImageView);
                    // The delete icon is made visible only after a fresh upload succeeds.
                    delImageView.setVisibility(View.VISIBLE);

                    break;
                // Return codes other than 0 and 1 only close the dialog.
                case 1:
                    CommonUtils.showShortToast(mContext, getString(R.string.upload_fail));
                    break;
            }
        }

    }

    @Override
    public void showError(String errorMsg) {
        // pd can still be null here, for example when a submit fails before any image has been
        // uploaded.
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
        CommonUtils.showShortToast(mContext, getString(R.string.net_error));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back cancels an open upload dialog, then normal back handling continues through
                // super.
                if (pd != null && pd.isShowing()) {
                    pd.cancel();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showBindAgain(BindData bindData) {

    }

    @Override
    public void showHighBind(HighBindData highBindData) {
        if (null != highBindData) {
            if (highBindData.getReturncode() == 0) {
                // Body 1 means submitted and awaiting review, and 2 means accepted; both show a
                // toast and close the screen, while other bodies leave it open with no message.
                switch (highBindData.getBody()) {
                    case 1: // 1：认证提交成功待审核；
                        CommonUtils.showShortToast(mContext, getString(R.string.submit_success_checking));
                        finish();
                        break;
                    case 2: //2：认证提交成功且审核通过
                        CommonUtils.showShortToast(mContext, getString(R.string.bind_success));
                        finish();
                        break;

                }

            } else {
                // A nonzero return code shows the bind-failure toast and keeps the screen open for
                // another try.
                CommonUtils.showShortToast(mContext, getString(R.string.bind_fail));

            }

        }
    }
}
