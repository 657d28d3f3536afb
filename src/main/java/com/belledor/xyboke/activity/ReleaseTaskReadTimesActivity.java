/*
 * Collects the settings for a read-count task before confirmation: a share link, a title, a task
 * count no lower than a minimum, a start and end time, and a contact number. onCreate reads the
 * price, minimum and target from the launching intent, seeds the shared RequestTaskList and
 * installs the listeners. Later clicks, focus changes and time-picker callbacks all write into
 * that same object. The count is clamped to readMin in three places: on focus loss, on the reduce
 * button and at submit. submitTask validates the link and title, fills the remaining fields and
 * passes the list as a serializable extra to AffirmReleaseTaskActivity.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.PreferenceUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.RequestTask.RequestTaskList;
import com.belledor.xyboke.bean.RequestTask.RequestTaskResourceInformation;
import com.belledor.xyboke.view.TopBarView;

import java.util.Calendar;
import java.util.Date;

/**
 * 发布阅读设置界面
 */
public class ReleaseTaskReadTimesActivity extends BaseActivity implements TopBarView.TopBarClickListener {
    /**
     * ButterKnife.bind fills these fields in onCreate and unbind nulls them in onDestroy, so they
     * are usable only between those two calls.
     */
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.link_address)
    public TextView linkAddress;
    @BindView(R.id.share_link_EditText)
    public EditText shareLinkEditText;
    @BindView(R.id.reduce_Button)
    public Button reduceButton;
    @BindView(R.id.read_amount_EditText)
    public EditText readAmountEditText;
    @BindView(R.id.add_Button)
    public Button addButton;
    @BindView(R.id.tax_standard)
    public TextView taxStandard;
    @BindView(R.id.read_amount_start)
    public TextView readAmountStart;
    @BindView(R.id.link_clipping_time_RadioButton)
    public RadioButton linkClippingTimeRadioButton;
    @BindView(R.id.link_definition_time_RadioButton)
    public RadioButton linkDefinitionTimeRadioButton;
    @BindView(R.id.time_RadioGroup)
    public RadioGroup timeRadioGroup;
    @BindView(R.id.start_time_TextView)
    public TextView startTimeTextView;
    @BindView(R.id.start_time_Values)
    public TextView startTimeValues;
    @BindView(R.id.start_layout)
    public RelativeLayout startLayout;
    @BindView(R.id.end_time_TextView)
    public TextView endTimeTextView;
    @BindView(R.id.end_time_Values)
    public TextView endTimeValues;
    @BindView(R.id.end_layout)
    public RelativeLayout endLayout;
    @BindView(R.id.contact_number_TextView)
    public TextView contactNumberTextView;
    @BindView(R.id.contact_number_Values)
    public EditText contactNumberValues;
    @BindView(R.id.task_require_TextView)
    public TextView taskRequireTextView;
    @BindView(R.id.require_1)
    public TextView require1;
    @BindView(R.id.next_Button)
    public Button nextButton;
    @BindView(R.id.task_tip_TextView)
    public TextView taskTipTextView;

    @BindView(R.id.tips_1)
    public TextView tips1;
    @BindView(R.id.tip_layout)
    public RelativeLayout tipLayout;
    @BindView(R.id.share_title_EditText)
    public EditText share_title_EditText;
    @BindView(R.id.content_Layout)
    public LinearLayout content_Layout;

    /**
     * It is read from the intent with a default of 1000, divided by 100 for display, and also
     * passed as its own extra at submit.
     */
    public Integer readPrice;//阅读单价
    public Unbinder unbinder;
    public Context mContext;
    public String telephone;//联系电话
    /**
     * Passed unchanged from the intent to RequestTaskList.setTarget.
     */
    public int target;
    /**
     * The floor for every clamp of taskAmount and of the count field.
     */
    public Integer readMin;
    /**
     * It matches the count field only after syncTaskAmount or a button press. Typing alone does
     * not update it.
     */
    public int taskAmount;//任务数
    /**
     * One request is built up across the whole screen and sent on at submit. Both the picker
     * callback and setDefaultTimes write its start and end times here.
     */
    public RequestTaskList requestTaskList = new RequestTaskList();
    /**
     * The picker callback reads this when a date is chosen, which lets one picker instance serve
     * both rows.
     */
    public int clickType = 0;//1:开始时间 2：结束时间
    /**
     * Built on the first row tap and reused after that.
     */
    public TimePickerView pvTime;//时间选择器

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
    }

    /**
     * Order matters here. bind must come before any use of a field, and the intent values must be
     * read before initListeners, which formats readPrice and readMin and installs the validator
     * that compares against readMin. Both the count text and taskAmount start at readMin.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_task_group_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        topbar.setClickListener(this);
        readPrice = getIntent().getIntExtra("readPrice", 1000);//阅读单价
        readMin = getIntent().getIntExtra("readMin", 1000);
        target = getIntent().getIntExtra("target", 1);
        readAmountEditText.setText(String.valueOf(readMin));
        taskAmount = readMin;
        // These request fields are fixed and set once here. submitTask fills in the rest.
        requestTaskList.setTtype(1);
        requestTaskList.setTarget(target);
        requestTaskList.setChargingmode(1);
        requestTaskList.setPrice(readPrice);
        initListeners();
    }

    /**
     * The radio listener is installed before setChecked, so the programmatic check below reaches
     * it and applies the default times.
     */
    public final void initListeners() {
        timeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                switch (id) {
                    case R.id.link_clipping_time_RadioButton://链接入选时长
                        LogUtil.logError("-------------");
                        // In this mode the time rows are disabled, so taps on them no longer fire
                        // onViewClicked, and setDefaultTimes overwrites any start and end the user
                        // picked.
                        startLayout.setEnabled(false);
                        endLayout.setEnabled(false);
                        setDefaultTimes();
                        break;
                    case R.id.link_definition_time_RadioButton://链接锁定时长
                        // This only re-enables the rows. The current start and end stay until the
                        // user picks new ones.
                        startLayout.setEnabled(true);
                        endLayout.setEnabled(true);
                        break;
                }
            }
        });
        linkClippingTimeRadioButton.setChecked(true);
        //税标准
        if (readPrice != null) {
            // Dividing by 100.0 gives a decimal: for example, 1000 is shown as 10.0 followed by
            // the unit string.
            taxStandard.setText(String.valueOf(readPrice / 100.0) + getString(R.string.yuan));
        }
        if (readMin != null) {
            readAmountStart.setText(String.valueOf(readMin));
        }
        //联系电话
        telephone = PreferenceUtils.getString(mContext, getString(R.string.PhoneNumber));
        contactNumberValues.setText(telephone);
        requestTaskList.setTelphone(telephone);
        readAmountEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The check runs only when the field loses focus. Empty text or a value under
                // readMin is replaced with readMin; for example, 500 with readMin 1000 becomes
                // 1000. taskAmount is not updated here.
                if (!hasFocus) {
                    String amount = readAmountEditText.getText().toString();
                    if (TextUtils.isEmpty(amount) || Integer.parseInt(amount) < readMin) {
                        readAmountEditText.setText(String.valueOf(readMin));
                    }
                }
            }
        });

        // Touching the content moves focus onto the layout. This takes focus away from the count
        // field and fires the validator above. Returning false leaves the touch for other
        // handlers.
        content_Layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                content_Layout.setFocusable(true);
                content_Layout.requestFocus();
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unbinding before super.onDestroy clears the bound fields and click listeners. Calling it
        // a second time throws.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.reduce_Button, R.id.add_Button, R.id.next_Button, R.id.start_layout, R.id.end_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reduce_Button://任务数减少
                syncTaskAmount();
                // syncTaskAmount first picks up any typed value, then the decrement is clamped.
                // With readMin 1000 and text 1001, the result is 1000 and reduce is disabled. With
                // text 1000, the result is 999, which is reset to 1000.
                taskAmount--;
                if (taskAmount <= readMin) {
                    reduceButton.setEnabled(false);
                    taskAmount = readMin;
                }
                readAmountEditText.setText(String.valueOf(taskAmount));
                // Moves the cursor to the end of the new text.
                readAmountEditText.setSelection(String.valueOf(taskAmount).length());
                break;
            case R.id.add_Button://任务数增加
                syncTaskAmount();
                // Stepping up from the minimum, for example from 1000 to 1001, re-enables the
                // reduce button that was disabled above.
                taskAmount++;
                if (taskAmount > readMin) {
                    reduceButton.setEnabled(true);
                }
                readAmountEditText.setText(String.valueOf(taskAmount));
                readAmountEditText.setSelection(String.valueOf(taskAmount).length());
                break;
            case R.id.start_layout://开始时间
                // clickType tells the shared picker callback which row is being edited.
                clickType = 1;
                showTimePicker();
                break;
            case R.id.end_layout://结束时间
                clickType = 2;
                showTimePicker();
                break;
            case R.id.next_Button://下一步
                submitTask();
                break;
        }
    }

    /**
     * 选择起始时间和结束时间
     */
    public final void showTimePicker() {
        // The builder runs only once. Later taps reuse the same picker, and its callback reads
        // clickType at the moment a date is picked.
        if (pvTime == null) {
            pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {//选中事件回调
                    LogUtil.logError("date=" + CommonUtils.formatDateMinute(date));
                    switch (clickType) {
                        case 1://开始时间
                            // The start must be now or later. Picking a new start discards any end
                            // already set, because that end might no longer come after the new
                            // start.
                            if (date.getTime() >= new Date().getTime()) {
                                startTimeValues.setText(CommonUtils.formatDateMinute(date));
                                requestTaskList.setStarttime(date.getTime());
                                if (requestTaskList.getEndtime() > 0) {
                                    requestTaskList.setEndtime(0L);
                                    endTimeValues.setText(null);
                                }
                            } else {
                                CommonUtils.showLongToast(mContext, getString(R.string.select_startTime_error));
                            }
                            break;
                        case 2://结束时间
                            // An end is accepted only after a start has been set, and only if it
                            // is strictly later than that start. Otherwise a toast names the
                            // failed rule and nothing is stored.
                            if (requestTaskList.getStarttime() > 0) {
                                if (date.getTime() > requestTaskList.getStarttime()) {
                                    endTimeValues.setText(CommonUtils.formatDateMinute(date));
                                    requestTaskList.setEndtime(date.getTime());
                                } else {
                                    CommonUtils.showLongToast(mContext, getString(R.string.select_endTime_error));
                                }
                            } else {
                                CommonUtils.showLongToast(mContext, getString(R.string.select_startTime));
                            }
                            break;
                    }
                }
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(false)
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(21)
                    .setBackgroundId(0x00FFFFFF)
                    .setDecorView((ViewGroup) null)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();
        }
        pvTime.show();
    }

    public final void submitTask() {
        String link = shareLinkEditText.getText().toString();
        if (CommonUtils.isNullOrEmpty(link)) {
            CommonUtils.showShortToast(mContext, getString(R.string.share_url_not_null));
            return;
        }
        if (!CommonUtils.isValidUrl(link)) {
            CommonUtils.showShortToast(mContext, getString(R.string.share_url));
            return;
        }
        if (!link.toLowerCase().startsWith("http://mp") && !link.toLowerCase().startsWith("https://mp")) {
            CommonUtils.showShortToast(mContext, getString(R.string.share_url));
            return;
        }
        String title = share_title_EditText.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            CommonUtils.showShortToast(mContext, getString(R.string.title_not_null));
            return;
        }
        // The same trimmed title is stored as both title and subtitle. The link travels inside the
        // resource information object.
        RequestTaskResourceInformation information = new RequestTaskResourceInformation();
        information.setSuperLink(link);
        requestTaskList.setTitle(title);
        requestTaskList.setSubtitle(title);
        requestTaskList.setResInfo(information);

        String amount = readAmountEditText.getText().toString().trim();
        // 输入框仍有焦点时未经校验，空值或低于最小值时按最小值处理
        if (TextUtils.isEmpty(amount) || Integer.parseInt(amount) < readMin) {
            amount = String.valueOf(readMin);
            readAmountEditText.setText(amount);
        }
        requestTaskList.setTasknum(Integer.parseInt(amount));
        // The contact number is reread from the field here, so the value set during setup is only
        // a default.
        telephone = contactNumberValues.getText().toString().trim();
        requestTaskList.setTelphone(telephone);
        // Platform and tip are set to the same fixed values on every submit.
        requestTaskList.setPlatform("1,3");
        requestTaskList.setTip(3);
        //跳到确认发布页面
        Intent intent = new Intent(mContext, AffirmReleaseTaskActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("requestTaskList", requestTaskList);
        // The price travels as its own extra next to the serialized request.
        intent.putExtra("price", readPrice);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Copies the count field into taskAmount, so a button step starts from what the user typed.
     * Empty text leaves taskAmount unchanged.
     */
    private void syncTaskAmount() {
        String amount = readAmountEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(amount)) {
            taskAmount = Integer.parseInt(amount);
        }
    }

    /**
     * Sets the start to the current time and the end to what CommonUtils.getDateAfter returns for
     * Calendar.DATE and 7. It writes both the shown text and the request value in milliseconds.
     */
    public final void setDefaultTimes() {
        Date date = new Date(System.currentTimeMillis());
        startTimeValues.setText(CommonUtils.formatDateMinute(date));
        requestTaskList.setStarttime(date.getTime());
        Date endTime = CommonUtils.getDateAfter(Calendar.DATE, 7);
        endTimeValues.setText(CommonUtils.formatDateMinute(endTime));
        requestTaskList.setEndtime(endTime.getTime());
    }
}
