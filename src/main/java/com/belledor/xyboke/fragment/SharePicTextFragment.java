/*
 * Collects a share task's title, picture-text items, link, cover icon, time window and contact
 * number, validates them, and passes the filled RequestTaskList to the next release screen.
 * onCreateView reads its configuration from the hosting ReleaseTaskActivity. releaseType then
 * picks the layout: types 1 and 3 use a vertical SharePicAdapter list, and type 2 uses a
 * three-column TranspondTaskPicTextItemAdapter grid. Picking an image runs through uploadPhoto,
 * then the picker result in onActivityResult, then an upload through UserInfoPresenter whose reply
 * arrives in showUploadResource. uploadType and uploadPosition are set before the pick and decide
 * whether the returned address becomes the cover icon or a content item's picture.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import app.presenter.UserInfoPresenter;
import app.crowd.callback.UserInfoView;
import app.util.MediaPickLauncher;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LogUtil;
import app.util.PreferenceUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.ReleaseTaskActivity;
import com.belledor.xyboke.activity.ReleaseTaskPlatformActivity;
import com.belledor.xyboke.activity.ReleaseTaskPlatformTranspondActivity;
import com.belledor.xyboke.adapter.SharePicAdapter;
import com.belledor.xyboke.adapter.TranspondTaskPicTextItemAdapter;
import com.belledor.xyboke.bean.AffirmReleaseItemBean;
import com.belledor.xyboke.bean.RequestTask.RequestTaskConditions;
import com.belledor.xyboke.bean.RequestTask.RequestTaskList;
import com.belledor.xyboke.bean.RequestTask.RequestTaskPicText;
import com.belledor.xyboke.bean.RequestTask.RequestTaskResourceInformation;
import com.belledor.xyboke.bean.SharePicItem;
import com.belledor.xyboke.bean.UpdateUserInformationData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.view.SharePicLayoutManager;
import com.vincent.filepicker.filter.entity.ImageFile;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements UserInfoView so the presenter can deliver upload results and errors back here.
 * Implements PermissionCallbacks so EasyPermissions can report the outcome of the storage
 * permission request.
 */
