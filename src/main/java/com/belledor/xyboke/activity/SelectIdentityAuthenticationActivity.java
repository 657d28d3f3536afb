/*
 * Shows the company and personal certification status of the user in a PersonPageBean, then opens
 * the matching certification screen. onCreate reads the bean from the intent. When one status
 * differs from -1, it shows that side's status icon and makes the other layout unclickable, and
 * company wins if both are set. A tap on either layout picks the next activity from that side's
 * status, starts it and closes this screen.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.PersonPageBean;
import com.belledor.xyboke.view.TopBarView;

public class SelectIdentityAuthenticationActivity extends BaseActivity implements TopBarView.TopBarClickListener {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.certificated_imageView)
    public ImageView certificatedImageView;
    @BindView(R.id.company_layout)
    public RelativeLayout companyLayout;
    @BindView(R.id.person_certificated_imageView)
    public ImageView personCertificatedImageView;
    @BindView(R.id.person_layout)
    public RelativeLayout personLayout;
    public Unbinder unbinder;
    public Context mContext;
    public PersonPageBean personPageBean;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_authentication_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        topbar.setClickListener(this);
        personPageBean = (PersonPageBean) getIntent().getSerializableExtra("personPageBean");
        if (personPageBean != null) {
            // When both statuses are -1, nothing here runs, so icons and clickability keep the
            // layout's defaults.
            if (personPageBean.getCompany() != -1 || personPageBean.getPersonal() != -1) {
                // Company takes precedence: with company 0 and personal 1, the company shows the
                // checking icon and the personal layout is disabled with its icon left unchanged.
                if (personPageBean.getCompany() != -1) {
                    personLayout.setClickable(false);
                    switch (personPageBean.getCompany()) {
                        // -2 shows the forbidden icon and also disables the company layout, so
                        // with the personal layout already disabled neither side can be tapped.
                        case -2:
                            certificatedImageView.setImageResource(R.mipmap.forbidden_btn);
                            companyLayout.setClickable(false);
                            break;
                        case -1://未认证
                            certificatedImageView.setImageResource(R.mipmap.uncertificated_btn);
                            companyLayout.setClickable(true);
                            break;
                        case 0://待审核
                            certificatedImageView.setImageResource(R.mipmap.checking_btn);
                            companyLayout.setClickable(true);
                            break;
                        case 1://已认证
                            certificatedImageView.setImageResource(R.mipmap.certificationed);
                            companyLayout.setClickable(true);
                            break;
                        case 2://审核未通过
                            certificatedImageView.setImageResource(R.mipmap.unpass_btn);
                            companyLayout.setClickable(true);
                            break;
                        // Any other value leaves the company icon and clickability as they were,
                        // while the personal layout stays disabled.
                        default:
                            break;
                    }
                } else if (personPageBean.getPersonal() != -1) {
                    // Mirror of the company branch, reached only when company is -1 and personal
                    // is not.
                    companyLayout.setClickable(false);
                    switch (personPageBean.getPersonal()) {
                        case -2:
                            personCertificatedImageView.setImageResource(R.mipmap.forbidden_btn);
                            personLayout.setClickable(false);
                            break;
                        case -1://未认证
                            personCertificatedImageView.setImageResource(R.mipmap.uncertificated_btn);
                            personLayout.setClickable(true);
                            break;
                        case 0://待审核
                            personCertificatedImageView.setImageResource(R.mipmap.checking_btn);
                            personLayout.setClickable(true);
                            break;
                        case 1://已认证
                            personCertificatedImageView.setImageResource(R.mipmap.certificationed);
                            personLayout.setClickable(true);
                            break;
                        case 2://审核未通过
                            personCertificatedImageView.setImageResource(R.mipmap.unpass_btn);
                            personLayout.setClickable(true);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.company_layout, R.id.person_layout})
    public void onViewClicked(View view) {
        // Without a bean there is no status to route by, so the tap is ignored and the screen
        // stays open.
        if (personPageBean == null) {
            return;
        }
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.company_layout:
                // Company statuses -1 through 2 all lead to CompanyCertificationActivity; other
                // values add no target class.
                switch (personPageBean.getCompany()){
                    case -1:
                    case 0://待审核
                    case 1://已认证
                    case 2://审核未通过
                        intent.setClass(mContext,CompanyCertificationActivity.class);
                        break;
                }
                break;
            case R.id.person_layout:
                // Personal statuses -1, 0 and 2 lead to PersonCertificationActivity, while status
                // 1 (certified) leads to UpgradeSchoolAgentActivity.
                switch (personPageBean.getPersonal()){
                    case -1:
                    case 0://待审核
                        intent.setClass(mContext, PersonCertificationActivity.class);
                        break;
                    case 1://已认证
                        intent.setClass(mContext, UpgradeSchoolAgentActivity.class);
                        break;
                    case 2://审核未通过
                        intent.setClass(mContext, PersonCertificationActivity.class);
                        break;
                }
                break;
        }
        startActivity(intent);
        // Finishing right after starting the next screen keeps Back from returning here.
        finish();
    }
}
