/*
 * Shows one task order passed in through the launching intent and lets the user attach screenshots
 * to the order's groups and submit them. onCreate reads the order, builds three request helpers
 * that call back into this class, and fills in the status, amounts, times and group list. Picking
 * an image for a group goes through a storage permission check, the system gallery, an upload, and
 * then showUploadResource, which swaps the new shot into groupShots. The submit button sends only
 * the entries that differ from the snapshot in oldGroupShots, and the top bar's right button
 * fetches the full task and opens a share screen chosen by its type.
 */
package com.belledor.xyboke.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.TaskItemRequest;
import app.presenter.ShareTaskRequest;
import app.presenter.UserInfoPresenter;
import app.crowd.callback.TaskBindView;
import app.crowd.callback.TaskItemView;
import app.crowd.callback.UserInfoView;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MyOrderGroupItemAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.MyGroupShotsBean;
import com.belledor.xyboke.bean.MyOrderGroupsBean;
import com.belledor.xyboke.bean.MyOrderTask;
import com.belledor.xyboke.bean.Order;
import com.belledor.xyboke.bean.TaskItemData;
import com.belledor.xyboke.bean.UpdateUserInformationData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.view.MarqueeText;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view for the user-info, task-item and task-bind requests, so network results arrive
 * through the show methods below and failures arrive through showError.
 */
