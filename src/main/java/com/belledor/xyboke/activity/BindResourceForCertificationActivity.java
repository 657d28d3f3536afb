/*
 * Lets the user attach screenshot images for two resource types and submit them with a Personal
 * record received through the intent. Type 1 is shown in qqResourceRecyclerView and type 2 in
 * weChatResourceRecyclerView. An add click records position and uploadFlag, checks the storage
 * permission and opens a camera/album popup. onActivityResult then sends the picture to cropping
 * or straight to uploadResource, and showUploadResource inserts the returned etag into the string
 * list for that type. resourceBeanArrayList holds at most one bean per type, and onViewClicked
 * copies it into personal before calling updatePersonalCertificate. uploadFlag and position are
 * shared between the click and the later asynchronous result, so a second pick started before the
 * first upload returns overwrites them.
 */
package com.belledor.xyboke.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.PersonalCertificatePresenter;
import app.presenter.UserInfoPresenter;
import app.crowd.callback.PersonCertificateCallback;
import app.crowd.callback.UserInfoView;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LogUtil;
import app.group.popup.SelectPicPopup;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.ResourceItemAdapter;
import com.belledor.xyboke.bean.PersonCertificateInformationData;
import com.belledor.xyboke.bean.ResourceInformationBean;
import com.belledor.xyboke.bean.UpdateUserInformationData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.bean.requestBean.Personal;
import com.belledor.xyboke.view.BindResourceDialogView;
import com.belledor.xyboke.view.RecyclerViewDivider;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BindResourceForCertificationActivity extends BaseActivity implements UserInfoView, PersonCertificateCallback, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.qq_resource_RecyclerView)
    public RecyclerView qqResourceRecyclerView;
    @BindView(R.id.weChat_resource_RecyclerView)
    public RecyclerView weChatResourceRecyclerView;
    @BindView(R.id.submit_button)
    public Button submitButton;
    /**
     * Source of what onViewClicked submits. The delete callbacks and showUploadResource remove the
     * first bean of their type and append a new one, so each type appears at most once. It starts
     * empty, and loadExistingResources does not fill it.
     */
    public ArrayList<ResourceInformationBean> resourceBeanArrayList = new ArrayList<>();//认证资源ArrayList

    public ResourceInformationBean qqResourceInformationBean = new ResourceInformationBean();//认证资源
    public ResourceInformationBean weChatResourceInformationBean = new ResourceInformationBean();//认证资源
    public List<String> qqStringList = new ArrayList<>();
    public List<String> weChatStringList = new ArrayList<>();

    /***
     * 适配器
     */
    public ResourceItemAdapter qqResourceItemAdapter;
    public ResourceItemAdapter weChatResourceItemAdapter;
    public LinearLayoutManager mLayoutManager;//资源层级管理器

    public SelectPicPopup menuWindow; // 自定义的图片选择弹出框
    public Context mContext;
    /**
     * Set by the add-click callbacks before uploadPhoto. It is read by the popup,
     * onActivityResult, handleCropResult and showUploadResource to choose the fixed file name and
     * the list that receives the upload result.
     */
    public int uploadFlag = 1; //1:QQ上传 、2:WECHAT上传

    /* 用来标识请求裁剪图片后的activity */
    private static final int CAMERA_CUT_REQUEST_CODE = 103;
    private static final int REQUEST_TAKE_PHOTO_CODE = 102;//拍照
    private static final int REQUEST_PICK_PHOTO_CODE = 101;//相册
    public Bitmap bitmap;//图片
    public UserInfoPresenter updateUserInformationImpl;
    public PersonalCertificatePresenter personalCertificationPresenter;
    /**
     * Adapter index of the add click that started the current upload. showUploadResource inserts
     * at 0 to 2 and overwrites the last entry at 3.
     */
    public int position = 0;
    public ProgressDialog pd;
    public Personal personal;
    /**
     * Camera output file on API 24 and above; onActivityResult uploads it directly, without
     * cropping.
     */
    public File takeFile;
    public Unbinder unbinder;

    @OnClick(R.id.submit_button)
    public void onViewClicked() {
        LogUtil.logError("resourceBeanArrayList.size()=" + resourceBeanArrayList.size());
        if (resourceBeanArrayList.size() > 0) {
            // New beans are built instead of sending the stored ones, so entries equal to
            // "Default" are dropped from the request while the lists shown by the adapters stay as
            // they are. Example: shot [etagA, "Default"] is sent as [etagA].
            List<ResourceInformationBean> resourceInformationList = new ArrayList<>();
            for (int i = 0; i < resourceBeanArrayList.size(); i++) {
                ResourceInformationBean resourceInformationBean = new ResourceInformationBean();
                resourceInformationBean.setType(resourceBeanArrayList.get(i).getType());
                List<String> urls = new ArrayList<>();
                for (int j = 0; j < resourceBeanArrayList.get(i).getShot().size(); j++) {
                    if (!resourceBeanArrayList.get(i).getShot().get(j).equals("Default")) {
                        urls.add(resourceBeanArrayList.get(i).getShot().get(j));
                    }
                }
                resourceInformationBean.setShot(urls);
                resourceInformationList.add(resourceInformationBean);
            }
            // Only types present in resourceBeanArrayList are sent. A type loaded from personal
            // but never added to or deleted from in this activity is not in that list.
            personal.setResInfo(resourceInformationList);
            LogUtil.logError("personal=" + personal.getPid());
            LogUtil.logError("personal=" + personal.getYear());
            LogUtil.logError("personal=" + personal.getIdnum());
            LogUtil.logError("personal=" + personal.getRespep());
            // These five fields are set to null on the Personal passed to
            // updatePersonalCertificate; resInfo and the fields logged above keep their values.
            personal.setDname(null);
            personal.setClasname(null);
            personal.setSchoolname(null);
            personal.setPromote(null);
            personal.setApply(null);
            personalCertificationPresenter.updatePersonalCertificate(uid, token, personal);
        } else {
            // Reached when no add or delete has completed yet, since resourceBeanArrayList starts
            // empty.
            CommonUtils.showShortToast(mContext, getString(R.string.no_add_resource));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_resource_layout);
        unbinder = ButterKnife.bind(this);
        mContext = BindResourceForCertificationActivity.this;
        // personal must be in the intent, because loadExistingResources and onViewClicked
        // dereference it.
        personal = (Personal) getIntent().getSerializableExtra("personal");
        updateUserInformationImpl = new UserInfoPresenter(mContext, BindResourceForCertificationActivity.this);
        personalCertificationPresenter = new PersonalCertificatePresenter(mContext, BindResourceForCertificationActivity.this);
        // Both adapters must exist before loadExistingResources, which calls notifyDataSetChanged
        // on each of them.
        initQqResourceView();
        initWeChatResourceView();
        loadExistingResources(personal);
    }

    /**
     * qq资源图
     */
    public final void initQqResourceView() {
        // Type 1 identifies this list's bean in resourceBeanArrayList and in the submitted
        // resInfo.
        qqResourceInformationBean.setType(1);
        qqResourceInformationBean.setShot(qqStringList);
        qqResourceItemAdapter = new ResourceItemAdapter(qqResourceInformationBean, mContext);
        // mLayoutManager is overwritten by initWeChatResourceView, and each recycler view keeps
        // the instance it is given here.
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        qqResourceRecyclerView.setLayoutManager(mLayoutManager);
        qqResourceRecyclerView.setHasFixedSize(true);
        /*设置分割线*/
        qqResourceRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL,
                (int) mContext.getResources().getDimension(R.dimen.y3), mContext.getResources().getColor(R.color.colorWhite)));
        qqResourceRecyclerView.setItemAnimator(new DefaultItemAnimator());
        qqResourceRecyclerView.setAdapter(qqResourceItemAdapter);
        qqResourceItemAdapter.setUploadImageViewListener(new ResourceItemAdapter.UploadImageViewListener() {
            @Override
            public void onAddImageClick(int position) {
                // Stored for showUploadResource, which runs only after the permission, popup, crop
                // and upload round trip.
                BindResourceForCertificationActivity.this.position = position;
                //1:QQ上传 、2:WECHAT上传
                uploadFlag = 1;
                uploadPhoto();
            }

            @Override
            public void onDeleteImageClick(int position) {
                // A full list (four entries with no placeholder at the end) keeps its size: the
                // entry at position is removed and the placeholder is appended again. Otherwise
                // the entry at position is removed.
                if (qqStringList.size() == 4 && !qqStringList.get(qqStringList.size() - 1).equals(getString(R.string.default_String))) {
                    // Example: [a, b, c, d] at position 1 becomes [a, c, d, default_String], while
                    // [a, b, default_String] at position 0 becomes [b, default_String].
                    qqStringList.remove(position);
                    qqStringList.add(getString(R.string.default_String));
                } else {
                    qqStringList.remove(position);
                }
                qqResourceItemAdapter.notifyDataSetChanged();

                // The new bean wraps the same qqStringList, so after the replacement below the
                // type-1 entry reflects the list after the delete.
                ResourceInformationBean resourceInformationBean = new ResourceInformationBean();
                resourceInformationBean.setShot(qqStringList);
                resourceInformationBean.setType(1);
                // The break stops after the first match, because removing shifts the later indices
                // and only one type-1 bean is expected.
                for (int i = 0; i < resourceBeanArrayList.size(); i++) {
                    if (resourceBeanArrayList.get(i).getType() == 1) {
                        resourceBeanArrayList.remove(i);
                        break;
                    }
                }
                resourceBeanArrayList.add(resourceInformationBean);
            }
        });
    }

    /**
     * WeChat资源图
     */
    public final void initWeChatResourceView() {
        // Type 2 identifies this list's bean in resourceBeanArrayList and in the submitted
        // resInfo.
        weChatResourceInformationBean.setType(2);
        weChatResourceInformationBean.setShot(weChatStringList);
        weChatResourceItemAdapter = new ResourceItemAdapter(weChatResourceInformationBean, mContext);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        weChatResourceRecyclerView.setLayoutManager(mLayoutManager);
        weChatResourceRecyclerView.setHasFixedSize(true);
        /*设置分割线*/
        weChatResourceRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL,
                (int) mContext.getResources().getDimension(R.dimen.y3), mContext.getResources().getColor(R.color.colorWhite)));
        weChatResourceRecyclerView.setItemAnimator(new DefaultItemAnimator());
        weChatResourceRecyclerView.setAdapter(weChatResourceItemAdapter);
        weChatResourceItemAdapter.setUploadImageViewListener(new ResourceItemAdapter.UploadImageViewListener() {
            @Override
            public void onAddImageClick(int position) {
                // Same bookkeeping as the type-1 add click, with uploadFlag 2 sending the result
                // to weChatStringList.
                BindResourceForCertificationActivity.this.position = position;
                //1:QQ上传 、2:WECHAT上传
                uploadFlag = 2;
                uploadPhoto();
            }

            @Override
            public void onDeleteImageClick(int position) {
                // Same rule as the QQ list: a full four-entry list removes position and appends
                // the placeholder again, otherwise position is removed.
                if (weChatStringList.size() == 4 && !weChatStringList.get(weChatStringList.size() - 1).equals(getString(R.string.default_String))) {
                    // Example: [a, b, c, d] at position 0 becomes [b, c, d, default_String].
                    weChatStringList.remove(position);
                    weChatStringList.add(getString(R.string.default_String));
                } else {
                    weChatStringList.remove(position);
                }
                weChatResourceItemAdapter.notifyDataSetChanged();

                // Replaces any existing type-2 bean with one wrapping the updated
                // weChatStringList.
                ResourceInformationBean resourceInformationBean = new ResourceInformationBean();
                resourceInformationBean.setShot(weChatStringList);
                resourceInformationBean.setType(2);
                for (int i = 0; i < resourceBeanArrayList.size(); i++) {
                    if (resourceBeanArrayList.get(i).getType() == 2) {
                        resourceBeanArrayList.remove(i);
                        break;
                    }
                }
                resourceBeanArrayList.add(resourceInformationBean);
            }
        });
    }

    /**
     * 加载图片
     */
    @AfterPermissionGranted(1001)
    public void uploadPhoto() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Only READ_EXTERNAL_STORAGE is checked here; the camera button checks its own permissions
        // in itemsOnClick.
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            LogUtil.logError("hasPermissions");
            showMenuWindow();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.read_external_storage), 1001, Manifest.permission.READ_EXTERNAL_STORAGE);
            LogUtil.logError("requestPermissions");
        }
    }

    /**
     * 弹出Dialog
     */
    public final void showMenuWindow() {

        // 实现自定义的弹出框，并让其显示
        if (menuWindow == null)
            menuWindow = new SelectPicPopup(mContext, itemsOnClick);
        // 显示窗口
        /*
         * 弹出框的位置，相对于父类的位置。
         * 第一个参数是相对父类视图。Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL相对于父类视图，下方居中
         * 第二个和第三个是弹出框，在x轴和y轴的距离。
         * */
        menuWindow.showAtLocation((View) findViewById(R.id.bind_resource_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置布局底部居中显示
    }

    /**
     * 为弹出窗口实现监听类
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Dismissed first, so the popup closes whichever button was tapped.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.open_camera_Button: // 拍照
                    // All three grants are required. If any is missing, only a toast is shown and
                    // no camera is launched.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(mContext, "请在应用管理中打开“相机,读写存储,录音”访问权限！", Toast.LENGTH_LONG).show();
                    } else {
                        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // From API 24 a file Uri in EXTRA_OUTPUT is rejected, so a FileProvider
                        // content Uri is passed with a read grant. Its authority must match the
                        // provider declared for the app.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //               7.0以上要通过FileProvider将File转化为Uri
                            File file = new File(mContext.getExternalFilesDir(null), "");
                            switch (uploadFlag) {
                                case 1:
                                    // On this branch takeFile is the only record of the output
                                    // path, and onActivityResult reads it back.
                                    takeFile = new File(file, "QQResourceImage.jpg");
                                    break;
                                case 2:
                                    takeFile = new File(file, "WECHATResourceImage.jpg");
                                    break;
                            }
                            Uri imageUri = FileProvider.getUriForFile(mContext, "com.belledor.XYBK.fileProvider", takeFile);
                            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            //添加这一句表示对目标应用临时授权该Uri所代表的文件
                            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            //               7.0以下则通过Uri.fromFile将File转化为Uri
                            File file;
                            switch (uploadFlag) {
                                case 1:
                                    // Below API 24 onActivityResult rebuilds this path from
                                    // uploadFlag, so these names must match those used there.
                                    file = new File(Environment.getExternalStorageDirectory() + "/XYBOKE/QQResourceImage.jpg");
                                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                                    break;
                                case 2:
                                    file = new File(Environment.getExternalStorageDirectory() + "/XYBOKE/WECHATResourceImage.jpg");
                                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                                    break;
                            }
                        }
                        startActivityForResult(intentCamera, REQUEST_TAKE_PHOTO_CODE); // 调用相机拍照
                    }
                    break;
                case R.id.open_album_Button: // 相册选择
                    // The album result returns with REQUEST_PICK_PHOTO_CODE and goes on to
                    // cropping.
                    startActivityForResult(CommonUtils.buildPickPhotoIntent(mContext), REQUEST_PICK_PHOTO_CODE);
                    LogUtil.logError("open_album_Button");
                    break;
            }
        }

    };

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;resultCode=" + resultCode + " ;data=" + data);
        // Set only by the album branch and the pre-API-24 camera branch. Those two break out of
        // the switch to reach cropping, and every other path returns.
        Uri photoUri = null;

        switch (requestCode) {
            case REQUEST_PICK_PHOTO_CODE:  // 请求相册
                // resultCode is not checked for the album; a null data ends the flow.
                if (data != null) photoUri = CommonUtils.getPhotoUri(data, mContext);
                else return;
                break;

            case REQUEST_TAKE_PHOTO_CODE:  // 请求相机
                if (resultCode != RESULT_OK) return;
                // On API 24 and above the photo skips cropping. takeFile is uploaded as is, and a
                // media-scan broadcast is sent for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (takeFile == null) return;
                    pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
                    updateUserInformationImpl.uploadResource(uid, token, "resShot", takeFile);
                    Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intentBc.setData(Uri.fromFile(takeFile));
                    sendBroadcast(intentBc);
                    return;
                } else {
                    // Rebuilds the same path that the camera branch passed as EXTRA_OUTPUT for the
                    // current uploadFlag.
                    File photoFile = null;
                    switch (uploadFlag) {
                        case 1:
                            photoFile = new File(Environment.getExternalStorageDirectory() + "/XYBOKE/QQResourceImage.jpg");
                            break;
                        case 2:
                            photoFile = new File(Environment.getExternalStorageDirectory() + "/XYBOKE/WECHATResourceImage.jpg");
                            break;
                    }
                    photoUri = Uri.fromFile(photoFile);
                }
                break;

            case CAMERA_CUT_REQUEST_CODE:  // 请求裁剪
                // A successful crop carries its bitmap in the extras, and handleCropResult saves
                // and uploads it.
                if (resultCode == RESULT_OK && data != null) handleCropResult(data);
                return;

            default:
                return;
        }
        // Reached only for an album pick or a pre-API-24 camera shot.
        Intent cropIntent = CommonUtils.buildCropIntent(photoUri, mContext);
        startActivityForResult(cropIntent, CAMERA_CUT_REQUEST_CODE); // 调用裁剪
    }

    /**
     * 获取裁剪后的bitmap图像
     *
     * @param data Intent
     */
    public final void handleCropResult(Intent data) {
        LogUtil.logError("setPicToView");

        Bundle extras = data.getExtras();
        if (extras != null) {
            // The cropped bitmap arrives under the key "data". It is written to the fixed file
            // name for the current type, and that file is uploaded.
            bitmap = extras.getParcelable("data");
            File file = null;
            switch (uploadFlag) {
                case 1:
                    //保存图片
                    FileUtils.saveBitmapToDir(mContext, "QQResourceImage.jpg", bitmap);
                    file = FileUtils.getFileInDir(mContext, "QQResourceImage.jpg");
                    break;
                case 2:
                    //保存图片
                    FileUtils.saveBitmapToDir(mContext, "WECHATResourceImage.jpg", bitmap);
                    file = FileUtils.getFileInDir(mContext, "WECHATResourceImage.jpg");
                    break;
            }
            // The dialog stays open until showUploadResource or showError cancels it, or until
            // back is pressed.
            pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
            LogUtil.logError("file=" + file.length());
            LogUtil.logError("file=" + file.getAbsolutePath());
            updateUserInformationImpl.uploadResource(uid, token, "resShot", file);
        }
    }


    @Override
    public void showUpdateUserInfo(UpdateUserInformationData updateUserInformationData) {

    }

    @Override
    public void showUploadResource(UploadResourceData uploadPhotoData) {
        // Cancelled first, whatever return code follows.
        if (pd != null && pd.isShowing()) pd.cancel();
        LogUtil.logError("uploadPhoto=" + uploadPhotoData.getReturncode());
        if (uploadPhotoData != null) {
            // Only return code 0 changes the lists; any other code leaves them as they are and
            // shows nothing.
            if (uploadPhotoData.getReturncode() == 0) {
                LogUtil.logError("ResourceInformation onCreate");
                switch (uploadFlag) {
                    //1:QQ上传 、2:WECHAT上传
                    case 1:
                        LogUtil.logError("position=" + position);
                        LogUtil.logError("position=" + uploadPhotoData.getBody());
                        LogUtil.logError("qqStringList=" + qqStringList.size());
                        // Uses the first body element's etag. Example: [a, default_String] with
                        // position 1 becomes [a, etag, default_String]. Position 3 overwrites the
                        // last entry instead of growing the list, and a position above 3 changes
                        // nothing.
                        if (position < 3) {
                            qqStringList.add(position, uploadPhotoData.getBody().get(0).getEtag());
                        } else if (position == 3) {
                            qqStringList.set(qqStringList.size() - 1, uploadPhotoData.getBody().get(0).getEtag());
                        }
                        LogUtil.logError("qqStringList=" + qqStringList.size());
                        // The bean itself is appended below, not a copy, so it keeps pointing at
                        // qqStringList for later changes.
                        qqResourceInformationBean.setShot(qqStringList);
                        qqResourceItemAdapter.notifyDataSetChanged();
                        // Same replace-first-match step as in the delete callback, keeping one
                        // type-1 entry.
                        for (int i = 0; i < resourceBeanArrayList.size(); i++) {
                            if (resourceBeanArrayList.get(i).getType() == 1) {
                                LogUtil.logError("remove=" + i);
                                resourceBeanArrayList.remove(i);
                                break;
                            }
                        }
                        resourceBeanArrayList.add(qqResourceInformationBean);
                        LogUtil.logError("resourceBeanArrayList=" + resourceBeanArrayList.size());
                        break;
                    case 2:
                        // Same insert-or-overwrite rule, applied to the type-2 list.
                        if (position < 3) {
                            weChatStringList.add(position, uploadPhotoData.getBody().get(0).getEtag());
                        } else if (position == 3) {
                            weChatStringList.set(weChatStringList.size() - 1, uploadPhotoData.getBody().get(0).getEtag());
                        }
                        weChatResourceInformationBean.setShot(weChatStringList);
                        weChatResourceItemAdapter.notifyDataSetChanged();
                        for (int i = 0; i < resourceBeanArrayList.size(); i++) {
                            if (resourceBeanArrayList.get(i).getType() == 2) {
                                resourceBeanArrayList.remove(i);
                                break;
                            }
                        }
                        resourceBeanArrayList.add(weChatResourceInformationBean);
                        LogUtil.logError("resourceBeanArrayList=" + resourceBeanArrayList.size());
                        break;
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        if (pd != null && pd.isShowing()) pd.cancel();
        // errorMsg is not shown; the user sees the generic net_error toast.
        CommonUtils.showShortToast(mContext, getString(R.string.net_error));
    }

    @Override
    public void hideLoading() {

    }

    public final void loadExistingResources(Personal personal) {
        LogUtil.logError("personal.getResInfo()=" + personal.getResInfo());
        // With resInfo, each type's list is taken from its matching bean, and a type absent from
        // resInfo keeps an empty list. Without resInfo, each list starts as a single
        // default_String entry.
        if (personal.getResInfo() != null) {
            for (int i = 0; i < personal.getResInfo().size(); i++) {
                ResourceInformationBean resourceInformationBean = personal.getResInfo().get(i);
                if (resourceInformationBean.getType() == 1) {
                    qqResourceInformationBean.setType(1);
                    // This replaces the list object, so setShot is needed for the adapter, built
                    // on this bean, to see it. Deletes and uploads then change this loaded list.
                    qqStringList = resourceInformationBean.getShot();
                    qqResourceInformationBean.setShot(qqStringList);
                }
                if (resourceInformationBean.getType() == 2) {
                    weChatResourceInformationBean.setType(2);
                    weChatStringList = resourceInformationBean.getShot();
                    weChatResourceInformationBean.setShot(weChatStringList);
                }
            }
        } else {
            qqStringList.add(getString(R.string.default_String));
            weChatStringList.add(getString(R.string.default_String));
        }
        // Needed because the adapters were created before this data was loaded.
        qqResourceItemAdapter.notifyDataSetChanged();
        weChatResourceItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPersonCertificateLoaded(PersonCertificateInformationData personCertificateInformationData) {

    }

    @Override
    public void onPersonCertificateSaved(PersonCertificateInformationData personCertificateInformationData) {
        if (personCertificateInformationData != null) {
            LogUtil.logError("updatePersonalInformation code=" + personCertificateInformationData.getReturncode());
            // Code 0 opens BindResourceDialogView and code 1 shows submit_fail; any other code
            // does nothing.
            switch (personCertificateInformationData.getReturncode()) {
                case 0:
                    startActivity(new Intent(mContext, BindResourceDialogView.class));
                    break;
                case 1:
                    CommonUtils.showShortToast(mContext, getString(R.string.submit_fail));
                    break;
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the progress dialog is closed here, and the key is still passed to super.
            if (pd != null && pd.isShowing()) pd.cancel();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes the @AfterPermissionGranted rerun of
        // uploadPhoto happen.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroy() {
        // Clears the bound views and the submit listener; unbind throws if called twice.
        unbinder.unbind();
        super.onDestroy();
    }
}
