/*
 * Lets the user review and change a set of profile choices. They arrive as a UserInfo under the
 * intent extra "personInformation" and return as "newPersonInformation". onCreate binds views,
 * copies the incoming UserInfo into a working copy and registers check listeners. It then checks
 * the radio buttons and selects the tags that match the stored codes. Each radio group writes a
 * numeric string code into the working copy, and each tag layout writes a comma-separated list of
 * 1-based positions, or "0" when nothing is selected. OK returns the working copy with RESULT_OK,
 * cancel rebuilds the copy from the incoming data and redraws every control, and the top bar's
 * back button finishes without setting a result.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.requestBean.UserInfo;
import com.belledor.xyboke.view.FlowRadioGroup;
import com.belledor.xyboke.view.TopBarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Also serves as the top bar's click listener: onBackClick closes the screen and onRightClick has
 * no action.
 */
public class InformationSelectActivity extends BaseActivity implements TopBarView.TopBarClickListener {
    @BindView(R.id.sex_Group)
    public FlowRadioGroup sexGroup;
    @BindView(R.id.age_Group)
    public FlowRadioGroup ageGroup;
    @BindView(R.id.industry_Group)
    public FlowRadioGroup industryGroup;
    @BindView(R.id.position_Group)
    public FlowRadioGroup positionGroup;
    @BindView(R.id.managermony_Group)
    public FlowRadioGroup managermonyGroup;
    @BindView(R.id.live_Group)
    public FlowRadioGroup liveGroup;
    @BindView(R.id.travel_Group)
    public FlowRadioGroup travelGroup;
    @BindView(R.id.education_Group)
    public FlowRadioGroup educationGroup;
    @BindView(R.id.marriage_Group)
    public FlowRadioGroup marriageGroup;
    @BindView(R.id.income_Group)
    public FlowRadioGroup incomeGroup;
    @BindView(R.id.children_Group)
    public FlowRadioGroup childrenGroup;
    @BindView(R.id.hobby_FlowLayout)
    public TagFlowLayout mFlowLayout;//爱好
    @BindView(R.id.shopping_FlowLayout)
    public TagFlowLayout shoppingFlowLayout;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy. The unbinder throws if
     * unbind runs twice.
     */
    public Unbinder unbinder;
    /**
     * The profile as received from the caller, read only through getters here. initView and cancel
     * read it to restore the original choices.
     */
    public UserInfo userInformationData;
    //购物习惯
    public String[] mVals;
    //爱好
    public String[] mVals_hobby;
    /**
     * Read by the tag adapters through getInflater to inflate each tag view.
     */
    public LayoutInflater mInflater;
    /**
     * This activity itself. The tag adapters read dimension resources through it to size tag
     * margins.
     */
    public Context mContext;
    /**
     * Working copy that every listener edits and that OK returns. initNewUserInfo replaces the
     * whole object, so the listeners look it up through getNewUserInfo at call time; a reference
     * held from before a cancel would point at the discarded copy.
     */
    public UserInfo newUserInfo;
    @BindView(R.id.cancelSet_Button)
    public Button cancelSetButton;
    @BindView(R.id.ok_Button)
    public Button okButton;

