/*
 * Shows the current user's nickname and avatar, loaded through PersonInformationPresenter.
 * onCreate binds the views and requests the user information using the inherited uid, token and
 * context. The result comes back through showUserInfo. Return codes 1 and 2 send the user to
 * LoginActivity. The submit button only shows a toast.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.PersonInformationPresenter;
import app.crowd.callback.PersonView;
import app.util.ImageLoader2;
import app.util.LogUtil;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.PersonPageData;
import com.belledor.xyboke.bean.UserInformationData;
import com.belledor.xyboke.bean.requestBean.UserInfo;
import com.belledor.xyboke.view.TopBarView;
import com.joooonho.SelectableRoundedImageView;

public class MallCloudRightActivity extends BaseActivity implements PersonView {

  @BindView(R.id.topbar) public TopBarView topbar;
  @BindView(R.id.logoImage) public SelectableRoundedImageView logoImage;
  @BindView(R.id.name) public TextView name;
  @BindView(R.id.tips) public TextView tips;
  @BindView(R.id.submitBtn) public Button submitBtn;

  public PersonInformationPresenter personalInformationCenterPresent;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_right_layout);
    // Must run before the presenter is created, because showUserInfo writes to name and logoImage.
    ButterKnife.bind(this);

    personalInformationCenterPresent = new PersonInformationPresenter(context, this);
    // uid is passed as both the first and the last argument.
    personalInformationCenterPresent.loadUserInformation(uid, token, uid);
  }

  @Override public void showPersonPage(PersonPageData personPageData) {

  }

  /**
   * Null data is ignored. Code 0 fills the name and avatar when the body is present, and 1 or 2
   * open the login screen. Any other code is only logged, so the screen stays empty.
   */
  @Override public void showUserInfo(UserInformationData userInformationData) {
    if (userInformationData != null) {
      int returnCode = userInformationData.getReturncode();
      LogUtil.logError("getPersonInfomation=" + returnCode);
      switch (returnCode) {
        case 0:
          UserInfo userInfo = userInformationData.getBody();
          if (userInfo != null) {
            name.setText(userInfo.getNick());
            String headIcon = userInfo.getIcon();
            ImageLoader2.displayUrlWithDefault(context, headIcon, logoImage);
          }
          break;
        case 1:
        case 2:
          // This activity is not finished, so it stays underneath the login screen.
          startActivity(new Intent(context, LoginActivity.class));
          break;
      }
    }
  }

  /**
   * Errors reach this callback but change nothing on screen.
   */
  @Override public void showError(String errorMsg) {

  }

  @Override public void hideLoading() {

  }

  @OnClick(R.id.submitBtn) public void onViewClicked() {
    ToastUtils.showToast(context, "正在升级中");
  }
}