public class MyOrderDetailActivity extends BaseActivity implements
        TopBarView.TopBarClickListener, UserInfoView,
        EasyPermissions.PermissionCallbacks, TaskItemView, TaskBindView {
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult; results with
     * any other code are ignored there.
     */
    private static final int PHOTO_REQUEST_GALLERY = 101;// 相册
    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.orderValues_TextView)
    MarqueeText orderValuesTextView;
    @BindView(R.id.title_name_values)
    TextView titleNameValues;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.order_status_Values)
    TextView orderStatusValues;
    @BindView(R.id.order_amount_Values)
    TextView orderAmountValues;
    @BindView(R.id.order_information_Values)
    TextView orderInformationValues;
    @BindView(R.id.start_time_Values)
    TextView startTimeValues;
    @BindView(R.id.end_time_Values)
    TextView endTimeValues;
    @BindView(R.id.task_tips)
    TextView taskTips;
    @BindView(R.id.task_tips1)
    TextView taskTips1;
    @BindView(R.id.task_tips1_values)
    TextView taskTips1Values;
    @BindView(R.id.task_tips2)
    TextView taskTips2;
    @BindView(R.id.task_tips2_values)
    TextView taskTips2Values;
    @BindView(R.id.task_tips3)
    TextView taskTips3;
    @BindView(R.id.max_show)
    TextView maxShow;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.go_pay_LinearLayout)
    LinearLayout goPayLinearLayout;
    @BindView(R.id.my_order_detail_LinearLayout)
    LinearLayout myOrderDetailLinearLayout;
    @BindView(R.id.group_RecyclerView)
    RecyclerView groupRecyclerView;
    @BindView(R.id.require_1)
    TextView require1;
    @BindView(R.id.imageLayout)
    LinearLayout imageLayout;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    private Context mContext;
    /**
     * Created when an upload starts and cancelled on the upload result, on an error, or on the
     * back key; it stays null until the first image is picked.
     */
    private ProgressDialog pd = null;//正在上传提示框
    private MyOrderGroupItemAdapter groupItemAdapter;
    private MyOrderTask orderTask;
    /**
     * Shots to submit, one per group in the same order as orderGroupsBeanList, so one adapter
     * position indexes both lists.
     */
    private List<MyGroupShotsBean> groupShots = new ArrayList<>();
    /**
     * Snapshot of the starting shots taken in fillOrderInfo; onViewClicked compares against it
     * index by index to find changed entries.
     */
    private List<MyGroupShotsBean> oldGroupShots = new ArrayList<>();
    /**
     * Groups shown in the recycler view; replaced by the order's own group list when it has any,
     * otherwise left empty.
     */
    private List<MyOrderGroupsBean> orderGroupsBeanList = new ArrayList<>();
    private UserInfoPresenter updateUserInformationImpl;
    private String imageUrl;
    /**
     * Becomes true only after a successful upload; until then the submit button just shows a
     * toast.
     */
    private boolean isUpdate;
    private ShareTaskRequest shareTaskPresenter;
    private TaskItemRequest shareTaskItemPresenter;
    /**
     * Task id copied from the order in fillOrderInfo and sent with both the submit request and the
     * fetch request.
     */
    private String tid;

    /**
     * Group id and list position of the item whose upload button was tapped, stored before the
     * gallery opens and read back when the upload result arrives.
     */
    private int groupID;
    private int uploadPosition;
    /**
     * Full task returned by the fetch request and forwarded to the share screen.
     */
    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder requires every listed view to
        // exist.
        setContentView(R.layout.activity_order_detail_layout);
        unbinder=ButterKnife.bind(this);
        mContext = this;
        updateUserInformationImpl = new UserInfoPresenter(mContext, this);
        shareTaskPresenter = new ShareTaskRequest(mContext, this);
        shareTaskItemPresenter = new TaskItemRequest(mContext, this);
        // The order arrives as a serializable extra under this key from the screen that opens this
        // one.
        orderTask = (MyOrderTask) getIntent().getSerializableExtra("orderTasks");

        LogUtil.logError("orderTask tid= " + orderTask.getTid());
        // fillOrderInfo sets tid, which onRightClick sends, and it has already run by the time the
        // top bar listener is attached below.
        fillOrderInfo();
        topbar.setClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the bound views and the submit listener before teardown; unbind throws if it is
        // called twice.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Cancels a visible upload dialog but still passes the key to the superclass, so
                // back keeps its default behaviour.
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.cancel();
                    }
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // The result comes back through showTaskItem.
        shareTaskItemPresenter.fetchTaskItem(uid, token, tid);
    }

    @OnClick(R.id.submit_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_button:
                // Submits only once at least one upload has succeeded; with no groups or no new
                // shot, a toast is shown instead.
                if (groupShots != null && groupShots.size() > 0 && isUpdate) {
                    List<MyGroupShotsBean> taskShotsList = new ArrayList<>();
                    // Walks both lists by index, so oldGroupShots must have the same length and
                    // order as groupShots. An entry replaced by showUploadResource is a different
                    // bean with a new shot and so compares unequal; for example, three groups with
                    // one upload at position 1 produce a one-element list.
                    for (int i = 0; i < groupShots.size(); i++) {
                        if (!groupShots.get(i).equals(oldGroupShots.get(i))) {
                            taskShotsList.add(groupShots.get(i));
                        }
                    }
                    // The outcome arrives in showTaskBind.
                    shareTaskPresenter.submitShareTask(uid, token, tid, taskShotsList);
                } else {
                    CommonUtils.showShortToast(mContext, getString(R.string.upload_cutting));
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void showUpdateUserInfo(UpdateUserInformationData updateUserInformationData) {

    }

    @Override
    public void showUploadResource(UploadResourceData uploadResourceData) {
        if (uploadResourceData != null) {
            LogUtil.logError("uploadUserHeadPhotoData=" + uploadResourceData.getReturncode());
            // pd was created in setPicToView just before the upload, so it exists when this
            // callback follows an upload.
            pd.cancel();
            switch (uploadResourceData.getReturncode()) {
                // On code 0 the first body entry's etag becomes the shot value. A new bean
                // replaces the entry at uploadPosition so submit sees it as changed, and the group
                // bean gets the same value so the adapter shows it. Code 1 shows a failure toast,
                // and any other code only closes the dialog.
                case 0:
                    //上传成功
                    imageUrl = uploadResourceData.getBody().get(0).getEtag();
                    LogUtil.logError("imageUrl=" + imageUrl);
                    isUpdate = true;
                    MyGroupShotsBean groupShotsBean = new MyGroupShotsBean();
                    groupShotsBean.setShot(imageUrl);
                    groupShotsBean.setGroup(groupID);
                    groupShots.set(uploadPosition, groupShotsBean);
                    orderGroupsBeanList.get(uploadPosition).setShot(imageUrl);
                    // Rebinds the whole list with the order's status so the new shot appears in
                    // its row.
                    groupItemAdapter.setItemsAndType(orderGroupsBeanList, orderTask.getStatus());
                    break;
                case 1:
                    CommonUtils.showShortToast(mContext, getString(R.string.upload_fail));
                    break;
            }
        }
    }

    @Override
    public void showTaskBind(BindData bindData) {
        if (bindData != null) {
            LogUtil.logError("bindData.getReturncode()=" + bindData.getReturncode());
            // Code 0 closes the screen after a success toast; every other code keeps it open and
            // shows a failure toast.
            switch (bindData.getReturncode()) {
                case 0:
                    CommonUtils.showShortToast(mContext, getString(R.string.submit_success));
                    finish();
                    break;
                default:
                    CommonUtils.showShortToast(mContext, getString(R.string.submit_fail));
            }
        }
    }

    @Override
    public void showTaskItem(TaskItemData taskItemData) {
        if (taskItemData != null) {
            LogUtil.logError("taskItemData getreturnCode=" + taskItemData.getReturncode());
            // Only code 0 is handled; other codes and a null result leave the screen unchanged.
            switch (taskItemData.getReturncode()) {
                case 0:
                    order = taskItemData.getBody();

                    Intent intent;
                    // Types 2 and 3 open the detail screen with unclaim_status set to 1, and every
                    // other type opens the share screen; both screens receive the order under the
                    // key order.
                    if (order.getTtype() == 2 || order.getTtype() == 3) {
                        intent = new Intent(mContext, ShareDetailActivity.class);
                        intent.putExtra("unclaim_status", 1);
                    } else {
                        intent = new Intent(mContext, ShareActivity.class);
                    }

                    LogUtil.logError("missionObjectBean=" + order);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", order);
                    intent.putExtras(bundle);

                    // Started through mContext, which is this activity, so the new screen goes
                    // onto the current task.
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void showError(String errMsg) {
        // Closes any upload dialog so a failed request does not leave it showing, then shows a
        // generic network-error toast whatever errMsg holds.
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
        CommonUtils.showShortToast(mContext, getString(R.string.net_error));
    }

    /**
     * 上传相册
     */
    @AfterPermissionGranted(1001)
    public void uploadPhoto() {
        // The annotation makes EasyPermissions call this method again once request 1001 is
        // granted, so the gallery opens without a second tap.
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        String[] mPerms = {
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // Only read access is checked and requested.
        if (EasyPermissions.hasPermissions(mContext, mPerms)) {
            LogUtil.logError("hasPermissions");
            openImagePicker();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.read_external_storage),
                    1001, mPerms);
            LogUtil.logError("requestPermissions");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;resultCode=" + resultCode + " ;data=" + data);
        switch (requestCode) {
            case PHOTO_REQUEST_GALLERY:
                // A pick that returns no intent is skipped, so nothing is uploaded.
                if (data != null) {
                    setPicToView(data);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can rerun the annotated uploadPhoto when request
        // 1001 is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }

    /**
     * Sets up the vertical group list and hooks up the adapter's delete and upload callbacks. It
     * must run before any setItemsAndType call, because it is what creates groupItemAdapter.
     */
    private void initGroupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // With nested scrolling off, the list moves with its parent instead of scrolling on its
        // own.
        groupRecyclerView.setNestedScrollingEnabled(false);
        groupRecyclerView.setLayoutManager(manager);
        groupRecyclerView.setHasFixedSize(true);
        groupRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext,
                LinearLayoutManager.VERTICAL, (int) mContext.getResources().
                getDimension(R.dimen.y5),
                mContext.getResources().getColor(R.color.navigation_person_color_bg)));
        groupRecyclerView.setItemAnimator(new DefaultItemAnimator());
        groupItemAdapter = new MyOrderGroupItemAdapter(mContext);
        groupRecyclerView.setAdapter(groupItemAdapter);
        groupItemAdapter.setDeleteImageListener(new MyOrderGroupItemAdapter.OnDeleteImageListener() {
            @Override
            public void onDeleteImage(int position, MyOrderGroupsBean orderGroupsBeanList) {
                // Clears the shot both on the order's group and on the groupShots entry at the
                // same position.
                orderTask.getGroups().get(position).setShot(null);
                groupShots.get(position).setShot(null);
            }
        });
        groupItemAdapter.setUploadImageListener(new MyOrderGroupItemAdapter.OnUploadImageListener() {
            @Override
            public void onUploadImage(int position, MyOrderGroupsBean orderGroupsBeanList) {
                // The group id is read from the activity's list through the outer-class reference,
                // because the callback parameter has the same name; both values are used again in
                // showUploadResource.
                groupID = MyOrderDetailActivity.this.orderGroupsBeanList.get(position).getGroup();
                uploadPosition = position;
                uploadPhoto();
            }
        });
    }

    /**
     * 打开图片选择页面
     */
    private void openImagePicker() {
        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image returns to onActivityResult under this request code.
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    /**
     * 填入页面信息
     */

    private void fillOrderInfo() {
        // Runs first so the adapter exists before the group list is handed to it below.
        initGroupRecyclerView();
        if (orderTask != null) {
            tid = orderTask.getTid();
            orderValuesTextView.setText(orderTask.getTid());
            String status = "";
            // Status sets both the label and the pay area: 0 and 1 show the pay area, while -1, 2
            // and 3 hide it. Any other value leaves the label empty. The tip check further down
            // overrides this visibility.
            switch (orderTask.getStatus()) {
                case -1:
                    status = mContext.getString(R.string.unPay);
                    goPayLinearLayout.setVisibility(View.GONE);
                    break;
                case 0:
                    status = mContext.getString(R.string.promotion_checking);
                    goPayLinearLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    status = mContext.getString(R.string.promotion_unPass);
                    goPayLinearLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    status = mContext.getString(R.string.promotion_ing);
                    goPayLinearLayout.setVisibility(View.VISIBLE);

                    break;
                case 3:
                    status = mContext.getString(R.string.promotion_over);
                    goPayLinearLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }
            orderStatusValues.setText(status);
            titleNameValues.setText(orderTask.getTitle());
            taskTips1Values.setText(orderTask.getInterval() + getString(R.string.second));
            // Price is stored in hundredths; for example, 1250 becomes 12.5 before formatting.
            taskTips2Values.setText(CommonUtils.formatMoney(orderTask.getPrice() * 0.01));
            String benefits = "";
            switch (orderTask.getChargingmode()) {
                case 1:
                    benefits = getString(R.string.pay_mode_read);
                    require1.setText(R.string.task_require1);
                    break;
                case 2:
                    benefits = getString(R.string.target_men_putting);
                    require1.setText(R.string.task_require1);
                    break;
                case 4:
                    benefits = getString(R.string.pay_mode_shop);
                    // For charging mode 4 the price goes into the requirement text, so 1250 gives
                    // 12.5. Modes 1, 2 and any other mode use the default requirement text.
                    require1.setText(String.format(getString(R.string.task_require_shop), String.valueOf(orderTask.getPrice() / 100.0)));
                    break;
                default:
                    require1.setText(R.string.task_require1);
                    break;
            }
            // 先取出分组，下面才能据此生成截图列表
            if (orderTask.getGroups() != null && orderTask.getGroups().size() > 0) {
                orderGroupsBeanList = orderTask.getGroups();
                groupItemAdapter.setItemsAndType(orderGroupsBeanList, orderTask.getStatus());
            }
            // Tip 2 hides the image and pay areas and shows the order's own money. Otherwise the
            // shot lists are built and the amount is the money summed over groups with status 1 or
            // 2.
            if (orderTask.getTip() == 2) {
                imageLayout.setVisibility(View.GONE);
                goPayLinearLayout.setVisibility(View.GONE);
                orderAmountValues.setText(CommonUtils.formatMoney(orderTask.getMoney() * 0.01));
            } else {
                imageLayout.setVisibility(View.VISIBLE);
                goPayLinearLayout.setVisibility(View.VISIBLE);
                int totalMoney = 0;
                // For example, groups with money 300 (status 1), 200 (status 2) and 100 (status 0)
                // give 500, which is passed to formatMoney as 5.0.
                for (int i = 0; i < orderGroupsBeanList.size(); i++) {
                    MyGroupShotsBean groupShotsBean = new MyGroupShotsBean();
                    groupShotsBean.setGroup(orderGroupsBeanList.get(i).getGroup());
                    groupShotsBean.setShot(orderGroupsBeanList.get(i).getShot());
                    groupShots.add(groupShotsBean);
                    // The same bean goes into both lists here. A later upload puts a new bean into
                    // the groupShots slot, and that is what makes it differ from the snapshot.
                    oldGroupShots.add(groupShotsBean);
                    if (orderGroupsBeanList.get(i).getStatus() == 2 || orderGroupsBeanList.get(i).getStatus() == 1) {
                        totalMoney = totalMoney + orderGroupsBeanList.get(i).getMoney();
                    }
                }
                orderAmountValues.setText(CommonUtils.formatMoney(totalMoney * 0.01));
            }
            orderInformationValues.setText(benefits);
        }
        // Start and end times are millisecond values wrapped in Date objects before formatting.
        startTimeValues.setText(CommonUtils.formatDateMinute(new Date(orderTask.getStarttime())));
        endTimeValues.setText(CommonUtils.formatDateMinute(new Date(orderTask.getEndtime())));
    }

    /**
     * 上传从相册选取的图片
     */
    private void setPicToView(Intent picdata) {
        LogUtil.logError("setPicToView");
        Uri photoUri = picdata.getData();
        LogUtil.logError("uri=" + photoUri.toString());
        //如果是直接从相册获取
        ContentResolver resolver = this.getContentResolver();
        Bitmap photo;
        try {
            // The chosen image is decoded and saved under a fixed file name, then read back by
            // that name and uploaded as type taskShot. The reply arrives in showUploadResource.
            photo = BitmapFactory.decodeStream(resolver.openInputStream(photoUri));
            //设置ProgressDialog  属性
            pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
            FileUtils.saveBitmapToDir(mContext, "TaskShot.jpg", photo);
            File shotFile = FileUtils.getFileInDir(mContext, "TaskShot.jpg");
            LogUtil.logError("file=" + shotFile.length());
            LogUtil.logError("file=" + shotFile.getAbsolutePath());

            updateUserInformationImpl.uploadResource(uid, token, "taskShot", shotFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

}
