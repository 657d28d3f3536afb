/*
 * Shows and edits a store manager's avatar, nickname, WeChat account, phone and real name, then
 * saves them. onCreate reads an optional store bean and, if one is present, copies its manager
 * into the views and into newStoreManager. Each row tap opens MallEditActivity or an image picker
 * under its own request code. onActivityResult writes the returned value into newStoreManager and
 * the matching view and sets isUpdate. A save tap runs submitStoreInfo only after such a change:
 * it checks the required fields, builds a Data request and hands it to StoreManagerPresenter,
 * whose reply arrives in showPartBind.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.StoreManagerPresenter;
import app.crowd.callback.PartBindView;
import app.util.MediaPickLauncher;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.StoreManagerBean;
import com.belledor.xyboke.bean.request.Data;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.List;

public class MallManagerInformationActivity extends BaseActivity implements PartBindView {

    /**
     * These request codes tie each editor launch in onViewClicked to its branch in
     * onActivityResult; the avatar picker uses 256, written as a literal in both places.
     */
    public static final int REQUEST_NICKNAME   = 1005;  //昵称
    public static final int REQUEST_WECHAT     = 1002;  //微信
    public static final int REQUEST_PHONE      = 1003;  //电话
    public static final int REQUEST_NAME       = 1001;  //真实姓名

    public static final int REQUEST_AUTH       = 1004;  //认证

    @BindView(R.id.topbar)
    public Toolbar topbar;
    @BindView(R.id.logoLayout)
    public RelativeLayout logoLayout;
    @BindView(R.id.nickName)
    public TextView nickName;
    @BindView(R.id.nickNameLayout)
    public RelativeLayout nickNameLayout;
    @BindView(R.id.wechatName)
    public TextView wechatName;
    @BindView(R.id.weChatLayout)
    public RelativeLayout weChatLayout;
    @BindView(R.id.phone)
    public TextView phone;
    @BindView(R.id.phoneLayout)
    public RelativeLayout phoneLayout;
    @BindView(R.id.authenticationState)
    public TextView authenticationState;
    @BindView(R.id.authenticationLayout)
    public RelativeLayout authenticationLayout;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.logoImage)
    public TextView logoImage;
    @BindView(R.id.view)
    public View view;


    // 信息
    public StoreManagerBean storeManagerBean;
    public MallStoreBean storeBean;//店铺信息

    /**
     * Holds the edited values; fillStoreInfo may replace it with the store's own manager object,
     * and later edits then change that object as well.
     */
    public StoreManagerBean newStoreManager   = new StoreManagerBean();  //编辑过后的.
    /**
     * Becomes true on any successful result in onActivityResult and gates saving in onViewClicked;
     * nothing in this class resets it, so after one change every save tap submits again.
     */
    public boolean isUpdate;
    public StoreManagerPresenter storeManagerInformationManagerPresenter;

    /**
     * 赋值.
     */
    public final void fillStoreInfo() {
        // Requires storeBean to be set; onCreate calls this only when it is.
        storeManagerBean = storeBean.getManager();

        // 判断.
        if (storeManagerBean != null) {
            // The manager object is reused rather than copied, so newStoreManager starts with
            // every saved value, including the avatar URL that the submit check needs.
            newStoreManager = storeManagerBean;
            if (!TextUtils.isEmpty(storeManagerBean.getAvatarUrl())) {
                // The label is changed only when an avatar URL exists; an empty URL leaves the
                // layout's own text in place.
                logoImage.setText("已上传");
            }

            nickName.setText(storeManagerBean.getNickName());
            wechatName.setText(storeManagerBean.getWechat());
            phone.setText(storeManagerBean.getPhone());
        }

    }

    /**
     * 提交保存.
     */
    public final void submitStoreInfo() {

        // Checks run in the order avatar, nickname, phone, WeChat, and the first empty one shows a
        // toast and stops. If both nickname and phone are missing, only the nickname is reported.
        // The real name is not checked.
        if (TextUtils.isEmpty(newStoreManager.getAvatarUrl())) {
            ToastUtils.showToast(context,"请上传店长头像");
            return;
        }

        if (TextUtils.isEmpty(newStoreManager.getNickName())) {
            ToastUtils.showToast(context,"请填写店长昵称");
            return;
        }

        if (TextUtils.isEmpty(newStoreManager.getPhone())) {
            ToastUtils.showToast(context,"请填写店长电话");
            return;
        }

        if (TextUtils.isEmpty(newStoreManager.getWechat())) {
            ToastUtils.showToast(context,"请填写店长微信");
            return;
        }

        Data data = new Data();
        data.setNickName(newStoreManager.getNickName());
        data.setPhone(newStoreManager.getPhone());
        data.setWechat(newStoreManager.getWechat());
        data.setAvatarUrl(newStoreManager.getAvatarUrl());
        // Type and id come from storeBean, so this step relies on the store received in onCreate.
        data.setType(storeBean.getType());
        data.setStoreId(storeBean.getId());

        // A new presenter is made on each save, and its result comes back through showPartBind on
        // this activity.
        storeManagerInformationManagerPresenter = new StoreManagerPresenter(context,this);

        storeManagerInformationManagerPresenter.bindAvatar(BaseActivity.uid,BaseActivity.token,data);

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK, such as a cancelled editor, leaves the fields and
        // isUpdate untouched.
        if (resultCode == RESULT_OK) {
            // This is set before the switch, so even a request code not listed below marks the
            // screen as changed.
            isUpdate = true;
           switch (requestCode){
                case  REQUEST_NICKNAME:  //昵称
                    // Every text editor returns its value under the same inputValues key; the
                    // request code alone decides which field it fills.
                    String nameStr = data.getStringExtra("inputValues");
                    newStoreManager.setNickName(nameStr);
                    nickName.setText(nameStr);
                    break;
               case  REQUEST_WECHAT:  //微信
                   String wechatStr = data.getStringExtra("inputValues");
                   newStoreManager.setWechat(wechatStr);
                   wechatName.setText(wechatStr);
                   break;
               case  REQUEST_PHONE:  //电话
                   String phoneStr = data.getStringExtra("inputValues");
                   newStoreManager.setPhone(phoneStr);
                   phone.setText(phoneStr);
                   break;
               case  REQUEST_NAME:  //真实姓名
                   String authStr = data.getStringExtra("inputValues");
                   newStoreManager.setName(authStr);
                   authenticationState.setText(authStr);
                   break;
               // 256 matches the code passed to the single-image picker in onViewClicked.
               case  256:  //头像
                   List<ImageFile> mPhotos = data.getParcelableArrayListExtra("ResultPickImage");
                   // Each picked file overwrites the avatar path, so if several come back, the
                   // last one is kept.
                   for (ImageFile file : mPhotos) {
                       String newPhotosPath = FileUtils.getRealPath(file.getPath());
                       newStoreManager.setAvatarUrl(newPhotosPath);
                       logoImage.setText("已上传");
                   }
                   break;
           }

        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_manager_information_layout);
        ButterKnife.bind(this);
        storeBean = getIntent().getParcelableExtra("storeBean");

        mViewSwitcher.setDisplayedChild(1);

        // 修改
        if (storeBean != null) {
            fillStoreInfo();
        }

        // Gives the spacer view the status bar's height. The layout params are edited in place and
        // set back so that the new height is applied.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);

        // The toolbar's navigation icon closes the screen, just as back does.
        topbar.setNavigationIcon(R.mipmap.back);
        topbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Four rows open MallEditActivity and the logo row opens the image picker; the save row
     * submits only when isUpdate shows that a change was made.
     */
    @OnClick({R.id.authenticationLayout, R.id.logoLayout,R.id.nickNameLayout,R.id.weChatLayout,R.id.phoneLayout,R.id.saveText})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.authenticationLayout:
                // 真实姓名
                intent = new Intent(context, MallEditActivity.class);
                // Apart from the request code, the title extra is the only thing that differs
                // between the four MallEditActivity launches.
                intent.putExtra("title","输入真实姓名");
                startActivityForResult(intent, REQUEST_NAME);
                break;
            case R.id.logoLayout:
                MediaPickLauncher.startSingleImagePicker(this, 256);
                break;
           case R.id.nickNameLayout:
                intent = new Intent(context, MallEditActivity.class);
                intent.putExtra("title","昵称");
                startActivityForResult(intent, REQUEST_NICKNAME);
                break;
            case R.id.weChatLayout:
                intent = new Intent(context, MallEditActivity.class);
                intent.putExtra("title","微信账号");
                startActivityForResult(intent, REQUEST_WECHAT);
                break;
            case R.id.phoneLayout:
                intent = new Intent(context, MallEditActivity.class);
                intent.putExtra("title","联系电话");
                startActivityForResult(intent, REQUEST_PHONE);
                break;
            case R.id.saveText:
                if (isUpdate) {
                    submitStoreInfo();
                }
                break;
        }
    }

    @Override
    public void showPartBind(BindData value) {
        // A return code of 0 counts as success and shows a fixed toast; any other code shows the
        // message carried in the reply.
        if (value.getReturncode() != 0){
            ToastUtils.showToast(context,value.getMessage());
        }else {
            ToastUtils.showToast(context,"保存成功");
        }
    }
}
