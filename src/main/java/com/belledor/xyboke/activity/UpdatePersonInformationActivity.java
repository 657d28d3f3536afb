/*
 * Lets a user edit a profile received as a serialized UserInfo in the "personInformation" extra,
 * and save it back. Coded fields ("0", "1", …) are rendered as string resources. The rows,
 * birthday picker, signature dialog and photo pickers each start a sub-activity or dialog, and
 * onActivityResult folds each result into newUserInfo, the object sent on save. Avatar images go
 * through one of two presenters, and the returned etag becomes the icon on both UserInfo fields.
 * The pd progress dialog is shared by every upload path and cancelled in the callbacks. The save
 * button stays disabled until a save callback or error arrives.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;

import app.presenter.UploadResourcePresenter;
import app.presenter.UserInfoPresenter;
import app.crowd.callback.UploadResourceCallback;
import app.crowd.callback.UserInfoView;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LogUtil;
import app.util.MediaPickLauncher;
import app.util.ToastUtils;
import app.group.popup.SelectPicPopup;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.UpdateUserInformationData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.bean.requestBean.UserInfo;
import com.belledor.xyboke.view.AddDepartmentDialogView;
import com.belledor.xyboke.view.CircleImageView;
import com.belledor.xyboke.view.TopBarView;
import com.vincent.filepicker.filter.entity.ImageFile;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view for two presenters, UserInfoView and UploadResourceCallback, as the top bar's
 * click listener and as the permission callback target for EasyPermissions.
 */
