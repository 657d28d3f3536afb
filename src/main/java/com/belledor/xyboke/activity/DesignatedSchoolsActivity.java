/*
 * Lets the user narrow a selection step by step, through district, school, profession, grade and
 * class, and then send an order to the chosen group. Each row click launches a picker activity
 * with the current selection under a request code: 107 district, 104 school, 108 profession, 109
 * grade and 106 class. onActivityResult stores the returned list, updates the row label and
 * recomputes the count shown on the send button. The school, profession, grade and class lists
 * form a chain, so clearing one level through the reset methods also clears every level below it.
 * The send button forwards the most specific non-empty list to ReleaseTaskActivity.
 */
package com.belledor.xyboke.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.crowd.callback.OptionClassView;
import app.presenter.DesignateSchoolPresenter;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.group.popup.SelectSchoolPopup;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.DistrictEntity;
import com.belledor.xyboke.bean.OptionBean.OptionBody;
import com.belledor.xyboke.bean.OptionBean.OptionclassBean;
import com.belledor.xyboke.bean.OptionClassData;
import com.belledor.xyboke.bean.requestBean.ArealistBean;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;

/**
 * Implements OptionClassView so the presenter can call back into it; of those callbacks, only
 * closeView acts here.
 */
public class DesignatedSchoolsActivity extends BaseActivity implements TopBarView.TopBarClickListener,OptionClassView {


    /**
     * BindView fields are filled by ButterKnife.bind in onCreate and nulled again on unbind, so
     * they are only usable between those two calls.
     */
    @BindView(R.id.verification_Button)
    public Button verificationButton;
    @BindView(R.id.send_order_Button)
    public Button send_order_Button;
    @BindView(R.id.district_select_RelativeLayout)
    public RelativeLayout districtSelectRelativeLayout;
    @BindView(R.id.district_select_TextView)
    public TextView districtSelectTextView;
    @BindView(R.id.school_select_TextView)
    public TextView schoolSelectTextView;
    @BindView(R.id.designated_school_RelativeLayout)
    public RelativeLayout designatedSchoolRelativeLayout;
    @BindView(R.id.designated_profession_RelativeLayout)
    public RelativeLayout designatedProfessionRelativeLayout;
    @BindView(R.id.profession_type_TextView)
    public TextView professionTypeTextView;
    @BindView(R.id.designated_grade_RelativeLayout)
    public RelativeLayout designatedGradeRelativeLayout;
    @BindView(R.id.grade_TextView)
    public TextView gradeTextView;
    @BindView(R.id.designated_class_RelativeLayout)
    public RelativeLayout designatedClassRelativeLayout;
    @BindView(R.id.grade_class_TextView)
    public TextView gradeClassTextView;
    @BindView(R.id.topbar)
    public TopBarView topbar;

