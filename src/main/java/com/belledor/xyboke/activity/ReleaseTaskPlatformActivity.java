/*
 * Collects platform, targeting and read-count choices for a task request and shows the resulting
 * pay amount. When the user confirms, it passes the RequestTaskList on to
 * AffirmReleaseTaskActivity. onCreate reads the request, release type and group price from the
 * intent, binds the views, creates both presenters and wires the listeners; setupCheckListeners
 * then either asks for tier prices (type 1) or shows the crowd-targeting controls (type 3).
 * Results from picker screens come back through onActivityResult, which writes them into the
 * shared requestNormalcondition and attaches it to requestTaskList. Count and price changes
 * recompute the pay label, and next_Button either opens confirmation or loads groups first, and
 * their dialog returns under code 115.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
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

import app.presenter.TaskGroupPresenter;
import app.presenter.TaskPresenter;
import app.crowd.callback.PayPageCallback;
import app.crowd.callback.TaskGroupView;
import app.util.CommonUtils;
import app.util.DecimalInputFilter;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.AffirmReleaseItemBean;
import com.belledor.xyboke.bean.PayPageInformationData;
import com.belledor.xyboke.bean.ReleaseTaskData;
import com.belledor.xyboke.bean.RequestTask.RequestGroupcondition;
import com.belledor.xyboke.bean.RequestTask.RequestTaskConditions;
import com.belledor.xyboke.bean.RequestTask.RequestTaskList;
import com.belledor.xyboke.bean.TaskGroupData;
import com.belledor.xyboke.bean.TaskPrice;
import com.belledor.xyboke.bean.TaskPriceData;
import com.belledor.xyboke.bean.TaskTotalBean;
import com.belledor.xyboke.view.ReleaseTaskDialogView;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter and top-bar callback interfaces. Of the presenter callbacks, only
 * onTaskPrice and showTaskGroups act on what they receive; the others have empty bodies.
 * onBackClick closes the screen.
 */