public class SharePicTextFragment extends BaseFragment implements UserInfoView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.share_pic_title_EditText)
    public EditText sharePicTitleEditText;
    @BindView(R.id.content_RecyclerView)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.share_pic_EditText)
    public EditText sharePicEditText;
    @BindView(R.id.pic_RadioGroup)
    public RadioGroup picRadioGroup;
    @BindView(R.id.start_time_Values)
    public TextView startTimeValues;
    @BindView(R.id.start_layout)
    public RelativeLayout startLayout;
    @BindView(R.id.end_time_Values)
    public TextView endTimeValues;
    @BindView(R.id.end_layout)
    public RelativeLayout endLayout;
    @BindView(R.id.pic_contact_number_Values)
    public EditText contactNumberValues;
    @BindView(R.id.next_Button)
    public Button nextButton;
    @BindView(R.id.pic_LinearLayout)
    public LinearLayout picLinearLayout;
    @BindView(R.id.link_RelativeLayout)
    public RelativeLayout linkRelativeLayout;
    @BindView(R.id.share_icon_LinearLayout)
    public LinearLayout shareIconLinearLayout;
    @BindView(R.id.clipping_time_RadioButton1)
    public RadioButton clippingTimeRadioButton1;
    @BindView(R.id.definition_time_RadioButton1)
    public RadioButton definitionTimeRadioButton1;
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.delete_imageView)
    public ImageView deleteImageView;
    @BindView(R.id.require_1)
    public TextView require1;
    @BindView(R.id.school_tip_layout)
    public RelativeLayout schoolTipLayout;
    @BindView(R.id.society_tip_Layout)
    public RelativeLayout societyTipLayout;

    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView, after which
     * the bound view fields are null.
     */
    public Unbinder unbinder;

    public Context mContext;
    public UserInfoPresenter userInfoPresenter;
    public ProgressDialog pd;
    public Bitmap bitmap;
    public String telephone;
    /**
     * Built on the first showTimePicker call and reused afterwards, so its selection callback
     * always reads the current clickType.
     */
    public TimePickerView pvTime; //时间选择器
    /**
     * 1 means the start time row was tapped and 2 means the end time row. It is set just before
     * the picker opens and read in the picker's callback.
     */
    public int clickType = 0;
    /**
     * Accumulates every task field across this screen: ttype, target, times, telephone, icon,
     * title, resources and charging details. It is serialized into the intent extras at submit.
     */
    public RequestTaskList requestTaskList = new RequestTaskList();
    /**
     * Shared with whichever adapter is active. Entries marked default are placeholders, which
     * submitTask skips when building the content list.
     */
    public ArrayList<SharePicItem> sharePicItemArrayList = new ArrayList<SharePicItem>();
    public List<RequestTaskConditions> requestTaskConditionsList;
    public ArrayList<AffirmReleaseItemBean> affirmReleaseItemBeanArrayList;
    public int releaseType;
    public int relayMin;
    public int relayPrice;
    public int groupPrice;
    public int groupMin;
    /**
     * Holds the path of the image from the most recent picker result, which is then uploaded.
     */
    public String imagelocalPath;
    public int total;
    public RequestTaskResourceInformation resourceInformation = new RequestTaskResourceInformation();
    public TranspondTaskPicTextItemAdapter transpondTaskPicTextItemAdapter;
    public SharePicAdapter sharePicAdapter;
    public int uploadType = 0; //0上传链接图片 1 上传分享的内容图片
    /**
     * Index into sharePicItemArrayList of the content slot whose picture is being uploaded.
     * showUploadResource writes the returned address to that slot.
     */
    public int uploadPosition = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_release_task_pic_layout, container, false);
        // Must come before any access to the view fields. initRadioGroup and initViewByReleaseType
        // below both touch bound views.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        userInfoPresenter = new UserInfoPresenter(mContext, this);
        // Runs before requestTaskList is filled further, because checking the clipping button here
        // already writes default start and end times into it.
        initRadioGroup();
        // These casts assume the fragment is hosted by ReleaseTaskActivity. Any other host throws
        // ClassCastException here.
        requestTaskConditionsList = ((ReleaseTaskActivity) getActivity()).getRequestTaskConditionsList();
        affirmReleaseItemBeanArrayList = ((ReleaseTaskActivity) getActivity()).getReleaseItemBeanList();
        releaseType = ((ReleaseTaskActivity) getActivity()).getReleaseType();
        relayMin = ((ReleaseTaskActivity) getActivity()).getRelayMin();
        relayPrice = ((ReleaseTaskActivity) getActivity()).getRelayPrice();
        groupPrice = ((ReleaseTaskActivity) getActivity()).getGroupPrice();
        groupMin = ((ReleaseTaskActivity) getActivity()).getGroupMin();
        int target = ((ReleaseTaskActivity) getActivity()).getTarget();
        int taskNumber = ((ReleaseTaskActivity) getActivity()).getTasknum();

        if(requestTaskConditionsList!=null) {
            LogUtil.logError("requestTaskConditionsList size=" + requestTaskConditionsList.size());
        }

        if(affirmReleaseItemBeanArrayList!=null) {
            LogUtil.logError("affirmReleaseItemBeanArrayList size=" + affirmReleaseItemBeanArrayList.size());
        }

        LogUtil.logError("target ="+target);
        LogUtil.logError("taskNumber ="+taskNumber);
        requestTaskList.setTtype(2);
        requestTaskList.setTarget(target);

        // A task number of 0 leaves requestTaskList's own tasknum value untouched.
        if(taskNumber!=0) {
            requestTaskList.setTasknum(taskNumber);
        }

        // This must precede refreshPicItems, because it creates the adapter that refreshPicItems
        // hands the list to. A releaseType outside 1 to 3 creates no adapter, and refreshPicItems
        // then does nothing.
        initViewByReleaseType();
        refreshPicItems();

        if(releaseType!=3) {
            sharePicTitleEditText.setHint(getString(R.string.share_language));
        }else {
            sharePicTitleEditText.setHint(getString(R.string.share_language_));
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields, so callbacks arriving after this point cannot use them.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Appends one default placeholder item and pushes the list to the active adapter. It runs once
     * at creation and again after each content upload. For example, [placeholder] becomes
     * [uploaded item 0, placeholder] after the first upload. For type 2, the list stops growing
     * once it holds 9 entries, but the adapter is still refreshed. Types 1 and 3 append without a
     * cap.
     */
    public final void refreshPicItems() {
        switch (releaseType) {
            case 1:
            case 3:
                SharePicItem sharePicItem3 = new SharePicItem();
                sharePicItem3.setDefault(true);
                RequestTaskPicText requestTaskPicText3 = new RequestTaskPicText();
                sharePicItem3.setRequestTaskPicText(requestTaskPicText3);
                sharePicItemArrayList.add(sharePicItem3);
                sharePicAdapter.setPicItemArrayList(sharePicItemArrayList);
                break;
            case 2:
                //最多9张图片
                if (sharePicItemArrayList.size() < 9) {
                    SharePicItem sharePicItem = new SharePicItem();
                    sharePicItem.setDefault(true);
                    RequestTaskPicText requestTaskPicText = new RequestTaskPicText();
                    sharePicItem.setRequestTaskPicText(requestTaskPicText);
                    sharePicItemArrayList.add(sharePicItem);
                }
                transpondTaskPicTextItemAdapter.setPicItemArrayList(sharePicItemArrayList);
                break;
        }
    }

    /**
     * Sets up the type 2 grid. The grid shows the social tip, hides the school tip, the share icon
     * row and the link row, and attaches the upload and delete callbacks.
     */
    public final void initTranspondView() {
        contentRecyclerView.setNestedScrollingEnabled(false);
        transpondTaskPicTextItemAdapter = new TranspondTaskPicTextItemAdapter(mContext);
        schoolTipLayout.setVisibility(View.GONE);
        shareIconLinearLayout.setVisibility(View.GONE);
        linkRelativeLayout.setVisibility(View.GONE);
        societyTipLayout.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        contentRecyclerView.setLayoutManager(layoutManager);
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(transpondTaskPicTextItemAdapter);
        transpondTaskPicTextItemAdapter.setUploadImageListener(new TranspondTaskPicTextItemAdapter.UploadImageListener() {
            @Override
            public void onUpload(int position, SharePicItem sharePicItem) {
                LogUtil.logError("position=" + position);
                uploadType = 1;
                uploadPosition= position;
                // The tapped slot is flagged as non-default and given its index before the picker
                // opens. The address itself is only filled in later by showUploadResource, using
                // uploadPosition.
                sharePicItemArrayList.get(position).setDefault(false);
                sharePicItemArrayList.get(position).setIndex(position);
                uploadPhoto();
            }
        });

        transpondTaskPicTextItemAdapter.setDeleteImageListener(new TranspondTaskPicTextItemAdapter.DeleteImageListener() {
            @Override
            public void onDelete(int position, SharePicItem sharePicItem) {
                // After a removal, a placeholder is re-added whenever the last remaining entry is
                // a real picture. For example, a full list of 9 pictures with no placeholder drops
                // to 8 pictures, and a placeholder brings it back to 9 entries, so the user can
                // add a picture again.
                sharePicItemArrayList.remove(position);
                if (sharePicItemArrayList.get(sharePicItemArrayList.size() - 1).isDefault() == false) {
                    SharePicItem sharePicItemTemp = new SharePicItem();
                    sharePicItemTemp.setDefault(true);
                    RequestTaskPicText requestTaskPicText3 = new RequestTaskPicText();
                    sharePicItemTemp.setRequestTaskPicText(requestTaskPicText3);
                    sharePicItemArrayList.add(sharePicItemTemp);
                }
                transpondTaskPicTextItemAdapter.setPicItemArrayList(sharePicItemArrayList);
            }
        });
    }

    /**
     * Sets up the vertical list for types 1 and 3. This layout shows the school tip, the share
     * icon row and the link row, and hides the social tip.
     */
    public final void initSharePicView() {
        contentRecyclerView.setNestedScrollingEnabled(false);
        sharePicAdapter = new SharePicAdapter(mContext);
        schoolTipLayout.setVisibility(View.VISIBLE);
        societyTipLayout.setVisibility(View.GONE);
        shareIconLinearLayout.setVisibility(View.VISIBLE);
        linkRelativeLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new SharePicLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(linearLayoutManager);
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(sharePicAdapter);
        sharePicAdapter.setUploadImageListener(new SharePicAdapter.UploadImageListener() {
            @Override
            public void onUpload(int position, SharePicItem sharePicItem) {

                LogUtil.logError("position=" + position);
                uploadType = 1;
                uploadPosition = position;
                sharePicItemArrayList.get(position).setDefault(false);
                sharePicItemArrayList.get(position).setIndex(position);
                uploadPhoto();
            }
        });

        // Only the fragment's list is changed here. The adapter's own view of the list is not
        // re-fed by this callback.
        sharePicAdapter.setDeleteImageListener(new SharePicAdapter.DeleteImageListener() {
            @Override
            public void onDelete(int position, SharePicItem sharePicItem) {
                sharePicItemArrayList.remove(position);

            }
        });

        // Replaces the entry with the adapter's edited item, so text typed in a row reaches
        // submitTask.
        sharePicAdapter.setSaveDataListener(new SharePicAdapter.SaveDataListener() {
            @Override
            public void onSaveData(int position, SharePicItem sharePicItem) {
                sharePicItemArrayList.set(position,sharePicItem);

            }
        });
    }

    /**
     * Chooses the list or grid layout from releaseType. It then prefills the contact field from
     * the phone number stored in preferences and also stores that number in requestTaskList.
     */
    public final void initViewByReleaseType() {
        switch (releaseType) {
            case 1:
            case 3:
                initSharePicView();
                require1.setText(R.string.task_require1);
                break;
            case 2:
                initTranspondView();
                require1.setText(R.string.task_require1);
                break;
        }

        telephone = PreferenceUtils.getString(mContext, getString(R.string.PhoneNumber));
        contactNumberValues.setText(telephone);
        requestTaskList.setTelphone(telephone);
    }

    /**
     * 初始化RadioGroup
     */
    public final void initRadioGroup() {
        // The clipping choice locks both time rows and resets the window to the defaults. The
        // custom choice only unlocks the rows and keeps whatever times are already set.
        picRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.clipping_time_RadioButton1: //剪切
                        startLayout.setEnabled(false);
                        endLayout.setEnabled(false);
                        initDefaultTimes();
                        break;
                    case R.id.definition_time_RadioButton1://定制时间
                        startLayout.setEnabled(true);
                        endLayout.setEnabled(true);
                        break;
                }
            }
        });

        // Checking the button fires the listener above, so the default times are written during
        // onCreateView.
        clippingTimeRadioButton1.setChecked(true);
    }

    /**
     * Shows both times through formatDateMinute and stores them in requestTaskList as epoch
     * milliseconds. The start is the current moment, and the end comes from
     * CommonUtils.getDateAfter.
     */
    public final void initDefaultTimes() {
        Date startDate = new Date(System.currentTimeMillis());
        startTimeValues.setText(CommonUtils.formatDateMinute(startDate));
        requestTaskList.setStarttime(startDate.getTime());

        Date endDate = CommonUtils.getDateAfter(Calendar.DATE, 7);
        endTimeValues.setText(CommonUtils.formatDateMinute(endDate));
        requestTaskList.setEndtime(endDate.getTime());
    }

    @OnClick({R.id.start_layout, R.id.end_layout, R.id.next_Button, R.id.imageView, R.id.delete_imageView})
    public void onViewClicked(View view) {
        // Deleting the cover clears the icon, and submitTask then refuses to continue until a new
        // icon is uploaded.
        switch (view.getId()) {
            case R.id.delete_imageView:
                imageView.setImageResource(R.mipmap.upload_picture_bg);
                requestTaskList.setIcon(null);
                break;
            case R.id.start_layout: //设置开始时间
                // clickType must be set before the picker is shown, because the shared callback
                // uses it to decide which time to update.
                clickType = 1;
                showTimePicker();
                break;
            case R.id.end_layout: //设置结束时间
                clickType = 2;
                showTimePicker();
                break;
            case R.id.next_Button: //提交任务
            submitTask();
                break;
            case R.id.imageView: {
                // uploadType 0 makes the upload result become the cover icon rather than a content
                // picture.
                uploadType = 0;
                uploadPhoto();
                break;
            }
        }
    }

    public final void showTimePicker() {
        if (pvTime == null) {
            //时间选择器
            pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    LogUtil.logError("date=" + CommonUtils.formatDateMinute(date));

                    // A start time earlier than now is rejected with a toast. Choosing a valid
                    // start clears any end time already chosen. For example, with start 9:00 and
                    // end 12:00, picking start 10:00 empties the end, so the end must be picked
                    // again. An end time needs a start to exist and must be strictly later than
                    // it.
                    switch (clickType) {
                        case 1: // 选择开始时间
                            if (date.getTime() >= new Date().getTime()) {
                                startTimeValues.setText(CommonUtils.formatDateMinute(date));
                                requestTaskList.setStarttime(date.getTime());
                                if (requestTaskList.getEndtime() > 0) {
                                    requestTaskList.setEndtime(0L);
                                    endTimeValues.setText(null);
                                }
                            } else {
                                CommonUtils.showLongToast(mContext, getString(R.string.select_startTime_error));
                            }
                            break;
                        case 2: // 选择结束时间
                            if (requestTaskList.getStarttime() <= 0) {
                                CommonUtils.showLongToast(mContext, getString(R.string.select_startTime));
                            } else {
                                if (date.getTime() > requestTaskList.getStarttime()) {
                                    endTimeValues.setText(CommonUtils.formatDateMinute(date));
                                    requestTaskList.setEndtime(date.getTime());
                                } else {
                                    CommonUtils.showLongToast(mContext, getString(R.string.select_endTime_error));
                                }
                            }
                            break;
                    }
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(false)
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(21)
                    .setBackgroundId(0x00FFFFFF)
                    .setDecorView((ViewGroup) null)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();
        }

        // The first call builds the picker. Later calls reshow the same instance.
        pvTime.show();
    }

    /**
     * Checks run in order: non-empty title, uploaded icon, at least one real content item, and
     * then a title length limit that depends on the type. The first failure shows a toast and
     * stops the submit.
     */
    public final void submitTask() {
        String title = sharePicTitleEditText.getText().toString();
        if (CommonUtils.isNullOrEmpty(title)) {
            CommonUtils.showShortToast(mContext, getString(R.string.title_not_null));
            return;
        }

        if (TextUtils.isEmpty(requestTaskList.getIcon())) {
            CommonUtils.showShortToast(mContext, getString(R.string.share_icon_not_null));
            return;
        } else {
            requestTaskList.setTitle(title);
        }

        LogUtil.logError("sharePicItemArrayList size=" + sharePicItemArrayList.size());
        List<RequestTaskPicText> requestTaskPicTextArrayList = new ArrayList<RequestTaskPicText>();
        // Keeps only the uploaded items. Placeholders carry no picture and are left out.
        for (int i = 0; i < sharePicItemArrayList.size(); i++) {
            if (sharePicItemArrayList.get(i).isDefault() == false) {
                requestTaskPicTextArrayList.add(sharePicItemArrayList.get(i).getRequestTaskPicText());
            }
        }

        if (requestTaskPicTextArrayList.size() == 0) {
            CommonUtils.showShortToast(mContext, getString(R.string.share_pic_content_not_null));
            return;
        }

        // The link is taken as typed. An empty value is stored without any check.
        String url = sharePicEditText.getText().toString();
        resourceInformation.setPtList(requestTaskPicTextArrayList);
        resourceInformation.setSuperLink(url);
        requestTaskList.setResInfo(resourceInformation);

        Intent intent = null;
        Bundle bundle = new Bundle();
        switch (releaseType) {
            case 1:
                // Type 1 allows titles up to 25 characters, uses charging mode 1 and tip 9, takes
                // the subtitle from the first list item's text, and carries the conditions and
                // release items forward.
                if(title.length()> 25) {
                    CommonUtils.showShortToast(mContext, "标题字数不能超过25");
                    return;
                }
                requestTaskList.setChargingmode(1);
                requestTaskList.setTip(9);
                requestTaskList.setSubtitle(sharePicItemArrayList.get(0).getRequestTaskPicText().getText());
                requestTaskList.setConditions(requestTaskConditionsList);
                intent = new Intent(mContext, ReleaseTaskPlatformActivity.class);
                intent.putExtra("groupMin", groupMin);
                intent.putExtra("groupPrice", groupPrice);
                intent.putExtra("releaseType", releaseType);
                bundle.putSerializable("requestTaskList", requestTaskList);
                bundle.putSerializable("affirmReleaseItemBeanArrayList", affirmReleaseItemBeanArrayList);
                break;
            // Type 2 allows titles up to 35 characters, uses charging mode 2 and tip 1, reuses the
            // title as the subtitle, and opens the transpond platform screen with the relay
            // minimum and price.
            case 2:
                if(title.length()> 35) {
                    CommonUtils.showShortToast(mContext, "标题字数不能超过35");
                    return;
                }
                requestTaskList.setChargingmode(2);
                requestTaskList.setTip(1);
                requestTaskList.setSubtitle(title);
                LogUtil.logError("relayMin==" + relayMin + " ;relayPrice=" + relayPrice);
                intent = new Intent(mContext, ReleaseTaskPlatformTranspondActivity.class);
                intent.putExtra("relayMin", relayMin);
                intent.putExtra("relayPrice", relayPrice);
                intent.putExtra("releaseType", releaseType);
                bundle.putSerializable("requestTaskList", requestTaskList);
                break;
            // Type 3 matches type 1 except that it allows titles up to 35 characters and uses tip
            // 8.
            case 3:
                if(title.length()> 35) {
                    CommonUtils.showShortToast(mContext, "标题字数不能超过35");
                    return;
                }
                requestTaskList.setChargingmode(1);
                requestTaskList.setTip(8);
                requestTaskList.setSubtitle(sharePicItemArrayList.get(0).getRequestTaskPicText().getText());
                requestTaskList.setConditions(requestTaskConditionsList);
                intent = new Intent(mContext, ReleaseTaskPlatformActivity.class);
                intent.putExtra("groupMin", groupMin);
                intent.putExtra("groupPrice", groupPrice);
                intent.putExtra("releaseType", releaseType);
                bundle.putSerializable("requestTaskList", requestTaskList);
                bundle.putSerializable("affirmReleaseItemBeanArrayList", affirmReleaseItemBeanArrayList);
                break;
            // Any other type returns here, so the null intent never reaches putExtras.
            default:
                return;
        }

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * EasyPermissions calls this method again once request 1001 is granted, so the picker opens
     * without another tap. Only the read permission is checked and requested. The request code 256
     * passed to the picker is the one onActivityResult matches.
     */
    @AfterPermissionGranted(1001)
    public void uploadPhoto() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            LogUtil.logError("hasPermissions");
            MediaPickLauncher.startImagePickForFragment(mContext, this, 256);
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.read_external_storage),
                    1001,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            LogUtil.logError("requestPermissions");
        }
    }

    @Override
    public void showUpdateUserInfo(UpdateUserInformationData data) {

    }

    /**
     * Dismisses the progress dialog first. A return code of 0 means success, and the first body
     * entry's etag is then used as the image address.
     */
    @Override
    public void showUploadResource(UploadResourceData data) {
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
        LogUtil.logError("uploadPhoto=" + data.getReturncode());
        if (data != null) {
            if (data.getReturncode() == 0) {
                LogUtil.logError("uploadPhoto url=" + data.getBody());
                LogUtil.logError("uploadType="+uploadType);
                switch (uploadType) {
                    case 0://上传分享图片
                        requestTaskList.setIcon(data.getBody().get(0).getEtag());
                        Glide.with(mContext).load(data.getBody().get(0).getEtag()).into(imageView);
                        deleteImageView.setVisibility(View.VISIBLE);
                        break;
                    case 1: //上传分享的内容图片
                        // For type 2, the picture uploaded into slot 0 also becomes the task icon,
                        // because that layout hides the separate icon row.
                        if(uploadPosition==0) {
                            if(releaseType==2) {
                                requestTaskList.setIcon(data.getBody().get(0).getEtag());
                            }

                        }
                        sharePicItemArrayList.get(uploadPosition).setDefault(false);
                        sharePicItemArrayList.get(uploadPosition).getRequestTaskPicText().setPicPath(data.getBody().get(0).getEtag());
                        LogUtil.logError("=="+sharePicItemArrayList.get(uploadPosition).getRequestTaskPicText().getPicPath());
                        // The refresh appends the next placeholder after the slot that was just
                        // filled.
                        refreshPicItems();
                        break;
                }

            }
        }
    }

    /**
     * Dismisses any open progress dialog and shows a generic network error, whatever message was
     * passed in.
     */
    @Override
    public void showError(String errorMsg) {
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
        CommonUtils.showShortToast(mContext, getString(R.string.net_error));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions trigger the @AfterPermissionGranted method
        // and the callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 设置图片到View中
     *
     * @param picData
     */
    public final void setPicToView(Intent picData) {
        LogUtil.logError("setPicToView");
        Uri bitmapUri = picData.getData();
        LogUtil.logError("uri=" + bitmapUri.toString());
        ContentResolver contentResolver = mContext.getContentResolver();
        try {
            // If the stream cannot be opened, the FileNotFoundException is caught below and no
            // upload happens.
            Bitmap bitMap = BitmapFactory.decodeStream(contentResolver.openInputStream(bitmapUri));
            File file = null;
            String name = "ShareContentImageView";
            LogUtil.logError("uploadType="+uploadType);
            switch (uploadType) {
                case 0:
                    name = "ShareLinkImageView";
                    FileUtils.saveBitmapToDir(mContext, name + ".jpg", bitMap);
                    file = FileUtils.getFileInDir(mContext, name + ".jpg");
                    break;
                case 1: //上传分享的内容图片
                    name = "ShareContentImageView";
                    FileUtils.saveBitmapToDir(mContext, name + ".jpg", bitMap);
                    file = FileUtils.getFileInDir(mContext, name + ".jpg");
                    break;
            }

            pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
            LogUtil.logError("file=" + file.length());
            LogUtil.logError("file=" + file.getAbsolutePath());
            userInfoPresenter.uploadResource(uid, token, "taskImg", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;resultCode=" + resultCode + " ;data=" + data);
        // Results 101 and 103 carry an image to save and upload. Result 102 starts a crop on the
        // fixed file for the current uploadType and expects the cropped result back as 103. Result
        // 256 is the picker's result.
        switch (requestCode) {
            case 101:
                if (data != null) {
                    //设置图片到View中
                    setPicToView(data);
                }
                break;

            case 102: {
                //调用剪切功能
                File file = null;
                switch (uploadType) {
                    case 0:
                        file = new File(Environment.getExternalStorageDirectory() + "/XYBOKE/ShareLinkImageView.jpg");
                        break;
                    case 1: //上传分享的内容图片
                        file = new File(Environment.getExternalStorageDirectory() + "/XYBOKE/ShareContentImageView.jpg");
                        break;
                }
                startActivityForResult(CommonUtils.buildCropIntent(Uri.fromFile(file), mContext), 103);
                break;
            }

            case 103:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    //设置图片到View中
                    setPicToView(data);
                }
                break;

            case 256:
                if (resultCode == Activity.RESULT_OK) {
                    List<ImageFile> imageFileList = data.getParcelableArrayListExtra("ResultPickImage");
                    // Each selected image overwrites the path, so only the last one in the list is
                    // uploaded.
                    for (ImageFile image : imageFileList) {
                        imagelocalPath = FileUtils.getRealPath(image.getPath());
                    }
                    pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
                    // The upload result goes through showUploadResource, which uses uploadType and
                    // uploadPosition to decide where the address is stored.
                    userInfoPresenter.uploadResource(uid, token, "taskImg", new File(imagelocalPath));
                }

                break;
        }
    }
}
