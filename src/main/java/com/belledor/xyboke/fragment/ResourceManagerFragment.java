/*
 * Hosts four resource tabs in a radio group, each backed by a child fragment, and fills the tab
 * labels with counts fetched through a presenter. onViewCreated starts the count query, builds the
 * list of tab fragments and wires up the radio group. When a button is checked, its id is mapped
 * to a list index, and showTab hides the fragment on show and adds or shows the chosen one in the
 * content frame. The presenter answers through showMyResource or showError, and the label update
 * is skipped once onDestroyView has unbound the views.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.ResourcePresenter;
import app.crowd.callback.MyResourceView;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.ResourceManagerActivity;
import com.belledor.xyboke.bean.MyResourceBean;
import com.belledor.xyboke.bean.MyResourceData;

import java.util.ArrayList;

/**
 * 功能描述：
 * 资源管理的Fragment
 */
public class ResourceManagerFragment extends BaseFragment implements MyResourceView {


    /**
     * This field is static, so the selected tab index (0 to 3) written by the tab listener is
     * shared by every instance and can be read from other classes.
     */
    public static int resourceType = 0;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.top_Layout)
    RelativeLayout topLayout;
    @BindView(R.id.we_media_RadioButton)
    RadioButton weMediaRadioButton;
    @BindView(R.id.my_invitation_RadioButton)
    RadioButton myInvitationRadioButton;
    @BindView(R.id.company_resource_RadioButton)
    RadioButton companyResourceRadioButton;
    @BindView(R.id.school_resource_RadioButton)
    RadioButton schoolResourceRadioButton;
    @BindView(R.id.resource_RadioGroup)
    RadioGroup resourceRadioGroup;
    @BindView(R.id.resource_Layout)
    LinearLayout resourceLayout;
    @BindView(R.id.contents_FrameLayout)
    FrameLayout contentsFrameLayout;
    /**
     * 定义碎片集合
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<Fragment>();
    /**
     * Holds the fragment currently shown in the content frame; it stays null until the first tab
     * is shown, so the first transaction has nothing to hide.
     */
    private Fragment mCurrentFrgment;
    /**
     * 当前选中的fragment ID
     */
    private int currentIndex = 0;
    private ResourceManagerActivity activity;
    private Context mContext;
    private Unbinder unbinder;
    private ResourcePresenter resourcePricePresenter;
    private String imagePath;


    private void initFragments(int currFragmentIndex) {

        MyResourceFragment myResourceFragment = new MyResourceFragment();
        CompanyResourceFragment companyResourceFragment = new CompanyResourceFragment();
        SchoolResourceFragment schoolResourceFragment = new SchoolResourceFragment();
        MeMediaResourceFragment meMediaResourceFragment = new MeMediaResourceFragment();
        // List positions must match the type numbers in setupTabListener: 0 is
        // MeMediaResourceFragment for we_media_RadioButton, 1 is MyResourceFragment for
        // my_invitation_RadioButton, 2 is company and 3 is school.
        fragmentArrayList.add(meMediaResourceFragment);
        fragmentArrayList.add(myResourceFragment);
        fragmentArrayList.add(companyResourceFragment);
        fragmentArrayList.add(schoolResourceFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource_manager_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        activity = (ResourceManagerActivity) getActivity();

        resourcePricePresenter = new ResourcePresenter(mContext, this);
        resourcePricePresenter.queryMyResources(activity.getUid(), activity.getToken());
        //定义碎片集合
        initFragments(currentIndex);
        // This call must come after initFragments, because checking the first button inside
        // setupTabListener can call showTab, which reads fragmentArrayList by index.
        setupTabListener();
    }


    private void setupTabListener() {
        resourceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                int type = 0;
                switch (checkedId) {

                    case R.id.we_media_RadioButton:
                        type = 0;
                        break;
                    case R.id.my_invitation_RadioButton:
                        type = 1;
                        break;
                    case R.id.company_resource_RadioButton:
                        type = 2;
                        break;
                    case R.id.school_resource_RadioButton:
                        type = 3;
                        break;
                    // An id outside the four buttons leaves resourceType and the shown tab
                    // unchanged.
                    default:
                        return;
                }
                resourceType = type;
                showTab(type);

            }
        });
        // The button is checked after the listener is attached, so when this changes its checked
        // state, onCheckedChanged maps it to type 0 and shows the first tab.
        weMediaRadioButton.setChecked(true);
    }

    private void showTab(int idx) {
        currentIndex = idx;
        FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
        //隐藏当前的fragment
        if (mCurrentFrgment != null) {
            trans.hide(mCurrentFrgment);
        }
        // The lookup is by class-name tag in the activity's fragment manager, so a fragment added
        // earlier under that tag is reused in place of the fresh list entry; for example, choosing
        // tab 2 a second time finds the CompanyResourceFragment added the first time.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(fragmentArrayList.get(currentIndex).getClass().getName());
        if (fragment == null) {
            fragment = fragmentArrayList.get(idx);
        }
        mCurrentFrgment = fragment;
        //判断此fragment是否已经添加到Activity当中
        if (!fragment.isAdded()) {
            trans.add(R.id.contents_FrameLayout, fragment, fragment.getClass().getName());
        } else {
            trans.show(fragment);
        }
        trans.commit();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, and a second unbind would throw, so this runs
        // once per view.
        unbinder.unbind();
    }

    @OnClick(R.id.back_image)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_image) {
            // Handle clicks for backImage
            getActivity().finish();
        }
    }

    @Override
    public void showMyResource(MyResourceData myResourceData) {
        if (myResourceData == null) {
            return;
        }
        LogUtil.logError("myResourceData.getreturnCode=" + myResourceData.getReturncode());
        // Any return code other than 0 counts as a failed answer and leaves the labels unchanged.
        if (myResourceData.getReturncode() != 0) {
            return;
        }

        LogUtil.logError("myResourceData.get" + myResourceData.getBody());
        MyResourceBean resourceBean = myResourceData.getBody();
        if (resourceBean == null) {
            return;
        }
        bindResourceCounts(resourceBean);

    }

    @Override
    public void showError(String error) {
        // A failed count request leaves the tab labels as laid out.
    }


    private void bindResourceCounts(MyResourceBean resourceBean) {
        // A null here means onDestroyView already unbound the views, so a reply that arrives after
        // that touches nothing.
        if (weMediaRadioButton == null) {
            return;
        }
        // Each raw count is scaled by 0.01 before formatting and shown on a second line under the
        // tab title; for example, a getMyinvite() of 12345 becomes 123.45.
        myInvitationRadioButton.setText("邀请的资源" + "\n" + CommonUtils.formatMoney(0.01 * resourceBean.getRes().getMyinvite()));
        companyResourceRadioButton.setText("商家资源" + "\n" + CommonUtils.formatMoney(0.01 * resourceBean.getRes().getMycompany()));
        schoolResourceRadioButton.setText("院校资源" + "\n" + CommonUtils.formatMoney(0.01 * resourceBean.getRes().getMyschool()));
        weMediaRadioButton.setText("私域流量池" + "\n" + CommonUtils.formatMoney(0.01 * resourceBean.getRes().getMyself()));
    }


}
