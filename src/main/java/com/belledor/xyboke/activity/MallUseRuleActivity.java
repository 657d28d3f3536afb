/*
 * Edits one usage rule, made of a day limit from SelectHolidayView plus a start and an end time of
 * day, and returns it to the caller. The date row opens the holiday dialog, whose
 * onHolidaySelected result replaces the dayLimit and timeLimit fields. The two time rows set
 * clickType to 1 or 2 and open a shared hour/minute picker. Its callback writes the chosen time
 * into timeLimit and remembers it in pickedBeginDate or pickedEndDate. Save returns dayLimit and
 * timeLimit as extras with RESULT_OK.
 */
package com.belledor.xyboke.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;

import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.DayLimit;
import com.belledor.xyboke.bean.Service;
import com.belledor.xyboke.bean.TimeLimit;
import com.belledor.xyboke.view.SelectHolidayView;

import java.util.Date;

public class MallUseRuleActivity extends BaseActivity implements SelectHolidayView.OnHolidaySelectedListener {


    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.useDate)
    public TextView useDate;
    @BindView(R.id.startDateLayout)
    public RelativeLayout startDateLayout;
    @BindView(R.id.start_time)
    public TextView startTime;
    @BindView(R.id.startTimeLayout)
    public RelativeLayout startTimeLayout;
    @BindView(R.id.end_time)
    public TextView endTime;
    @BindView(R.id.endTimeLayout)
    public RelativeLayout endTimeLayout;
    public String validDate;

    public Service serviceBean = new Service();

    /**
     * Which time the shared picker is editing: 1 for start, 2 for end. The picker callback reads
     * it when a time is confirmed, and 0 matches neither case.
     */
    public int clickType = 0;
    public TimePickerView pvTime;
    public DayLimit dayLimit = new DayLimit();
    public TimeLimit timeLimit = new TimeLimit();
    /**
     * Last accepted start and end picks, kept because onHolidaySelected may replace timeLimit
     * after the times were chosen.
     */
    private Date pickedBeginDate;
    private Date pickedEndDate;
    public SelectHolidayView selectHolidayView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_rule_layout);
        ButterKnife.bind(this);
        initBar();
    }

    private void initBar() {
        // ImmersionBar pads the toolbar for the status bar.
        ImmersionBar.with(this).titleBar(mToolbar).init();
    }

    @OnClick({R.id.backImage, R.id.startDateLayout, R.id.startTimeLayout, R.id.endTimeLayout, R.id.saveText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.backImage:
                finish();
                break;
            case R.id.startDateLayout:
                showHolidayDialog();
                break;
            case R.id.startTimeLayout:
                clickType = 1;
                showTimePicker();
                break;
            case R.id.endTimeLayout:
                clickType = 2;
                showTimePicker();
                break;
            case R.id.saveText: //保存
                // The extras carry whatever dayLimit and timeLimit hold, so saving before any pick
                // returns the default objects created with the fields.
                Intent data = new Intent();
                data.putExtra("dayLimit", dayLimit);
                data.putExtra("timeLimit", timeLimit);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }
    }


    /**
     * 节假日选择框
     */
    @Override
    public void onHolidaySelected(final TimeLimit timeLimit, final DayLimit dayLimit, String dayLimitStr) {
        // The dialog's objects replace the current fields; already picked times are carried over.
        if (pickedBeginDate != null) {
            // Example: a start picked at 09:30 leaves pickedBeginDate in place, and its hour and
            // minute, as read by CommonUtils, are copied onto the incoming timeLimit.
            timeLimit.setBeginHour(CommonUtils.getHour(pickedBeginDate));
            timeLimit.setBeginMinute(CommonUtils.getMinute(pickedBeginDate));
        }
        if (pickedEndDate != null) {
            timeLimit.setEndHour(CommonUtils.getHour(pickedEndDate));
            timeLimit.setEndMinute(CommonUtils.getMinute(pickedEndDate));
        }
        // The outer fields are named through MallUseRuleActivity.this because the parameters
        // shadow them.
        MallUseRuleActivity.this.timeLimit = timeLimit;
        MallUseRuleActivity.this.dayLimit = dayLimit;
        useDate.setText(dayLimitStr);
    }

    public final void showHolidayDialog() {
        if (null == selectHolidayView) {
            selectHolidayView = new SelectHolidayView();
        }
        selectHolidayView.show(getSupportFragmentManager(), "selectHolidayView");
    }

    /**
     * 选择时间框
     */
    public final void showTimePicker() {
        // The picker is built once and reused; its callback reads clickType at confirm time, so
        // one instance serves both rows.
        if (pvTime == null) {
            pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    LogUtil.logError(date + "date=" + CommonUtils.getHour(date));
                    switch (clickType) {
                        case 1:
                            // A start is accepted when no end is shown yet (empty or the
                            // placeholder text) or when CommonUtils.isEndAfterStart accepts the
                            // new start against the shown end. Otherwise a toast appears and
                            // nothing changes.
                            String endTimeStr = endTime.getText().toString().trim();
                            if (TextUtils.isEmpty(endTimeStr) || endTimeStr.equals("请选择") || CommonUtils.isEndAfterStart(CommonUtils.formatTime(date), endTimeStr)) {
                                startTime.setText(CommonUtils.formatTime(date));
                                timeLimit.setBeginHour(CommonUtils.getHour(date));
                                timeLimit.setBeginMinute(CommonUtils.getMinute(date));
                                pickedBeginDate = date;
                            } else {
                                ToastUtils.showToast(context, "开始时间不能晚于结束时间");
                            }
                            break;
                        case 2:
                            String startTimeStr = startTime.getText().toString().trim();
                            // Accepts when no start is shown yet, or when isEndAfterStart(new end,
                            // shown start) is false. A rejected pick leaves the text, timeLimit
                            // and pickedEndDate unchanged.
                            if (TextUtils.isEmpty(startTimeStr) || startTimeStr.equals("请选择") || !CommonUtils.isEndAfterStart(CommonUtils.formatTime(date), startTimeStr)) {
                                endTime.setText(CommonUtils.formatTime(date));
                                timeLimit.setEndHour(CommonUtils.getHour(date));
                                timeLimit.setEndMinute(CommonUtils.getMinute(date));
                                pickedEndDate = date;
                            } else {
                                ToastUtils.showToast(context, "结束时间不能早于开始时间");
                            }
                            break;
                    }

                }
            })
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .setLabel("", "", "", "时", "分", "")
                    .isCenterLabel(false)
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(21)
                    .setBackgroundId(0xFFFFFF)
                    .setDecorView((ViewGroup) null)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok)).build();

        }
        pvTime.show();
    }

}
