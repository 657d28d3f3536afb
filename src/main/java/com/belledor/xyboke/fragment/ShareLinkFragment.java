/*
 * A step in a task-release flow where the user enters a share link, a title, a summary and an
 * image, chooses a start and end time, and then moves to a next screen. onCreateView binds the
 * views and copies settings from the host ReleaseTaskActivity, which must be the hosting activity.
 * The time picker, the image upload and submitTask all write into one shared RequestTaskList.
 * Image upload runs from the permission check to an image picker (request 256), then to
 * UserInfoPresenter.uploadResource, whose callback showUploadResource stores the returned URL as
 * the task icon. submitTask validates the inputs, fills in the rest and starts one of two
 * activities chosen by releaseType.
 */
package com.belledor.xyboke.fragment;

import android.Manifest.permission;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.vincent.filepicker.filter.entity.ImageFile;
import app.util.LogUtil;
import app.util.FileUtils;
import app.util.CommonUtils;
import app.util.MediaPickLauncher;
import app.util.PreferenceUtils;
import app.presenter.UserInfoPresenter;
import app.crowd.callback.UserInfoView;
import pub.devrel.easypermissions.AfterPermissionGranted;
import com.bumptech.glide.Glide;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.ReleaseTaskActivity;
import com.belledor.xyboke.activity.ReleaseTaskPlatformActivity;
import com.belledor.xyboke.activity.ReleaseTaskPlatformTranspondActivity;
import com.belledor.xyboke.bean.AffirmReleaseItemBean;
import com.belledor.xyboke.bean.RequestTask.RequestTaskConditions;
import com.belledor.xyboke.bean.RequestTask.RequestTaskList;
import com.belledor.xyboke.bean.RequestTask.RequestTaskResourceInformation;
import com.belledor.xyboke.bean.UpdateUserInformationData;
import com.belledor.xyboke.bean.UploadResourceData;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the presenter's UserInfoView, receiving upload results and errors, and as the
 * EasyPermissions callback for the storage permission request.
 */