public class ReleaseTaskPlatformActivity extends BaseActivity implements PayPageCallback, TopBarView.TopBarClickListener, TaskGroupView
{
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.weChat_RadioButton)
    public CheckBox   weChatRadioButton;         //微信单选
    @BindView(R.id.QQ_RadioButton)
    public CheckBox qqRadioButton;               //qq单选
    @BindView(R.id.mission_price_textview)
    public TextView missionPriceTextview;        //单次阅读价tV
    @BindView(R.id.mission_price_values)
    public TextView missionPriceValues;         //单次阅读价
    @BindView(R.id.task_textview)
    public TextView taskTextview;               //任务数tv
    @BindView(R.id.mission_amount_values)
    public TextView missionAmountValues;        //任务数
    @BindView(R.id.school_Task_Price_Layout)
    public LinearLayout schoolTaskPriceLayout;  //学校单次阅读单价

    @BindView(R.id.industry_values)
    public TextView industryValues;            //行业
    @BindView(R.id.industry_LinearLayout)
    public RelativeLayout industryLinearLayout;    //行业条目
    @BindView(R.id.district_values)
    public TextView     districtValues;            //地域
    @BindView(R.id.district_LinearLayout)
    public RelativeLayout districtLinearLayout;    //地域条目
    @BindView(R.id.tips)
    public TextView tips;                  //关键字推广tips
    @BindView(R.id.search_EditText)
    public EditText   searchEditText;      //关键字输入框
    @BindView(R.id.search_Button)
    public Button searchButton;        //搜索按钮
    @BindView(R.id.search_RelativeLayout)
    public RelativeLayout searchRelativeLayout;  //整个关键字条目
    @BindView(R.id.delete_search_Button)
    public Button deleteSearchButton;                //显示搜索到的关键字后显示
    @BindView(R.id.search_result_TextView)
    public TextView   searchResultTextView;       //搜索结果文本
    @BindView(R.id.delete_RelativeLayout)
    public RelativeLayout deleteRelativeLayout;    //显示搜索到的关键字后显示
    @BindView(R.id.reduce_Button)
    public Button reduceButton;          //减少单次阅读价
    @BindView(R.id.read_amount_EditText)
    public EditText   readAmountEditText;          //单次阅读价
    @BindView(R.id.add_Button)
    public Button     addButton;          //增加单次阅读价
    @BindView(R.id.title_RelativeLayout)
    public RelativeLayout titleRelativeLayout;  //定向内容标题

    @BindView(R.id.weChat_icon)
    public ImageView      weChatIcon;      //微信图标
    @BindView(R.id.weChat_reduce_Button)
    public Button weChatReduceButton;       //减号
    @BindView(R.id.weChat_amount_EditText)
    public EditText   weChatAmountEditText;  //微信阅读量编辑
    @BindView(R.id.weChat_add_Button)
    public Button     weChatAddButton;       //加号
    @BindView(R.id.weChat_LinearLayout)
    public LinearLayout     weChatLinearLayout;   //微信阅读量Layout

    @BindView(R.id.qq_icon)
    public ImageView qqIcon;                   //qq图标
    @BindView(R.id.qq_reduce_Button)
    public Button    qqReduceButton;           //减号
    @BindView(R.id.qq_amount_EditText)
    public EditText  qqAmountEditText;        //QQ阅读量编辑
    @BindView(R.id.qq_add_Button)
    public Button    qqAddButton;              //加号
    @BindView(R.id.qq_LinearLayout)
    public LinearLayout    qqLinearLayout;           //qq阅读量Layout

    @BindView(R.id.group_layout)
    public LinearLayout groupLayout;                    //人群定向显示
    @BindView(R.id.pay_amount_values)
    public TextView     payAmountValues;               //支付金额
    @BindView(R.id.next_Button)
    public Button nextButton;                   //下一步
    @BindView(R.id.scrollView)
    public ScrollView scrollView;               //滑动
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy; unbinding it twice throws.
     */
    public Unbinder unbinder;

    public Context mContext;
    public TaskPresenter releaseTaskPresenter;
    /**
     * Read from the intent, with 0 if it is absent. For any value other than 1 or 3,
     * setupCheckListeners sets up neither layout and next_Button does nothing.
     */
    public int releaseType;//发布任务类型  1:校园任务  3：人群定向
    /**
     * A whole percentage. Crowd counts are total × groupMin × 0.01 truncated to int, e.g. 1234 ×
     * 30 × 0.01 = 370.2, which gives 370.
     */
    public int groupMin;//人群定向最低比例(%)

    public ArrayList<Integer> industryIntegerList; //已选择的排除行业ID列表
    public ArrayList<Integer> provinceIDList;      //已选择的排除省ID列表
    public ArrayList<Integer> cityIDList;      //已选择的排除市ID列表
    public ArrayList<Integer> districtIDList;    //已选择的排除区ID列表
    /**
     * Crowd-targeting unit price in yuan. It starts at groupPrice / 100, so 150 gives 1.5. The
     * reduce and add buttons move it in steps of 1, and next_Button re-reads it from
     * readAmountEditText.
     */
    public double taskPrice;
    public int    qqAmount;              //qq阅读量
    public int    weChatAmount;//微信阅读量
    /**
     * Floor for the WeChat count and for the QQ reduce button. It starts at 500, is raised to the
     * crowd share when a search returns groups, and resetCrowdSelection puts it back to 500.
     */
    public int    limitAmount = 500;//最低阅读量
    /**
     * Received in fen from the intent, with 0 if it is absent; it is the lowest value the reduce
     * button lets taskPrice reach.
     */
    public int groupPrice;          //人群定向单价
    /**
     * For type 1, this is the tier price in fen taken from TaskPrice, and it stays 0 until a tier
     * matches. For type 3 it is overwritten with taskPrice in yuan just before sending, which is
     * why those paths multiply it by 100.
     */
    public double price = 0;
    /**
     * Member total of the chosen crowd, taken from the search result under code 122; 0 if the
     * extra is missing.
     */
    public int    totalAmount;             //人群定向人数总数

    /**
     * Platform codes in the order their boxes were checked. The checkbox listeners join them with
     * commas into requestTaskList's platform string.
     */
    public List<String> platformList = new ArrayList<>();//平台
    /**
     * Replaced in onCreate by the request carried in the intent. The listeners and click handlers
     * then update that object in place and forward it to the next screen.
     */
    public RequestTaskList    requestTaskList      = new RequestTaskList();
    public List<TaskPrice>    taskPriceArrayList   = new ArrayList<>();
    public ArrayList<AffirmReleaseItemBean> affirmReleaseItemBeanArrayList = new ArrayList<>();
    public TaskGroupPresenter searchCrowdManager;


    /**
     * One condition object shared by all targeting choices: the industry, region, keyword and
     * crowd results each set their own part of it. It is attached to requestTaskList after each
     * pick, and the search request uses it as well.
     */
    public RequestGroupcondition requestNormalcondition = new RequestGroupcondition();
    /**
     * The keywords in force before the latest search. They are put back if the search screen
     * returns without RESULT_OK.
     */
    private List<String> keysBeforeSearch;

    @Override
    public void showError(String message)
    {

    }

    /**
     * 任务价格列表
     *
     * @param taskPriceData
     */
    @Override
    public void onTaskPrice(TaskPriceData taskPriceData)
    {
        // A null result or a nonzero return code leaves the previous price and labels as they
        // were.
        if (taskPriceData == null || taskPriceData.getReturncode() != 0)
        {
            return;
        }
        taskPriceArrayList = taskPriceData.getBody();
        LogUtil.logError("TaskPriceList size=" + taskPriceData.getBody().size());
        int tasknum = requestTaskList.getTasknum();
        // Tiers are checked in list order and the first match wins. A null minNum means no lower
        // bound, a null maxNum means no upper bound, and both ends are inclusive. E.g. with tiers
        // [–, 100] and [101, –] and tasknum 250, the first fails 250 ≤ 100 and the second matches
        // 250 ≥ 101. If no tier matches, price keeps its earlier value.
        for (int i = 0; i < taskPriceArrayList.size(); i++)
        {
            TaskPrice taskPrice = taskPriceArrayList.get(i);
            Integer maxNum = taskPrice.getMaxNum();
            Integer minNum = taskPrice.getMinNum();
            if (minNum == null)
            {
                if (tasknum <= maxNum)
                {
                    price = taskPrice.getPrice();
                    break;
                }
            }
            else if (maxNum == null)
            {
                if (tasknum >= minNum)
                {
                    price = taskPrice.getPrice();
                    break;
                }
            }
            else
            {
                if (tasknum >= minNum && tasknum <= maxNum)
                {
                    price = taskPrice.getPrice();
                    break;
                }
            }
        }
        LogUtil.logError("price=" + price);
        // price is in fen, so × 0.01 converts it to yuan. E.g. price 30 and tasknum 250 show a
        // unit price of 0.3 and a pay amount of 250 × 30 × 0.01 = 75.
        missionPriceValues.setText(CommonUtils.formatMoney(price * 0.01));          //单次阅读单价
        missionAmountValues.setText(String.valueOf(tasknum));             //任务数
        payAmountValues.setText(CommonUtils.formatMoney(tasknum * price * 0.01));         //支付金额

    }

    @Override
    public void showTaskGroups(TaskGroupData taskGroupData)
    {
        // Only a non-empty group list opens the dialog. Its text comes from getContent, which also
        // rewrites the WeChat count to the crowd share and refreshes the pay label. The dialog's
        // answer returns to onActivityResult as request code 115.
        if (taskGroupData == null || taskGroupData.getReturncode() != 0 || taskGroupData.getBody() == null)
        {
            return;
        }
        if (taskGroupData.getBody().getList() != null && taskGroupData.getBody().getList().size() > 0)
        {    //打开弹窗
            LogUtil.logError("ReleaseTaskDialogView show");
            Intent intent = new Intent(mContext, ReleaseTaskDialogView.class);
            intent.putExtra("content", getContent(taskGroupData.getBody().getTotal()));
            startActivityForResult(intent, 115);
        }
        else
        {
            CommonUtils.showShortToast(mContext, getString(R.string.no_group_select));
        }
    }

    //发布任务回调
    @Override
    public void onReleaseTask(ReleaseTaskData releaseTaskData)
    {

    }


    @Override
    public void onPayPageInfo(PayPageInformationData payPageInformationData)
    {

    }

    @Override
    public void onBackClick()
    {
        finish();
    }

    @Override
    public void onRightClick()
    {

    }


    //初始化CheckBox事件
    public final void setupCheckListeners()
    {
        // Both listeners rebuild the platform string from the whole list on every change, so the
        // request follows the current state of the boxes rather than a running edit.
        weChatRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    platformList.add("2");
                }
                else
                {
                    if (platformList.contains("2"))
                    {
                        platformList.remove("2");
                    }
                }
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < platformList.size(); i++)
                {
                    // Appends a comma after every entry except the last, so ["2", "4"] gives "2,4"
                    // and an empty list gives an empty string.
                    buffer.append(i != platformList.size() - 1 ? platformList.get(i) + "," : platformList.get(i));
                }
                LogUtil.logError("platformList=" + buffer.toString());
                requestTaskList.setPlatform(buffer.toString());
            }
        });
        qqRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    platformList.add("4");
                }
                else
                {
                    if (platformList.contains("4"))
                    {
                        platformList.remove("4");
                    }
                }
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < platformList.size(); i++)
                {
                    buffer.append(i != platformList.size() - 1 ? platformList.get(i) + "," : platformList.get(i));
                }
                LogUtil.logError("platformList=" + buffer.toString());
                requestTaskList.setPlatform(buffer.toString());
            }
        });
        // Runs after the listeners are attached, so this default check already puts the WeChat
        // code into the request.
        weChatRadioButton.setChecked(true);
        switch (releaseType)
        {
            case 1://校园计划
                schoolTaskPriceLayout.setVisibility(View.VISIBLE);             //显示单次阅读单价
                // Asks the presenter for the tier prices; onTaskPrice handles the response and
                // fills the unit price, count and pay labels.
                releaseTaskPresenter.getTaskPrice(BaseActivity.uid, BaseActivity.token);
                // Type 1 sends both platforms: QQ is checked as well, and both boxes are then
                // locked against clicks, so the platform string stays "2,4".
                qqRadioButton.setChecked(true);
                weChatRadioButton.setEnabled(false);
                qqRadioButton.setEnabled(false);
                weChatRadioButton.setClickable(false);              //点击事件不能用
                qqRadioButton.setClickable(false);
                List<RequestTaskConditions> conditions = requestTaskList.getConditions();
                if (conditions != null && conditions.size() > 0)
                {
                    for (int i = 0; i < conditions.size(); i++)
                    {
                        RequestTaskConditions requestTaskConditions = conditions.get(i);
                        if (requestTaskConditions.getGrade() != null)
                        {
                            weChatRadioButton.setEnabled(false);
                            qqRadioButton.setEnabled(false);
                        }
                    }
                }
                break;
            case 3://人群定向

                groupLayout.setVisibility(View.VISIBLE);
                LogUtil.logError("taskprice=" + taskPrice);
                // Type 3 starts from the group price and the 500 floor. E.g. groupPrice 150 shows
                // 1.5 and a pay amount of 1.5 × 500 = 750.
                readAmountEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                payAmountValues.setText(CommonUtils.formatMoney(taskPrice * limitAmount));          //支付金额
                break;
        }
    }

    //设置输入框监听事件
    public final void setupInputListeners()
    {
        weChatAmountEditText.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View view, boolean hasFocus)
            {
                // When the field loses focus, an empty or below-floor entry is replaced by
                // limitAmount, and pay is recomputed from all three fields. So the display catches
                // up with the value the watcher already stored.
                if (!hasFocus)
                {           //失去焦点
                    String amount = weChatAmountEditText.getText().toString();
                    if (TextUtils.isEmpty(amount) || Integer.parseInt(amount) < getLimitAmount(ReleaseTaskPlatformActivity.this))
                    {
                        weChatAmountEditText.setText(String.valueOf(getLimitAmount(ReleaseTaskPlatformActivity.this)));
                    }
                    refreshPayAmount(ReleaseTaskPlatformActivity.this);
                }

            }
        });
        weChatAmountEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Keeps weChatAmount at or above limitAmount but leaves the typed text alone. E.g.
                // typing 300 with a floor of 500 stores 500 while the field shows 300 until focus
                // leaves. Every setText on this field elsewhere also passes through here.
                String amount = editable.toString();
                if (amount == null || amount.equals(""))
                {
                    setWeChatAmount(ReleaseTaskPlatformActivity.this, getLimitAmount(ReleaseTaskPlatformActivity.this));
                }
                else
                {
                    int amountInt = Integer.parseInt(amount);
                    if (amountInt < getLimitAmount(ReleaseTaskPlatformActivity.this))
                    {
                        setWeChatAmount(ReleaseTaskPlatformActivity.this, getLimitAmount(ReleaseTaskPlatformActivity.this));
                    }
                    else
                    {
                        // The cursor is moved to the end only for accepted values; rejected ones
                        // leave it where typing left it.
                        weChatAmountEditText.setSelection(weChatAmountEditText.getText().toString().length());
                        setWeChatAmount(ReleaseTaskPlatformActivity.this, amountInt);
                    }
                }
                // This local shadows the price field. An empty readAmountEditText counts as 0 here,
                // and this pay amount counts the WeChat amount only, not QQ.
                double price = Double.parseDouble(CommonUtils.textOrZero(readAmountEditText));
                payAmountValues.setText(CommonUtils.formatMoney(getWeChatAmount(ReleaseTaskPlatformActivity.this) * price));
            }
        });

        //触摸滑动区域时让ScrollView获取焦点，使输入框失去焦点
        scrollView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Moving focus to the ScrollView makes the WeChat field lose focus and run its
                // floor check. Returning false leaves the touch for normal scrolling.
                scrollView.requestFocus();
                return false;
            }
        });
        // The price field gets a DecimalInputFilter built with 1. The add and reduce buttons write
        // it through formatOneDecimal.
        readAmountEditText.setFilters(new InputFilter[]
                        {
                                new DecimalInputFilter(1)
                        }
        );
    }

    /**
     * These static accessors take the activity as a parameter; the anonymous listeners above reach
     * the fields through them.
     */
    public static int getWeChatAmount(ReleaseTaskPlatformActivity releaseTaskPlatformActivity)
    {
        return releaseTaskPlatformActivity.weChatAmount;
    }

    public static void refreshPayAmount(ReleaseTaskPlatformActivity releaseTaskPlatformActivity)
    {
        releaseTaskPlatformActivity.updatePayAmountText();
    }

    public static int getLimitAmount(ReleaseTaskPlatformActivity releaseTaskPlatformActivity)
    {
        return releaseTaskPlatformActivity.limitAmount;
    }

    public static RequestTaskList getRequestTaskList(ReleaseTaskPlatformActivity releaseTaskPlatformActivity)
    {
        return releaseTaskPlatformActivity.requestTaskList;
    }

    public static List getPlatformList(ReleaseTaskPlatformActivity releaseTaskPlatformActivity)
    {
        return releaseTaskPlatformActivity.platformList;
    }

    /**
     * Stores the count without any bound check of its own; callers clamp it against limitAmount
     * first. Returns the stored value.
     */
    public static int setWeChatAmount(ReleaseTaskPlatformActivity releaseTaskPlatformActivity, int amountInt)
    {
        releaseTaskPlatformActivity.weChatAmount = amountInt;
        return releaseTaskPlatformActivity.weChatAmount;
    }


    //监听返回值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;resultCode=" + resultCode + " ;data=" + data);
        // Request codes match the startActivityForResult calls: 100 for industry, 107 for region,
        // 115 for the group dialog and 122 for the crowd search. Codes 100 and 107, and a
        // successful 122, reach the reattach at the end. 115, a successful 107 that picked
        // regions, a cancelled 122 and any unknown code return before it.
        switch (requestCode)
        {
            case 100://行业
                if (resultCode == RESULT_OK)
                {
                    // With RESULT_OK but no id list, the trades and the label keep their old
                    // values. With ids but an empty description, the trades are set and the label
                    // stays as it was.
                    industryIntegerList = data.getIntegerArrayListExtra("selectIDList");
                    String selectValuesString = data.getStringExtra("selectValuesString");
                    LogUtil.logError("industryIntegerList=" + industryIntegerList);
                    if (industryIntegerList != null)
                    {
                        requestNormalcondition.setTrades(industryIntegerList);
                    }
                    LogUtil.logError("selectValuesString=" + selectValuesString);
                    if (!TextUtils.isEmpty(selectValuesString) && industryIntegerList != null)
                    {
                        industryValues.setText(selectValuesString);
                    }
                }
                else
                {
                    // Any other result clears the industry exclusion and shows the unlimited
                    // label.
                    requestNormalcondition.setTrades(null);
                    industryValues.setText(getString(R.string.unlimited));
                }
                break;
            case 107://选择地域
                if (resultCode == RESULT_OK)
                {
                    provinceIDList = data.getIntegerArrayListExtra("provinceIDList");
                    cityIDList = data.getIntegerArrayListExtra("cityIDList");
                    districtIDList = data.getIntegerArrayListExtra("districtIDList");
                    LogUtil.logError("cityIDList=" + cityIDList);
                    LogUtil.logError("provinceIDList=" + provinceIDList);
                    LogUtil.logError("districtIDList=" + districtIDList);
                    // Three missing lists and three empty lists both mean no region, and are
                    // handled the same way: all three id levels are cleared and the label shows
                    // unlimited.
                    if (provinceIDList == null && cityIDList == null && districtIDList == null)
                    {
                        LogUtil.logError("requestNormalcondition==null");
                        requestNormalcondition.setPids(null);
                        requestNormalcondition.setCids(null);
                        requestNormalcondition.setDids(null);
                        districtValues.setText(getString(R.string.unlimited));
                    }
                    else if (provinceIDList.size() == 0 && cityIDList.size() == 0 && districtIDList.size() == 0)
                    {
                        requestNormalcondition.setPids(null);
                        requestNormalcondition.setCids(null);
                        requestNormalcondition.setDids(null);
                        districtValues.setText(getString(R.string.unlimited));
                    }
                    else
                    {
                        String address = data.getStringExtra("tips");
                        districtValues.setText(address);
                        // Each level is cleared, then written when it has ids. This branch attaches
                        // the condition itself and returns early.
                        requestNormalcondition.setPids(null);
                        requestNormalcondition.setCids(null);
                        requestNormalcondition.setDids(null);
                        if (provinceIDList != null && provinceIDList.size() > 0)
                        {
                            requestNormalcondition.setPids(provinceIDList);
                        }
                        if (cityIDList != null && cityIDList.size() > 0)
                        {
                            requestNormalcondition.setCids(cityIDList);
                        }
                        if (districtIDList != null && districtIDList.size() > 0)
                        {
                            requestNormalcondition.setDids(districtIDList);
                        }
                        requestTaskList.setGroupcondition(requestNormalcondition);
                        return;
                    }
                }
                else
                {
                    requestNormalcondition.setPids(null);
                    requestNormalcondition.setCids(null);
                    requestNormalcondition.setDids(null);
                    districtValues.setText(getString(R.string.unlimited));
                }
                break;

            case 115://人群定向确认
                if (resultCode == RESULT_OK)
                {                             //开始任务
                    // The confirmed count is QQ plus WeChat as typed, so both fields must hold
                    // integers at this point.
                    int qqAmount = Integer.parseInt(qqAmountEditText.getText().toString().trim());
                    int weChatAmount = Integer.parseInt(weChatAmountEditText.getText().toString().trim());
                    requestTaskList.setTasknum(qqAmount + weChatAmount);
                    // The unit price goes out in fen, rounded, so 1.5 yuan becomes 150.
                    int priceTemp = (int) Math.round(taskPrice * 100);
                    requestTaskList.setPrice(priceTemp);
                    Intent intentAffirm = new Intent(mContext, AffirmReleaseTaskActivity.class);
                    Bundle bundleAffirm = new Bundle();
                    bundleAffirm.putSerializable("requestTaskList", requestTaskList);
                    bundleAffirm.putSerializable("affirmReleaseItemBeanArrayList", affirmReleaseItemBeanArrayList);
                    // For type 3 the price extra is taskPrice × 100 as a double, e.g. 1.5 becomes
                    // 150.0, next to the rounded int set on the request.
                    if (releaseType == 3)
                    {
                        price = taskPrice;
                    }
                    intentAffirm.putExtra("price", price * 100);
                    intentAffirm.putExtras(bundleAffirm);
                    startActivity(intentAffirm);
                }
                return;
            case 122://搜索结果
            {
                if (resultCode != RESULT_OK)
                {
                    requestNormalcondition.setKeys(keysBeforeSearch);
                    return;
                }
                // A missing or empty id list clears groups and keys and sets the WeChat field back
                // to limitAmount. limitAmount itself is left at whatever it was.
                ArrayList<Integer> crowdIDList = data.getIntegerArrayListExtra("groupIDList");
                if (crowdIDList == null || crowdIDList.size() <= 0)
                {
                    LogUtil.logError("crowdIDList==null");
                    requestNormalcondition.setGroups(null);
                    requestNormalcondition.setKeys(null);
                    weChatAmountEditText.setText(String.valueOf(limitAmount));
                }
                else
                {
                    LogUtil.logError("crowdIDList" + crowdIDList.size());
                    String tips = data.getStringExtra("tips");
                    totalAmount = data.getIntExtra("totalAmount", 0);
                    // The count and its floor both become the crowd share, e.g. totalAmount 2000
                    // and groupMin 30 give 2000 × 30 × 0.01 = 600.
                    weChatAmount = (int)(totalAmount * groupMin * 0.01);
                    limitAmount = (int)(totalAmount * groupMin * 0.01);
                    LogUtil.logError("totalAmount"+totalAmount);
                    LogUtil.logError("groupMin"+groupMin);
                    LogUtil.logError("String.valueOf((int)(totalAmount*groupMin*0.01))"+ String.valueOf((int)(totalAmount*groupMin*0.01)));
                    // This setText passes through the watcher, which keeps 600 because it equals
                    // the new floor; pay is then recomputed from the fields.
                    weChatAmountEditText.setText(String.valueOf(weChatAmount));
                    searchResultTextView.setText(tips);
                    updatePayAmountText();
                    deleteRelativeLayout.setVisibility(View.VISIBLE);
                    requestNormalcondition.setGroups(crowdIDList);
                }
                break;
            }
            default:
                return;
        }
        requestTaskList.setGroupcondition(requestNormalcondition);
    }

    /**
     * Undoes a crowd search. It hides the result row, clears the search text, groups and keys, and
     * resets the floor and WeChat count to 500 before recomputing pay. Opening the industry or
     * region picker calls this too, so changing either exclusion drops an earlier crowd pick.
     */
    public final void resetCrowdSelection()
    {
        deleteRelativeLayout.setVisibility(View.GONE);
        searchResultTextView.setText("");
        searchEditText.setText("");
        requestNormalcondition.setGroups(null);
        requestNormalcondition.setKeys(null);
        limitAmount = 500;
        weChatAmount = 500;
        weChatAmountEditText.setText(String.valueOf(limitAmount));
        updatePayAmountText();
    }

    /**
     * Pay is (WeChat count + QQ count) × unit price in yuan, read from the three text fields; e.g.
     * (600 + 0) × 1.5 = 900. It shows 0 when the price is 0 or both counts are 0. Each field must
     * hold a parseable number or be empty, which counts as 0.
     */
    public final void updatePayAmountText()
    {
        // Reads the shown text rather than the taskPrice, qqAmount and weChatAmount fields, so a
        // value typed in but not yet clamped still counts.
        double aTaskPrice = Double.parseDouble(CommonUtils.textOrZero(readAmountEditText));
        int aQqAmount = Integer.parseInt(CommonUtils.textOrZero(qqAmountEditText));
        int aWeChatAmount = Integer.parseInt(CommonUtils.textOrZero(weChatAmountEditText));
        LogUtil.logError("taskPrice=" + aTaskPrice + ";qqAmount=" + aQqAmount + ";weChatAmount=" + aWeChatAmount);
        if (aTaskPrice != 0 && (aQqAmount != 0 || aWeChatAmount != 0))
        {
            payAmountValues.setText(CommonUtils.formatMoney((aWeChatAmount + aQqAmount) * aTaskPrice));          //支付金额
        }
        else
        {
            payAmountValues.setText(CommonUtils.formatMoney(0));
        }
    }

    /**
     * Builds the dialog text: one line for each entry of type 1 to 5 with its count and member
     * total, then the crowd-share formula and the pay formula. Entries of any other type still add
     * to the total and add an empty line. E.g. members 800 and 1200 with groupMin 30 give a total
     * of 2000, a share of 600 and a pay line of taskPrice × 600.
     */
    public final String getContent(List<TaskTotalBean> list)
    {
        StringBuffer content = new StringBuffer();
        int total = 0;
        if (list != null && list.size() > 0)
        {
            for (int i = 0; i < list.size(); i++)
            {
                total = total + list.get(i).getMember();
                content.append("\n");
                switch (list.get(i).getType())
                {
                    case 1:
                        content.append(getString(R.string.searched_weChat) + list.get(i).getCount() + getString(R.string.searched_total) + list.get(i).getMember() + getString(R.string.searched_ren));
                        break;
                    case 2:
                        content.append(getString(R.string.searched_weChatCrowd) + list.get(i).getCount() + getString(R.string.searched_total) + list.get(i).getMember() + getString(R.string.searched_ren));
                        break;
                    case 3:
                        content.append(getString(R.string.searched_qqZone) + list.get(i).getCount() + getString(R.string.searched_total) + list.get(i).getMember() + getString(R.string.searched_ren));
                        break;
                    case 4:
                        content.append(getString(R.string.searched_qqCrowd) + list.get(i).getCount() + getString(R.string.searched_total) + list.get(i).getMember() + getString(R.string.searched_ren));
                        break;
                    case 5:
                        content.append(getString(R.string.searched_weibo) + list.get(i).getCount() + getString(R.string.searched_total) + list.get(i).getMember() + getString(R.string.searched_ren));
                        break;
                }
            }

        }
        // Side effect: the share goes into the WeChat field, and the watcher stores it in
        // weChatAmount only if it is at least limitAmount. Then the pay label is refreshed.
        weChatAmountEditText.setText(String.valueOf((int) (total * groupMin * 0.01)));
        updatePayAmountText();
        content.append("\n" + getString(R.string.task_amount_) + total + "x" + groupMin + "%="
                + String.valueOf((int) (total * groupMin * 0.01)) + "\n" +
                getString(R.string.pay_amount_) + taskPrice * 1.0 + "x" + String.valueOf((int) (total * groupMin * 0.01)) + "=" + CommonUtils.formatTwoDecimals(
                (int) (total * groupMin * 0.01) * taskPrice));
        return content.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_task_platform_layout);
        // Binding must come before any use of a view field, and topbar is used first, on the next
        // line.
        unbinder = ButterKnife.bind(this);
        topbar.setClickListener(this);

        mContext = this;
        releaseType = getIntent().getIntExtra("releaseType", 0);
        groupPrice = getIntent().getIntExtra("groupPrice", 0);
        groupMin = getIntent().getIntExtra("groupMin", 0);
        LogUtil.logError("groupPrice=" + groupPrice);
        // Dividing by 100.0 keeps the fraction, so 155 fen becomes 1.55 rather than 1.
        taskPrice = groupPrice / 100.0;
        requestTaskList = (RequestTaskList) getIntent().getSerializableExtra("requestTaskList");
        affirmReleaseItemBeanArrayList = (ArrayList<AffirmReleaseItemBean>) getIntent().getSerializableExtra("affirmReleaseItemBeanArrayList");
        if (affirmReleaseItemBeanArrayList != null)
        {
            LogUtil.logError("affirmReleaseItemBeanArrayList size" + affirmReleaseItemBeanArrayList.size());
        }
        if (requestTaskList != null)
        {
            LogUtil.logError("requestTaskList getTasknum" + requestTaskList.getTasknum());
        }
        // The presenters are created before setupCheckListeners, because type 1 calls
        // releaseTaskPresenter inside it. That method also reads the requestTaskList taken from
        // the intent just above.
        releaseTaskPresenter = new TaskPresenter(mContext, this);
        searchCrowdManager = new TaskGroupPresenter(mContext, this);
        setupCheckListeners();
        setupInputListeners();
    }

    @Override
    public void onDestroy()
    {
        // Nulls the view fields and removes the click listeners that the binder set.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.search_Button, R.id.next_Button, R.id.weChat_reduce_Button, R.id.weChat_add_Button, R.id.qq_reduce_Button, R.id.qq_add_Button, R.id.industry_LinearLayout, R.id.district_LinearLayout, R.id.add_Button, R.id.reduce_Button, R.id.delete_search_Button})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.next_Button:          //下一步
                LogUtil.logError("releaseType=" + "-" + releaseType);
                switch (releaseType)
                {
                    case 1://确认非定向任务页面
                        // Type 1 sends the matched tier price in fen, cast to int. If onTaskPrice
                        // has not matched a tier yet, this is 0.
                        requestTaskList.setPrice((int) price);   //档位单价（分）
                        Intent intent = new Intent(mContext, AffirmReleaseTaskActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("requestTaskList", requestTaskList);
                        bundle.putSerializable("affirmReleaseItemBeanArrayList", affirmReleaseItemBeanArrayList);
                        LogUtil.logError("price=" + price);
                        intent.putExtra("price", price);         //单位人民币分
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                    case 3://人群定向
                        // Crowd targeting needs at least one platform checked before it goes any
                        // further.
                        if (TextUtils.isEmpty(requestTaskList.getPlatform()))
                        {
                            CommonUtils.showShortToast(mContext, getString(R.string.release_platform_tips));
                        }
                        else
                        {
                            // An empty price field keeps the last taskPrice instead of failing to
                            // parse.
                            String priceText = readAmountEditText.getText().toString().trim();
                            if (!TextUtils.isEmpty(priceText))
                            {
                                taskPrice = Double.parseDouble(priceText);
                            }
                            // If keywords are already set, the request goes straight to
                            // confirmation. Otherwise groups are loaded, and showTaskGroups, its
                            // dialog and code 115 finish the same steps.
                            if (requestNormalcondition.getKeys() != null && requestNormalcondition.getKeys().size() > 0)
                            {//开始发布任务
                                int qqAmount = Integer.parseInt(qqAmountEditText.getText().toString().trim());
                                int weChatAmount = Integer.parseInt(weChatAmountEditText.getText().toString().trim());
                                payAmountValues.setText(CommonUtils.formatMoney(taskPrice * (qqAmount + weChatAmount)));          //支付金额
                                requestTaskList.setTasknum(qqAmount + weChatAmount);
                                int priceTemp = (int) Math.round(taskPrice * 100);
                                requestTaskList.setPrice(priceTemp);
                                Intent intentAffirm = new Intent(mContext, AffirmReleaseTaskActivity.class);
                                Bundle bundleAffirm = new Bundle();
                                bundleAffirm.putSerializable("requestTaskList", requestTaskList);
                                bundleAffirm.putSerializable("affirmReleaseItemBeanArrayList", affirmReleaseItemBeanArrayList);
                                if (releaseType == 3)
                                {
                                    price = taskPrice;
                                }
                                intentAffirm.putExtra("price", price * 100);
                                intentAffirm.putExtras(bundleAffirm);
                                startActivity(intentAffirm);

                            }
                            else
                            {       //获取人群便于确认
                                searchCrowdManager.loadTaskGroups(BaseActivity.uid, BaseActivity.token, requestTaskList, 0, 1);
                            }

                        }
                        break;
                }

                break;
            case R.id.delete_search_Button:     //清除搜索人群内容
                resetCrowdSelection();

                break;
            case R.id.search_Button:        //搜索按钮
                String query = searchEditText.getText().toString().toString();
                LogUtil.logError("keyword" + query);
                // Keywords are split on commas, at most 5. Trailing empty parts are dropped, so
                // "a,b," gives 2, while an empty query still gives one empty keyword.
                String keylist[] = query.split(",");
                LogUtil.logError("keylist" + keylist.length);
                if (keylist.length > 5)
                {
                    CommonUtils.showShortToast(mContext, getString(R.string.max_keyword));
                    return;
                }
                List<String> listKeyword = new ArrayList<>();
                for (int i = 0; i < keylist.length; i++)
                {
                    listKeyword.add(keylist[i]);
                }
                // The search screen gets a fresh request holding only the condition and the
                // platform, so tasknum and price are not sent. The condition is the shared object,
                // so the keywords set on it stay on the main request too unless the search is cancelled.
                keysBeforeSearch = requestNormalcondition.getKeys();
                RequestTaskList requestTaskListTemp = new RequestTaskList();
                if (listKeyword != null && listKeyword.size() > 0)
                {
                    requestNormalcondition.setKeys(listKeyword);
                }
                requestTaskListTemp.setGroupcondition(requestNormalcondition);
                requestTaskListTemp.setPlatform(requestTaskList.getPlatform());
                Intent intentSearch = new Intent(mContext, SearchCrowdResourceActivity.class);
                intentSearch.putExtra("requestTaskList", requestTaskListTemp);
                intentSearch.putExtra("keyword", query);
                startActivityForResult(intentSearch, 122);
                break;
            // Counts down from weChatAmount, not from the field text. At or below the floor the
            // value is pinned there and the button is disabled, e.g. 501 goes to 500 and disables,
            // while 600 goes to 599 and stays enabled.
            case R.id.weChat_reduce_Button:
                weChatAmount--;
                if (weChatAmount <= limitAmount)
                {
                    weChatReduceButton.setEnabled(false);
                    weChatAmount = limitAmount;
                }
                weChatAmountEditText.setText(String.valueOf(weChatAmount));
                weChatAmountEditText.setSelection(String.valueOf(weChatAmount).length());
                updatePayAmountText();
                break;
            case R.id.weChat_add_Button:
                // Adding always re-enables reduce, since any increase moves the count off the
                // floor.
                weChatReduceButton.setEnabled(true);
                weChatAmount += 1;
                weChatAmountEditText.setText(String.valueOf(weChatAmount));
                weChatAmountEditText.setSelection(String.valueOf(weChatAmount).length());
                updatePayAmountText();
                break;
            case R.id.qq_reduce_Button:
                // qqAmount starts at 0, so the first press here goes to -1, is pinned to
                // limitAmount, and disables the button.
                qqAmount--;
                if (qqAmount <= limitAmount)
                {
                    qqReduceButton.setEnabled(false);
                    qqAmount = limitAmount;
                }
                qqAmountEditText.setText(String.valueOf(qqAmount));
                qqAmountEditText.setSelection(String.valueOf(qqAmount).length());
                updatePayAmountText();
                break;
            case R.id.qq_add_Button:
                qqAmount++;
                // Reduce is re-enabled only once the count is above the floor; from 0, add gives
                // 1, which leaves the reduce button as it was.
                if (qqAmount > limitAmount)
                {
                    qqReduceButton.setEnabled(true);        //使能减号按钮
                }
                qqAmountEditText.setText(String.valueOf(qqAmount));
                qqAmountEditText.setSelection(String.valueOf(qqAmount).length());
                updatePayAmountText();
                break;
            case R.id.industry_LinearLayout://行业排除
                // Clears any crowd pick first, then opens the picker with the current industry
                // ids; its result comes back as code 100.
                resetCrowdSelection();
                Intent intent2 = new Intent(mContext, ReleaseTaskMoreSelectActivity.class);
                intent2.putExtra("selectType", 2);//2：行业排除
                intent2.putIntegerArrayListExtra("selectVales", industryIntegerList);
                startActivityForResult(intent2, 100);
                break;
            case R.id.district_LinearLayout://地域排除
                resetCrowdSelection();
                // Only non-empty id lists are passed to the region picker; its result comes back
                // as code 107.
                Intent intentDistrict = new Intent(mContext, ReleaseTaskProvinceCheckSelectActivity.class);//提交已选数据
                if (districtIDList != null && districtIDList.size() > 0)
                {
                    intentDistrict.putIntegerArrayListExtra("districtIDList", districtIDList);
                }
                if (cityIDList != null && cityIDList.size() > 0)
                {
                    intentDistrict.putIntegerArrayListExtra("cityIDList", cityIDList);
                }
                if (provinceIDList != null && provinceIDList.size() > 0)
                {
                    intentDistrict.putIntegerArrayListExtra("provinceIDList", provinceIDList);
                }
                startActivityForResult(intentDistrict, 107);
                break;
            case R.id.reduce_Button:
                // Steps down by one yuan. At or below groupPrice / 100 the price is pinned there
                // and the button is disabled, e.g. with groupPrice 150, 2.5 goes to 1.5 and
                // disables.
                taskPrice -= 1;
                if (taskPrice <= groupPrice * 0.01)
                {
                    reduceButton.setEnabled(false);
                    taskPrice = groupPrice / 100.0;
                }
                readAmountEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                readAmountEditText.setSelection(String.valueOf(CommonUtils.formatOneDecimal(taskPrice)).length());
                updatePayAmountText();
                break;
            case R.id.add_Button:
                // Steps up by one yuan and re-enables reduce once the price is above the base; the
                // field is rewritten, and pay follows from the text.
                taskPrice += 1;
                if (taskPrice > groupPrice * 0.01)
                {
                    reduceButton.setEnabled(true);
                }
                readAmountEditText.setText(CommonUtils.formatOneDecimal(taskPrice));
                readAmountEditText.setSelection(String.valueOf(CommonUtils.formatOneDecimal(taskPrice)).length());
                updatePayAmountText();
                break;
        }
    }
}
