/*
 * Lets the user pick several tags in a flow layout and returns the choice to the caller as a
 * comma-joined label string plus an id list. onCreate reads selectType and any preselected values
 * from the intent. It then builds the age or local industry tags at once, or asks
 * IndustryTypePresenter for industries and builds those tags in onIndustryType. A select listener
 * keeps newSelectSet current. The back key, the top bar back action and the select button all pass
 * that set through joinSelectedNames into the result Intent, and onClearClicked empties the
 * selection for the two local lists.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zhy.view.flowlayout.TagAdapter;
import app.presenter.IndustryTypePresenter;
import app.crowd.callback.IndustryTypeCallback;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.IndustryTypeBean;
import com.belledor.xyboke.bean.IndustryTypeData;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Multi-select list shown in a TagFlowLayout.
 * selectType 1: age; 2: industry loaded from the server; 3: industry from the local list
 **/
public class ReleaseTaskMoreSelectActivity extends BaseActivity implements
        TopBarView.TopBarClickListener, IndustryTypeCallback {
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
    public IndustryTypePresenter industryTypeListPresenter;
    public IndustryTypeBean industryTypeBean;
    /**
     * Replaced by the server body in onIndustryType; tag positions for type 2 index straight into
     * it.
     */
    public List<IndustryTypeBean> industryTypeBeanList = new ArrayList<>();
    public List<String> ageStringList = new ArrayList<>();
    public List<String> industryStringList = new ArrayList<>();
    /**
     * Shared by the age list and the local industry list; onClearClicked resets the selection
     * through it.
     */
    public TagAdapter<String> tagAdapter_hobby;
    public TagAdapter<IndustryTypeBean> tagAdapter_Industry;
    public Context mContext;
    public int selectType;// 1:age 2:industry from server 3:industry from local list
    public String[] industryString;
    /**
     * Zero-based tag positions marked as selected when an adapter is installed.
     */
    public Set<Integer> selectSet = new HashSet<>();
    /**
     * Current selection. For types 1 and 3 it holds one-based values, and for type 2 it holds
     * zero-based positions, which is how joinSelectedNames reads it.
     */
    public Set<Integer> newSelectSet = new HashSet<>();
    /**
     * joinSelectedNames appends to it. Ages and local industries add their one-based value, and
     * server industries add the bean's tradeid.
     */
    public ArrayList<Integer> selectIDList = new ArrayList<>();// ids of the selected items
    public ArrayList<Integer> selectVales = new ArrayList<Integer>();// preselected values passed in by the caller
    public LayoutInflater mInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_industry_layout);
        unbinder = ButterKnife.bind(this);
        mContext = ReleaseTaskMoreSelectActivity.this;
        mInflater = LayoutInflater.from(this);

        topbar.setClickListener(this);
        //set not Limit max select count,
        industryFlowLayout.setMaxSelectCount(-1);

        /*get intent data*/
        selectType = getIntent().getIntExtra("selectType", 0);
        // May be null when the caller passes no list; the null check below then skips
        // preselection.
        selectVales = getIntent().getIntegerArrayListExtra("selectVales");
        LogUtil.logError("selectVales==" + selectVales);
        if (selectVales != null) {
            if (selectVales.size() > 0) {
                for (int i = 0; i < selectVales.size(); i++) {
                    // Incoming values are one-based. For [2, 5], selectSet gets positions {1, 4}.
                    // newSelectSet gets {2, 5} for types 1 and 3 but {1, 4} for type 2, because
                    // the type 2 listener stores raw positions.
                    selectSet.add(selectVales.get(i) - 1);
                    if (selectType == 2) {
                        newSelectSet.add(selectVales.get(i) - 1);
                    } else {
                        newSelectSet.add(selectVales.get(i));
                    }
                }
            }
        }

        LogUtil.logError("selectType==" + selectType);
        // Any other selectType, including the default 0 when the extra is absent, builds no tags.
        switch (selectType) {
            case 1:
                topbar.getRightView().setImageDrawable(getResources().getDrawable(R.mipmap.clear_icon));
                topbar.setTitle(getString(R.string.select_age));
                ageStringList.add(getString(R.string.age_1));
                ageStringList.add(getString(R.string.age_2));
                ageStringList.add(getString(R.string.age_3));
                ageStringList.add(getString(R.string.age_4));
                ageStringList.add(getString(R.string.age_5));
                ageStringList.add(getString(R.string.age_6));
                showAgeTags(ageStringList);
                break;
            case 2:
                topbar.setTitle(getString(R.string.select_industry));
                // Tags appear only after the presenter calls back onIndustryType; until then the
                // switcher keeps its current child.
                industryTypeListPresenter = new IndustryTypePresenter(mContext, this);
                industryTypeListPresenter.fetchIndustryTypeList(uid, token);
                break;
            case 3:
                topbar.getRightView().setImageDrawable(getResources().getDrawable(R.mipmap.clear_icon));
                topbar.setTitle(getString(R.string.select_industry));
                industryStringList.add(getString(R.string.industry_1));
                industryStringList.add(getString(R.string.industry_2));
                industryStringList.add(getString(R.string.industry_3));
                industryStringList.add(getString(R.string.industry_4));
                industryStringList.add(getString(R.string.industry_5));
                industryStringList.add(getString(R.string.industry_6));
                industryStringList.add(getString(R.string.industry_7));
                industryStringList.add(getString(R.string.industry_8));
                industryStringList.add(getString(R.string.industry_9));
                industryStringList.add(getString(R.string.industry_10));
                industryStringList.add(getString(R.string.industry_11));
                industryStringList.add(getString(R.string.industry_12));
                industryStringList.add(getString(R.string.industry_13));
                industryStringList.add(getString(R.string.industry_14));
                industryStringList.add(getString(R.string.industry_15));
                showHobbyTags(industryStringList);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Builds the string tags, marks any preselected positions and then shows switcher child 1.
     */
    public final void showAgeTags(List<String> dataList) {
        setupHobbyTags(dataList);
        if (selectSet != null) {
            if (selectSet.size() > 0) {
                tagAdapter_hobby.setSelectedList(selectSet);
            }
        }
        mViewSwitcher.setDisplayedChild(1);
    }

    /**
     * Same steps as showAgeTags; used for the fixed local industry list.
     */
    public final void showHobbyTags(List<String> dataList) {
        setupHobbyTags(dataList);
        if (selectSet != null) {
            if (selectSet.size() > 0) {
                tagAdapter_hobby.setSelectedList(selectSet);
            }
        }
        mViewSwitcher.setDisplayedChild(1);
    }

    public final void setupHobbyTags(List<String> dataList) {
        // Each tag is inflated from R.layout.tv without being attached; the flow layout adds it
        // itself.
        tagAdapter_hobby = new TagAdapter<String>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getInflater(ReleaseTaskMoreSelectActivity.this).inflate(R.layout.tv, industryFlowLayout, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first three tags get only a left margin, and every later tag also gets a top
                // margin.
                if (position < 3) {
                    layoutParams.setMargins((int) getActivityContext(ReleaseTaskMoreSelectActivity.this).getResources().getDimension(R.dimen.x22), 0, 0, 0);
                } else {
                    layoutParams.setMargins((int) getActivityContext(ReleaseTaskMoreSelectActivity.this).getResources().getDimension(R.dimen.x22), (int) getActivityContext(ReleaseTaskMoreSelectActivity.this).getResources().getDimension(R.dimen.y22), 0, 0);
                }
                tv.setLayoutParams(layoutParams);
                tv.setText(s);
                return tv;
            }
        };
        industryFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // positions are 0-based, stored values are 1-based
                getNewSelectSet(ReleaseTaskMoreSelectActivity.this).clear();
                for (Integer integer : selectPosSet) {
                    getNewSelectSet(ReleaseTaskMoreSelectActivity.this).add(integer + 1);
                }

            }
        });
        industryFlowLayout.setAdapter(tagAdapter_hobby);
    }

    public final void showIndustryTags(List<IndustryTypeBean> industryTypeBeanList) {
        setupIndustryTags(industryTypeBeanList);
        if (selectSet != null) {
            if (selectSet.size() > 0) {
                LogUtil.logError("selectSet.size()=" + selectSet.size());
                tagAdapter_Industry.setSelectedList(selectSet);
            }
        }
        mViewSwitcher.setDisplayedChild(1);
    }

    public final void setupIndustryTags(List<IndustryTypeBean> dataList) {
        tagAdapter_Industry = new TagAdapter<IndustryTypeBean>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, IndustryTypeBean s) {
                TextView tv = (TextView) getInflater(ReleaseTaskMoreSelectActivity.this).inflate(R.layout.tv, industryFlowLayout, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (position < 3) {
                    layoutParams.setMargins((int) getActivityContext(ReleaseTaskMoreSelectActivity.this).getResources().getDimension(R.dimen.x22), 0, 0, 0);
                } else {
                    layoutParams.setMargins((int) getActivityContext(ReleaseTaskMoreSelectActivity.this).getResources().getDimension(R.dimen.x22), (int) getActivityContext(ReleaseTaskMoreSelectActivity.this).getResources().getDimension(R.dimen.y22), 0, 0);
                }
                tv.setLayoutParams(layoutParams);
                tv.setText(s.getTradename());
                return tv;
            }
        };
        industryFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Stores the listener's position set as it is, so type 2 keeps zero-based
                // positions that joinSelectedNames uses directly as list indexes.
                setNewSelectSet(ReleaseTaskMoreSelectActivity.this, selectPosSet);

            }
        });
        industryFlowLayout.setAdapter(tagAdapter_Industry);
    }

    /**
     * Builds the comma-joined label string for a selection and appends each item's id to
     * selectIDList. Items follow the set's iteration order, and only the first gets no leading
     * comma. For type 1 with {2, 5}, the result is the second and fifth age labels joined by a
     * comma, and selectIDList gains 2 and 5.
     */
    public final String joinSelectedNames(Set<Integer> selectVales) {
        LogUtil.logError("selectVales.toString=" + selectVales.toString());
        // Copied into a list so items can be read by index.
        List<Integer> strings = new ArrayList<>(selectVales);
        LogUtil.logError("strings.length=" + strings.size());

        String valueString = "";
        for (int i = 0; i < strings.size(); i++) {
            LogUtil.logError("strings[" + i + "]=" + strings.get(i));
            switch (selectType) {
                case 1:
                    selectIDList.add(strings.get(i));
                    if (i == 0) {
                        valueString = valueString + ageStringList.get(strings.get(i) - 1);
                    } else {
                        valueString = valueString + "," + ageStringList.get(strings.get(i) - 1);
                    }
                    break;
                case 2:
                    // Here the value is a zero-based position into the server list, and the id
                    // sent back is the bean's tradeid rather than the position.
                    selectIDList.add(industryTypeBeanList.get(strings.get(i)).getTradeid());
                    if (i == 0) {
                        valueString = valueString + industryTypeBeanList.get(strings.get(i)).getTradename();
                    } else {
                        valueString = valueString + "," + industryTypeBeanList.get(strings.get(i)).getTradename();
                    }
                    break;
                case 3:
                    // The one-based value serves as the id, and value minus one picks the label.
                    selectIDList.add(strings.get(i));
                    if (i == 0) {
                        valueString = valueString + industryStringList.get(strings.get(i) - 1);
                    } else {
                        valueString = valueString + "," + industryStringList.get(strings.get(i) - 1);
                    }
                    break;
            }
        }
        return valueString;
    }

    /**
     * Accessors used by the anonymous adapters and listeners to reach the activity's fields.
     */
    public static LayoutInflater getInflater(ReleaseTaskMoreSelectActivity mActivity) {
        return mActivity.mInflater;
    }

    public static Context getActivityContext(ReleaseTaskMoreSelectActivity mActivity) {
        return mActivity.mContext;
    }

    /**
     * Replaces the field with the given set instead of copying into it.
     */
    public static Set setNewSelectSet(ReleaseTaskMoreSelectActivity mActivity, Set set) {
        mActivity.newSelectSet = set;
        return mActivity.newSelectSet;
    }

    public static Set getNewSelectSet(ReleaseTaskMoreSelectActivity mActivity) {
        return mActivity.newSelectSet;
    }

    @Override
    public void onIndustryType(IndustryTypeData data) {
        if (data != null) {
            if (data.getReturncode() == 0) {
                industryTypeBeanList = data.getBody();
                if (industryTypeBeanList != null && industryTypeBeanList.size() > 0) {
                    showIndustryTags(industryTypeBeanList);
                } else {
                    mLoadView.updateState(LoadingView.State.empty);
                }
            }
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onBackClicked() {
        if (newSelectSet.size() > 0) {
            Intent topicIntent = new Intent();
            topicIntent.putExtra("selectValuesString", joinSelectedNames(newSelectSet));
            topicIntent.putIntegerArrayListExtra("selectIDList", selectIDList);
            setResult(RESULT_OK, topicIntent);
            finish();
        }
    }

    @Override
    public void onClearClicked() {
        switch (selectType) {
            case 1:
                newSelectSet.clear();
                tagAdapter_hobby.setSelectedList(newSelectSet);
                break;
            case 3:
                newSelectSet.clear();
                tagAdapter_hobby.setSelectedList(newSelectSet);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a selection, the result is set and finish is called, and the key still goes on to
        // super. With nothing selected, only super handles the key and no result is set here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (newSelectSet.size() > 0) {
                Intent topicIntent = new Intent();
                topicIntent.putExtra("selectValuesString", joinSelectedNames(newSelectSet));
                topicIntent.putIntegerArrayListExtra("selectIDList", selectIDList);
                setResult(RESULT_OK, topicIntent);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.select_industry_Button)
    public void onViewClicked() {
        if (newSelectSet.size() > 0) {
            Intent topicIntent = new Intent();
            topicIntent.putExtra("selectValuesString", joinSelectedNames(newSelectSet));
            topicIntent.putIntegerArrayListExtra("selectIDList", selectIDList);
            setResult(RESULT_OK, topicIntent);
        }
        finish();
    }

}