    @BindView(R.id.sex_male)
    public RadioButton sexMale;
    @BindView(R.id.sex_woman)
    public RadioButton sexWoman;
    @BindView(R.id.age_1)
    public RadioButton age1;
    @BindView(R.id.age_2)
    public RadioButton age2;
    @BindView(R.id.age_3)
    public RadioButton age3;
    @BindView(R.id.age_4)
    public RadioButton age4;
    @BindView(R.id.age_5)
    public RadioButton age5;
    @BindView(R.id.age_6)
    public RadioButton age6;
    @BindView(R.id.industry_1)
    public RadioButton industry1;
    @BindView(R.id.industry_2)
    public RadioButton industry2;
    @BindView(R.id.industry_3)
    public RadioButton industry3;
    @BindView(R.id.industry_4)
    public RadioButton industry4;
    @BindView(R.id.industry_5)
    public RadioButton industry5;
    @BindView(R.id.industry_6)
    public RadioButton industry6;
    @BindView(R.id.industry_7)
    public RadioButton industry7;
    @BindView(R.id.industry_8)
    public RadioButton industry8;
    @BindView(R.id.industry_9)
    public RadioButton industry9;
    @BindView(R.id.industry_10)
    public RadioButton industry10;
    @BindView(R.id.industry_11)
    public RadioButton industry11;
    @BindView(R.id.industry_12)
    public RadioButton industry12;
    @BindView(R.id.industry_13)
    public RadioButton industry13;
    @BindView(R.id.industry_14)
    public RadioButton industry14;
    @BindView(R.id.industry_15)
    public RadioButton industry15;
    @BindView(R.id.position_1)
    public RadioButton position1;
    @BindView(R.id.position_2)
    public RadioButton position2;
    @BindView(R.id.position_3)
    public RadioButton position3;
    @BindView(R.id.position_4)
    public RadioButton position4;
    @BindView(R.id.managermony_1)
    public RadioButton managermony1;
    @BindView(R.id.managermony_2)
    public RadioButton managermony2;
    @BindView(R.id.managermony_3)
    public RadioButton managermony3;
    @BindView(R.id.managermony_4)
    public RadioButton managermony4;
    @BindView(R.id.managermony_5)
    public RadioButton managermony5;
    @BindView(R.id.managermony_6)
    public RadioButton managermony6;
    @BindView(R.id.live_1)
    public RadioButton live1;
    @BindView(R.id.live_2)
    public RadioButton live2;

    @BindView(R.id.live_3)
    public RadioButton live3;
    @BindView(R.id.live_4)
    public RadioButton live4;
    @BindView(R.id.travel_1)
    public RadioButton travel1;
    @BindView(R.id.travel_2)
    public RadioButton travel2;

    @BindView(R.id.travel_3)
    public RadioButton travel3;
    @BindView(R.id.education_1)
    public RadioButton education1;
    @BindView(R.id.education_2)
    public RadioButton education2;
    @BindView(R.id.education_3)
    public RadioButton education3;

    @BindView(R.id.education_4)
    public RadioButton education4;
    @BindView(R.id.marriage_1)
    public RadioButton marriage1;
    @BindView(R.id.marriage_2)
    public RadioButton marriage2;

    @BindView(R.id.marriage_3)
    public RadioButton marriage3;
    @BindView(R.id.income_1)
    public RadioButton income1;
    @BindView(R.id.income_2)
    public RadioButton income2;
    @BindView(R.id.income_3)
    public RadioButton income3;

    @BindView(R.id.income_4)
    public RadioButton income4;
    @BindView(R.id.children_1)
    public RadioButton children1;
    @BindView(R.id.children_2)
    public RadioButton children2;
    @BindView(R.id.children_3)
    public RadioButton children3;


    @BindView(R.id.children_4)
    public RadioButton children4;
    @BindView(R.id.information_select_LinearLayout)
    public LinearLayout information_select_LinearLayout;
    @BindView(R.id.topbar)
    public TopBarView topbar;


    /**
     * Order matters here. Views must be bound before any field is used, and the working copy must
     * exist before listeners write to it. The label arrays must exist before initView builds
     * adapters over them. Listeners are registered before initView, so the checks it sets also
     * pass through them and store the same codes in the working copy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informaion_select_layout);
        unbinder = ButterKnife.bind(this);
        // The caller's profile, read as a Serializable under "personInformation". initView
        // restores nothing when it is null.
        userInformationData = (UserInfo) getIntent().getSerializableExtra("personInformation");

        mContext = this;
        // Copies the incoming profile before any listener can fire, so user edits land in the copy
        // and the original stays intact for cancel.
        initNewUserInfo();
        mInflater = LayoutInflater.from(this);
        // Shopping tag labels. The label at index i is tag position i and is stored as code i+1,
        // so the first label saves as "1" and the third as "3".
        mVals = new String[]{
                getString(R.string.shopping_1), getString(R.string.shopping_2),
                getString(R.string.shopping_4)
        };
        // Hobby tag labels, indexed the same way: index 0 is code 1 and index 2 is code 3.
        mVals_hobby = new String[]{
                getString(R.string.hobby_1), getString(R.string.hobby_2),
                getString(R.string.hobby_10)
        };

        // Must run after the copy exists and before initView, as explained for onCreate above.
        initListeners();
        initView();
        // Registered last. The top bar's back button then reaches onBackClick.
        topbar.setClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown. It must run only once per bind, because a repeat
        // throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Builds a fresh UserInfo from the incoming profile, one setter per getter, rather than
     * sharing the object. The listeners then change only the copy, so userInformationData keeps
     * the caller's values for cancel and for initView.
     */
    public final void initNewUserInfo() {
        // A new object on every call, which is what lets cancel discard all edits made since the
        // last copy.
        newUserInfo = new UserInfo();
        newUserInfo.setWork(userInformationData.getWork());
        newUserInfo.setShop(userInformationData.getShop());
        newUserInfo.setSex(userInformationData.getSex());
        newUserInfo.setMarry(userInformationData.getMarry());
        newUserInfo.setAge(userInformationData.getAge());
        newUserInfo.setBorn(userInformationData.getBorn());
        newUserInfo.setChild(userInformationData.getChild());
        newUserInfo.setDuty(userInformationData.getDuty());
        newUserInfo.setEducate(userInformationData.getEducate());
        newUserInfo.setFinance(userInformationData.getFinance());
        newUserInfo.setHobbies(userInformationData.getHobbies());
        newUserInfo.setIcon(userInformationData.getIcon());
        newUserInfo.setIncome(userInformationData.getIncome());
        newUserInfo.setLive(userInformationData.getLive());
        newUserInfo.setUid(userInformationData.getUid());
        newUserInfo.setNick(userInformationData.getNick());
        newUserInfo.setTransport(userInformationData.getTransport());
    }