    /**
     * Created in onCreate, with this activity serving as both the context and the view callback.
     */
    public DesignateSchoolPresenter designatedSchoolPresenter;
    @BindView(R.id.company_certificate_tip_layout)
    public RelativeLayout companyCertificateTipLayout;
    public Unbinder unbinder;
    /**
     * School level picked in the popup: 1 university, 2 senior high, 3 junior high, 4 primary, 5
     * kindergarten. It is sent with the school picker request.
     */
    public int sType;
    /**
     * Scratch total that each recounting result branch rebuilds from zero; only its latest value
     * is shown on the send button.
     */
    public int amount;
    /**
     * Area list from the district picker; the school row refuses to open its menu while this list
     * is empty.
     */
    public ArrayList<ArealistBean> arealistBeanList = new ArrayList<>();
    /**
     * District state returned by the district picker and passed back to it on the next open. It is
     * null until the first OK result.
     */
    public ArrayList<DistrictEntity> parents;
    /**
     * Selection chain from broadest to narrowest: school, profession, grade, class. Each list
     * starts empty, is replaced wholesale by a picker result and is emptied by the matching reset
     * method.
     */
    public ArrayList<OptionBody> schoolOptionBodyArrayList = new ArrayList<>();
    public ArrayList<OptionBody> optionmajorBeanArrayList = new ArrayList<>();
    public ArrayList<OptionBody> gradeOptionBodyArrayList = new ArrayList<>();
    public ArrayList<OptionclassBean> classOptionBodyArrayList = new ArrayList<>();
    public Context mContext;
    /**
     * Copied from the launching intent (default 0) and passed unchanged to ReleaseTaskActivity.
     */
    public int target = 0;
    /**
     * Boxed so initView can test it for null, although getIntExtra always yields a value: 0 when
     * the extra is absent.
     */
    public Integer indent;
    /**
     * Read from the launching intent and passed to both the school picker and the release screen.
     */
    public int groupType=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_school_layout);
        // Binding must happen before initView and the topbar listener, because both read bound
        // fields.
        unbinder = ButterKnife.bind(this);
        target = getIntent().getIntExtra("target",0);
        // Example: with no Indent extra the value is 0, which initView treats like 1 and therefore
        // hides the certificate tip.
        indent = getIntent().getIntExtra("Indent",0);
        groupType = getIntent().getIntExtra("groupType",0);
        initView();
        LogUtil.logError("indent="+indent);
        // mContext must be set before the presenter is created and before any click handler runs,
        // since they all build intents or toasts from it.
        mContext = this;
        designatedSchoolPresenter = new DesignateSchoolPresenter(mContext,this);
        topbar.setClickListener(this);
    }

    public final void initView() {
        // Only indent 0 or 1 hides the tip. Any other value keeps it visible until the user taps
        // the cancel image.
        if(indent != null && (indent == 0 || indent == 1)) {
            companyCertificateTipLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDataLoaded() {

    }

    @Override
    public void showOptionClass(OptionClassData optionClassData) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void closeView() {
        // Presenter callback that leaves the screen.
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases the view bindings; a second unbind on the same unbinder throws
        // IllegalStateException.
        unbinder.unbind();
        super.onDestroy();
    }


    /**
     * These ids match the views that the binder wires to this method. message collects a toast for
     * any branch whose prerequisite level is still empty, and it is shown once after the switch.
     */
    @OnClick({R.id.cancel_ImageView, R.id.district_select_RelativeLayout, R.id.verification_Button, R.id.designated_school_RelativeLayout, R.id.designated_profession_RelativeLayout, R.id.designated_grade_RelativeLayout, R.id.designated_class_RelativeLayout})
    public void onViewClicked(View view) {
        String message = null;
        switch (view.getId()) {
            case R.id.cancel_ImageView:
                companyCertificateTipLayout.setVisibility(View.GONE);
                break;
            case R.id.district_select_RelativeLayout:
                // Opens the district picker with the previous district state.
                Intent intent=new Intent(mContext,ProvinceCheckSelectActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("parents",parents);
                intent.putExtras(bundle);
                startActivityForResult(intent,107);
                // The school chain is reset right away, before any result arrives. Every district
                // tap therefore clears school, profession, grade and class, even if the picker is
                // cancelled.
                resetSchoolSelection();
                // The count is removed from the send label because the selection it described was
                // just cleared.
                send_order_Button.setText(getString(R.string.send_order));
                break;
            case R.id.verification_Button:
                LogUtil.logError("start CompanyCertificationActivity");
                Intent certificationIntent=new Intent(mContext,CompanyCertificationActivity.class);
                startActivity(certificationIntent);
                break;
            case R.id.designated_school_RelativeLayout:
                // Choosing a school requires an area list, so the popup opens only after the
                // district picker has returned a non-empty one.
                if(arealistBeanList.size()>0) {
                    showSchoolMenu();
                }else {
                    message = mContext.getString(R.string.select_area);
                }
                break;
            case R.id.designated_profession_RelativeLayout:
                // Grade and class are cleared on every tap, even when the profession picker cannot
                // open because no school has been chosen.
                resetGradeSelection();

                if(schoolOptionBodyArrayList.size()>0) {
                    Intent intent1 = new Intent(mContext,ProfessionCheckSelectActivity.class);
                    Bundle bundle1=new Bundle();
                    // The picker receives the school list to choose from together with the current
                    // profession list.
                    bundle1.putSerializable("optionBodyArrayList", schoolOptionBodyArrayList);
                    bundle1.putSerializable("optionmajorBeanArrayList", optionmajorBeanArrayList);
                    intent1.putExtras(bundle1);
                    startActivityForResult(intent1, 108);
                }else {
                    message = mContext.getString(R.string.school_select);
                }
                break;
            case R.id.designated_grade_RelativeLayout:
                /** 重置 **/
                resetClassSelection();
                // With professions chosen, grades are picked under them. Otherwise, for example
                // for a primary school whose profession row is disabled, the school list stands in
                // and NoProfession=true is added to the intent.
                if(optionmajorBeanArrayList.size()>0) {
                    Intent intent1 = new Intent(mContext,GradeCheckSelectActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("optionmajorBeanArrayList", optionmajorBeanArrayList);
                    bundle1.putSerializable("selectGradeOptionBodyArrayList", gradeOptionBodyArrayList);
                    intent1.putExtras(bundle1);
                    startActivityForResult(intent1, 109);
                }else {
                    if(schoolOptionBodyArrayList.size()>0) {
                        Intent intent2 = new Intent(mContext, GradeCheckSelectActivity.class);
                        Bundle bundle2 = new Bundle();
                        intent2.putExtra("NoProfession", true);
                        bundle2.putSerializable("optionmajorBeanArrayList", schoolOptionBodyArrayList);
                        bundle2.putSerializable("selectGradeOptionBodyArrayList", gradeOptionBodyArrayList);
                        intent2.putExtras(bundle2);
                        startActivityForResult(intent2, 109);
                    }else {
                        message = mContext.getString(R.string.school_select);
                    }
                }
            break;
            case R.id.designated_class_RelativeLayout:
                Intent intent2;
                Bundle bundle2 =new Bundle();
                // The class picker is fed the narrowest non-empty level: type 3 for grades, 2 for
                // professions and 1 for schools. Example: schools and professions chosen but no
                // grades gives type 2 with the profession list. All three cases use request code
                // 106.
                if (gradeOptionBodyArrayList.size()>0) {
                    LogUtil.logError("gradeOptionBodyArrayList.size()="+gradeOptionBodyArrayList.size());
                    intent2 = new Intent(mContext,ClassCheckSelectActivity.class);
                    intent2.putExtra("type",3);
                    bundle2.putSerializable("gradeOptionBodyArrayList", gradeOptionBodyArrayList);
                    bundle2.putSerializable("classOptionBodyArrayList", classOptionBodyArrayList);
                    intent2.putExtras(bundle2);
                    startActivityForResult(intent2, 106);
                }else {
                    if(optionmajorBeanArrayList.size()>0) {
                        LogUtil.logError("optionmajorBeanArrayList.size()="+optionmajorBeanArrayList.size());
                        intent2 = new Intent(mContext,ClassCheckSelectActivity.class);
                        intent2.putExtra("type",2);
                        bundle2.putSerializable("gradeOptionBodyArrayList", optionmajorBeanArrayList);
                        bundle2.putSerializable("classOptionBodyArrayList", classOptionBodyArrayList);
                        intent2.putExtras(bundle2);
                        startActivityForResult(intent2, 106);
                    }else {
                        if(schoolOptionBodyArrayList.size()>0) {
                            LogUtil.logError("schoolOptionBodyArrayList.size()="+schoolOptionBodyArrayList.size());
                            intent2 = new Intent(mContext,ClassCheckSelectActivity.class);
                            intent2.putExtra("type",1);
                            bundle2.putSerializable("gradeOptionBodyArrayList", schoolOptionBodyArrayList);
                            bundle2.putSerializable("classOptionBodyArrayList", classOptionBodyArrayList);
                            intent2.putExtras(bundle2);
                            startActivityForResult(intent2, 106);
                        }else {
                            message = mContext.getString(R.string.school_select);
                        }
                    }
                }
                break;
        }if (message != null) {
            CommonUtils.showShortToast(mContext, message);
        }
    }

    /**
     * 大学,高中,初中,小学,幼儿园
     */
    public final void resetSchoolSelection() {
        // Each reset empties its own level, sets its label to unlimited and calls the next lower
        // reset. Resetting school therefore also clears profession, grade and class.
        schoolOptionBodyArrayList.clear();
        schoolSelectTextView.setText(R.string.unlimited);
        resetProfessionSelection();
    }

    /**
     * 大学,高中
     */
    public final void resetProfessionSelection() {
        optionmajorBeanArrayList.clear();
        professionTypeTextView.setText(R.string.unlimited);
        resetGradeSelection();
    }
    /**
     * 年级
     */
    public final void resetGradeSelection() {
        gradeTextView.setText(R.string.unlimited);
        gradeOptionBodyArrayList.clear();
        resetClassSelection();
    }
    /**
     * 班级
     */
    public final void resetClassSelection() {
        // Bottom of the chain; no further reset follows.
        classOptionBodyArrayList.clear();
        gradeClassTextView.setText(R.string.unlimited);
    }

    @OnClick(R.id.send_order_Button)
    public void onViewClicked() {
        Intent intent=new Intent(mContext,ReleaseTaskActivity.class);
        Bundle bundle=new Bundle();
        ArrayList arrayList=null;
        // Picks the most specific non-empty level in the order class, grade, profession, school,
        // and tags it with that level's request code as SelectType. Example: schools and grades
        // chosen gives SelectType 109 with the grade list.
        if (classOptionBodyArrayList.size()>0){
            intent.putExtra("SelectType",106);
            arrayList=classOptionBodyArrayList;
        }else {
            if (gradeOptionBodyArrayList.size()>0){
                intent.putExtra("SelectType",109);
                arrayList=gradeOptionBodyArrayList;
            }else {
                if (optionmajorBeanArrayList.size()>0){
                    intent.putExtra("SelectType",108);
                    arrayList=optionmajorBeanArrayList;
                }else {
                    if (schoolOptionBodyArrayList.size()>0){
                        intent.putExtra("SelectType",104);
                        arrayList=schoolOptionBodyArrayList;
                    }else {
                        // Nothing is chosen at any level, so it warns and starts nothing.
                        CommonUtils.showShortToast(mContext, getString(R.string.select_tips));
                        return;
                    }
                }
            }
        }
        bundle.putSerializable("OptionBodyArrayList",arrayList);
        // target, groupType and releaseType 1 are sent with every order.
        intent.putExtra("target",target);
        intent.putExtra("releaseType",1);
        intent.putExtras(bundle);
        intent.putExtra("groupType",groupType);
        startActivity(intent);
    }

    /**
     * Created lazily by showSchoolMenu and reused each time the menu opens again.
     */
    public SelectSchoolPopup menuWindow;
    //为弹出窗口实现监听类
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed before branching, so even an unknown id closes it.
            menuWindow.dismiss();
            Intent intent;
            switch (v.getId()) {
                case R.id.kindergarten_Button:
                    // Levels 5, 4 and 3 have no profession step: the profession chain is cleared
                    // and the profession row is made unclickable.
                    sType = 5;
                    resetProfessionSelection();
                    designatedProfessionRelativeLayout.setClickable(false);
                    professionTypeTextView.setText(getString(R.string.unlimited));
                    intent = new Intent(mContext, SchoolCheckSelectActivity.class);
                    Bundle bundle = new Bundle();
                    // The current school list is sent along with the area list. It is not cleared
                    // here; it is replaced when the picker returns.
                    bundle.putSerializable("arealistBeanList", arealistBeanList);
                    bundle.putSerializable("schoolOptionBodyArrayList", schoolOptionBodyArrayList);
                    intent.putExtras(bundle);
                    break;
                case R.id.school_primary_Button:
                    sType = 4;
                    resetProfessionSelection();
                    designatedProfessionRelativeLayout.setClickable(false);
                    professionTypeTextView.setText(getString(R.string.unlimited));
                    intent = new Intent(mContext, SchoolCheckSelectActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("arealistBeanList", arealistBeanList);
                    bundle1.putSerializable("schoolOptionBodyArrayList", schoolOptionBodyArrayList);
                    intent.putExtras(bundle1);
                    break;
                case R.id.school_junior_high_Button:
                    sType = 3;
                    resetProfessionSelection();
                    designatedProfessionRelativeLayout.setClickable(false);
                    professionTypeTextView.setText(getString(R.string.unlimited));
                    intent = new Intent(mContext, SchoolCheckSelectActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("arealistBeanList", arealistBeanList);
                    bundle2.putSerializable("schoolOptionBodyArrayList", schoolOptionBodyArrayList);
                    intent.putExtras(bundle2);
                    break;
                case R.id.school_senior_high_Button:
                    sType = 2;
                    // Senior high and university make the profession row clickable again, but they
                    // still clear any earlier professions.
                    designatedProfessionRelativeLayout.setClickable(true);
                    resetProfessionSelection();
                    intent = new Intent(mContext, SchoolCheckSelectActivity.class);
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("arealistBeanList", arealistBeanList);
                    bundle3.putSerializable("schoolOptionBodyArrayList", schoolOptionBodyArrayList);
                    intent.putExtras(bundle3);
                    break;
                case R.id.school_university_Button:
                    sType = 1;
                    designatedProfessionRelativeLayout.setClickable(true);
                    resetProfessionSelection();
                    intent = new Intent(mContext, SchoolCheckSelectActivity.class);
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable("arealistBeanList", arealistBeanList);
                    bundle4.putSerializable("schoolOptionBodyArrayList", schoolOptionBodyArrayList);
                    intent.putExtras(bundle4);
                    break;
                default:
                    // An unknown id leaves the levels untouched and opens no picker.
                    return;
            }
            LogUtil.logError("groupType==="+groupType);
            intent.putExtra("groupType",groupType);
            intent.putExtra("sType", sType);
            // Every school level uses request 104; sType and groupType travel as extras.
            startActivityForResult(intent, 104);
        }
    };

    public final void showSchoolMenu() {
        if (menuWindow == null) {
            menuWindow = new SelectSchoolPopup(mContext, itemsOnClick);
        }
        // The send button's view serves as the popup's anchor, and the popup is placed at the
        // bottom centre.
        menuWindow.showAtLocation((View) findViewById(R.id.send_order_Button), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public final void updateSendOrderCount(int sum) {
        // Example: sum 23 gives the send_order string followed by (23人).
        send_order_Button.setText(getString(R.string.send_order) + "(" + String.valueOf(sum) + "人)");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.logError("requestCode=="+requestCode+";resultCode=="+resultCode);
        // Each case handles one picker by its request code. A non-OK result leaves the district
        // state untouched. For the other levels it resets the label; for school, profession and
        // grade it also resets the send label, and only school also empties its list.
        switch (requestCode) {
            case 107:
                if(resultCode==Activity.RESULT_OK) {
                        String tips = data.getStringExtra("tips");
                        districtSelectTextView.setText(tips);
                        // Replaces the area list that the school row checks; the school chain was
                        // already reset when the picker opened.
                        arealistBeanList = (ArrayList<ArealistBean>) data.getSerializableExtra("arealistBeanList");
                        parents = (ArrayList<DistrictEntity>) data.getSerializableExtra("parents");

                }
                    break;
            case 104:
                if(resultCode==Activity.RESULT_OK) {
                        String tips = data.getStringExtra("tips");
                        schoolSelectTextView.setText(tips);
                        schoolOptionBodyArrayList = (ArrayList<OptionBody>) data.getSerializableExtra("newSchoolList");
                        LogUtil.logError("optionBodyArrayList.size()="+schoolOptionBodyArrayList.size());
                        if(schoolOptionBodyArrayList!=null && schoolOptionBodyArrayList.size()>0) {
                            amount=0;
                            // The school count adds the respep of every optionmajor entry of every
                            // school, selected or not. Example: two schools with entries 10 and 5,
                            // and 8, give 23.
                            for(int i=0;i<schoolOptionBodyArrayList.size();i++) {
                                for(int j=0;j<schoolOptionBodyArrayList.get(i).getOptionmajor().size();j++) {
                                        amount += schoolOptionBodyArrayList.get(i).getOptionmajor().get(j).getRespep();
                                }
                            }
                            updateSendOrderCount(amount);
                        }else {
                            // An empty school result clears the list, blanks the label and drops
                            // the count from the send button.
                            schoolOptionBodyArrayList.clear();
                            schoolSelectTextView.setText(null);
                            send_order_Button.setText(getString(R.string.send_order));
                        }
                    }else {
                        schoolOptionBodyArrayList.clear();
                        schoolSelectTextView.setText(null);
                        send_order_Button.setText(getString(R.string.send_order));
                    }
                    break;
            case 108:
                if(resultCode==Activity.RESULT_OK) {
                        String tips = data.getStringExtra("tips");
                        LogUtil.logError("tips="+tips);
                        professionTypeTextView.setText(tips);
                        optionmajorBeanArrayList = (ArrayList<OptionBody>) data.getSerializableExtra("newProfessionList");
                        LogUtil.logError("optionmajorBeanArrayList.size()="+optionmajorBeanArrayList.size());
                        if(optionmajorBeanArrayList!=null && optionmajorBeanArrayList.size()>0) {
                            amount=0;
                            for(int i=0;i<optionmajorBeanArrayList.size();i++) {
                                LogUtil.logError(i+"=i=optionmajorBeanArrayList.getSname="+optionmajorBeanArrayList.get(i).getSname());
                                LogUtil.logError(i+"=i=optionmajorBeanArrayList.major.size="+optionmajorBeanArrayList.get(i).getOptionmajor().size());
                                for(int j=0;j<optionmajorBeanArrayList.get(i).getOptionmajor().size();j++) {
                                    LogUtil.logError(j+"==j=getsName="+optionmajorBeanArrayList.get(i).getOptionmajor().get(j).getsName()+"=getMname==" + optionmajorBeanArrayList.get(i).getOptionmajor().get(j).getMname()+"=getMtname==" + optionmajorBeanArrayList.get(i).getOptionmajor().get(j).getMtname());
                                    LogUtil.logError(j+"==j==getRespep="+optionmajorBeanArrayList.get(i).getOptionmajor().get(j).getRespep());
                                    // Only entries marked selected count. Example: entries 10
                                    // (selected), 5 (not) and 7 (selected) give 17.
                                    if (optionmajorBeanArrayList.get(i).getOptionmajor().get(j).isSelect()) {
                                        amount += optionmajorBeanArrayList.get(i).getOptionmajor().get(j).getRespep();
                                    }
                                }
                            }
                            // If nothing is selected, the code falls back to counting every entry,
                            // shows unlimited and empties the profession list. The send button
                            // then falls through to the school level.
                            if(amount>0){
                                updateSendOrderCount(amount);
                            }else {
                                professionTypeTextView.setText(getString(R.string.unlimited));
                                for(int i=0;i<optionmajorBeanArrayList.size();i++) {
                                    for(int j=0;j<optionmajorBeanArrayList.get(i).getOptionmajor().size();j++)
                                        amount += optionmajorBeanArrayList.get(i).getOptionmajor().get(j).getRespep();
                                }
                                optionmajorBeanArrayList.clear();
                                updateSendOrderCount(amount);
                            }
                        }else {
                            professionTypeTextView.setText(getString(R.string.unlimited));
                            send_order_Button.setText(getString(R.string.send_order));
                        }
                    }else {
                        professionTypeTextView.setText(getString(R.string.unlimited));
                        send_order_Button.setText(getString(R.string.send_order));
                    }
                    break;
            case 106:
                if(resultCode==Activity.RESULT_OK) {
                        String tips = data.getStringExtra("tips");
                        gradeClassTextView.setText(tips);
                        classOptionBodyArrayList = (ArrayList<OptionclassBean>) data.getSerializableExtra("newOptionClassBeanList");
                        LogUtil.logError("classOptionBodyArrayList.size()="+classOptionBodyArrayList.size());
                        if(classOptionBodyArrayList!=null && classOptionBodyArrayList.size()>0) {
                            amount=0;
                            for(int i=0;i<classOptionBodyArrayList.size();i++) {
                                LogUtil.logError("classOptionBodyArrayList.get(i).isSelect="+classOptionBodyArrayList.get(i).isSelect());
                                // The class count sums the respep of selected classes only.
                                if(classOptionBodyArrayList.get(i).isSelect()) {
                                    amount += classOptionBodyArrayList.get(i).getRespep();
                                }
                            }
                            // With no class selected, all classes are counted, the label shows
                            // unlimited and the list is emptied, so sending uses the grade,
                            // profession or school level instead.
                            if(amount>0){
                                updateSendOrderCount(amount);
                            }else {
                                gradeClassTextView.setText(getString(R.string.unlimited));
                                for(int i=0;i<classOptionBodyArrayList.size();i++) {
                                    amount += classOptionBodyArrayList.get(i).getRespep();
                                }
                                classOptionBodyArrayList.clear();
                                updateSendOrderCount(amount);
                            }

                        }else {
                            gradeClassTextView.setText(getString(R.string.unlimited));
                        }
                    }else {
                        gradeClassTextView.setText(getString(R.string.unlimited));
                    }
                    break;
            case 109:
                if(resultCode==Activity.RESULT_OK) {
                        String tips = data.getStringExtra("tips");
                        LogUtil.logError("tips="+tips);
                        gradeTextView.setText(tips);
                        gradeOptionBodyArrayList = (ArrayList<OptionBody>) data.getSerializableExtra("OptionGradeList");
                        LogUtil.logError("gradeOptionBodyArrayList.size()="+gradeOptionBodyArrayList.size());
                        if(gradeOptionBodyArrayList!=null && gradeOptionBodyArrayList.size()>0) {
                            amount=0;
                            for(int i=0;i<gradeOptionBodyArrayList.size();i++) {
                                for(int j=0;j<gradeOptionBodyArrayList.get(i).getOptionmajor().size();j++) {
                                    // A selected entry counts once as a whole. Otherwise its
                                    // selected grades are added one by one; for example, an
                                    // unselected entry with grades 4 (selected) and 6 (not) adds
                                    // 4.
                                    if(gradeOptionBodyArrayList.get(i).getOptionmajor().get(j).isSelect()) {
                                        amount += gradeOptionBodyArrayList.get(i).getOptionmajor().get(j).getRespep();
                                    }else {
                                        for(int k=0;k<gradeOptionBodyArrayList.get(i).getOptionmajor().get(j).getOptiongrade().size();k++) {
                                            if(gradeOptionBodyArrayList.get(i).getOptionmajor().get(j).getOptiongrade().get(k).isSelect()) {
                                                amount += gradeOptionBodyArrayList.get(i).getOptionmajor().get(j).getOptiongrade().get(k).getRespep();
                                            }
                                        }
                                    }
                                }
                            }
                            // With nothing selected, every entry's respep is counted, the label
                            // shows unlimited and the grade list is emptied, so sending falls back
                            // to the profession or school level.
                            if(amount>0){
                                updateSendOrderCount(amount);
                            }else {
                                gradeTextView.setText(getString(R.string.unlimited));
                                for(int i=0;i<gradeOptionBodyArrayList.size();i++) {
                                    for(int j=0;j<gradeOptionBodyArrayList.get(i).getOptionmajor().size();j++)
                                        amount += gradeOptionBodyArrayList.get(i).getOptionmajor().get(j).getRespep();
                                }
                                gradeOptionBodyArrayList.clear();
                                updateSendOrderCount(amount);
                            }

                        }else {
                            gradeTextView.setText(getString(R.string.unlimited));
                            send_order_Button.setText(getString(R.string.send_order));
                        }
                    }else {
                        gradeTextView.setText(getString(R.string.unlimited));
                        send_order_Button.setText(getString(R.string.send_order));
                    }
                    break;
            default:
                break;
        }

    }

}