public class ShareLinkFragment extends BaseFragment implements UserInfoView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.share_link_EditText)
    public EditText shareLinkEditText;
    @BindView(R.id.share_language_EditText)
    public EditText shareLanguageEditText;
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.delete_imageView)
    public ImageView deleteImageView;
    @BindView(R.id.start_time_Values)
    public TextView startTimeValues;
    @BindView(R.id.end_time_Values)
    public TextView endTimeValues;
    @BindView(R.id.contact_number_Values)
    public EditText contactNumberValues;
    @BindView(R.id.subtitle_EditText)
    public EditText subtitle_EditText;
    @BindView(R.id.task_require_TextView)
    public TextView taskRequireTextView;
    @BindView(R.id.require_1)
    public TextView require1;
    @BindView(R.id.next_Button)
    public Button nextButton;
    @BindView(R.id.task_tip_TextView)
    public TextView taskTipTextView;
    @BindView(R.id.tips_1)
    public TextView tips1;

    @BindView(R.id.tip_layout)
    public RelativeLayout tipLayout;
    @BindView(R.id.subtitle_layout)
    public RelativeLayout subtitle_layout;
    @BindView(R.id.share_link_layout)
    public LinearLayout shareLinkLayout;
    @BindView(R.id.start_layout)
    public RelativeLayout startLayout;
    @BindView(R.id.end_layout)
    public RelativeLayout endLayout;

    @BindView(R.id.link_clipping_time_RadioButton)
    public RadioButton clippingTimeRadioButton;
    @BindView(R.id.link_definition_time_RadioButton)
    public RadioButton definitionTimeRadioButton;
    @BindView(R.id.time_RadioGroup)
    public RadioGroup timeRadioGroup;

    public Unbinder unbinder;
    /**
     * Which time field the shared picker fills: 1 for start, 2 for end; set just before the picker
     * opens and read when a time is chosen.
     */
    public int clickType = 0;


    public Context mContext;
    /**
     * Upload progress dialog, shown before each upload and closed in showUploadResource or
     * showError.
     */
    public ProgressDialog pd;
    /**
     * Built on first use in showTimePicker and reused afterwards.
     */
    public TimePickerView pvTime;
    public UserInfoPresenter userInfoPresenter;
    /**
     * The task request built up across this screen and handed to the next activity in submitTask.
     */
    public RequestTaskList requestTaskList = new RequestTaskList();
    /**
     * releaseType picks the submit branch: 1 and 3 go to ReleaseTaskPlatformActivity, 2 goes to
     * ReleaseTaskPlatformTranspondActivity.
     */
    public int releaseType, groupMin;
    public String telephone;

    public int relayMin, relayPrice, groupPrice;
    public List<RequestTaskConditions> requestTaskConditionsList;
    public ArrayList<AffirmReleaseItemBean> affirmReleaseItemBeanArrayList;

    /**
     * Local path of the image most recently chosen in the picker.
     */
    public String imagelocalPath;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_release_task_link_layout,
                container, false);
        // Binding must come before the lines below that use shareLanguageEditText, require1 and
        // the views set up in initViews.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        userInfoPresenter = new UserInfoPresenter(mContext, this);

        // Each cast requires the host activity to be a ReleaseTaskActivity; any other host throws
        // ClassCastException here.
        requestTaskConditionsList = ((ReleaseTaskActivity)getActivity()).getRequestTaskConditionsList();

        affirmReleaseItemBeanArrayList = ((ReleaseTaskActivity)getActivity()).getReleaseItemBeanList();
        releaseType = ((ReleaseTaskActivity)getActivity()).getReleaseType();
        //转发任务
        relayMin = ((ReleaseTaskActivity)getActivity()).getRelayMin();
        relayPrice = ((ReleaseTaskActivity)getActivity()).getRelayPrice();
        groupPrice = ((ReleaseTaskActivity)getActivity()).getGroupPrice();
        groupMin = ((ReleaseTaskActivity)getActivity()).getGroupMin();
        LogUtil.logError("relayMin=="+relayMin+" ;relayPrice="+relayPrice+";groupPrice="+groupPrice);

        int target = ((ReleaseTaskActivity)getActivity()).getTarget();
        int taskNumber = ((ReleaseTaskActivity)getActivity()).getTasknum();

        if(requestTaskConditionsList!=null)
        LogUtil.logError("requestTaskConditionsList size="+requestTaskConditionsList.size());

        if(affirmReleaseItemBeanArrayList!=null)
        LogUtil.logError("affirmReleaseItemBeanArrayList size="+affirmReleaseItemBeanArrayList.size());
        LogUtil.logError("target ="+target);
        LogUtil.logError("taskNumber ="+taskNumber);

        // The task type is fixed to 1 for this screen, and target comes from the host.
        requestTaskList.setTtype(1);
        requestTaskList.setTarget(target);
        // A task number of 0 is treated as unset, leaving the request's own default.
        if (taskNumber != 0)
        {
            requestTaskList.setTasknum(taskNumber);
        }
        // releaseType 3 gets a different title hint; it also has the shorter 25-character title
        // limit in submitTask.
        if(releaseType!=3){
            shareLanguageEditText.setHint(getString(R.string.share_language));
        } else {
            shareLanguageEditText.setHint(getString(R.string.share_language_));
        }
        require1.setText(R.string.task_require1);

        initViews();
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound fields after the view is gone; the binder throws if this runs twice for
        // one binding.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);

        // Passing results to EasyPermissions makes it call onPermissionsGranted or
        // onPermissionsDenied and rerun methods marked @AfterPermissionGranted with the matching
        // code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this);
    }

    /**
     * Left empty because a granted request code 1001 reruns uploadPhoto through its annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode,
                  List<String> perms)
    {

    }

    @Override
    public void onPermissionsDenied(int requestCode,
                  List<String> perms)
    {

    }

    /**
     * One handler for the five clickable views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.imageView, R.id.delete_imageView, R.id.start_layout, R.id.end_layout, R.id.next_Button})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.imageView:
                uploadPhoto();
                break;
            case R.id.delete_imageView:
                // Removing the image also clears the icon, so submitTask refuses to continue until
                // a new image is uploaded.
                imageView.setImageResource(R.mipmap.upload_picture_bg);
                deleteImageView.setVisibility(View.GONE);
                requestTaskList.setIcon(null);
                break;
            case R.id.start_layout:
                // clickType is set before the picker opens because the single shared picker reads
                // it only when a time is selected.
                clickType = 1;
                showTimePicker();
                break;
            case R.id.end_layout:
                clickType = 2;
                showTimePicker();
                break;
            case R.id.next_Button:
                submitTask();
                break;
        }
    }

    /**
     * 选择并上传任务图片
     */
    @AfterPermissionGranted(1001)
    public void uploadPhoto()
    {
        // Code 1001 matches both the request below and the @AfterPermissionGranted annotation, so
        // granting the permission runs this method again and opens the picker.
        if (EasyPermissions.hasPermissions(mContext, permission.READ_EXTERNAL_STORAGE))
        {
            LogUtil.logError("hasPermissions");
            //已经有权限
            MediaPickLauncher.startImagePickForFragment(mContext, ShareLinkFragment.this, 256);
        } else
        {
            // 没有权限，申请权限
            EasyPermissions.requestPermissions(this, getString(R.string.read_external_storage),
                    1001, permission.READ_EXTERNAL_STORAGE);
            LogUtil.logError("requestPermissions");
        }
    }

    /**
     * Handles the crop flow (101, 102, 103) and the image picker result (256) started by
     * uploadPhoto.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;resultCode=" + resultCode+" ;data="+data);
        switch (requestCode) {
            // A cancelled pick that returns no data ends here without an upload.
            case 101:
                if (data == null) {
                    return;
                }
                handlePickedImage(data);
                break;
            case 102:
                // Starts a crop of a fixed file under external storage; the cropped result returns
                // as request 103.
                startActivityForResult(CommonUtils.buildCropIntent(Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/XYBOKE/ShareLinkImageView.jpg")),mContext), 103);

                break;
            case 103:
                // Only a successful crop that returned data is uploaded; anything else ends
                // quietly.
                if (resultCode == Activity.RESULT_OK
                        && data != null)
                {
                    handlePickedImage(data);
                }else {
                    return;
                }
                break;
            case 256:
                if(resultCode == Activity.RESULT_OK){
                    ArrayList<ImageFile> imageLists = data.getParcelableArrayListExtra("ResultPickImage");
                    // Only the path of the last image in the list survives the loop, so one image
                    // is uploaded per pick.
                    for (ImageFile imageFile : imageLists) {
                        imagelocalPath  = FileUtils.getRealPath(imageFile.getPath());
                    }
                    // The dialog is shown before the upload call so that showUploadResource or
                    // showError can close it.
                    pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
                    userInfoPresenter.uploadResource(uid, token, "taskImg", new File(imagelocalPath));
                }
                break;
        }
    }

    /**
     * 处理图片
     *
     * @param data 数据
     */
    public final void handlePickedImage(Intent data)
    {
        // Decodes the image at the returned URI, saves it under a fixed file name so each pick
        // overwrites the last, reads that file back and uploads it; if the URI cannot be opened,
        // the exception is only printed and no dialog or upload starts.
        LogUtil.logError("setPicToView");

        Uri uri = data.getData();
        // data.getData 返回的是uri
        LogUtil.logError("uri=" + uri.toString());
        ContentResolver resolver = mContext.getContentResolver();
        // uri找到对应的资源信息
        try
        {
            Bitmap bm = BitmapFactory.decodeStream(resolver.openInputStream(uri));

            FileUtils.saveBitmapToDir(mContext, "ShareLinkImageView.jpg", bm);
            File file = FileUtils.getFileInDir(mContext, "ShareLinkImageView.jpg");

            pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");

            LogUtil.logError("file=" + file.length());
            LogUtil.logError("file=" + file.getAbsolutePath());
            userInfoPresenter.uploadResource(uid,token,"taskImg",file);

        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Part of UserInfoView; this screen makes no user-info update, so the callback does nothing.
     */
    @Override
    public void showUpdateUserInfo(UpdateUserInformationData updateUserInformationData)
    {


    }

    /**
     * A return code of 0 means success: the first body item's etag is loaded into the image view
     * and also stored as the task icon that submitTask requires.
     */
    @Override
    public void showUploadResource(UploadResourceData uploadResourceData) {
        pd.cancel();
        LogUtil.logError("uploadPhoto=" + uploadResourceData.getReturncode());
        if (uploadResourceData != null
                && uploadResourceData.getReturncode() == 0) {
            LogUtil.logError("uploadPhoto url=" + uploadResourceData.getBody());
            Glide.with(mContext).load(uploadResourceData.getBody().get(0).getEtag()).into(imageView);
            deleteImageView.setVisibility(View.VISIBLE);
            requestTaskList.setIcon(uploadResourceData.getBody().get(0).getEtag());
        }
    }

    @Override
    public void showError(String errorMsg)
    {
        // Any failed request lands here, and a dialog may not exist or may already be closed,
        // hence the check.
        if(pd!=null&&pd.isShowing()){
            pd.cancel();
        }
        CommonUtils.showShortToast(mContext, getString(R.string.net_error));
    }

    /**
     * Sets up the time-mode radio group and fills in the contact number from preferences.
     */
    public final void initViews(){

        // The listener is attached before the radio button below is checked, so checking it runs
        // the fixed-time branch once during setup.
        timeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.link_clipping_time_RadioButton:
                        LogUtil.logError("-------------");
                        // In the fixed-time mode the start and end rows stop taking clicks and the
                        // default window is written.
                        startLayout.setEnabled(false);
                        endLayout.setEnabled(false);
                        initDefaultTime();
                        break;
                    case R.id.link_definition_time_RadioButton:
                        startLayout.setEnabled(true);
                        endLayout.setEnabled(true);
                        break;
                }
            }
        });

        // Checking this button triggers the listener above, so each new view starts with the
        // default window and both time rows disabled.
        clippingTimeRadioButton.setChecked(true);

        // The stored phone number fills the field and goes into the request directly.
        telephone = PreferenceUtils.readPreference(mContext, getString(R.string.PhoneNumber));
        contactNumberValues.setText(telephone);
        requestTaskList.setTelphone(telephone);

    }

    public final void showTimePicker()
    {
        // The picker is built once; its listener reads clickType and the request's current times
        // on each selection.
        if (pvTime == null)
        {
            pvTime = new TimePickerView.Builder(mContext,
                    new TimePickerView.OnTimeSelectListener() {

                        @Override
                        public void onTimeSelect(Date date, View v)
                        {
                            LogUtil.logError("date=" + CommonUtils.formatDateMinute(date));
                            switch (clickType)
                            {
                                case 1:
                                    // A start earlier than the current time is refused; for
                                    // example, choosing one minute ago shows the start-time error.
                                    if (date.getTime() >= new Date().getTime())
                                    {
                                            startTimeValues.setText(CommonUtils.formatDateMinute(date));
                                            requestTaskList.setStarttime(date.getTime());
                                            // A new start clears an end that was already chosen,
                                            // so the end must be picked again and is always
                                            // compared with the latest start.
                                            if(requestTaskList.getEndtime()>0){
                                                requestTaskList.setEndtime(0L);
                                                endTimeValues.setText(null);
                                            }
                                    } else
                                    {
                                        CommonUtils.showLongToast(mContext, getString(R.string.select_startTime_error));
                                    }
                                    break;
                                case 2:
                                    // An end needs a start first and must be strictly later: a
                                    // start of 10:00 with an end of 10:00 is refused, 10:01 is
                                    // accepted.
                                    if (requestTaskList.getStarttime() > 0)
                                    {
                                        if (date.getTime() > requestTaskList.getStarttime())
                                        {
                                            endTimeValues.setText(CommonUtils.formatDateMinute(date));
                                            requestTaskList.setEndtime(date.getTime());
                                        } else
                                        {
                                            CommonUtils.showLongToast(mContext, getString(R.string.select_endTime_error));
                                        }
                                    } else
                                    {
                                        CommonUtils.showLongToast(mContext, getString(R.string.select_startTime));
                                    }
                                    break;
                            }
                        }
                    // year to minute are shown, seconds are hidden
                    }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(false).setDividerColor(Color.DKGRAY).setContentSize(21)
                    .setBackgroundId(0x00FFFFFF).setDecorView((ViewGroup) null)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok)).build();
        }
        // Shows the picker on every call, whether it was just built or reused.
        pvTime.show();

    }

    /**
     * Sets the default window: the start is the current time and the end is the date getDateAfter
     * returns for seven days, both shown and stored in milliseconds.
     */
    public final void initDefaultTime(){
        Date startTime = new Date(System.currentTimeMillis());
        startTimeValues.setText(CommonUtils.formatDateMinute(startTime));
        requestTaskList.setStarttime(startTime.getTime());
        Date endTime = CommonUtils.getDateAfter(Calendar.DATE, 7);
        endTimeValues.setText(CommonUtils.formatDateMinute(endTime));
        requestTaskList.setEndtime(endTime.getTime());

    }

    /**
     * Checks the inputs in order and stops at the first failure with a toast: link present, link
     * valid, title present, icon uploaded, summary present. Only after all pass does it fill in
     * and send the request.
     */
    public final void submitTask(){

        // The link is trimmed but the title is not, so spaces count toward the title length limits
        // below.
        String shareLink = shareLinkEditText.getText().toString().trim();
        String shareLanguage = shareLanguageEditText.getText().toString();


        if(CommonUtils.isNullOrEmpty(shareLink)){
            CommonUtils.showShortToast(mContext, getString(R.string.share_url_not_null));
            return;
        }
        if(!CommonUtils.isValidUrl(shareLink)){
            CommonUtils.showShortToast(mContext, getString(R.string.share_url_error));
            return;
        }
        if(CommonUtils.isNullOrEmpty(shareLanguage)){
            CommonUtils.showShortToast(mContext, getString(R.string.share_Language_not_null));
            return;
        }

        // The icon is set only by a successful upload and cleared by the delete button.
        if(TextUtils.isEmpty(requestTaskList.getIcon())){
            CommonUtils.showShortToast(mContext, getString(R.string.share_icon_not_null));
            return;
        }

        requestTaskList.setTitle(shareLanguage);

        String subTile = subtitle_EditText.getText().toString().trim();
        if(TextUtils.isEmpty(subTile)){
            CommonUtils.showShortToast(mContext,"内容简介不能为空");
            return;
        } else {
            requestTaskList.setSubtitle(subTile);
        }

        // A new resource info object carrying the link is attached on each submit.
        RequestTaskResourceInformation requestTaskResourceInformation = new RequestTaskResourceInformation();
        requestTaskResourceInformation.setSuperLink(shareLink);

        requestTaskList.setResInfo(requestTaskResourceInformation);

        Intent intent;
        Bundle bundle;
        // Any releaseType other than 1, 2 or 3 falls through, and the screen stays open.
        switch (releaseType){
            case 1:
                // The length limit is checked after the title and link are already written into
                // the request, so a 36-character title is refused here while still stored.
                if(shareLanguage.length()>35){
                    CommonUtils.showShortToast(mContext, "标题字数不能超过35");
                    return;
                }
                requestTaskList.setChargingmode(1);
                requestTaskList.setTip(9);

                requestTaskList.setConditions(requestTaskConditionsList);

                intent = new Intent(mContext,
                        ReleaseTaskPlatformActivity.class);

                intent.putExtra("releaseType",releaseType);
                LogUtil.logError("groupPrice=="+groupPrice);
                intent.putExtra("groupPrice",groupPrice);
                intent.putExtra("groupMin",groupMin);

                bundle = new Bundle();
                // The request and the item list travel to the next activity as Serializable extras
                // under the keys it reads.
                bundle.putSerializable("requestTaskList", requestTaskList);
                bundle.putSerializable("affirmReleaseItemBeanArrayList", affirmReleaseItemBeanArrayList);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            case 2:
                if(shareLanguage.length()>35){
                    CommonUtils.showShortToast(mContext, "标题字数不能超过35");
                    return;
                }
                requestTaskList.setChargingmode(2);
                requestTaskList.setTip(1);

                LogUtil.logError("relayMin=="+relayMin+" ;relayPrice="+relayPrice);

                intent = new Intent(mContext,
                        ReleaseTaskPlatformTranspondActivity.class);
                // Forwarding tasks pass relay minimum and price instead of the conditions and item
                // list that types 1 and 3 send.
                intent.putExtra("relayMin",relayMin);
                intent.putExtra("relayPrice",relayPrice);
                intent.putExtra("releaseType",releaseType);

                bundle = new Bundle();
                bundle.putSerializable("requestTaskList", requestTaskList);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            case 3:
                // Type 3 allows at most 25 characters; otherwise it matches type 1 except for the
                // tip value.
                if(shareLanguage.length()>25){
                    CommonUtils.showShortToast(mContext, "标题字数不能超过25");
                    return;
                }
                requestTaskList.setChargingmode(1);
                requestTaskList.setTip(8);
                requestTaskList.setConditions(requestTaskConditionsList);
                intent = new Intent(mContext,
                        ReleaseTaskPlatformActivity.class);
                intent.putExtra("releaseType",releaseType);
                LogUtil.logError("groupPrice=="+groupPrice);
                intent.putExtra("groupPrice",groupPrice);
                intent.putExtra("groupMin",groupMin);
                bundle = new Bundle();
                bundle.putSerializable("requestTaskList", requestTaskList);
                bundle.putSerializable("affirmReleaseItemBeanArrayList", affirmReleaseItemBeanArrayList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

}
