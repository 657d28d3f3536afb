/*
 * Collects the inputs for a video-sharing task: title, description, top and bottom images, a video
 * and a time window. It uploads each picked media file through UserInfoPresenter and passes the
 * assembled RequestTaskList to the next release screen. onCreateView reads pricing, conditions and
 * task settings from the hosting ReleaseTaskActivity, and setupViews chooses which inputs show for
 * releaseType. Clicks set uploadType and launch pickers, onActivityResult turns the picked file
 * into an upload, and showUploadResource or showError use that same uploadType to decide where the
 * result goes. submitTask checks the collected fields in a fixed order and starts the platform
 * activity that matches the release type.
 */
package com.belledor.xyboke.fragment;

import android.Manifest;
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
import com.bumptech.glide.Glide;
import app.presenter.UserInfoPresenter;
import app.crowd.callback.UserInfoView;
import app.util.MediaPickLauncher;
import com.app.base.util.UriUtils;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LogUtil;
import app.util.PreferenceUtils;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.ReleaseTaskActivity;
import com.belledor.xyboke.activity.ReleaseTaskPlatformActivity;
import com.belledor.xyboke.activity.ReleaseTaskPlatformTranspondActivity;
import com.belledor.xyboke.adapter.SharePicAdapter;
import com.belledor.xyboke.bean.AffirmReleaseItemBean;
import com.belledor.xyboke.bean.RequestTask.RequestTaskConditions;
import com.belledor.xyboke.bean.RequestTask.RequestTaskList;
import com.belledor.xyboke.bean.RequestTask.RequestTaskResourceInformation;
import com.belledor.xyboke.bean.SharePicItem;
import com.belledor.xyboke.bean.UpdateUserInformationData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 转发视频
 */

