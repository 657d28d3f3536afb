/*
 * Lets a user fill in and submit a company certification: company name, region, contacts, credit
 * code and a license picture. On creation it binds views, creates two presenters with this
 * activity as their callback, and starts DistrictLoadTask. That task parses a bundled district
 * list into three parallel lists and only then asks the company presenter for the saved record,
 * which onCompanyInfoSaved uses to fill the form and to set editability from its status. The
 * picture flow runs from the popup menu to the gallery or camera, then an optional crop, a save
 * and an upload, with the returned address kept in imageUrl. submitCompany validates the fields in
 * a fixed order, copies them into the shared company object and sends it, and onCompanyInfo closes
 * the screen on success.
 */
package com.belledor.xyboke.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import app.presenter.UserInfoPresenter;
import app.presenter.CompanyPresenter;
import app.crowd.callback.UserInfoView;
import app.crowd.callback.CompanyInfoCallback;
import app.util.FileUtils;
import app.util.JsonUtils;
import app.util.LogUtil;
import app.util.PhoneUtils;
import app.util.CommonUtils;
import app.group.popup.SelectPicPopup;

import com.google.gson.Gson;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CompanyInformationData;
import com.belledor.xyboke.bean.DistrictBean;
import com.belledor.xyboke.bean.DistrictCityBean;
import com.belledor.xyboke.bean.DistrictProvinceBean;
import com.belledor.xyboke.bean.UpdateUserInformationData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.bean.UserInformationData;
import com.belledor.xyboke.bean.requestBean.Company;
import com.belledor.xyboke.bean.requestBean.UserInfo;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.UploadPhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AfterPermissionGranted;

