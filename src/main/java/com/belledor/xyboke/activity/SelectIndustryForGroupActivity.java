/*
 * Lets the user pick one industry for a group from a tag list and returns it to the caller as an
 * activity result. onCreate binds the views, reads the preselected industryID from the intent and
 * asks IndustryTypePresenter for the list. The presenter answers through onIndustryType, which
 * stores the list and builds the tags, or shows the empty state. A tag tap records the chosen
 * bean, and both the select button and the top bar back action put it under "industry" and finish.
 */
package com.belledor.xyboke.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.IndustryTypePresenter;
import app.crowd.callback.IndustryTypeCallback;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.IndustryTypeBean;
import com.belledor.xyboke.bean.IndustryTypeData;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description:跟圈选择行业
 */
public class SelectIndustryForGroupActivity extends BaseActivity implements TopBarView.TopBarClickListener, IndustryTypeCallback {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.industry_FlowLayout)
    public TagFlowLayout industryFlowLayout;
    @BindView(R.id.select_industry_Button)
    public Button selectIndustryButton;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    public Unbinder unbinder;
    public Context mContext;
    public LayoutInflater mInflater;
    /**
     * Last tapped industry; stays null until a tag is tapped, even when a tag is preselected
     * through industryID, so then no result is set.
     */
    public IndustryTypeBean industryTypeBean;
    public IndustryTypePresenter industryTypeListPresenter;
    /**
     * Replaced by the response body in onIndustryType; tag taps index into it, so it must be the
     * list the adapter was built from.
     */
    public List<IndustryTypeBean> industryTypeBeanList = new ArrayList<>();
    public String[] industryString;
    /**
     * Trade id to preselect, taken from the "industryID" extra; 0 when the extra is absent.
     */
    public int industryID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_industry_layout);
        // Must follow setContentView so the views exist to be found; topbar on the next lines
        // would otherwise be null.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mInflater = LayoutInflater.from(this);
        topbar.setClickListener(this);
        industryID = getIntent().getIntExtra("industryID", 0);
        LogUtil.logError("industryID==" + industryID);
        industryTypeListPresenter = new IndustryTypePresenter(mContext, this);
        // The presenter was given this activity as its callback, so the result comes back through
        // onIndustryType or showError.
        industryTypeListPresenter.fetchIndustryTypeList(BaseActivity.uid, BaseActivity.token);
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onIndustryType(IndustryTypeData data) {
        // A null response or a nonzero return code changes nothing on screen: no tags and no empty
        // state.
        if (data != null && data.getReturncode() == 0) {
            industryTypeBeanList = data.getBody();
            if (industryTypeBeanList != null && industryTypeBeanList.size() > 0) {
                showIndustryTypes(industryTypeBeanList);
            } else {
                // A null or empty body switches the loading view to its empty state; the
                // ViewSwitcher is not flipped.
                mLoadView.updateState(LoadingView.State.empty);
            }
        }
    }

    /**
     * Builds the adapter, registers the tap listener, then flips the switcher; the list passed in
     * is the same field the tap listener indexes.
     */
    public final void showIndustryTypes(List<IndustryTypeBean> industryTypeBeanList) {
        TagAdapter adapter = new TagAdapter<IndustryTypeBean>(industryTypeBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, IndustryTypeBean industry) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        industryFlowLayout, false);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The first row has no top margin
                if (position < 3) {
                    param.setMargins((int) mContext.getResources().getDimension(R.dimen.x22),
                            0, 0, 0);
                } else {
                    param.setMargins((int) mContext.getResources().getDimension(R.dimen.x22),
                            (int) mContext.getResources().getDimension(R.dimen.y22),
                            0, 0);
                }
                tv.setLayoutParams(param);
                tv.setText(industry.getTradename());
                return tv;
            }

            @Override
            public boolean setSelected(int position, IndustryTypeBean industry) {
                // Marks as initially checked the tag whose trade id equals industryID; with the
                // default 0, none matches unless some industry has id 0.
                if (SelectIndustryForGroupActivity.this.industryID == industry.getTradeid()) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        industryFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Each tap overwrites the choice and nothing ever clears it, so tapping a checked
                // tag a second time still leaves that industry chosen.
                SelectIndustryForGroupActivity.this.industryTypeBean =
                        SelectIndustryForGroupActivity.this.industryTypeBeanList.get(position);
                return true;
            }
        });
        industryFlowLayout.setAdapter(adapter);
        // Shows the ViewSwitcher's child at index 1, hiding the one at index 0.
        mViewSwitcher.setDisplayedChild(1);
    }

    @OnClick({R.id.select_industry_Button})
    public void onViewClicked() {
        // With no tapped tag the activity finishes without setResult, so the caller gets Android's
        // default RESULT_CANCELED.
        if (industryTypeBean != null) {
            Intent intent = new Intent();
            intent.putExtra("industry", industryTypeBean);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onBackClick() {
        // Back behaves like the select button: a chosen industry is still returned.
        if (industryTypeBean != null) {
            Intent intent = new Intent();
            intent.putExtra("industry", industryTypeBean);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onRightClick() {

    }
}