public class ShareVideoFragment extends BaseFragment implements UserInfoView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.share_pic_title_EditText)
    EditText sharePicTitleEditText;
    @BindView(R.id.share_icon_Text)
    TextView shareIconText;
    @BindView(R.id.add_video_ImageView)
    ImageView addVideoImageView;
    @BindView(R.id.add_RelativeLayout)
    RelativeLayout addRelativeLayout;
    @BindView(R.id.video_Content_ImageView)
    JzvdStd videoContentImageView;
    @BindView(R.id.delete_video_imageView)
    ImageView deleteVideoImageView;
    @BindView(R.id.video_Content_RelativeLayout)
    RelativeLayout videoContentRelativeLayout;
    @BindView(R.id.image_text)
    TextView imageText;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.delete_imageView)
    ImageView deleteImageView;
    @BindView(R.id.buttom_image_text)
    TextView buttomImageText;
    @BindView(R.id.bottom_imageView)
    ImageView bottomImageView;
    @BindView(R.id.bottom_delete_imageView)
    ImageView bottomDeleteImageView;
    @BindView(R.id.upload_imageView_Layout)
    LinearLayout uploadImageViewLayout;
    @BindView(R.id.title_Text)
    TextView titleText;
    @BindView(R.id.share_video_content_EditText)
    EditText shareVideoContentEditText;
    @BindView(R.id.content_RelativeLayout)
    RelativeLayout contentRelativeLayout;
    @BindView(R.id.video_clipping_time_RadioButton2)
    RadioButton videoClippingTimeRadioButton2;
    @BindView(R.id.video_definition_time_RadioButton2)
    RadioButton videoDefinitionTimeRadioButton2;
    @BindView(R.id.video_RadioGroup)
    RadioGroup videoRadioGroup;
    @BindView(R.id.start_time_TextView)
    TextView startTimeTextView;
    @BindView(R.id.start_time_Values)
    TextView startTimeValues;
    @BindView(R.id.start_relative_layout)
    RelativeLayout startLayout;
    @BindView(R.id.end_time_TextView)
    TextView endTimeTextView;
    @BindView(R.id.end_time_Values)
    TextView endTimeValues;
    @BindView(R.id.end_layout)
    RelativeLayout endLayout;
    @BindView(R.id.contact_number_TextView)
    TextView contactNumberTextView;
    @BindView(R.id.video_contact_number_Values)
    EditText contactNumberValues;
    @BindView(R.id.task_require_TextView)
    TextView taskRequireTextView;
    @BindView(R.id.require_1)
    TextView require1;
    @BindView(R.id.next_Button)
    Button nextButton;
    @BindView(R.id.task_tip_TextView)
    TextView taskTipTextView;
    @BindView(R.id.tips_1)
    TextView tips1;
    @BindView(R.id.tip_layout)
    RelativeLayout tipLayout;

    private Unbinder unbinder;
    private Context mContext;
    private TimePickerView pvTime;
    /**
     * 1 when the time picker was opened from the start row, 2 when opened from the end row. The
     * picker is built once, so its shared callback reads this value at selection time to know
     * which time to set.
     */
    private int clickType = 0;
    private List<RequestTaskConditions> requestTaskConditionsList = new ArrayList<>();
    /**
     * Accumulates the task being built: type, target, count, phone, times, title, subtitle, icon,
     * charging mode, tip and resource info. submitTask passes it to the next activity as a
     * Serializable extra.
     */
    private RequestTaskList requestTaskList = new RequestTaskList();
    private ArrayList<SharePicItem> sharePicItemArrayList = new ArrayList<>();
    private SharePicAdapter sharePicAdapter;
    private ProgressDialog pd;  //进度条
    /**
     * Holds the uploaded video path, the bottom image path and the description text. It is
     * attached to requestTaskList only after submitTask confirms a video path is present.
     */
    private RequestTaskResourceInformation resourceInformation = new RequestTaskResourceInformation();  //任务资源对象
    UserInfoPresenter userInfoPresenter;
    /**
     * Read from the host activity. Values 1, 2 and 3 decide which inputs setupViews shows, which
     * checks submitTask applies and which activity it starts.
     */
    private int releaseType;  //任务类型
    /**
     * Read back by showUploadResource, showError, the crop branch of onActivityResult and
     * setPicToView. The value in effect when a result arrives decides where that result lands.
     */
    private int uploadType = 0;  //0-上传顶部图片  1-上传底部图片  2-上传视频
    private int deletType = 0; //0-删除顶部图片  1-删除底部图片

    private String telephone;  //手机号码
    private ArrayList<AffirmReleaseItemBean> affirmReleaseItemBeanArrayList = new ArrayList<>();

    /**
     * Pricing values from the host. The relay pair is passed to the forward-task screen for type
     * 2, and the group pair to the platform screen for types 1 and 3.
     */
    private int relayMin;
    private int relayPrice;
    private int groupMin;
    private int groupPrice;
    private int uploadPosition= 0;
    private String imagelocalPath;  //本地图片路径
    private Bitmap bitmap;
    /**
     * Remote address of the uploaded video, taken from the upload response.
     */
    private String videoUrl; //上传视频路径
    /**
     * Local path of the picked video, kept so the player and its poster can show the local file
     * once the upload succeeds.
     */
    private String videoShowString;  //视频显示

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_release_task_video_layout, container, false);
        // Binding must happen before setupViews and the hint change below, because both touch
        // bound fields. The unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // Each of these casts assumes the host is ReleaseTaskActivity. Any other host throws
        // ClassCastException here.
        requestTaskConditionsList = ((ReleaseTaskActivity)getActivity()).getRequestTaskConditionsList();
        affirmReleaseItemBeanArrayList = ((ReleaseTaskActivity)getActivity()).getReleaseItemBeanList();
        int target = ((ReleaseTaskActivity)getActivity()).getTarget();
        int taskNumber = ((ReleaseTaskActivity)getActivity()).getTasknum();
        relayMin = ((ReleaseTaskActivity)getActivity()).getRelayMin();
        relayPrice = ((ReleaseTaskActivity)getActivity()).getRelayPrice();
        groupPrice = ((ReleaseTaskActivity)getActivity()).getGroupPrice();
        groupMin = ((ReleaseTaskActivity)getActivity()).getGroupMin();
        releaseType = ((ReleaseTaskActivity) getActivity()).getReleaseType();
        if(affirmReleaseItemBeanArrayList!= null){
            LogUtil.logError("affirmReleaseItemBeanArrayList size="+affirmReleaseItemBeanArrayList.size());
        }
        if(requestTaskConditionsList != null){
            LogUtil.logError("requestTaskConditionsList size="+requestTaskConditionsList.size());
        }
        LogUtil.logError("target ="+target);
        LogUtil.logError("taskNumber ="+taskNumber);
        // Task type 3 is set for every task built in this fragment.
        requestTaskList.setTtype(3);
        requestTaskList.setTarget(target);
        // A task count of zero leaves tasknum at whatever RequestTaskList holds by default.
        if(taskNumber != 0){
            requestTaskList.setTasknum(taskNumber);
        }
        // Created with this fragment as its UserInfoView. Upload outcomes are handled by this
        // fragment's showUploadResource and showError.
        userInfoPresenter = new UserInfoPresenter(mContext, this);

        setupViews();

        // Type 3 gets a different title hint from types 1 and 2.
        if(releaseType != 3){
            sharePicTitleEditText.setHint(getString(R.string.share_language));
        }else {
            sharePicTitleEditText.setHint(getString(R.string.share_language_));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and detaches the click listeners. A second call on the same
        // unbinder throws, so this must run once per onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every Jzvd player whenever the fragment pauses, including the preview of the
        // uploaded video.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding lets EasyPermissions call the @AfterPermissionGranted method whose request
        // code matches. uploadPhoto (1001) or uploadVideo (1002) then runs again once storage
        // permission is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将权限结果交给 EasyPermissions 处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Left empty; a granted request is handled by the annotated retry methods instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    private void setupViews(){

        // Types 1 and 3 show the image row and the description box. Type 2 hides the image row but
        // keeps its space (INVISIBLE) and removes the description (GONE). Any other value leaves
        // the layout as inflated.
        switch (releaseType){
            case 1:
            case 3:
                uploadImageViewLayout.setVisibility(View.VISIBLE);
                contentRelativeLayout.setVisibility(View.VISIBLE);
                require1.setText(R.string.task_require1);
                break;
            case 2:
                uploadImageViewLayout.setVisibility(View.INVISIBLE);
                contentRelativeLayout.setVisibility(View.GONE);
                require1.setText(R.string.task_require1);
                break;
        }

        // Fixed-time mode disables both time rows and resets the window to the defaults. Custom
        // mode re-enables the rows so the picker can be opened from them.
        videoRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.video_clipping_time_RadioButton2:
                        startLayout.setEnabled(false);
                        endLayout.setEnabled(false);
                        setDefaultTimes();
                        break;
                    case R.id.video_definition_time_RadioButton2:
                        startLayout.setEnabled(true);
                        endLayout.setEnabled(true);
                        break;
                }
            }
        });
        // The listener is registered before this call, so checking the first button fires it. That
        // disables the time rows and fills the default start and end times before the user touches
        // anything.
        videoClippingTimeRadioButton2.setChecked(true);

        // The phone number stored in preferences fills both the contact field and the task's
        // phone.
        telephone = PreferenceUtils.getPreference(mContext, getString(R.string.PhoneNumber));
        contactNumberValues.setText(telephone);
        requestTaskList.setTelphone(telephone);
    }

    @OnClick({R.id.add_RelativeLayout, R.id.delete_video_imageView, R.id.video_Content_RelativeLayout,
            R.id.bottom_imageView, R.id.bottom_delete_imageView,R.id.imageView,R.id.delete_imageView,
            R.id.next_Button,R.id.start_layout,R.id.end_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_RelativeLayout:
                uploadVideo();
                break;
            case R.id.delete_video_imageView:
                // Clearing the path makes submitTask refuse the task until another video upload
                // succeeds. The layouts swap back so the add tile shows again.
                resourceInformation.setVideoPath(null);
                videoContentImageView.setUp(null,"");
                addRelativeLayout.setVisibility(View.VISIBLE);
                videoContentRelativeLayout.setVisibility(View.GONE);
                break;
            case R.id.bottom_imageView:
                // uploadType is set before the picker starts, because onActivityResult and
                // showUploadResource read it to decide which image slot the result fills.
                uploadType = 1;
                uploadPhoto();
                break;
            case R.id.bottom_delete_imageView:
                deletType = 1;
                // Resetting the bottom path makes submitTask reject types 1 and 3 until a new
                // bottom image is uploaded.
                bottomImageView.setImageResource(R.mipmap.upload_picture_bg);
                bottomDeleteImageView.setVisibility(View.GONE);
                resourceInformation.setBottomPicPath(null);
                break;
            case R.id.imageView:
                uploadType = 0;
                uploadPhoto();
                break;
            case R.id.delete_imageView:
                deletType = 0;
                imageView.setImageResource(R.mipmap.upload_picture_bg);
                deleteImageView.setVisibility(View.GONE);
               // A null icon makes submitTask reject the task for every release type.
               requestTaskList.setIcon(null);
                break;
            case R.id.start_layout:  //任务开始时间选择
                // The click is bound to the inner start_layout, while fixed-time mode disables the
                // outer row startLayout.
                if (!startLayout.isEnabled()) {
                    break;
                }
                clickType = 1;
                showTimePicker();
                break;
            case R.id.end_layout:  //任务结束时间选择
                // No enabled check is needed here: endLayout itself is the clicked view and is
                // disabled in fixed-time mode, and a disabled Android view does not deliver
                // clicks.
                clickType = 2;
                showTimePicker();
                break;
            case R.id.next_Button:
                submitTask();
                break;
        }
    }

    private void setDefaultTimes(){
        // The start is the current moment, and the end is the date CommonUtils.getDateAfter
        // returns for Calendar.DATE and 7. Both are shown to the minute and stored as
        // milliseconds.
        Date date = new Date(System.currentTimeMillis());
        startTimeValues.setText(CommonUtils.formatDateMinute(date));
        requestTaskList.setStarttime(date.getTime());

        Date endTime = CommonUtils.getDateAfter(Calendar.DATE,7);
        endTimeValues.setText(CommonUtils.formatDateMinute(endTime));
        requestTaskList.setEndtime((endTime.getTime()));
    }

    private void showTimePicker(){
        // Built on first use and reused afterwards. clickType tells the shared callback which row
        // opened the picker.
        if (pvTime == null) {
            //时间选择器
            pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    LogUtil.logError("date=" + CommonUtils.formatDateMinute(date));
                    switch (clickType){
                        case 1:  //开始时间
                            // A start earlier than the current time is refused. A valid start also
                            // wipes any chosen end: with start 10:00 and end 12:00, picking a new
                            // start of 13:00 clears the end so it must be chosen again against the
                            // new start.
                            if (date.getTime() >= (new Date()).getTime()) {
                                startTimeValues.setText(CommonUtils.formatDateMinute(date));
                                requestTaskList.setStarttime(date.getTime());
                                if(requestTaskList.getEndtime()>0){
                                    requestTaskList.setEndtime(0L);
                                    endTimeValues.setText(null);
                                }
                            } else {
                                CommonUtils.showLongToast(mContext, getString(R.string.select_startTime_error));
                            }
                            break;
                        case 2:  //结束时间
                            // An end requires a start first and must be strictly later than it.
                            // With a start of 10:00, an end of 10:00 is refused and 10:01 is
                            // accepted.
                            if(requestTaskList.getStarttime()>0){
                                if(date.getTime() > requestTaskList.getStarttime()){
                                    endTimeValues.setText(CommonUtils.formatDateMinute(date));
                                    requestTaskList.setEndtime(date.getTime());
                                }else{
                                    CommonUtils.showLongToast(mContext, getString(R.string.select_endTime_error));
                                }
                            }else{
                                CommonUtils.showLongToast(mContext, getString(R.string.select_startTime));
                            }
                            break;
                    }



                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(false).setDividerColor(Color.DKGRAY)
                    .setContentSize(21).setBackgroundId(0xFFFFFF).setDecorView((ViewGroup) null).setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.ok))
                    .build();

        }

        pvTime.show();

    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: title present and at
     * most 25 characters, top image uploaded, then a description and bottom image for types 1 and
     * 3, then a video. Only after all of these is the resource info attached and the next screen
     * started.
     */
    private void submitTask(){
        String shareTitle = sharePicTitleEditText.getText().toString();
        if(CommonUtils.isNullOrEmpty(shareTitle)){
            CommonUtils.showShortToast(mContext,getString(R.string.title_not_null));
            return;
        }
        // For example, a 26-character title stops here for every release type.
        if(shareTitle.length()>25){
            CommonUtils.showShortToast(mContext,getString(R.string.title_too_long));
            return;
        }
        String shareVideoContentString = shareVideoContentEditText.getText().toString();
        if(TextUtils.isEmpty(requestTaskList.getIcon())){
            CommonUtils.showShortToast(mContext,getString(R.string.share_top_icon_not_null));
            return;
        }
        switch (releaseType){
            case 1:
            case 3:
                // Types 1 and 3 use the description as the subtitle, while type 2 reuses the
                // title.
                requestTaskList.setSubtitle(shareVideoContentString);
                //内容检测
                if(CommonUtils.isNullOrEmpty(shareVideoContentString)){
                    CommonUtils.showShortToast(mContext,getString(R.string.content_introduce_not_null));
                    return;
                }
                if(TextUtils.isEmpty(resourceInformation.getBottomPicPath())){
                    CommonUtils.showShortToast(mContext,getString(R.string.share_video_Bottom_path_null));
                    return;
                }
                break;
            case 2:
                requestTaskList.setSubtitle(shareTitle);
                break;
        }


        requestTaskList.setTitle(shareTitle);
        // The description text is also carried in the resource info, including for type 2, where
        // its box is hidden.
        resourceInformation.setText(shareVideoContentString);
        if(TextUtils.isEmpty(resourceInformation.getVideoPath())){
            CommonUtils.showShortToast(mContext,getString(R.string.share_video_path_null));
            return;
        }
        requestTaskList.setResInfo(resourceInformation);




        // Type 1 uses charging mode 1 with tip 9, and type 3 uses mode 1 with tip 8. Both go to
        // ReleaseTaskPlatformActivity with group pricing, conditions and the confirm list. Type 2
        // uses mode 2 with tip 1 and goes to ReleaseTaskPlatformTranspondActivity with relay
        // pricing.
        switch (releaseType){
            case 1:
                if(shareTitle.length()>35){
                    CommonUtils.showShortToast(mContext,"标题字数不能超过35");
                    return;
                }
                requestTaskList.setChargingmode(1);
                requestTaskList.setTip(9);
                requestTaskList.setConditions(requestTaskConditionsList);

                Intent intent1 = new Intent(mContext, ReleaseTaskPlatformActivity.class);
                intent1.putExtra("releaseType",releaseType);
                intent1.putExtra("groupPrice",groupPrice);
                intent1.putExtra("groupMin",groupMin);
                Bundle bundle1 = new Bundle();
                // The whole task, including its resource info and conditions, is sent as a
                // Serializable extra. Every object it holds must therefore serialize, or starting
                // the activity fails at runtime.
                bundle1.putSerializable("requestTaskList",requestTaskList);
                bundle1.putSerializable("affirmReleaseItemBeanArrayList",affirmReleaseItemBeanArrayList);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case 2:
                if(shareTitle.length()>35){
                    CommonUtils.showShortToast(mContext,"标题字数不能超过35");
                    return;
                }
                requestTaskList.setChargingmode(2);
                requestTaskList.setTip(1);
                LogUtil.logError("relayMin=="+relayMin+" ;relayPrice="+relayPrice);
                Intent intent = new Intent(mContext, ReleaseTaskPlatformTranspondActivity.class);
                intent.putExtra("relayMin",relayMin);
                intent.putExtra("relayPrice",relayPrice);
                intent.putExtra("releaseType",releaseType);
                Bundle bundle = new Bundle();
                bundle.putSerializable("requestTaskList",requestTaskList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 3:
                if(shareTitle.length()>25){
                    CommonUtils.showShortToast(mContext,"标题字数不能超过25");
                    return;
                }
                requestTaskList.setChargingmode(1);
                requestTaskList.setTip(8);
                requestTaskList.setConditions(requestTaskConditionsList);

                Intent intent2 = new Intent(mContext, ReleaseTaskPlatformActivity.class);
                intent2.putExtra("releaseType",releaseType);
                intent2.putExtra("groupPrice",groupPrice);
                intent2.putExtra("groupMin",groupMin);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("requestTaskList",requestTaskList);
                bundle2.putSerializable("affirmReleaseItemBeanArrayList",affirmReleaseItemBeanArrayList);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
        }


    }



    /**
     * 有存储权限时选择图片，否则申请权限
     */
    @AfterPermissionGranted(1001)
    public void uploadPhoto(){
        // Picks one image under request code 256, which onActivityResult handles. Without read
        // permission it requests that permission under code 1001 and returns without picking.
        // uploadVideo uses code 1002.
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            LogUtil.logError("hasPermissions");
            MediaPickLauncher.startImagePickForFragment(mContext, this, 256);
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.read_external_storage),
                    1001,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            LogUtil.logError("requestPermissions");
        }
    }

    /**
     * 有存储权限时选择视频，否则申请权限
     */
    @AfterPermissionGranted(1002)
    public void uploadVideo(){
        // Starts the video picker when read permission is held. Otherwise it requests that
        // permission under code 1002, separate from uploadPhoto.
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            LogUtil.logError("hasPermissions");
            MediaPickLauncher.startVideoPickForFragment(getContext(),1,this);
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.read_external_storage),
                    1002,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            LogUtil.logError("requestPermissions");
        }
    }


    @Override
    public void showUploadResource(UploadResourceData uploadResource) {
        // Every upload response first closes the progress dialog opened by onActivityResult or
        // setPicToView.
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
        LogUtil.logError("uploadPhoto=" + uploadResource.getReturncode());
        if (uploadResource != null) {
            // Only return code 0 counts as success. For any other code nothing is recorded and
            // only the dialog is closed.
            if (uploadResource.getReturncode() == 0) {
                LogUtil.logError("uploadPhoto url=" + uploadResource.getBody());
                switch (uploadType){
                    case 0:  //顶部图片
                        // The first body entry's etag is used as the file's address. The top
                        // image's address becomes the task icon that submitTask requires.
                        requestTaskList.setIcon(uploadResource.getBody().get(0).getEtag());
                        Glide.with(mContext).load(uploadResource.getBody().get(0).getEtag())
                                .into(imageView);
                        deleteImageView.setVisibility(View.VISIBLE);
                        break;
                    case 1:  //底部图片
                        Glide.with(mContext).load(uploadResource.getBody().get(0).getEtag())
                                .into(bottomImageView);
                        bottomDeleteImageView.setVisibility(View.VISIBLE);
                        resourceInformation.setBottomPicPath(uploadResource.getBody().get(0).getEtag());
                        break;
                    case 2:  //视频
                        // For a video, the remote address goes into resourceInformation. The
                        // player and its poster load the local file kept in videoShowString.
                        videoUrl = uploadResource.getBody().get(0).getEtag();
                        if(videoUrl != null){
                            resourceInformation.setVideoPath(videoUrl);
                            if(!TextUtils.isEmpty(videoShowString)){
                                // This field becomes null once onDestroyView clears the bindings.
                                if(videoContentImageView != null){
                                    videoContentImageView.setUp(videoShowString,"");
                                    Glide.with(mContext).load(Uri.fromFile(new File(videoShowString)))
                                            .into(videoContentImageView.posterImageView);
                                }
                            }
                            // The add tile hides and the player area shows only after a successful
                            // video upload.
                            addRelativeLayout.setVisibility(View.GONE);
                            videoContentRelativeLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }


    }


    @Override
    public void showUpdateUserInfo(UpdateUserInformationData updateUserInformationData) {
    }

    @Override
    public void showError(String errorMsg) {
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
        // uploadType 2 means a video compression or upload was under way, so the video failure
        // text is shown. Image uploads get the generic network error.
        if(uploadType != 2){
            CommonUtils.showShortToast(mContext, getString(R.string.net_error));
        }else{
            CommonUtils.showShortToast(mContext, getString(R.string.video_upload_fail));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;resultCode=" + resultCode + " ;data=" + data);
        switch (requestCode) {
            // A video chosen through a system picker is uploaded as-is, with no compression, once
            // its real path is resolved.
            case 116:
                if (resultCode == Activity.RESULT_OK) {
                    Uri videoUri = data.getData();
                    //从URI转化为真实路径
                    String videoPath;
                    videoPath = UriUtils.getPathFromUri(getActivity(), videoUri);
                    LogUtil.logError("img_path=" + videoPath);
                    final File videoFile = new File(videoPath);
                    videoShowString = videoPath;
                    // The limit is 1024*20*1024 = 20,971,520 bytes. A larger file is refused with
                    // a toast and never uploaded.
                    if (CommonUtils.getFileLength(videoFile) > (1024*20*1024)) {
                        CommonUtils.showShortToast(mContext, getString(R.string.video_too_bigger));
                    } else {
                        pd = ProgressDialog.show(mContext, null, "正在上传，请稍候...");
                        uploadType = 2;
                        userInfoPresenter.uploadResource(uid, token, "taskVideo", videoFile);
                    }
                }
                break;
            // A video from the file picker is compressed first, then uploaded. The progress dialog
            // opens here and stays up through both compression and upload.
            case 512:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<VideoFile> selectList = data.getParcelableArrayListExtra("ResultPickVideo");
                    if(selectList != null && selectList.size()>0){
                        String videoPath=selectList.get(0).getPath();
                        LogUtil.logError("img_path=" + videoPath);
                        final File videoFile = new File(videoPath);
                        videoShowString = videoPath;
                        pd = ProgressDialog.show(mContext, null, "正在上传，请稍候...");
                        uploadType = 2;
                        // Re-encodes with automatic variable bitrate at 15 frames per second and
                        // scale 1.0, capturing the thumbnail at time 1.
                        final LocalMediaConfig config = (new LocalMediaConfig.Buidler())
                                .setVideoPath(videoPath)
                                .captureThumbnailsTime(1)
                                .doH264Compress(new AutoVBRMode())   //自动可变比特率
                                .setFramerate(15)
                                .setScale(1.0F)
                                .build();
                        // startCompress returns only when compression ends, so it runs on a new
                        // thread rather than the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //压缩成功后再上传
                                OnlyCompressOverBean result = new LocalMediaCompress(config).startCompress();
                                if (result.isSucceed()) {
                                    // On success the compressed output, not the picked file, is
                                    // uploaded. The call is made from the worker thread.
                                    userInfoPresenter.uploadResource(uid, token, "taskVideo", new File(result.getVideoPath()));
                                } else if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showError(null);
                                        }
                                    });
                                }
                            }
                        }).start();
                    }
                }
                break;

            case 101:
                if (data != null) {
                    setPicToView(data);
                }
                break;

            // Picks the crop output file by uploadType and starts the crop under code 103. Its
            // result then goes through setPicToView.
            case 102:  //裁剪图片
                File cropFile = null;
                if(uploadType == 0){
                    cropFile = new File(Environment.getExternalStorageDirectory()+"/XYBOKE/ShareVideoImageView.jpg");
                }else if(uploadType == 1){
                    cropFile = new File(Environment.getExternalStorageDirectory()+"/XYBOKE/ShareVideoBottomImageView.jpg");
                }
                startActivityForResult(CommonUtils.buildCropIntent(Uri.fromFile(cropFile),mContext),103);
                break;

            case 103:  //裁剪成功
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setPicToView(data);
                }
                break;
            case 256: //单图片
                // Each returned image overwrites imagelocalPath, so if several come back the last
                // one is uploaded. uploadType keeps the value set by the click that started the
                // pick.
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<ImageFile> imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
                    for(ImageFile imageFile : imageFiles){
                        imagelocalPath = FileUtils.getRealPath(imageFile.getPath());
                    }
                    pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
                    userInfoPresenter.uploadResource(uid, token, "taskImg", new File(imagelocalPath));
                }
                break;
        }
    }

    /**
     * 保存裁剪后的图片并上传
     *
     * @param intent 剪切数据
     */
    private void setPicToView(Intent intent) {
        LogUtil.logError("setPicToView");
        Uri uri = intent.getData();
        LogUtil.logError("uri=" + uri.toString());
        ContentResolver resolver = mContext.getContentResolver();
        try {
            // Decodes the cropped image from the returned URI. It is saved under a fixed file name
            // per slot, so a later crop for the same slot replaces the earlier file, and then
            // uploaded as taskImg.
            Bitmap bitmap = BitmapFactory.decodeStream(resolver.openInputStream(uri));
            File file = null;
            switch (uploadType){
                case 0:
                    FileUtils.saveBitmapToDir(mContext, "ShareVideoImageView.jpg", bitmap);
                    file = FileUtils.getFileInDir(mContext, "ShareVideoImageView.jpg");
                    break;
                case 1:
                    FileUtils.saveBitmapToDir(mContext, "ShareVideoBottomImageView.jpg", bitmap);
                    file = FileUtils.getFileInDir(mContext, "ShareVideoBottomImageView.jpg");
                    break;
            }
            // The dialog opens only after the bitmap has been decoded and saved. If the URI cannot
            // be opened, the exception is printed and no upload starts.
            pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
            LogUtil.logError("file="+file.length());
            LogUtil.logError("file="+file.getAbsolutePath());
            userInfoPresenter.uploadResource(uid, token, "taskImg", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }



}