public class UpdatePersonInformationActivity extends BaseActivity implements UserInfoView, TopBarView.TopBarClickListener ,
        EasyPermissions.PermissionCallbacks ,UploadResourceCallback{

    @BindView(R.id.photo_layout)
    RelativeLayout photoLayout;
    @BindView(R.id.nickname_values)
    EditText nicknameValues;
    @BindView(R.id.nick_layout)
    RelativeLayout nickLayout;
    @BindView(R.id.account_values)
    TextView accountValues;
    @BindView(R.id.income_values)
    TextView incomeValues;
    @BindView(R.id.birthday_values)
    TextView birthdayValues;
    @BindView(R.id.birthday_layout)
    RelativeLayout birthdayLayout;
    @BindView(R.id.sex_values)
    TextView sexValues;
    @BindView(R.id.sex_layout)
    RelativeLayout sexLayout;
    @BindView(R.id.age_values)
    TextView ageValues;
    @BindView(R.id.age_layout)
    RelativeLayout ageLayout;
    @BindView(R.id.industry_values)
    TextView industryValues;
    @BindView(R.id.industry_layout)
    RelativeLayout industryLayout;
    @BindView(R.id.position_values)
    TextView positionValues;
    @BindView(R.id.position_layout)
    RelativeLayout positionLayout;
    @BindView(R.id.hobby_values)
    TextView hobbyValues;
    @BindView(R.id.hobby_layout)
    RelativeLayout hobbyLayout;
    @BindView(R.id.shopping_values)
    TextView shoppingValues;
    @BindView(R.id.shopping_layout)
    RelativeLayout shoppingLayout;
    @BindView(R.id.managermony_values)
    TextView managermonyValues;
    @BindView(R.id.managermony_layout)
    RelativeLayout managermonyLayout;
    @BindView(R.id.live_values)
    TextView liveValues;
    @BindView(R.id.live_layout)
    RelativeLayout liveLayout;
    @BindView(R.id.travel_values)
    TextView travelValues;
    @BindView(R.id.travel_layout)
    RelativeLayout travelLayout;
    @BindView(R.id.income_layout)
    RelativeLayout incomeLayout;
    @BindView(R.id.signature_layout)
    RelativeLayout signatureLayout;
    @BindView(R.id.education_values)
    TextView educationValues;
    @BindView(R.id.education_layout)
    RelativeLayout educationLayout;
    @BindView(R.id.marriage_values)
    TextView marriageValues;
    @BindView(R.id.marriage_layout)
    RelativeLayout marriageLayout;
    @BindView(R.id.children_values)
    TextView childrenValues;
    @BindView(R.id.children_layout)
    RelativeLayout childrenLayout;
    @BindView(R.id.howUse_values)
    TextView howUseValues;
    @BindView(R.id.howuse_layout)
    RelativeLayout howuseLayout;
    @BindView(R.id.update_next_button)
    Button updateNextButton;
    @BindView(R.id.person_photo_imageView)
    CircleImageView personPhotoImageView;
    @BindView(R.id.changePhoto_TextView)
    TextView changePhotoTextView;
    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.signature_values)
    TextView signatureValues;
    @BindView(R.id.imageView17)
    ImageView imageView17;
    /**
     * Built on the first birthday tap and reused for later taps, so its listener keeps writing
     * into whatever newUserInfo refers to at selection time.
     */
    private TimePickerView pvTime;
    private UserInfoPresenter userInfoPresenter;
    /**
     * The profile as received. Until a selector result arrives under request 100 it is the same
     * instance as newUserInfo.
     */
    private UserInfo mUserInfo;//用户信息
    private UserInfo newUserInfo;//用户信息
    /**
     * Shopping labels indexed by code minus one, with three entries, so only shop codes 1 to 3
     * have a label.
     */
    private String[] mVals;
    /**
     * Hobby labels indexed by code minus one. Code 3 maps to the third entry, hobby_10.
     */
    private String[] mVals_hobby;
    private Context mContext;
    /**
     * The single progress dialog for all uploads. Each new upload overwrites it, and the result
     * callbacks, showError and the back key cancel it.
     */
    private ProgressDialog pd;
    /**
     * Created lazily on first use and kept, so the same popup and itemsOnClick listener are
     * reused.
     */
    private SelectPicPopup menuWindow;
    private final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 1001;
    private Uri photoUri;
    public String picPath;
    /**
     * Set only on the camera path on Android 7.0 and later. Result 102 reads it to upload the
     * captured photo.
     */
    private File takeFile;
    private Unbinder unbinder;
    /**
     * Overwritten for each image picked under request 256, so it ends up holding the last file's
     * path.
     */
    private String imagelocalPath;
    /**
     * Handles multi-image uploads from the media picker and reports through onUploadResource.
     * userInfoPresenter handles single-file avatar uploads.
     */
    private UploadResourcePresenter uploadResourceManagerPresenter;//上传
    private Intent lastIntent;
    /**
     * Every bound clickable row, the save button and the three photo controls route here, and the
     * view id picks the action.
     */
    @OnClick({R.id.signature_layout, R.id.age_layout, R.id.sex_layout, R.id.birthday_layout, R.id.children_layout,
            R.id.education_layout, R.id.marriage_layout, R.id.income_layout, R.id.travel_layout, R.id.live_layout, R.id.shopping_layout,
            R.id.managermony_layout, R.id.hobby_layout, R.id.position_layout, R.id.industry_layout, R.id.howuse_layout, R.id.update_next_button,
            R.id.person_photo_imageView, R.id.changePhoto_TextView, R.id.imageView17})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_next_button:
                LogUtil.logError("mUserInfo" + mUserInfo.getSex());
                LogUtil.logError("mUserInfo" + mUserInfo.getWork());
                LogUtil.logError("mUserInfo" + mUserInfo.getBorn());
                LogUtil.logError("mUserInfo" + mUserInfo.getIcon());
                LogUtil.logError("mUserInfo" + mUserInfo.getUid());
                LogUtil.logError("mUserInfo" + mUserInfo.getNick());
                LogUtil.logError("mUserInfo" + mUserInfo.getAge());

                // Saving needs newUserInfo, which is the received profile or the selector's copy
                // of it.
                if (newUserInfo != null) {
                    // An empty nickname stops the save with a toast before anything is sent, and
                    // the button stays enabled.
                    if (TextUtils.isEmpty(nicknameValues.getText().toString())){  //昵称不能为空
                        CommonUtils.showShortToast(mContext, getString(R.string.nickname_not_null));
                        return ;
                    }
                    // The nickname is taken from the edit text at save time, so typing in it needs
                    // no separate handler.
                    newUserInfo.setNick(nicknameValues.getText().toString());
                    // The mobile field is cleared on the object sent. While newUserInfo is still
                    // the same instance as mUserInfo, this also clears mUserInfo's mobile.
                    newUserInfo.setMobile(null);
                    userInfoPresenter.updateUserInfo(newUserInfo, token);
                    LogUtil.logError("newUserInfo=getHobbies=" + newUserInfo.getHobbies());
                    LogUtil.logError("newUserInfo=getShop=" + newUserInfo.getShop());
                    // The button is disabled to block repeat saves. showError and
                    // showUpdateUserInfo turn it back on.
                    updateNextButton.setEnabled(false);
                }
                break;

            case R.id.birthday_layout:
                showBirthdayPicker();// 年月日
                break;
            // All these rows open the same selector with the whole newUserInfo, so a single round
            // trip can change any of these fields.
            case R.id.income_layout:
            case R.id.age_layout:
            case R.id.sex_layout:
            case R.id.industry_layout:
            case R.id.position_layout:
            case R.id.hobby_layout:
            case R.id.shopping_layout:
            case R.id.managermony_layout:
            case R.id.live_layout:
            case R.id.travel_layout:
            case R.id.education_layout:
            case R.id.marriage_layout:
            case R.id.children_layout:
            case R.id.howuse_layout:
                openInformationSelect();
                break;
            case R.id.signature_layout:
                // Opens a dialog-style activity with role 10. Request 122 reads the entered text
                // from its "partName" extra as the signature.
                Intent authCodeIntent = new Intent(mContext, AddDepartmentDialogView.class);
                authCodeIntent.putExtra("role", 10);
                startActivityForResult(authCodeIntent, 122);
                break;
            case R.id.person_photo_imageView:
            case R.id.changePhoto_TextView:
            case R.id.imageView17:
                // Photo taps start the media picker under request 256, which uploads through
                // uploadResourceManagerPresenter. They do not go through uploadPhoto or the popup
                // menu.
                MediaPickLauncher.startPicker(this, 256);
                break;
        }
    }

    /**
     * 检查存储权限后弹出选择照片菜单
     */
    @AfterPermissionGranted(READ_EXTERNAL_STORAGE_REQUEST_CODE)
    public void uploadPhoto() {
        // Shows the photo menu at once if read-storage access is held, otherwise asks
        // EasyPermissions for it. Because of @AfterPermissionGranted, EasyPermissions calls this
        // method again after the user grants that request code, and the menu then opens.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean hasPermission = EasyPermissions.hasPermissions(mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        if (hasPermission) {
            LogUtil.logError("hasPermissions");
            showPhotoMenu();
        } else {
            EasyPermissions.requestPermissions(UpdatePersonInformationActivity.this, getString(R.string.read_external_storage),
                    READ_EXTERNAL_STORAGE_REQUEST_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
            LogUtil.logError("requestPermissions");
        }
    }

    /**
     * The popup is anchored at the bottom centre of the view with id mainLayout in the current
     * layout.
     */
    private void showPhotoMenu() {
        if (menuWindow == null)
            menuWindow = new SelectPicPopup(mContext, itemsOnClick);
        menuWindow.showAtLocation((View) this.findViewById(R.id.mainLayout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // The popup is dismissed before acting, so it closes whether the camera, the album or
        // neither is chosen.
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.open_camera_Button:

                    // All three permissions must already be granted. Nothing is requested here,
                    // and if any is missing the camera is not opened and only a toast is shown.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                                    == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // 7.0及以上通过FileProvider提供拍照输出的Uri
                            File fileDir = new File(mContext.getExternalFilesDir(null), "");
                            // The same file name is used every time, so each capture overwrites
                            // the previous one in the app's external files directory.
                            takeFile = new File(fileDir, "avatarImage.jpg");
                            Uri contentUri = FileProvider.getUriForFile(mContext,
                                    "com.belledor.XYBK.fileProvider", takeFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                            // Grants the camera app read access to the content Uri for this
                            // request.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            // Before 7.0 the camera writes to a fixed public path, and result 102
                            // rebuilds that same path to crop it.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory()
                                    + "/XYBOKE/avatarImage.jpg")));
                        }
                        startActivityForResult(intent, 102);
                    } else {
                        Toast.makeText(mContext, "请在应用管理中打开“相机,读写存储,录音”访问权限！",
                                Toast.LENGTH_LONG).show();
                    }

                    break;
                case R.id.open_album_Button:
                    openAlbum();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * The order matters: the layout must be set before ButterKnife.bind finds views, and binding
     * must finish before topbar is used. The presenters are created before any click can trigger a
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_information_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        topbar.setClickListener(this);
        userInfoPresenter = new UserInfoPresenter(mContext, this);
        uploadResourceManagerPresenter = new UploadResourcePresenter(mContext, this);
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("personInformation");
        // Both fields now point to one object. Edits made before a selector result, such as
        // birthday or icon, change mUserInfo as well.
        newUserInfo = mUserInfo;

        // Built here because getString needs the activity context, and showUserInfo, called below,
        // indexes these arrays.
        mVals = new String[]{getString(R.string.shopping_1), getString(R.string.shopping_2), getString(R.string.shopping_4),
        };
        mVals_hobby = new String[]{getString(R.string.hobby_1), getString(R.string.hobby_2), getString(R.string.hobby_10),
        };
        // The avatar starts loading before the text fields are filled, and a null icon URL leaves
        // the view's default image.
        loadAvatar(mUserInfo.getIcon());
        showUserInfo(mUserInfo);
    }

    /**
     * Glide loads the URL into the circular image view in the background. A later call for the
     * same view replaces the pending load.
     */
    private void loadAvatar(String urlString) {
        if (urlString != null) {
            Glide.with(mContext).load(urlString).into(personPhotoImageView);
        }
    }


    /**
     * Each coded field is compared against its known codes: "0" shows select_please and each
     * listed code shows its label. A code outside the listed range leaves the view's current text
     * unchanged, so after a selector round trip that text can be from the earlier render. Sex is
     * the exception: any code other than "0" or "1" shows the female label.
     */
    private void showUserInfo(UserInfo mUserInfo) {
        if (mUserInfo != null) {
            accountValues.setText(mUserInfo.getMobile());
            nicknameValues.setText(mUserInfo.getNick());
            signatureValues.setText(mUserInfo.getSign());
            if (mUserInfo.getSex().equals("0")) {
                sexValues.setText(getString(R.string.select_please));
            } else if (mUserInfo.getSex().equals("1")) {
                sexValues.setText(getString(R.string.sex_male));

            } else {
                sexValues.setText(getString(R.string.sex_woman));

            }
            // A missing birth date shows select_please. If formatting throws, the exception is
            // caught and the birthday text is left as it was.
            if (mUserInfo.getBorn() == null) {
                birthdayValues.setText(getString(R.string.select_please));

            } else {
                try {
                    String date = CommonUtils.formatTime((mUserInfo.getBorn()));
                    LogUtil.logError("date="+date);
                    birthdayValues.setText(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (mUserInfo.getAge().equals("0")) {
                ageValues.setText(getString(R.string.select_please));
            } else if (mUserInfo.getAge().equals("1")) {
                ageValues.setText(getString(R.string.age_1));
            } else if (mUserInfo.getAge().equals("2")) {
                ageValues.setText(getString(R.string.age_2));
            } else if (mUserInfo.getAge().equals("3")) {
                ageValues.setText(getString(R.string.age_3));
            } else if (mUserInfo.getAge().equals("4")) {
                ageValues.setText(getString(R.string.age_4));
            } else if (mUserInfo.getAge().equals("5")) {
                ageValues.setText(getString(R.string.age_5));
            } else if (mUserInfo.getAge().equals("6")) {
                ageValues.setText(getString(R.string.age_6));
            }
            // Industry codes "1" to "15" map to industry_1 … industry_15.
            if (mUserInfo.getWork().equals("0")) {
                industryValues.setText(getString(R.string.select_please));
            } else if (mUserInfo.getWork().equals("1")) {
                industryValues.setText(getString(R.string.industry_1));
            } else if (mUserInfo.getWork().equals("2")) {
                industryValues.setText(getString(R.string.industry_2));
            } else if (mUserInfo.getWork().equals("3")) {
                industryValues.setText(getString(R.string.industry_3));
            } else if (mUserInfo.getWork().equals("4")) {
                industryValues.setText(getString(R.string.industry_4));
            } else if (mUserInfo.getWork().equals("5")) {
                industryValues.setText(getString(R.string.industry_5));
            } else if (mUserInfo.getWork().equals("6")) {
                industryValues.setText(getString(R.string.industry_6));
            } else if (mUserInfo.getWork().equals("7")) {
                industryValues.setText(getString(R.string.industry_7));
            } else if (mUserInfo.getWork().equals("8")) {
                industryValues.setText(getString(R.string.industry_8));
            } else if (mUserInfo.getWork().equals("9")) {
                industryValues.setText(getString(R.string.industry_9));
            } else if (mUserInfo.getWork().equals("10")) {
                industryValues.setText(getString(R.string.industry_10));
            } else if (mUserInfo.getWork().equals("11")) {
                industryValues.setText(getString(R.string.industry_11));
            } else if (mUserInfo.getWork().equals("12")) {
                industryValues.setText(getString(R.string.industry_12));
            } else if (mUserInfo.getWork().equals("13")) {
                industryValues.setText(getString(R.string.industry_13));
            } else if (mUserInfo.getWork().equals("14")) {
                industryValues.setText(getString(R.string.industry_14));
            } else if (mUserInfo.getWork().equals("15")) {
                industryValues.setText(getString(R.string.industry_15));
            }
            if (mUserInfo.getDuty().equals("0")) {
                positionValues.setText(getString(R.string.select_please));
            } else if (mUserInfo.getDuty().equals("1")) {
                positionValues.setText(getString(R.string.position_1));
            } else if (mUserInfo.getDuty().equals("2")) {
                positionValues.setText(getString(R.string.position_2));
            } else if (mUserInfo.getDuty().equals("3")) {
                positionValues.setText(getString(R.string.position_3));
            } else if (mUserInfo.getDuty().equals("4")) {
                positionValues.setText(getString(R.string.position_4));
            }

            // Hobbies and shopping are comma-separated lists of codes, so they are rendered by
            // separate helpers.
            showHobbies(mUserInfo);
            showShopping(mUserInfo);

            if (mUserInfo.getFinance().equals("0")) {
                managermonyValues.setText(getString(R.string.select_please));
            } else if (mUserInfo.getFinance().equals("1")) {
                managermonyValues.setText(getString(R.string.managermony_1));
            } else if (mUserInfo.getFinance().equals("2")) {
                managermonyValues.setText(getString(R.string.managermony_2));
            } else if (mUserInfo.getFinance().equals("3")) {
                managermonyValues.setText(getString(R.string.managermony_3));
            } else if (mUserInfo.getFinance().equals("4")) {
                managermonyValues.setText(getString(R.string.managermony_4));
            } else if (mUserInfo.getFinance().equals("5")) {
                managermonyValues.setText(getString(R.string.managermony_5));
            } else if (mUserInfo.getFinance().equals("6")) {
                managermonyValues.setText(getString(R.string.managermony_6));

            }
            if (mUserInfo.getLive().equals("0")) {
                liveValues.setText(getString(R.string.select_please));
            } else if (mUserInfo.getLive().equals("1")) {
                liveValues.setText(getString(R.string.live_1));
            } else if (mUserInfo.getLive().equals("2")) {
                liveValues.setText(getString(R.string.live_2));
            } else if (mUserInfo.getLive().equals("3")) {
                liveValues.setText(getString(R.string.live_3));
            } else if (mUserInfo.getLive().equals("4")) {
                liveValues.setText(getString(R.string.live_4));
            }
            if (mUserInfo.getTransport().equals("0")) {
                travelValues.setText(getString(R.string.select_please));
            } else if (mUserInfo.getTransport().equals("1")) {
                travelValues.setText(getString(R.string.travel_1));
            } else if (mUserInfo.getTransport().equals("2")) {
                travelValues.setText(getString(R.string.travel_2));
            } else if (mUserInfo.getTransport().equals("3")) {
                travelValues.setText(getString(R.string.travel_3));
            }
            if (mUserInfo.getEducate().equals("0")) {
                educationValues.setText(getString(R.string.select_please));
            } else if (mUserInfo.getEducate().equals("1")) {
                educationValues.setText(getString(R.string.education_1));
            } else if (mUserInfo.getEducate().equals("2")) {
                educationValues.setText(getString(R.string.education_2));
            } else if (mUserInfo.getEducate().equals("3")) {
                educationValues.setText(getString(R.string.education_3));
            } else if (mUserInfo.getEducate().equals("4")) {
                educationValues.setText(getString(R.string.education_4));
            }
            if (mUserInfo.getMarry().equals("0")) {
                marriageValues.setText(getString(R.string.select_please));
            } else if (mUserInfo.getMarry().equals("1")) {
                marriageValues.setText(getString(R.string.marriage_1));
            } else if (mUserInfo.getMarry().equals("2")) {
                marriageValues.setText(getString(R.string.marriage_2));
            } else if (mUserInfo.getMarry().equals("3")) {
                marriageValues.setText(getString(R.string.marriage_3));
            }

            if (mUserInfo.getIncome().equals("0")) {
                incomeValues.setText(getString(R.string.select_please));
            } else if (mUserInfo.getIncome().equals("1")) {
                incomeValues.setText(getString(R.string.income_1));
            } else if (mUserInfo.getIncome().equals("2")) {
                incomeValues.setText(getString(R.string.income_2));
            } else if (mUserInfo.getIncome().equals("3")) {
                incomeValues.setText(getString(R.string.income_3));
            } else if (mUserInfo.getIncome().equals("4")) {
                incomeValues.setText(getString(R.string.income_4));
            }
            if (mUserInfo.getChild().equals("0")) {
                childrenValues.setText(getString(R.string.select_please));
            } else if (mUserInfo.getChild().equals("1")) {
                childrenValues.setText(getString(R.string.children_1));
            } else if (mUserInfo.getChild().equals("2")) {
                childrenValues.setText(getString(R.string.children_2));
            } else if (mUserInfo.getChild().equals("3")) {
                childrenValues.setText(getString(R.string.children_3));
            } else if (mUserInfo.getChild().equals("4")) {
                childrenValues.setText(getString(R.string.children_4));
            }
        }
    }

    /**
     * Turns a comma-separated list of hobby codes into labels joined by commas, with no trailing
     * comma. An empty string or exactly "0" shows select_please. For example "2, 3" splits to "2"
     * and " 3", trims to indices 1 and 2, and yields hobby_2 and hobby_10 joined as "…,…".
     */
    private void showHobbies(UserInfo mUserInfo) {
        String hobbyString = mUserInfo.getHobbies();
        LogUtil.logError("hobbies=" + hobbyString);
        String hobbiesText = "";
        // The length check is redundant with equals("0"). Together the two conditions only exclude
        // the single-character string "0".
        if (!TextUtils.isEmpty(hobbyString) && (hobbyString.length() != 1 || !hobbyString.equals("0"))) {
            String hobby[] = hobbyString.split(",");
            LogUtil.logError("hobbyString=" + hobby.length);
            // split drops trailing empty strings, so an input of only commas, such as ",", gives
            // an empty array and reaches the select_please branch.
            if (hobby != null && hobby.length > 0) {
                for (int i = 0; i < hobby.length; i++) {
                    LogUtil.logError(i+"=hobbyString[i]=" + hobby[i]);
                    // The last element is appended without a separator, and every earlier one gets
                    // a trailing ",".
                    if (i == hobby.length - 1) {
                        hobbiesText = hobbiesText + mVals_hobby[Integer.parseInt(hobby[i].trim()) - 1];
                    } else {
                        hobbiesText = hobbiesText + mVals_hobby[Integer.parseInt(hobby[i].trim()) - 1] + ",";
                    }
                }
            } else {
                hobbiesText = getString(R.string.select_please);
            }

        } else {
            hobbiesText = getString(R.string.select_please);
        }
        hobbyValues.setText(hobbiesText);
    }

    /**
     * Same algorithm as showHobbies over mVals. For example "1,3" becomes shopping_1 and
     * shopping_4 joined by a comma.
     */
    private void showShopping(UserInfo mUserInfo) {
        String shopString = mUserInfo.getShop();
        LogUtil.logError("shop=" + shopString);
        String shoppingText = "";
        if (!TextUtils.isEmpty(shopString) && (shopString.length() != 1 || !shopString.equals("0"))) {
            String shop[] = shopString.split(",");
            LogUtil.logError("shopString=" + shop.length);
            if (shop != null && shop.length > 0) {

                for (int i = 0; i < shop.length; i++) {
                    if (i == shop.length - 1) {
                        shoppingText = shoppingText + mVals[Integer.parseInt(shop[i].trim()) - 1];
                    } else {
                        shoppingText = shoppingText + mVals[Integer.parseInt(shop[i].trim()) - 1] + ",";
                    }
                }
            } else {
                shoppingText = getString(R.string.select_please);
            }

        } else {
            shoppingText = getString(R.string.select_please);
        }
        shoppingValues.setText(shoppingText);
    }

    /**
     * Builds the picker once with only the year, month and day columns shown, then shows it on
     * every call.
     */
    private void showBirthdayPicker() {
        // 时间选择器
        if (pvTime == null) {

            pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调

                    long dateTime = date.getTime();
                    long nowTime = new Date().getTime();
                    // A date later than now is rejected with a toast, and neither the text nor
                    // newUserInfo changes.
                    if (dateTime > nowTime) {
                        CommonUtils.showLongToast(mContext, getString(R.string.select_time_error));
                    } else {
                        // The text uses formatDay, while the stored value uses the compact format,
                        // so the two strings differ for the same date.
                        birthdayValues.setText(CommonUtils.formatDay(date));
                        LogUtil.logError("date="+CommonUtils.formatCompactDate(date));
                        newUserInfo.setBorn(CommonUtils.formatCompactDate(date));
                    }

                }
            }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(21)
                    .setBackgroundId(0xFFFFFF)
                    .setDecorView((ViewGroup) null)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();


        }
        pvTime.show();
    }


    //打开系统相册
    private void openAlbum() {
        // Result 101 passes the chosen image Uri to handlePickedPhoto, which crops it under
        // request 103.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 101);
    }

    private void openInformationSelect() {
        // Sends newUserInfo to the selector. The edited object comes back as the
        // "newPersonInformation" extra under request code 100.
        Intent mainIntent = new Intent(this, InformationSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("personInformation", newUserInfo);
        LogUtil.logError("userInformationData=" + mUserInfo.getNick());
        mainIntent.putExtras(bundle);
        startActivityForResult(mainIntent, 100);
    }

    /**
     * Each request code from this activity ends up here. Selector and signature results update
     * newUserInfo, and image results lead to one of the upload paths.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;resultCode=" + resultCode + " ;data=" + data);

        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK && data != null) {
                    // The extra is read back as a new object, so from here on newUserInfo and
                    // mUserInfo are separate instances. The selector copies no signature: the
                    // one shown is kept.
                    newUserInfo = (UserInfo) data.getSerializableExtra("newPersonInformation");
                    // Sign and nickname are overwritten with what is on screen, so a nickname
                    // typed before opening the selector and the current signature survive the
                    // round trip.
                    newUserInfo.setSign(signatureValues.getText().toString());
                    newUserInfo.setNick(nicknameValues.getText().toString());
                    // The whole form is re-rendered from the selector's object.
                    showUserInfo(newUserInfo);
                }

                break;
            case 101:
                // The album result is handed on whenever it carries data. handlePickedPhoto shows
                // a toast if it holds no Uri.
                if (data != null) {
                    handlePickedPhoto(data);
                }

                break;
            case 102:
                // 取消拍照时不上传也不裁剪
                if (resultCode != RESULT_OK) {
                    break;
                }

                // On 7.0 and later the captured file is uploaded uncropped and then announced to
                // the media scanner. Before 7.0 it goes through the crop step and is uploaded
                // under request 103.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The dialog stays up until the upload callback or showError cancels it.
                    pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
                    userInfoPresenter.uploadResource(uid, token,"userIcon",takeFile);

                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(takeFile);
                    intent.setData(uri);
                    sendBroadcast(intent);
                } else {
                    Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory()
                            + "/XYBOKE/avatarImage.jpg"));
                    cropPhoto(uri);
                }


                break;
            case 103:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The crop result carries the bitmap itself, because cropPhoto sets
                        // return-data.
                        uploadAvatarFromIntent(data);
                    }
                }
                break;

            case 256: {
                if (resultCode == RESULT_OK) {
                    // Each picked item's path is resolved to a real file path, and all files go up
                    // in a single request. onUploadResource uses only the first returned entry.
                    ArrayList<ImageFile> fileList = data.getParcelableArrayListExtra("ResultPickImage");
                    List<File> files = new ArrayList<>();
                    for (ImageFile item : fileList) {
                        String UrlImagePath = FileUtils.getRealPath(item.getPath());
                        imagelocalPath = UrlImagePath;
                        File file = new File(imagelocalPath);
                        files.add(file);
                    }
                    pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
                    uploadResourceManagerPresenter.uploadResources(uid, token, files);
                }
            }

            break;
            case 122:
                if (resultCode == RESULT_OK && data != null) {
                    String signature = data.getStringExtra("partName");
                    // The entered signature is shown at once and stored on newUserInfo, and it is
                    // saved only when the save button is pressed.
                    signatureValues.setText(signature);
                    newUserInfo.setSign(signature);

                }
                break;
            default:

                break;
        }

    }

    /**
     * Takes the cropped bitmap from the "data" extra, writes it to avatarImage.jpg in the app
     * directory and reads that file back for upload under the "userIcon" name. Without extras it
     * returns silently and shows no dialog.
     */
    private void uploadAvatarFromIntent(Intent data) {
        LogUtil.logError("setPicToView");
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bitmap = extras.getParcelable("data");
            pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
            FileUtils.saveBitmapToDir(mContext, "avatarImage.jpg", bitmap);
            LogUtil.logError(" FileUtils.saveFile=" + FileUtils.saveBitmapToDir(mContext, "avatarImage.jpg", bitmap));
            File file = FileUtils.getFileInDir(mContext, "avatarImage.jpg");
            LogUtil.logError("file=" + file.length());
            LogUtil.logError("file=" + file.getAbsolutePath());

            userInfoPresenter.uploadResource(uid, token,"userIcon",file);
        }
    }

    /**
     * One failure handler for both saving and uploads. It closes any progress dialog, shows a
     * network error and re-enables the save button so the user can retry.
     */
    @Override
    public void showError(String error) {
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
        CommonUtils.showShortToast(mContext, getString(R.string.net_error));
        updateNextButton.setEnabled(true);


    }

    /**
     * On returncode 0 the first body entry's etag is used as the new avatar URL: it is loaded into
     * the view and set as the icon on both UserInfo fields, so the next save sends it. Any other
     * code shows upload_fail.
     */
    @Override
    public void showUploadResource(UploadResourceData data) {
        if (data != null) {
            LogUtil.logError("uploadUserHeadPhotoData=" + data.getReturncode());
            pd.cancel();
            if (data.getReturncode() != 0) {
                CommonUtils.showShortToast(mContext, getString(R.string.upload_fail));
            } else {
                String etag = data.getBody().get(0).getEtag();
                LogUtil.logError("url=" + etag);
                loadAvatar(etag);
                mUserInfo.setIcon(data.getBody().get(0).getEtag());
                newUserInfo.setIcon(data.getBody().get(0).getEtag());
            }
        }
    }

    /**
     * Code 0 shows success and finishes the activity, code 1 shows failure, and any other code is
     * silent. The button is re-enabled in every case, including null data.
     */
    @Override
    public void showUpdateUserInfo(UpdateUserInformationData data) {
        if (data != null) {
            LogUtil.logError("userInforData=" + data.getReturncode());
            switch (data.getReturncode()) {
                case 0:
                    CommonUtils.showShortToast(mContext, getString(R.string.information_update_success));
                    finish();
                    break;
                case 1:
                    CommonUtils.showShortToast(mContext, getString(R.string.information_update_fail));
                    break;
                default:
                    break;
            }

        }
        updateNextButton.setEnabled(true);

    }

    /**
     * A failure shows the server's message. On success, with a non-null body, the first entry's
     * etag becomes the avatar, just as in showUploadResource.
     */
    @Override
    public void onUploadResource(UploadResourceData data) {
        pd.cancel();
        if (data.getReturncode()!=0){
            ToastUtils.showToast(mContext,data.getMessage());
        }else {
            List<UploadResourceData.UploadResourceBean> body = data.getBody();
            if (body!=null){
                String url = body.get(0).getEtag();
                LogUtil.logError("url="+url);
                loadAvatar(url);
                mUserInfo.setIcon(url);
                newUserInfo.setIcon(url);
            }
        }
    }

    /**
     * Leaving by the top bar discards unsaved edits, since nothing is sent.
     */
    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls every bound view field, so callbacks that arrive after this must not
        // reach them.
        super.onDestroy();

        unbinder.unbind();
    }

    /**
     * 裁剪图片
     * @param uri
     */
    public void cropPhoto(Uri uri) {
        // Asks a crop activity for a square 300×300 crop, returned inline as a bitmap under
        // request 103, where uploadAvatarFromIntent handles it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 设置图片uri及类型
        intent.setDataAndType(uri, "image/*");
        // 允许裁剪
        intent.putExtra("crop", "true");
        // 裁剪框的比例1:1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //裁剪后图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // 是否返回图片数据
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 103);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes an open progress dialog, and the default handling still runs afterwards,
            // so the activity also closes.
            if (pd != null && pd.isShowing()) {//正在加载时关闭
                pd.cancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the @AfterPermissionGranted method
        // uploadPhoto after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 处理从相册收到的URI，进行裁剪
     *
     * @param data
     */
    protected void handlePickedPhoto(Intent data) {
        // Only the Uri in the result's data is used. When it is null, or data is null, the user
        // sees select_photo_wrong and nothing is cropped.
        if (data != null) {
            photoUri = data.getData();
            LogUtil.logError("photoUri="+photoUri);
            if (photoUri != null) {
                cropPhoto(photoUri);
                return;
            }
        }
        CommonUtils.showShortToast(UpdatePersonInformationActivity.this, getString(R.string.select_photo_wrong));
    }



}