    /**
     * Attaches an adapter over mVals_hobby to the hobby layout and preselects the tags listed in
     * the stored hobbies string. It then installs a listener that rewrites the working copy's
     * hobbies on every selection change. initView calls this each time, so cancel rebuilds the
     * adapter and replaces the listener.
     */
    public final void initHobbyTags() {
        final TagAdapter<String> tagAdapter = new TagAdapter<String>(mVals_hobby) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false so the tag layout, not the inflater, adds the
                // view. The parent is passed only for inflation, and its params are replaced just
                // below.
                TextView tv = (TextView) getInflater(InformationSelectActivity.this).inflate(R.layout.tv,
                        mFlowLayout, false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first three tags get only a left margin of x22; any later tag also gets a
                // top margin of y22. getDimension returns a float that the int cast truncates, so
                // 22.7 pixels becomes 22.
                if (position < 3) {
                    params.setMargins((int) getContext(InformationSelectActivity.this).getResources().getDimension(R.dimen.x22),
                            0, 0, 0);

                } else {
                    params.setMargins((int) getContext(InformationSelectActivity.this).getResources().getDimension(R.dimen.x22),
                            (int) getContext(InformationSelectActivity.this).getResources().getDimension(R.dimen.y22), 0, 0);
                }


                tv.setLayoutParams(params);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        // Stored as a comma-separated list of 1-based codes. An empty value or "0" means that
        // nothing is chosen, and then no tag is preselected.
        final String hobbiyString = userInformationData.getHobbies();
        // Stored values are 1-based, tag positions are 0-based
        if (!TextUtils.isEmpty(hobbiyString) && !hobbiyString.equals("0")) {
            String[] hobbiy = hobbiyString.split(",");
            LogUtil.logError("hobbiyString=" + hobbiy.length);
            Set<Integer> sets = new HashSet<>();
            for (int i = 0; i < hobbiy.length; i++) {
                // Example: "1, 3" splits into "1" and " 3", which are trimmed and reduced by one
                // to select positions 0 and 2. An entry that is not an integer makes
                // Integer.parseInt throw NumberFormatException during setup.
                sets.add(Integer.parseInt(hobbiy[i].trim()) - 1);
            }
            // The set removes duplicates, so "2,2" selects position 1 only once.
            tagAdapter.setSelectedList(sets);
        }
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> select) {
                LogUtil.logError("choose:" + select.toString());
                // Turns the set's printed form back into a bare list. [0, 2] becomes "0, 2", and
                // an empty set's [] becomes the empty string, which takes the else branch.
                String hobby = select.toString().substring(1, select.toString().length() - 1);
                LogUtil.logError("hobby:" + hobby);
                if (!TextUtils.isEmpty(hobby)) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // Adds one back to each position and joins the results with commas, with no
                    // separator after the last: positions 0 and 2 give "1,3". The order of the
                    // result follows the set's iteration order.
                    for (int i = 0; i < hobby.split(",").length; i++) {
                        if (i == hobby.split(",").length - 1) {
                            stringBuffer.append(Integer.parseInt(hobby.split(",")[i].trim()) + 1);
                        } else {
                            stringBuffer.append(Integer.parseInt(hobby.split(",")[i].trim()) + 1 + ",");
                        }
                    }
                    LogUtil.logError("hobby stringBuffer=" + stringBuffer.toString());
                    LogUtil.logError("hobby stringBuffer=" + stringBuffer.toString().split(",").length);
                    // Looked up at call time so that the write reaches whichever working copy is
                    // current, including the one rebuilt by cancel.
                    getNewUserInfo(InformationSelectActivity.this).setHobbies(stringBuffer.toString());
                } else {
                    // "0" is the same none-chosen marker that the preselection step skips, so an
                    // empty selection round-trips to no tags selected.
                    getNewUserInfo(InformationSelectActivity.this).setHobbies("0");
                }
            }
        });

    }

    /**
     * Follows the same flow as initHobbyTags for the shopping layout: an adapter over mVals,
     * preselection from the stored shop codes, and a listener that stores the selection as 1-based
     * codes in the working copy's shop field.
     */
    public final void initShoppingTags() {
        final TagAdapter<String> tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getInflater(InformationSelectActivity.this).inflate(R.layout.tv,
                        shoppingFlowLayout, false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Same margins as the hobby tags: x22 on the left for every tag, plus y22 on top
                // from the fourth tag on.
                if (position < 3) {
                    params.setMargins((int) getContext(InformationSelectActivity.this).getResources().getDimension(R.dimen.x22),
                            0, 0, 0);

                } else {
                    params.setMargins((int) getContext(InformationSelectActivity.this).getResources().getDimension(R.dimen.x22),
                            (int) getContext(InformationSelectActivity.this).getResources().getDimension(R.dimen.y22), 0, 0);
                }


                tv.setLayoutParams(params);
                tv.setText(s);
                return tv;
            }
        };
        shoppingFlowLayout.setAdapter(tagAdapter);
        // Same format as hobbies. "2,3" preselects positions 1 and 2, and empty or "0" preselects
        // nothing.
        final String shopString = userInformationData.getShop();
        // Stored values are 1-based, tag positions are 0-based
        if (!TextUtils.isEmpty(shopString) && !shopString.equals("0")) {
            String[] shops = shopString.split(",");
            LogUtil.logError("shopString=" + shops.length);
            Set<Integer> sets = new HashSet<>();
            for (int i = 0; i < shops.length; i++) {
                // A non-integer entry throws NumberFormatException here, just as in the hobby
                // parsing.
                sets.add(Integer.parseInt(shops[i].trim()) - 1);
            }
            tagAdapter.setSelectedList(sets);
        }

        // Replaces any listener set by an earlier call, so after cancel only the new one writes to
        // the working copy.
        shoppingFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> select) {
                LogUtil.logError("choose:" + select.toString());
                // Example: the selection {1} prints as [1], strips to "1" and is saved as "2".
                String shopping = select.toString().substring(1, select.toString().length() - 1);
                LogUtil.logError("shopping==" + shopping);
                if (!TextUtils.isEmpty(shopping)) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < shopping.split(",").length; i++) {
                        if (i == shopping.split(",").length - 1) {
                            stringBuffer.append(Integer.parseInt(shopping.split(",")[i].trim()) + 1);
                        } else {
                            stringBuffer.append(Integer.parseInt(shopping.split(",")[i].trim()) + 1 + ",");
                        }
                    }
                    LogUtil.logError("shopping stringBuffer=" + stringBuffer.toString());
                    LogUtil.logError("shopping stringBuffer=" + stringBuffer.toString().split(",").length);
                    // Written through getNewUserInfo so the edit lands in the current working
                    // copy.
                    getNewUserInfo(InformationSelectActivity.this).setShop(stringBuffer.toString());
                } else {
                    // An empty selection stores "0", which the preselection above treats as none.
                    getNewUserInfo(InformationSelectActivity.this).setShop("0");
                }
            }
        });

    }

    /**
     * Restores every control from userInformationData, not from the working copy, so after cancel
     * the screen shows the caller's values again. Each group is cleared before one button is
     * checked. A stored code with no matching button, such as "0", therefore leaves that group
     * empty, while the working copy keeps the copied code. Because the listeners are already
     * registered, each setChecked also writes its code into the working copy.
     */
    public final void initView() {
        // With no incoming profile, the tags get no adapters and every group keeps whatever the
        // layout set.
        if (userInformationData != null) {
            LogUtil.logError("initView");
            // Tags come first; each call builds a new adapter, so calling this again resets both
            // tag layouts to the stored selection.
            initHobbyTags();
            initShoppingTags();
            LogUtil.logError("userInformationData.getSex()=" + userInformationData.getSex());
            // Codes are compared as strings: "1" checks the male button and "2" the female one.
            // Any other value leaves both unchecked.
            sexGroup.clearCheck();
            if (userInformationData.getSex().equals("1")) {
                LogUtil.logError("sexMale.setcheck");
                sexMale.setChecked(true);
            } else if (userInformationData.getSex().equals("2")) {
                sexWoman.setChecked(true);
            }
            ageGroup.clearCheck();
            // Each code from "1" to "6" checks the age button with that number. The split into one
            // if/else pair and separate ifs gives the same result, because a string equals at most
            // one code.
            if (userInformationData.getAge().equals("1")) {
                age1.setChecked(true);
            } else if (userInformationData.getAge().equals("2")) {
                age2.setChecked(true);
            }
            if (userInformationData.getAge().equals("3")) {
                age3.setChecked(true);
            }
            if (userInformationData.getAge().equals("4")) {
                age4.setChecked(true);
            }
            if (userInformationData.getAge().equals("5")) {
                age5.setChecked(true);
            }
            if (userInformationData.getAge().equals("6")) {
                age6.setChecked(true);
            }
            // Work codes "1" to "15" map in order to industry1 to industry15. The comparison is
            // exact, so "01" matches no button.
            industryGroup.clearCheck();
            if (userInformationData.getWork().equals("1")) {
                industry1.setChecked(true);
            } else if (userInformationData.getWork().equals("2")) {
                industry2.setChecked(true);
            } else if (userInformationData.getWork().equals("3")) {
                industry3.setChecked(true);
            } else if (userInformationData.getWork().equals("4")) {
                industry4.setChecked(true);
            } else if (userInformationData.getWork().equals("5")) {
                industry5.setChecked(true);
            } else if (userInformationData.getWork().equals("6")) {
                industry6.setChecked(true);
            } else if (userInformationData.getWork().equals("7")) {
                industry7.setChecked(true);
            } else if (userInformationData.getWork().equals("8")) {
                industry8.setChecked(true);
            } else if (userInformationData.getWork().equals("9")) {
                industry9.setChecked(true);
            } else if (userInformationData.getWork().equals("10")) {
                industry10.setChecked(true);
            } else if (userInformationData.getWork().equals("11")) {
                industry11.setChecked(true);
            } else if (userInformationData.getWork().equals("12")) {
                industry12.setChecked(true);
            } else if (userInformationData.getWork().equals("13")) {
                industry13.setChecked(true);
            } else if (userInformationData.getWork().equals("14")) {
                industry14.setChecked(true);
            } else if (userInformationData.getWork().equals("15")) {
                industry15.setChecked(true);
            }
            // The remaining groups follow the same rule: the code's number picks the button with
            // that suffix, so duty "3" checks position3.
            positionGroup.clearCheck();
            if (userInformationData.getDuty().equals("1")) {
                position1.setChecked(true);
            } else if (userInformationData.getDuty().equals("2")) {
                position2.setChecked(true);
            } else if (userInformationData.getDuty().equals("3")) {
                position3.setChecked(true);
            } else if (userInformationData.getDuty().equals("4")) {
                position4.setChecked(true);
            }
            liveGroup.clearCheck();
            if (userInformationData.getLive().equals("1")) {
                live1.setChecked(true);
            } else if (userInformationData.getLive().equals("2")) {
                live2.setChecked(true);
            } else if (userInformationData.getLive().equals("3")) {
                live3.setChecked(true);
            } else if (userInformationData.getLive().equals("4")) {
                live4.setChecked(true);
            }
            travelGroup.clearCheck();
            if (userInformationData.getTransport().equals("1")) {
                travel1.setChecked(true);
            } else if (userInformationData.getTransport().equals("2")) {
                travel2.setChecked(true);
            } else if (userInformationData.getTransport().equals("3")) {
                travel3.setChecked(true);
            }
            educationGroup.clearCheck();
            if (userInformationData.getEducate().equals("1")) {
                education1.setChecked(true);
            } else if (userInformationData.getEducate().equals("2")) {
                education2.setChecked(true);
            } else if (userInformationData.getEducate().equals("3")) {
                education3.setChecked(true);
            } else if (userInformationData.getEducate().equals("4")) {
                education4.setChecked(true);
            }
            marriageGroup.clearCheck();
            if (userInformationData.getMarry().equals("1")) {
                marriage1.setChecked(true);
            } else if (userInformationData.getMarry().equals("2")) {
                marriage2.setChecked(true);
            } else if (userInformationData.getMarry().equals("3")) {
                marriage3.setChecked(true);
            }
            incomeGroup.clearCheck();
            if (userInformationData.getIncome().equals("1")) {
                income1.setChecked(true);
            } else if (userInformationData.getIncome().equals("2")) {
                income2.setChecked(true);
            } else if (userInformationData.getIncome().equals("3")) {
                income3.setChecked(true);
            } else if (userInformationData.getIncome().equals("4")) {
                income4.setChecked(true);
            }
            childrenGroup.clearCheck();
            if (userInformationData.getChild().equals("1")) {
                children1.setChecked(true);
            } else if (userInformationData.getChild().equals("2")) {
                children2.setChecked(true);
            } else if (userInformationData.getChild().equals("3")) {
                children3.setChecked(true);
            } else if (userInformationData.getChild().equals("4")) {
                children4.setChecked(true);
            }
            // Finance codes run from "1" to "6" and check the managermony buttons with those
            // numbers.
            managermonyGroup.clearCheck();
            if (userInformationData.getFinance().equals("1")) {
                managermony1.setChecked(true);
            } else if (userInformationData.getFinance().equals("2")) {
                managermony2.setChecked(true);
            } else if (userInformationData.getFinance().equals("3")) {
                managermony3.setChecked(true);
            } else if (userInformationData.getFinance().equals("4")) {
                managermony4.setChecked(true);
            } else if (userInformationData.getFinance().equals("5")) {
                managermony5.setChecked(true);
            } else if (userInformationData.getFinance().equals("6")) {
                managermony6.setChecked(true);
            }
        }


    }

    /**
     * Finishes without calling setResult, so the caller receives no newPersonInformation and all
     * edits are dropped.
     */
    @Override
    public void onBackClick() {
        LogUtil.logError("onBackClick");
        InformationSelectActivity.this.finish();
    }

    /**
     * Required by TopBarView.TopBarClickListener; the right button has no action on this screen.
     */
    @Override
    public void onRightClick() {

    }

    /**
     * Both buttons are wired to this method through the view binder, and the view id decides the
     * action.
     */
    @OnClick({R.id.cancelSet_Button, R.id.ok_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelSet_Button:
                // Resets the working copy and the views to the caller's original data.
                initNewUserInfo();
                // Runs after initNewUserInfo, so the checks that initView sets are written into
                // the fresh copy, which already holds the same values.
                initView();
                break;
            case R.id.ok_Button:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole working copy is returned. Fields the user never touched still hold the
                // values copied from the incoming profile.
                bundle.putSerializable("newPersonInformation", newUserInfo);
                LogUtil.logError("userInformationData=" + newUserInfo.getSex());
                intent.putExtras(bundle);
                // RESULT_OK tells the caller to read newPersonInformation from the returned
                // intent.
                InformationSelectActivity.this.setResult(RESULT_OK, intent);
                InformationSelectActivity.this.finish();
                break;
        }
    }

    /**
     * Used by the tag adapters. It returns the inflater set in onCreate, or null if called before
     * that.
     */
    public static LayoutInflater getInflater(InformationSelectActivity activity) {
        return activity.mInflater;
    }

    /**
     * Returns mContext, which holds this activity. The tag adapters use it for dimension lookups.
     */
    public static Context getContext(InformationSelectActivity activity) {
        return activity.mContext;
    }

    /**
     * Returns the working copy current at call time, so listeners see the copy rebuilt by cancel.
     */
    public static UserInfo getNewUserInfo(InformationSelectActivity activity) {
        return activity.newUserInfo;
    }

    /**
     * Registers one check listener per radio group. Each listener maps the checked button's id to
     * a numeric string code and stores it on the working copy through getNewUserInfo. The codes
     * match those initView reads, so a saved value checks the same button on the next visit. Ids
     * not listed in a switch leave the field unchanged.
     */
    public final void initListeners() {
        //初始化标签,性别，年龄，行业，职务，管理费用 居住情况，出游情况，文化状况，婚姻状况，月收入，是否有孩子
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Male stores "1" and female stores "2", the same codes that initView checks for.
                switch (i) {
                    case R.id.sex_male:
                        getNewUserInfo(InformationSelectActivity.this).setSex("1");
                        break;
                    case R.id.sex_woman:
                        getNewUserInfo(InformationSelectActivity.this).setSex("2");
                        break;
                    default:
                        break;
                }
            }
        });
        ageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Button age_N stores the code "N", for N from 1 to 6.
                switch (i) {
                    case R.id.age_1:
                        getNewUserInfo(InformationSelectActivity.this).setAge("1");
                        break;
                    case R.id.age_2:
                        getNewUserInfo(InformationSelectActivity.this).setAge("2");
                        break;
                    case R.id.age_3:
                        getNewUserInfo(InformationSelectActivity.this).setAge("3");
                        break;
                    case R.id.age_4:
                        getNewUserInfo(InformationSelectActivity.this).setAge("4");
                        break;
                    case R.id.age_5:
                        getNewUserInfo(InformationSelectActivity.this).setAge("5");
                        break;
                    case R.id.age_6:
                        getNewUserInfo(InformationSelectActivity.this).setAge("6");
                        break;
                    default:
                        break;
                }
            }
        });
        industryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Button industry_N stores work code "N", for N from 1 to 15. Codes from "10" up
                // are two-character strings, which initView matches exactly.
                switch (i) {
                    case R.id.industry_1:
                        getNewUserInfo(InformationSelectActivity.this).setWork("1");
                        break;
                    case R.id.industry_2:
                        getNewUserInfo(InformationSelectActivity.this).setWork("2");
                        break;
                    case R.id.industry_3:
                        getNewUserInfo(InformationSelectActivity.this).setWork("3");
                        break;
                    case R.id.industry_4:
                        getNewUserInfo(InformationSelectActivity.this).setWork("4");
                        break;
                    case R.id.industry_5:
                        getNewUserInfo(InformationSelectActivity.this).setWork("5");
                        break;
                    case R.id.industry_6:
                        getNewUserInfo(InformationSelectActivity.this).setWork("6");
                        break;
                    case R.id.industry_7:
                        getNewUserInfo(InformationSelectActivity.this).setWork("7");
                        break;
                    case R.id.industry_8:
                        getNewUserInfo(InformationSelectActivity.this).setWork("8");
                        break;
                    case R.id.industry_9:
                        getNewUserInfo(InformationSelectActivity.this).setWork("9");
                        break;
                    case R.id.industry_10:
                        getNewUserInfo(InformationSelectActivity.this).setWork("10");
                        break;
                    case R.id.industry_11:
                        getNewUserInfo(InformationSelectActivity.this).setWork("11");
                        break;
                    case R.id.industry_12:
                        getNewUserInfo(InformationSelectActivity.this).setWork("12");
                        break;
                    case R.id.industry_13:
                        getNewUserInfo(InformationSelectActivity.this).setWork("13");
                        break;
                    case R.id.industry_14:
                        getNewUserInfo(InformationSelectActivity.this).setWork("14");
                        break;
                    case R.id.industry_15:
                        getNewUserInfo(InformationSelectActivity.this).setWork("15");
                        break;
                    default:
                        break;
                }
            }
        });
        positionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Writes the duty field, not a field named after the group: position_3 stores duty
                // "3".
                switch (i) {
                    case R.id.position_1:
                        getNewUserInfo(InformationSelectActivity.this).setDuty("1");
                        break;
                    case R.id.position_2:
                        getNewUserInfo(InformationSelectActivity.this).setDuty("2");
                        break;
                    case R.id.position_3:
                        getNewUserInfo(InformationSelectActivity.this).setDuty("3");
                        break;
                    case R.id.position_4:
                        getNewUserInfo(InformationSelectActivity.this).setDuty("4");
                        break;
                    default:
                        break;
                }
            }
        });
        liveGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // live_N stores live code "N", for N from 1 to 4.
                switch (i) {
                    case R.id.live_1:
                        getNewUserInfo(InformationSelectActivity.this).setLive("1");
                        break;
                    case R.id.live_2:
                        getNewUserInfo(InformationSelectActivity.this).setLive("2");
                        break;
                    case R.id.live_3:
                        getNewUserInfo(InformationSelectActivity.this).setLive("3");
                        break;
                    case R.id.live_4:
                        getNewUserInfo(InformationSelectActivity.this).setLive("4");
                        break;
                    default:
                        break;
                }
            }
        });
        travelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // The travel buttons write the transport field, with codes 1 to 3.
                switch (i) {
                    case R.id.travel_1:
                        getNewUserInfo(InformationSelectActivity.this).setTransport("1");
                        break;
                    case R.id.travel_2:
                        getNewUserInfo(InformationSelectActivity.this).setTransport("2");
                        break;
                    case R.id.travel_3:
                        getNewUserInfo(InformationSelectActivity.this).setTransport("3");
                        break;
                    default:
                        break;
                }
            }
        });
        educationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // The education buttons write the educate field, with codes 1 to 4.
                switch (i) {
                    case R.id.education_1:
                        getNewUserInfo(InformationSelectActivity.this).setEducate("1");
                        break;
                    case R.id.education_2:
                        getNewUserInfo(InformationSelectActivity.this).setEducate("2");
                        break;
                    case R.id.education_3:
                        getNewUserInfo(InformationSelectActivity.this).setEducate("3");
                        break;
                    case R.id.education_4:
                        getNewUserInfo(InformationSelectActivity.this).setEducate("4");
                        break;
                    default:
                        break;
                }
            }
        });
        managermonyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // The managermony buttons write the finance field, with codes 1 to 6.
                switch (i) {
                    case R.id.managermony_1:
                        getNewUserInfo(InformationSelectActivity.this).setFinance("1");
                        break;
                    case R.id.managermony_2:
                        getNewUserInfo(InformationSelectActivity.this).setFinance("2");
                        break;
                    case R.id.managermony_3:
                        getNewUserInfo(InformationSelectActivity.this).setFinance("3");
                        break;
                    case R.id.managermony_4:
                        getNewUserInfo(InformationSelectActivity.this).setFinance("4");
                        break;
                    case R.id.managermony_5:
                        getNewUserInfo(InformationSelectActivity.this).setFinance("5");
                        break;
                    case R.id.managermony_6:
                        getNewUserInfo(InformationSelectActivity.this).setFinance("6");
                        break;
                    default:
                        break;
                }
            }
        });
        marriageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // The marriage buttons write the marry field, with codes 1 to 3.
                switch (i) {
                    case R.id.marriage_1:
                        getNewUserInfo(InformationSelectActivity.this).setMarry("1");
                        break;
                    case R.id.marriage_2:
                        getNewUserInfo(InformationSelectActivity.this).setMarry("2");
                        break;
                    case R.id.marriage_3:
                        getNewUserInfo(InformationSelectActivity.this).setMarry("3");
                        break;
                    default:
                        break;
                }
            }
        });
        incomeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // income_N stores income code "N", for N from 1 to 4.
                switch (i) {
                    case R.id.income_1:
                        getNewUserInfo(InformationSelectActivity.this).setIncome("1");
                        break;
                    case R.id.income_2:
                        getNewUserInfo(InformationSelectActivity.this).setIncome("2");
                        break;
                    case R.id.income_3:
                        getNewUserInfo(InformationSelectActivity.this).setIncome("3");
                        break;
                    case R.id.income_4:
                        getNewUserInfo(InformationSelectActivity.this).setIncome("4");
                        break;
                    default:
                        break;
                }
            }
        });
        childrenGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // The children buttons write the child field, with codes 1 to 4. The order in
                // which the groups are registered has no effect on the codes stored.
                switch (i) {
                    case R.id.children_1:
                        getNewUserInfo(InformationSelectActivity.this).setChild("1");
                        break;
                    case R.id.children_2:

                        getNewUserInfo(InformationSelectActivity.this).setChild("2");
                        break;
                    case R.id.children_3:

                        getNewUserInfo(InformationSelectActivity.this).setChild("3");
                        break;
                    case R.id.children_4:

                        getNewUserInfo(InformationSelectActivity.this).setChild("4");
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
