/*
 * Collects the settings of a task to be released on WeChat and/or QQ: audience filters for sex,
 * age, industry and district, a per-task price and a task count, with the total kept on screen.
 * onCreate reads the minimum count, the base price in hundredths and the request from the intent,
 * fills the fields, then wires the listeners. Choosing a non-unlimited filter adds 1 to taskPrice
 * once, and returning it to unlimited takes 1 off, tracked by the HasSelect flags; relayPrice is
 * then reset to taskPrice*100. Sex uses an in-screen picker, while the other filters return
 * through onActivityResult. submitTask copies price, count, platforms and conditions into
 * requestTaskList and opens the confirm screen.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import app.util.DecimalInputFilter;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.DistrictEntity;
import com.belledor.xyboke.bean.RequestTask.RequestNormalcondition;
import com.belledor.xyboke.bean.RequestTask.RequestTaskList;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布任务平台转发
 */


public class ReleaseTaskPlatformTranspondActivity extends BaseActivity {


    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.age_LinearLayout)
    public RelativeLayout ageLinearLayout;
    @BindView(R.id.sex_LinearLayout)
    public RelativeLayout sexLinearLayout;
    @BindView(R.id.industry_LinearLayout)
    public RelativeLayout industryLinearLayout;
    @BindView(R.id.district_LinearLayout)
    public RelativeLayout districtLinearLayout;
    @BindView(R.id.title_RelativeLayout)
    public RelativeLayout titleRelativeLayout;
    @BindView(R.id.weChat_icon)
    public ImageView weChatIcon;
    @BindView(R.id.weChat_reduce_Button)
    public Button weChatReduceButton;
    @BindView(R.id.weChat_amount_EditText)
    public EditText weChatAmountEditText;
    @BindView(R.id.price_EditText)
    public EditText priceEditText;
    @BindView(R.id.weChat_add_Button)
    public Button weChatAddButton;
    @BindView(R.id.weChat_LinearLayout)
    public LinearLayout weChatLinearLayout;
    @BindView(R.id.pay_amount_values)
    public TextView payAmountValues;
    @BindView(R.id.next_Button)
    public Button nextButton;
    @BindView(R.id.reduce_Button)
    public Button reduceButton;
    @BindView(R.id.add_Button)
    public Button addButton;
    @BindView(R.id.age_values)
    public TextView ageValues;
    @BindView(R.id.sex_values)
    public TextView sexValues;
    @BindView(R.id.industry_values)
    public TextView industryValues;
    @BindView(R.id.district_values)
    public TextView districtValues;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    /**
     * The two toggles are CheckBox widgets, so both platforms can be on at once; each one adds or
     * removes its code in platformList.
     */
    @BindView(R.id.weChat_RadioButton)
    public CheckBox weChatRadioButton;
    @BindView(R.id.QQ_RadioButton)
    public CheckBox qqRadioButton;
    /**
     * Same object as this, set in onCreate and used as the Context for intents and toasts.
     */
    public Context mContext;
    public Unbinder unbinder;
    /**
     * Task count sent on submit. The text watcher and the minus button hold it at no less than
     * relayMin; the plus button raises it with no limit.
     */
    public int weChatAmount;
    /**
     * Minimum task count from the relayMin extra, 0 when absent.
     */
    public int relayMin;
    /**
     * Price in hundredths, e.g. 250 for 2.5, read from an int extra. Filter changes reset it to
     * taskPrice*100, which also raises the floor the price minus button enforces.
     */
    public double relayPrice;
    /**
     * Per-task price in whole units, e.g. 2.5, shown with one decimal. It starts at relayPrice/100
     * and moves by 1 per price button press or filter change.
     */
    public double taskPrice;
    /**
     * Ids last returned by the select screen; passed back as the selectVales extra when that
     * screen is reopened.
     */
    public ArrayList<Integer> industryIntegerList = new ArrayList<>();
    public ArrayList<Integer> ageIntegerList = new ArrayList<>();
    /**
     * District tree returned by the district screen and handed back to it on reopen; null until a
     * successful pick.
     */
    public ArrayList<DistrictEntity> parents;
    /**
     * The sex picker is built on first use and reused afterwards.
     */
    public OptionsPickerView pvOptions;
    //是否选择过性别
    public boolean sexHasSelect;
    //是否选择过行业
    public boolean industryHasSelect;
    //是否选择任务年龄
    public boolean ageHasSelect;
    /**
     * True while the district surcharge of 1 is included in taskPrice.
     */
    public boolean distristHasSelect;
    //任务发布类型
    public int releaseType;

    /**
     * Overwritten in onCreate by the requestTaskList extra, so the intent must carry it, since
     * setupListeners writes the platform into it at once.
     */
    public RequestTaskList requestTaskList = new RequestTaskList();
    /**
     * Audience filters gathered on this screen, attached to requestTaskList in submitTask.
     */
    public RequestNormalcondition requestNormalcondition = new RequestNormalcondition();

    //已选平台："1" 微信，"3" QQ
    public List<String> platformList = new ArrayList<>();

    /**
     * bind runs right after setContentView so the fields exist before fillPriceFields and
     * setupListeners use them. requestTaskList is read before setupListeners because pre-checking
     * WeChat writes into it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_task_platform_transpond_layout);
        unbinder = ButterKnife.bind(this);
        this.mContext = this;
        Intent intent = getIntent();
        relayMin = intent.getIntExtra("relayMin", 0);
        // The int extra in hundredths is widened to double; taskPrice is that in whole units, e.g.
        // 250 gives 2.5.
        relayPrice = intent.getIntExtra("relayPrice", 0);
        releaseType = getIntent().getIntExtra("releaseType", 0);
        taskPrice = relayPrice * 0.01;
        weChatAmount = relayMin;
        LogUtil.logError("relayMin==" + relayMin + " ;relayPrice=" + relayPrice);
        requestTaskList = (RequestTaskList) intent.getSerializableExtra("requestTaskList");
        fillPriceFields(relayMin, relayPrice);
        setupListeners();
    }

    /**
     * Shows the starting count, price and total, e.g. min 10 and price 250 give count 10, price
     * 2.5 and total 10*250*0.01 = 25. If either value is 0, only the total is set, to 0, and the
     * two input fields are left untouched.
     */
    public final void fillPriceFields(int min, double price) {
        if (min != 0 && price != 0) {
            weChatAmountEditText.setText(String.valueOf(min));
            priceEditText.setText(CommonUtils.formatOneDecimal(price * 0.01));
            payAmountValues.setText(CommonUtils.formatMoney(min * price * 0.01));
        } else {
            payAmountValues.setText(CommonUtils.formatMoney(0));
        }
    }

    /**
     * Options are unlimited, male and female at indexes 0 to 2, and the index is stored as the sex
     * condition as is. Leaving unlimited adds 1 to taskPrice, going back to it takes 1 off, and
     * switching between male and female changes nothing.
     */
    public final void showSexPicker() {
        if (pvOptions == null) {
            final List<String> sexOptions = new ArrayList<>();
            sexOptions.add(getString(R.string.unlimited));
            sexOptions.add(getString(R.string.sex_male));
            sexOptions.add(getString(R.string.sex_woman));
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int i, int i1, int i2, View v) {
                    sexValues.setText(sexOptions.get(i));
                    requestNormalcondition.setSex(i);
                    // sexHasSelect makes the surcharge apply once, however often a non-zero option
                    // is picked.
                    if (i > 0 && !sexHasSelect) {
                        sexHasSelect = true;
                        taskPrice++;
                        priceEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                        // Keeps relayPrice equal to the new price in hundredths, e.g. 3.5 gives
                        // 350, which also lifts the floor of the price minus button.
                        relayPrice = taskPrice * 100;
                        updatePayAmount();
                    }
                    if (sexHasSelect && i == 0) {
                        sexHasSelect = false;
                        taskPrice--;
                        priceEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                        relayPrice = taskPrice * 100;
                        updatePayAmount();
                    }
                }
            }).setTitleText(getString(R.string.select_sex))
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();
            // The option list is attached once, together with the picker, and reused on later
            // shows.
            pvOptions.setPicker(sexOptions);/*条目*/
        }
        pvOptions.show();
    }

    /**
     * Wires the platform checkboxes, the count field, the scroll view and the price filter; WeChat
     * is checked only after its listener is attached.
     */
    public final void setupListeners() {
        weChatRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // onCheckedChanged fires only when the state changes, so checks and unchecks
                // alternate and the code appears at most once.
                if (b) {
                    platformList.add("1");
                } else {
                    if (platformList.contains("1")) {
                        platformList.remove("1");
                    }
                }
                // Joins with commas and no trailing comma, e.g. ["1","3"] gives "1,3"; an empty
                // list gives an empty string, which submitTask rejects.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < platformList.size(); i++) {
                    sb.append(i == (platformList.size() - 1) ? platformList.get(i) : platformList.get(i) + ",");
                }
                LogUtil.logError("platformList=" + sb.toString());
                requestTaskList.setPlatform(sb.toString());
            }
        });
        qqRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same as the WeChat listener with code "3". The string follows the order the
                // boxes were checked, e.g. unchecking and rechecking WeChat after QQ gives "3,1".
                if (b) {
                    platformList.add("3");
                } else {
                    if (platformList.contains("3")) {
                        platformList.remove("3");
                    }
                }
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < platformList.size(); i++) {
                    sb.append(i == (platformList.size() - 1) ? platformList.get(i) : platformList.get(i) + ",");
                }
                LogUtil.logError("platformList=" + sb.toString());
                requestTaskList.setPlatform(sb.toString());
            }
        });
        // Done after both listeners are set, so this first check runs the listener and stores
        // platform "1".
        weChatRadioButton.setChecked(true);
        // When the field loses focus, an empty or below-minimum count is reset to relayMin and the
        // total refreshed, e.g. min 10 and typed 4 become 10.
        weChatAmountEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String amountString = weChatAmountEditText.getText().toString();
                    if (TextUtils.isEmpty(amountString) || Integer.parseInt(amountString) < relayMin) {
                        weChatAmountEditText.setText(String.valueOf(relayMin));
                    }
                    updatePayAmount();
                }
            }
        });
        weChatAmountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountString = s.toString();
                if (amountString != null && !amountString.equals("")) {
                    // While typing, weChatAmount takes the typed value only when it reaches
                    // relayMin; below it, or when empty, it holds relayMin while the field keeps
                    // the typed text until focus leaves.
                    int amount = Integer.parseInt(amountString);
                    if (amount >= relayMin) {
                        weChatAmount = amount;
                        weChatAmountEditText.setSelection(weChatAmountEditText.getText().toString().length());
                    } else {
                        weChatAmount = relayMin;
                    }
                } else {
                    weChatAmount = relayMin;
                }
                // The total uses weChatAmount rather than the field text, so typing 4 with min 10
                // and price 2.5 shows 25, not 10.
                double price = Double.parseDouble(CommonUtils.textOrZero(priceEditText));
                payAmountValues.setText(CommonUtils.formatMoney(price * weChatAmount));
            }
        });
        // Touching the scroll area requests focus for the scroll view so an edit field can lose
        // focus and its focus listener can run; returning false leaves the touch to normal
        // scrolling.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestFocus();
                return false;
            }
        });
        priceEditText.setFilters(new InputFilter[]{new
                DecimalInputFilter(1)});
    }

    /**
     * Recomputes the total from the text of both fields, showing 0 for a 0 price or count. An
     * empty price or count counts as 0.
     */
    public final void updatePayAmount() {
        // Reads the field texts rather than taskPrice and weChatAmount, so the shown values decide
        // the total, e.g. "2.5" and "10" give 25.
        double price = Double.parseDouble(CommonUtils.textOrZero(priceEditText));
        int amount = Integer.parseInt(CommonUtils.textOrZero(weChatAmountEditText));
        payAmountValues.setText(price == 0 || amount == 0 ? CommonUtils.formatMoney(0) : CommonUtils.formatMoney(amount * price));
    }

    /**
     * Request codes 1 and 3 come from the age and industry select screen, and 107 from the
     * district screen. A non-OK result resets that filter to unlimited and removes its surcharge.
     * An OK result stores the returned ids and adds the surcharge once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;resultCode=" + resultCode + " ;data=" + data);
        String tagsName;
        switch (requestCode) {
            case 1:/*年龄*/
                if (resultCode != RESULT_OK) {
                    ageIntegerList.clear();
                    ArrayList<Integer> ages = new ArrayList<>();
                    // A cancelled age filter is sent as a list holding 0, whereas a cancelled
                    // industry filter is set to null.
                    ages.add(0);
                    requestNormalcondition.setAges(ages);
                    ageValues.setText(getString(R.string.unlimited));
                    if (ageHasSelect) {
                        taskPrice--;
                        priceEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                        relayPrice = taskPrice * 100;
                        updatePayAmount();
                        ageHasSelect = false;
                    }
                    return;
                }
                // On an OK result data must be non-null; the label comes from selectValuesString
                // and the ids from selectIDList.
                tagsName = data.getStringExtra("selectValuesString");
                ageIntegerList = data.getIntegerArrayListExtra("selectIDList");
                // A null or empty id list leaves the earlier ages condition in place.
                if (ageIntegerList != null && ageIntegerList.size() > 0) {
                    requestNormalcondition.setAges(ageIntegerList);
                }
                LogUtil.logError("selectValuesString=" + tagsName);
                // The surcharge needs a non-empty label and a non-null list, but ageHasSelect is
                // set below either way.
                if (!TextUtils.isEmpty(tagsName) && ageIntegerList != null) {
                    if (!ageHasSelect) {
                        taskPrice++;
                        priceEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                        relayPrice = taskPrice * 100;
                        updatePayAmount();
                    }
                }
                if (!ageHasSelect) {
                    ageHasSelect = true;
                }
                ageValues.setText(tagsName);
                break;
            case 3:/*行业*/
                if (resultCode != RESULT_OK) {
                    industryIntegerList.clear();
                    requestNormalcondition.setTrades(null);
                    industryValues.setText(getString(R.string.unlimited));
                    if (industryHasSelect) {
                        taskPrice--;
                        priceEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                        relayPrice = taskPrice * 100;
                        updatePayAmount();
                        industryHasSelect = false;
                    }
                    return;
                }
                // Same handling as age: the label and ids come from the same two extras, and only
                // a non-empty list replaces the trades condition.
                tagsName = data.getStringExtra("selectValuesString");
                industryIntegerList = data.getIntegerArrayListExtra("selectIDList");
                if (industryIntegerList != null && industryIntegerList.size() > 0) {
                    requestNormalcondition.setTrades(industryIntegerList);
                }
                LogUtil.logError("selectValuesString=" + tagsName);
                if (!TextUtils.isEmpty(tagsName) && industryIntegerList != null) {
                    if (!industryHasSelect) {
                        taskPrice++;
                        priceEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                        relayPrice = taskPrice * 100;
                        updatePayAmount();
                    }
                }
                if (!industryHasSelect) {
                    industryHasSelect = true;
                }
                industryValues.setText(tagsName);
                break;
            case 107:/*地区*/
                // Both district lists are cleared first, so a result can only set what it returns.
                requestNormalcondition.setPids(null);
                requestNormalcondition.setCids(null);
                if (resultCode != RESULT_OK) {
                    districtValues.setText(getString(R.string.unlimited));
                    if (distristHasSelect) {
                        taskPrice--;
                        priceEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                        relayPrice = taskPrice * 100;
                        updatePayAmount();
                        distristHasSelect = false;
                    }
                    return;
                }
                ArrayList<Integer> provinceIDList = data.getIntegerArrayListExtra("provinceIDList");
                ArrayList<Integer> cityIDList = data.getIntegerArrayListExtra("cityIDList");
                parents = (ArrayList<DistrictEntity>) data.getSerializableExtra("parents");
                LogUtil.logError("cityIDList=" + cityIDList);
                LogUtil.logError("provinceIDList=" + provinceIDList);
                // Both extras missing counts as unlimited, like a cancelled pick.
                if (provinceIDList == null && cityIDList == null) {
                    LogUtil.logError("requestNormalcondition==null");
                    districtValues.setText(getString(R.string.unlimited));
                    if (distristHasSelect) {
                        taskPrice--;
                        priceEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                        relayPrice = taskPrice * 100;
                        updatePayAmount();
                        distristHasSelect = false;
                    }
                    return;
                }
                // Both lists empty also counts as unlimited.
                if (provinceIDList.size() == 0 && cityIDList.size() == 0) {
                    districtValues.setText(getString(R.string.unlimited));
                    if (distristHasSelect) {
                        taskPrice--;
                        priceEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                        relayPrice = taskPrice * 100;
                        updatePayAmount();
                        distristHasSelect = false;
                    }
                    return;
                }
                tagsName = data.getStringExtra("tips");
                districtValues.setText(tagsName);
                // Only non-empty lists are set, so picking provinces alone leaves the city ids
                // null.
                if (provinceIDList.size() > 0) {
                    requestNormalcondition.setPids(provinceIDList);
                }
                if (cityIDList.size() > 0) {
                    requestNormalcondition.setCids(cityIDList);
                }
                // The district surcharge is added only on the first real pick; later picks change
                // the ids and label only.
                if (!distristHasSelect) {
                    taskPrice++;
                    priceEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                    relayPrice = taskPrice * 100;
                    updatePayAmount();
                    distristHasSelect = true;
                }
                break;
        }
    }

    /**
     * unbind removes the click listeners and nulls the bound fields; it may run only once per
     * bind.
     */
    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * One handler for all nine views, told apart by id. Age and industry open
     * ReleaseTaskMoreSelectActivity with selectType equal to the request code and pass the earlier
     * picks. District opens ProvinceCheckSelectActivity with releaseType and the saved tree.
     */
    @OnClick({ R.id.age_LinearLayout, R.id.sex_LinearLayout, R.id.industry_LinearLayout, R.id.district_LinearLayout, R.id.weChat_add_Button,R.id.weChat_reduce_Button,
            R.id.add_Button, R.id.reduce_Button, R.id.next_Button})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.sex_LinearLayout:/*性别选择*/
                showSexPicker();
                return;
            case R.id.age_LinearLayout:/*年龄选择*/
                intent = new Intent(mContext, ReleaseTaskMoreSelectActivity.class);
                intent.putExtra("selectType", 1);
                if (ageIntegerList != null && ageIntegerList.size() > 0) {
                    intent.putIntegerArrayListExtra("selectVales", ageIntegerList);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.industry_LinearLayout:/*行业选择*/
                intent = new Intent(mContext, ReleaseTaskMoreSelectActivity.class);
                intent.putExtra("selectType", 3);
                if (industryIntegerList != null && industryIntegerList.size() > 0) {
                    intent.putIntegerArrayListExtra("selectVales", industryIntegerList);
                }
                startActivityForResult(intent, 3);
                break;
            case R.id.district_LinearLayout:/*地区选择*/
                intent = new Intent(mContext, ProvinceCheckSelectActivity.class);
                intent.putExtra("releaseType", releaseType);
                Bundle bundle = new Bundle();
                bundle.putSerializable("parents", parents);
                intent.putExtras(bundle);
                startActivityForResult(intent, 107);
                break;
            case R.id.next_Button:/*下一步*/
                submitTask();
                break;
            // Lowers the price by 1 but not below relayPrice/100; reaching the floor disables this
            // button until plus lifts the price above it. E.g. relayPrice 250 and taskPrice 3.0:
            // one press gives 2.0, which is at or below 2.5, so the price becomes 2.5 and the
            // button is disabled.
            case R.id.reduce_Button:
                taskPrice--;
                if (taskPrice <= 0.01 * relayPrice) {
                    reduceButton.setEnabled(false);
                    taskPrice = 0.01 * relayPrice;
                }
                priceEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                priceEditText.setSelection(CommonUtils.formatOneDecimal(taskPrice).length());
                updatePayAmount();
                break;
            // Raises the price by 1 with no upper bound and re-enables minus once the price is
            // above the floor.
            case R.id.add_Button:
                taskPrice++;
                if (taskPrice > 0.01 * relayPrice) {
                    reduceButton.setEnabled(true);
                }
                priceEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                priceEditText.setSelection(CommonUtils.formatOneDecimal(taskPrice).length());
                updatePayAmount();
                break;
            // Lowers the count by 1 with relayMin as the floor; reaching it disables the minus
            // button. E.g. min 10 and count 11 give 10, which is not above 10, so the button is
            // disabled.
            case R.id.weChat_reduce_Button:
                weChatAmount--;
                if (weChatAmount > relayMin) {
                    weChatAmountEditText.setText(String.valueOf(weChatAmount));
                    weChatAmountEditText.setSelection(String.valueOf(weChatAmount).length());
                    updatePayAmount();
                } else {
                    weChatReduceButton.setEnabled(false);
                    weChatAmount = relayMin;
                    weChatAmountEditText.setText(String.valueOf(weChatAmount));
                    weChatAmountEditText.setSelection(String.valueOf(weChatAmount).length());
                    updatePayAmount();
                }
                break;
            // setText also runs the text watcher, which recomputes the total from weChatAmount,
            // before updatePayAmount recomputes it from the field texts.
            case R.id.weChat_add_Button:
                weChatReduceButton.setEnabled(true);
                weChatAmount++;
                weChatAmountEditText.setText(String.valueOf(weChatAmount));
                weChatAmountEditText.setSelection(String.valueOf(weChatAmount).length());
                updatePayAmount();
                break;
        }
    }

    /**
     * A typed price, when present, replaces taskPrice, so manual edits count. The count is read
     * from the field text and must parse as an int. A missing platform stops with a toast before
     * anything is sent.
     */
    public final void submitTask() {
        String priceString = priceEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(priceString)) {
            taskPrice = Double.parseDouble(priceString);
        }
        payAmountValues.setText(CommonUtils.formatMoney(taskPrice * Integer.parseInt(weChatAmountEditText.getText().toString().trim())));
        if (TextUtils.isEmpty(requestTaskList.getPlatform())) {
            CommonUtils.showShortToast(mContext, getString(R.string.release_platform_tips));
            return;
        }
        // Rounded to the nearest whole hundredth, so the price goes out as whole hundredths: 2.5
        // gives 250.
        requestTaskList.setPrice((int) Math.round(taskPrice * 100));
        // Sends weChatAmount, which can differ from the shown text, e.g. typed 4 with min 10 sends
        // 10.
        requestTaskList.setTasknum(weChatAmount);
        requestTaskList.setNormalcondition(requestNormalcondition);
        Intent intent = new Intent(mContext, AffirmReleaseTaskActivity.class);
        // This extra is a double in hundredths without rounding, unlike the int price set on the
        // request.
        intent.putExtra("price", taskPrice * 100);
        Bundle bundle = new Bundle();
        bundle.putSerializable("requestTaskList", requestTaskList);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
