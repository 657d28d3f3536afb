/*
 * Shows the nickname and avatar returned for the current uid on a profile panel, and opens the
 * login screen when the profile request reports code 1 or 2. onCreateView binds the views, creates
 * the presenter and asks it for user information straight away. The presenter answers through the
 * PersonView callbacks, and only showUserInfo acts on its reply. The submit button only shows a
 * fixed toast.
 */
package com.belledor.xyboke.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.PersonInformationPresenter;
import app.crowd.callback.PersonView;
import app.util.ImageLoader2;
import app.util.LogUtil;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.LoginActivity;
import com.belledor.xyboke.bean.PersonPageData;
import com.belledor.xyboke.bean.UserInformationData;
import com.belledor.xyboke.bean.requestBean.UserInfo;
import com.belledor.xyboke.view.TopBarView;
import com.joooonho.SelectableRoundedImageView;

public class MallRightFragment extends BaseFragment implements PersonView {
    public Unbinder unbinder;
    public PersonInformationPresenter personalInformationCenterPresent;
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.logoImage)
    public SelectableRoundedImageView logoImage;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.tips)
    public TextView tips;
    @BindView(R.id.submitBtn)
    public Button submitBtn;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_right_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        personalInformationCenterPresent = new PersonInformationPresenter(context, this);
        // Loading starts only after binding, so name and logoImage are set when the reply arrives;
        // uid fills both the first and the third argument.
        personalInformationCenterPresent.loadUserInformation(uid, token, uid);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields and removes the submit button's click listener set by
        // the generated binder.
        unbinder.unbind();
    }


    @Override
    public void showPersonPage(PersonPageData data) {

    }

    @Override
    public void showUserInfo(UserInformationData data) {
        // A null reply, or any return code other than 0, 1 or 2, leaves the screen unchanged.
        if (data != null) {
            LogUtil.logError("getPersonInfomation=" + data.getReturncode());
            switch (data.getReturncode()) {
                case 0:
                    UserInfo userInfoImformation = data.getBody();
                    // On code 0 a missing body also changes nothing; otherwise the nickname goes
                    // into name and the icon URL is loaded into logoImage with a default image.
                    if (userInfoImformation != null) {
                        name.setText(userInfoImformation.getNick());
                        ImageLoader2.displayUrlWithDefault(context, userInfoImformation.getIcon(), logoImage);
                    }
                    break;
                case 1:
                case 2:
                    // 跳转到登陆界面
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @OnClick(R.id.submitBtn)
    public void onViewClicked() {
        ToastUtils.showToast(context, "正在升级中");
    }
}