public class CompanyCertificationActivity extends BaseActivity implements TopBarView.TopBarClickListener, CompanyInfoCallback, UserInfoView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.contact_name_editText)
    public EditText contactNameEditText;
    @BindView(R.id.contact_number_editText)
    public EditText contactNumberEditText;
    @BindView(R.id.contact_email_editText)
    public EditText contactEmailEditText;
    @BindView(R.id.credit_code_editText)
    public EditText creditCodeEditText;
    @BindView(R.id.submit_Button)
    public Button submitButton;
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.uploadPhotoView)
    public UploadPhotoView uploadPhotoView;
    @BindView(R.id.province_value_TextView)
    public TextView provinceValueTextView;
    @BindView(R.id.province_spinner)
    public ImageView provinceSpinner;
    @BindView(R.id.city_value_TextView)
    public TextView cityValueTextView;
    @BindView(R.id.district_TextView)
    public TextView districtTextView;
    @BindView(R.id.city_spinner)
    public ImageView citySpinner;
    @BindView(R.id.company_name_EditText)
    public EditText companyNameEditText;
    @BindView(R.id.province_RelativeLayout)
    public RelativeLayout provinceRelativeLayout;
    @BindView(R.id.city_RelativeLayout)
    public RelativeLayout cityRelativeLayout;
    @BindView(R.id.duty_name_editText)
    public EditText dutyNameEditText;
    /**
     * Set to this activity in onCreate and used as the context for presenters, dialogs, toasts and
     * Glide.
     */
    public Context mContext;
    /**
     * Created in onCreate; its upload and update results come back through showUploadResource,
     * showUpdateUserInfo and showError.
     */
    public UserInfoPresenter updateUserInformationImpl;
    /**
     * Created in onCreate; its fetch result arrives in onCompanyInfoSaved and its submit result in
     * onCompanyInfo.
     */
    public CompanyPresenter companyCertificationPresenter;
    //选择图片或者相机重新设置图片
    public File takeFile;
    //从相册选择的原图的地址
    public Uri photoUri;
    //本地图片地址
    public String picPath;
    public UserInformationData userInformationData;
    public SelectPicPopup menuWindow; // 自定义弹出框类
    /**
     * Address of the license picture. It is set from the saved record or from a successful upload,
     * cleared by the delete action, and must be non-empty for submitCompany to send.
     */
    public String imageUrl;
    public Intent lastIntent;
    public Unbinder unbinder;
    /**
     * Shown before each upload and cancelled by showUploadResource, showUpdateUserInfo, showError
     * or the back key.
     */
    public ProgressDialog pd;//上传图片进度对话框
    public TimePickerView pvTime;
    /**
     * Built on first use by showCityPicker and reused afterwards.
     */
    public OptionsPickerView pvOptions;
    /**
     * Three parallel lists filled by DistrictLoadTask. Index i refers to the same province in
     * each, and options3Items.get(i).get(j) holds the districts of city
     * options2Items.get(i).get(j).
     */
    public ArrayList<DistrictProvinceBean> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<DistrictCityBean>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();
    /**
     * Shared request object. It is replaced by the saved record when that loads, updated by the
     * picker and by submitCompany, and then sent as is, so region ids from the saved record carry
     * over to the next submit.
     */
    public Company company = new Company();
    public UserInfo mUserInfo = new UserInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_certification);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // was just set.
        unbinder = ButterKnife.bind(this);
        this.mContext = this;

        updateUserInformationImpl = new UserInfoPresenter(mContext, this);
        companyCertificationPresenter = new CompanyPresenter(mContext, this);
        onViewClicked(getLayoutInflater().inflate(R.layout.activity_company_certification, null));
        topbar.setClickListener(this);
        // District data is parsed off the main thread; the saved company record is fetched only
        // after parsing finishes.
        new DistrictLoadTask(mContext).execute();
    }

    /**
     * 异步线程解析城市三级联动的数据
     */
    public class DistrictLoadTask extends AsyncTask<Void, Integer, Integer> {

        public Context context;

        public DistrictLoadTask(Context context) {
            this.context = context;
        }

        /**
         * Reads district.json from the assets and parses it into provinces. It then copies each
         * province's cities and districts into fresh beans so that the three option lists stay
         * index-aligned for the picker. Example: a second province (i = 1) with three cities adds
         * one list of three city beans to options2Items and one list of three district lists to
         * options3Items. It always returns null, and onPostExecute ignores its argument.
         */
        @Override
        public Integer doInBackground(Void... arg0) {
            JsonUtils jsonUtils = new JsonUtils();
            //解析市县数据
            String districtJson = jsonUtils.readAssetFile(context, "district.json");
            ArrayList<DistrictProvinceBean> districtProvinceBeans = parseDistrictJson(districtJson);
            // options1Items is replaced, while options2Items and options3Items are appended to.
            // Running the task a second time would leave the city and district lists longer than
            // the province list.
            options1Items = districtProvinceBeans;
            /**
             * 添加城市数据和区县数据
             */
            for (int i = 0; i < districtProvinceBeans.size(); i++) {
                ArrayList<DistrictCityBean> options2Item = new ArrayList<>();
                ArrayList<ArrayList<DistrictBean>> options3Item = new ArrayList<>();
                //添加城市数据
                for (int j = 0; j < districtProvinceBeans.get(i).getCityList().size(); j++) {
                    DistrictCityBean districtCityBean = new DistrictCityBean();
                    districtCityBean.setCname(districtProvinceBeans.get(i).getCityList().get(j).getCname());
                    districtCityBean.setCid(districtProvinceBeans.get(i).getCityList().get(j).getCid());
                    districtCityBean.setPid(districtProvinceBeans.get(i).getCityList().get(j).getPid());
                    //添加区县数据
                    ArrayList<DistrictBean> districtBeen = new ArrayList<>();
                    for (int k = 0; k < districtProvinceBeans.get(i).getCityList().get(j).getDistrictList().size(); k++) {
                        DistrictBean districtBean = new DistrictBean();
                        districtBean.setDname(districtProvinceBeans.get(i).getCityList().get(j).getDistrictList().get(k).getDname());
                        districtBean.setCid(districtProvinceBeans.get(i).getCityList().get(j).getDistrictList().get(k).getCid());
                        districtBean.setDid(districtProvinceBeans.get(i).getCityList().get(j).getDistrictList().get(k).getDid());
                        districtBean.setPid(districtProvinceBeans.get(i).getCityList().get(j).getDistrictList().get(k).getPid());
                        districtBeen.add(districtBean);
                    }
                    // The same district list object goes into options3Item and onto the city bean.
                    options3Item.add(districtBeen);
                    districtCityBean.setDistrictList(districtBeen);
                    options2Item.add(districtCityBean);
                }
                options2Items.add(options2Item);
                options3Items.add(options3Item);
                // These logs run inside the outer loop, once per province.
                LogUtil.logError("options1Items=" + options1Items.size());
                LogUtil.logError("options2Items=" + options2Items.size());
                LogUtil.logError("options3Items=" + options3Items.size());
            }
            return null;
        }

        /**
         * Runs on the main thread after parsing. Starting the fetch here means
         * showCompanyInformation finds the lookup lists already filled when it maps ids to names.
         */
        @Override
        public void onPostExecute(Integer size) {
            super.onPostExecute(size);
            LogUtil.logError("onPostExecute");
            companyCertificationPresenter.getCompanyInformation(BaseActivity.uid, BaseActivity.token);
        }
    }

    /**
     * 选择图片或者照相完成
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;resultCode=" + resultCode + " ;data=" + data);
        // Request codes: 101 is a gallery pick from pickFromGallery, 102 is a camera capture from
        // the popup menu, and 103 is a crop from cropPhoto.
        switch (requestCode) {
            case 101:
                // For 101 the resultCode is not checked; any non-null data is passed on, and
                // handlePickedPhoto shows an error toast when it holds no Uri.
                if (data != null) {
                    handlePickedPhoto(data);
                }
                break;
            case 102:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // On N and later the full photo in takeFile is uploaded directly without cropping,
                // and a media scan broadcast then registers the file. Older versions crop the
                // photo from the fixed external path that the camera intent was given.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
                    updateUserInformationImpl.uploadResource(uid, token, "license", takeFile);
                    //发送更新广播
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(takeFile);
                    intent.setData(uri);
                    this.sendBroadcast(intent);
                } else {
                    cropPhoto(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/XYBOKE/avatarImage.jpg")));// 拍的照片是原图，现在要裁剪未合适尺寸
                }
                break;
            case 103:
                // The crop result carries the bitmap in its extras because cropPhoto asks for
                // return-data.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        setPicToView(data);    // 返回的data需要调用setPicToView()方法来将其设置到图片控件中
                    }
                }
                break;
        }
    }

    /**
     * 处理请求请求系统相册并且结果图片返回
     *
     * @param data 需要操作的图片
     */
    public final void handlePickedPhoto(Intent data) {
        // Returns early after starting a crop, and falls through to the error toast when data or
        // its Uri is null.
        if (data != null) {
            photoUri = data.getData();
            LogUtil.logError("photoUri=" + photoUri);
            if (photoUri != null) {
                cropPhoto(photoUri);
                return;
            }
        }
        CommonUtils.showShortToast(this, getString(R.string.select_photo_wrong));
    }

    /**
     * 裁剪图片的方法
     */
    public void cropPhoto(Uri uri) {
        // Asks for a square 300 by 300 crop returned as a bitmap in the result's data extra, which
        // setPicToView reads under request code 103.
        Intent intent = new Intent("com.android.camera.action.CROP");        //构建隐式Intent 调用系统裁剪程序
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");       //设置裁剪以外的区域的描述
        intent.putExtra("aspectX", 1);       // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);      // 输出图片大小
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);       // 数据是否保留在了data字段中，否是uri中
        startActivityForResult(intent, 103);      //裁剪图片的请求码
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key cancels an open upload dialog and still passes the event on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pd != null) {
                if (pd.isShowing()) {
                    pd.cancel();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate; calling unbind a second time would throw.
        unbinder.unbind();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    /**
     * The top bar's right action does nothing on this screen.
     */
    @Override
    public void onRightClicked() {

    }

    /**
     * Shared error callback for both presenters. It closes any open progress dialog and shows a
     * generic network error, ignoring errorMessage.
     */
    @Override
    public void showError(String errorMessage) {
        //取消对话框
        if (pd != null) {
            if (pd.isShowing()) {
                pd.cancel();
            }
        }
        CommonUtils.showShortToast(mContext, getString(R.string.net_error));
    }

    @Override
    public void showUpdateUserInfo(UpdateUserInformationData updateUserInformationData) {
        // Only return codes 0 and 1 produce a toast; other codes just close the dialog.
        if (updateUserInformationData != null) {
            LogUtil.logError("uploadUserHeadPhotoData=" + updateUserInformationData.getReturncode());
            pd.cancel();
            switch (updateUserInformationData.getReturncode()) {
                case 0:
                    CommonUtils.showShortToast(mContext, getString(R.string.certificate_succeed));
                    break;
                case 1:
                    CommonUtils.showShortToast(mContext, getString(R.string.certificate_fail));
                    break;
            }
        }
    }

    @Override
    public void showUploadResource(UploadResourceData uploadResourceData) {
        // On code 0 the etag of the first body entry becomes imageUrl, which submitCompany later
        // sends as the license picture, and the image is shown in the upload view. Other codes
        // besides 1 only close the dialog.
        if (uploadResourceData != null) {
            LogUtil.logError("uploadUserHeadPhotoData=" + uploadResourceData.getReturncode());
            pd.cancel();
            switch (uploadResourceData.getReturncode()) {
                case 0:
                    List<UploadResourceData.UploadResourceBean> bodyBeanList = uploadResourceData.getBody();
                    UploadResourceData.UploadResourceBean bodyBean = bodyBeanList.get(0);
                    imageUrl = bodyBean.getEtag();
                    LogUtil.logError("imageUrl=" + imageUrl);
                    //显示上传的图片
                    Glide.with(mContext).load(imageUrl).into(uploadPhotoView.mainImageView);
                    break;
                case 1:
                    CommonUtils.showShortToast(mContext, getString(R.string.upload_fail));
                    break;
            }
        }
    }

    /**
     * 获取照相之后的图片
     */
    public final void setPicToView(Intent picData) {
        // The cropped bitmap is saved under a fixed name in the app's directory, read back as a
        // file and uploaded with resource type license. The dialog opened here is closed by
        // showUploadResource or showError, and nothing happens when the result has no extras.
        LogUtil.logError("setPicToView");
        Bundle bundle = picData.getExtras();
        if (bundle != null) {
            //获得相机照片位图数据
            final Bitmap bitmap = bundle.getParcelable("data");
            //开始上传文件
            pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
            //保存裁剪完之后的图片数据
            String pictureName = "companyImage.jpg";
            FileUtils.saveBitmapToDir(mContext, pictureName, bitmap);
            //读取保存的图片
            File file = FileUtils.getFileInDir(mContext, pictureName);
            LogUtil.logError("file=" + file.length());
            LogUtil.logError("file=" + file.getAbsolutePath());
            updateUserInformationImpl.uploadResource(uid, token, "license", file);
        }
    }

    @Override
    public void onCompanyInfo(CompanyInformationData companyCertificationData) {
        // Result of updateCompanyInformation: code 0 shows success and closes the screen, while
        // code 1 keeps the form open for another try.
        if (companyCertificationData != null) {
            int returncode = companyCertificationData.getReturncode();
            switch (returncode) {
                case 0:
                    //提交成功
                    CommonUtils.showShortToast(mContext, getString(R.string.submit_success));
                    finish();
                    break;
                case 1:
                    CommonUtils.showShortToast(mContext, getString(R.string.submit_fail));
                    break;
            }
        }
    }

    @Override
    public void onCompanyInfoSaved(CompanyInformationData companyInformationData) {
        // Result of getCompanyInformation. On code 0 the saved record replaces company, so its ids
        // and fields become the base for the next submit.
        if (companyInformationData != null) {
            if (companyInformationData.getReturncode() == 0) {
                company = companyInformationData.getBody();
                showCompanyInformation(company);
            }
        }
    }

    /**
     * Fills the form from bodyBean and turns its province, city and district ids into names by
     * scanning the lists DistrictLoadTask built. An id with no match leaves that label unchanged.
     */
    public final void showCompanyInformation(Company bodyBean) {
        if (bodyBean != null) {
            LogUtil.logError("showCompanyInformation=" + bodyBean.getStatus());
            LogUtil.logError("showCompanyInformation=" + bodyBean.getEmail());
            LogUtil.logError("showCompanyInformation=" + bodyBean.getUid());
            LogUtil.logError("showCompanyInformation=" + bodyBean.getContacts());
            LogUtil.logError("showCompanyInformation=" + bodyBean.getDuty());
            LogUtil.logError("showCompanyInformation=" + bodyBean.getLicense());
            LogUtil.logError("showCompanyInformation=" + bodyBean.getLicensepic());
            LogUtil.logError("showCompanyInformation=" + bodyBean.getName());
            LogUtil.logError("showCompanyInformation=" + bodyBean.getTel());
            LogUtil.logError("showCompanyInformation=" + bodyBean.getCid());
            LogUtil.logError("showCompanyInformation=" + bodyBean.getPid());
            LogUtil.logError("showCompanyInformation=" + options1Items.size());
            LogUtil.logError("showCompanyInformation=" + options2Items.size());
            companyNameEditText.setText(bodyBean.getName());
            int pid = bodyBean.getPid();
            // The province search stops at the first match.
            for (int i = 0; i < options1Items.size(); i++) {
                if (pid == options1Items.get(i).getPid()) {
                    provinceValueTextView.setText(options1Items.get(i).getPname());
                    break;
                }
            }
            int cid = bodyBean.getCid();
            // The break leaves only the inner loop, so the scan goes on through later provinces;
            // if a city id appears more than once, the last match sets the label.
            for (int i = 0; i < options2Items.size(); i++) {
                ArrayList<DistrictCityBean> options2Item = options2Items.get(i);
                for (int j = 0; j < options2Item.size(); j++) {
                    if (cid == options2Item.get(j).getCid()) {
                        cityValueTextView.setText(options2Item.get(j).getCname());
                        break;
                    }
                }
            }
            // Here too the break ends only the innermost loop, so every province and city is still
            // scanned for the district id.
            for (int i = 0; i < options3Items.size(); i++) {
                ArrayList<ArrayList<DistrictBean>> options3Item = options3Items.get(i);
                for (int j = 0; j < options3Item.size(); j++) {
                    ArrayList<DistrictBean> districtBeans = options3Item.get(j);
                    for (int k = 0; k < districtBeans.size(); k++) {
                        if (districtBeans.get(k).getDid() == bodyBean.getDid()) {
                            districtTextView.setText(districtBeans.get(k).getDname());
                            break;
                        }
                    }
                }
            }
            contactNameEditText.setText(bodyBean.getContacts());
            contactNumberEditText.setText(bodyBean.getTel());
            contactEmailEditText.setText(bodyBean.getEmail());
            dutyNameEditText.setText(bodyBean.getDuty());
            creditCodeEditText.setText(bodyBean.getLicense());
            // imageUrl is taken from the record, so a resubmit without a new upload still passes
            // the picture check.
            imageUrl = bodyBean.getLicensepic();
            // Status -2 and 1 lock the form, while -1, 0 and 2 unlock it and show the submit
            // button; any other value leaves the form as laid out.
            switch (bodyBean.getStatus()) {
                case -2:
                    disableEditing();
                    break;
                case -1:
                    enableEditing();
                    break;
                case 0:
                    enableEditing();
                    break;
                case 1:
                    disableEditing();
                    break;
                case 2:
                    enableEditing();
                    break;
            }
            Glide.with(mContext).load(bodyBean.getLicensepic()).into(uploadPhotoView.mainImageView);
        }
    }

    /**
     * 获取city数据解析城市列表
     *
     * @param result district.json 中的Json格式数据
     * @return 解析成功的集合列表
     */
    public final ArrayList<DistrictProvinceBean> parseDistrictJson(String result) {
        // Each array element is turned into a province bean with Gson. On any parse error the
        // provinces read so far are returned, and input that is not a JSON array gives an empty
        // list.
        ArrayList<DistrictProvinceBean> provinces = new ArrayList<>();
        try {
            JSONArray provinceArray = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject jsonObject = provinceArray.optJSONObject(i);
                DistrictProvinceBean districtProvinceBean = gson.fromJson(jsonObject.toString(), DistrictProvinceBean.class);
                provinces.add(districtProvinceBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinces;
    }

    /**
     * 条件选择器
     */
    public final void showCityPicker() {
        //弹出条件选择器
        if (pvOptions == null) {
            // The picker is built and given the three lists only on first use, so later calls
            // reuse it with the lists bound at that time.
            pvOptions = new OptionsPickerView.Builder(CompanyCertificationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String provinceName = options1Items.get(options1).getPickerViewText();
                    provinceValueTextView.setText(provinceName);
                    LogUtil.logError("ProvinceID=" + options1Items.get(options1).getPid());
                    String cityName = options2Items.get(options1).get(options2).getCname();
                    LogUtil.logError("ProvinceID=" + options2Items.get(options1).get(options2).getCid());
                    String districtName = options3Items.get(options1).get(options2).get(options3).getDname();
                    cityValueTextView.setText(cityName);
                    districtTextView.setText(districtName);

                    // The selected ids go into company, which submitCompany checks and sends; the
                    // labels are never read back.
                    company.setPid(options1Items.get(options1).getPid());
                    company.setCid(options2Items.get(options1).get(options2).getCid());
                    company.setDid(options3Items.get(options1).get(options2).get(options3).getDid());
                }
            }).setTitleText(getString(R.string.city_select))
                    .setDividerColor(Color.BLACK)//确定按钮文字颜色
                    .setTextColorCenter(Color.BLACK)//取消按钮文字颜色
                    .setContentTextSize(20)//滚轮文字的大小
                    .setCancelText(getString(R.string.cancel))//取消按钮文字
                    .setSubmitText(getString(R.string.ok))//确定按钮文字
                    .build();//返回实例化对象
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        }
        //弹出条件选择器
        pvOptions.show();
    }



    //打开系统相册
    public final void pickFromGallery() {
        // The gallery result comes back to onActivityResult under request code 101.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);    // 打开系统相册的Intent
        startActivityForResult(intent, 101);// 打开系统相册
    }


    /**
     * 为弹出窗口实现监听类
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // Dismisses the popup before acting on either button.
        @Override
        public void onClick(View v) {
            // 隐藏弹出窗口
            menuWindow.dismiss();
            switch (v.getId()) {
                // 打开相册
                case R.id.open_album_Button:
                    pickFromGallery();
                    break;
                // 打开相机
                case R.id.open_camera_Button:
                    // The camera opens only when camera, storage write and audio recording
                    // permissions are all granted. These are checked here but not requested, so a
                    // missing one just shows a long toast.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                    PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) ==
                                    PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 打开系统相机的IntentAction
                        // 如果打开相机要用照片则要在调用Intent的时候传递一个照片的full-size的路径
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // On N and later the photo goes to the app's external files directory
                            // through a FileProvider content Uri. takeFile is kept so the 102
                            // result can upload it, and the authority string has to match the
                            // provider declared for the app.
                            File file = new File(mContext.getExternalFilesDir(null), "");
                            takeFile = new File(file, "avatarImage.jpg");
                            Uri contentUri = FileProvider.getUriForFile(mContext, "com.belledor.XYBK.fileProvider", takeFile);//通过FileProvider创建一个content类型的Uri
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            // Before N this output path must equal the one that onActivityResult
                            // crops for 102.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/XYBOKE/avatarImage.jpg")));// 指定照片输出路径和名称，保存原尺寸照片
                        }
                        startActivityForResult(intent, 102);// 打开系统相机
                    } else {
                        Toast.makeText(mContext, "请在应用管理中打开“相机,读写存储,录音”访问权限！", Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 显示选择图片菜单方法
     */
    @AfterPermissionGranted(1001)
    public void uploadPhoto() {
        // With read storage permission the picture menu opens right away. Otherwise
        // EasyPermissions asks for the permission under code 1001, and the
        // AfterPermissionGranted(1001) annotation makes it call this method again once the
        // permission is granted, so the two codes must stay equal.
        String[] permissionRead = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, permissionRead)) {
            LogUtil.logError("hasPermissions");
            // 选择图片
            showPhotoMenu();
        } else {
            // 请求外部存储文件读写权限
            EasyPermissions.requestPermissions(this, getString(R.string.read_external_storage), 1001, permissionRead);
            LogUtil.logError("requestPermissions");
        }
    }

    /**
     * 显示拍照菜单
     */
    public final void showPhotoMenu() {
        // 实例化SelectPicPopup
        if (menuWindow == null) {
            // The popup is created once and reused, anchored to the bottom center of the root
            // layout.
            menuWindow = new SelectPicPopup(mContext, itemsOnClick);
        }
        // 显示窗口
        menuWindow.showAtLocation((View) findViewById(R.id.company_certification_Layout), Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result is what lets EasyPermissions rerun uploadPhoto after a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The grant and denial callbacks are empty; a grant is handled through the annotated
     * uploadPhoto.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @OnClick({R.id.submit_Button, R.id.city_RelativeLayout, R.id.province_RelativeLayout})
    public void onViewClicked(View view) {
        // Submit validates and sends the form. Both region rows hide an implicitly shown soft
        // keyboard and open the same three-level picker.
        switch (view.getId()) {
            case R.id.submit_Button:
                submitCompany();
                break;
            case R.id.province_RelativeLayout:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //如果window上view获取焦点 && view不为空
                if (inputMethodManager.isActive()) {
                    //切换软键盘，隐藏时只隐藏非显式打开的软键盘
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
                showCityPicker();
                break;
            case R.id.city_RelativeLayout:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //如果window上view获取焦点 && view不为空
                if (imm.isActive()) {
                    //切换软键盘，隐藏时只隐藏非显式打开的软键盘
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
                showCityPicker();
                break;
        }
    }

    /**
     * 不可编辑
     */
    public final void disableEditing() {
        // TYPE_NULL stops the keyboard from opening for these fields. The submit button is not
        // hidden here; only enableEditing changes its visibility.
        companyNameEditText.setInputType(InputType.TYPE_NULL);
        contactNameEditText.setInputType(InputType.TYPE_NULL);
        contactNumberEditText.setInputType(InputType.TYPE_NULL);
        contactEmailEditText.setInputType(InputType.TYPE_NULL);
        dutyNameEditText.setInputType(InputType.TYPE_NULL);
        creditCodeEditText.setInputType(InputType.TYPE_NULL);
        uploadPhotoView.setClick(false);
    }

    /**
     * 可编辑
     */
    public final void enableEditing() {
        companyNameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        contactNameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        contactNumberEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        contactEmailEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        dutyNameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        creditCodeEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        submitButton.setVisibility(View.VISIBLE);

        // A tap on the picture starts the permission check and picture menu. Delete clears
        // imageUrl and the image, so submitCompany will ask for a new upload.
        uploadPhotoView.setClickListener(new UploadPhotoView.PhotoClickListener() {
            @Override
            public void onImageClick() {//显示选择图片面板
                uploadPhoto();
            }

            @Override
            public void onDeleteClick() {//删除图片
                imageUrl = null;
                uploadPhotoView.mainImageView.setImageBitmap(null);
            }
        });
    }

    public final void submitCompany() {
        // Nothing happens when uid is null or empty. Otherwise the fields are checked in the order
        // name, contact, phone, email, duty, credit code, picture and region, and the first
        // failure shows its own tip and stops. Example: if name and contact are filled but
        // PhoneUtils rejects the phone number, the phone tip appears and the email is never
        // checked.
        if (uid != null && !uid.equals("")) {
            company.setUid(uid);
            String companyName = companyNameEditText.getText().toString().trim();
            String contactName = contactNameEditText.getText().toString().trim();
            String contactNumber = contactNumberEditText.getText().toString().trim();
            String contactEmail = contactEmailEditText.getText().toString().trim();
            // The credit code is stored with setLicense. The picture URL comes from imageUrl.
            String creditCode = creditCodeEditText.getText().toString().trim();
            String duty = dutyNameEditText.getText().toString().trim();
            // Each passing value is written into company before the next check, so after a failed
            // attempt company holds the values up to that point.
            if (!CommonUtils.isNullOrEmpty(companyName)) {
                company.setName(companyName);
                if (!CommonUtils.isNullOrEmpty(contactName)) {
                    company.setContacts(contactName);
                    if (!CommonUtils.isNullOrEmpty(contactNumber) && PhoneUtils.isPhoneNumber(mContext, contactNumber)) {
                        company.setTel(contactNumber);
                        if (!CommonUtils.isNullOrEmpty(contactEmail) && CommonUtils.isValidEmail(contactEmail)) {
                            company.setEmail(contactEmail);
                            if (!CommonUtils.isNullOrEmpty(duty)) {
                                company.setDuty(duty);
                                if (!CommonUtils.isNullOrEmpty(creditCode)) {
                                    company.setLicense(creditCode);
                                    if (!CommonUtils.isNullOrEmpty(imageUrl)) {
                                        company.setLicensepic(imageUrl);
                                        // Region ids come from the picker or the saved record, and
                                        // zero for either one counts as no region chosen.
                                        if (company.getCid() != 0 && company.getPid() != 0) {
                                            LogUtil.logError("company=" + company.getContacts());
                                            LogUtil.logError("company=" + company.getEmail());
                                            LogUtil.logError("company=" + company.getUid());
                                            // The reply arrives in onCompanyInfo.
                                            companyCertificationPresenter.updateCompanyInformation(BaseActivity.uid, BaseActivity.token, company);
                                        } else {
                                            CommonUtils.showShortToast(mContext, getString(R.string.select_city_tip));
                                        }
                                    } else {
                                        CommonUtils.showShortToast(mContext, getString(R.string.image_not_upload));
                                    }
                                } else {
                                    CommonUtils.showShortToast(mContext, getString(R.string.certificate_not_input));
                                }
                            } else {
                                CommonUtils.showShortToast(mContext, getString(R.string.input_information_contact_duty_tips));
                            }
                        } else {
                            CommonUtils.showShortToast(mContext, getString(R.string.input_information_contact_email_tips));
                        }
                    } else {
                        CommonUtils.showShortToast(mContext, getString(R.string.input_information_contact_phone_tips));
                    }
                } else {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_information_contact_tips));
                }
            } else {
                CommonUtils.showShortToast(mContext, getString(R.string.input_information_name_tips));
            }
        }
    }
}
