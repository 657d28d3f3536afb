/*
 * Collects the inputs for a read-share task: a link, a read amount, a contact number and a start
 * and end time. onCreate binds views, registers the top bar and retry listeners, then calls
 * initTimeRadioGroup, whose default selection immediately fills both times through
 * setDefaultTimes. Choosing the custom-time option enables the start and end rows; tapping one
 * sets clickType and opens a shared TimePickerView, whose callback writes the chosen time into the
 * matching label and into requestTaskList. The reduce and add buttons step currentNumber.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;

import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.RequestTask.RequestTaskList;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

import java.util.Calendar;
import java.util.Date;

/**
 * 阅读分享
 */
public class ReadShareActivity extends BaseActivity implements TopBarView.TopBarClickListener, LoadingView.LoadingRetryListener {
    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.share_link_EditText)
    EditText shareLinkEditText;
    @BindView(R.id.read_amount_EditText)
    EditText readAmountEditText;
    @BindView(R.id.read_amount_start)
    TextView readAmountStart;
    @BindView(R.id.link_clipping_time_RadioButton)
    RadioButton linkClippingTimeRadioButton;
    @BindView(R.id.link_definition_time_RadioButton)
    RadioButton linkDefinitionTimeRadioButton;
    @BindView(R.id.time_RadioGroup)
    RadioGroup timeRadioGroup;
    @BindView(R.id.start_time_Values)
    TextView startTimeValues;
    @BindView(R.id.end_time_Values)
    TextView endTimeValues;
    @BindView(R.id.contact_number_Values)
    EditText contactNumberValues;
    @BindView(R.id.next_Button)
    Button nextButton;
    @BindView(R.id.start_layout)
    RelativeLayout startLayout;
    @BindView(R.id.end_layout)
    RelativeLayout endLayout;
    @BindView(R.id.mLoadView)
    LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher)
    ViewSwitcher mViewSwitcher;
    private Unbinder unbinder;

    private Context mContext;

    /**
     * Set just before showTimePicker so the single picker's callback knows which end to fill; with
     * 0 the callback ignores the selection.
     */
    private int clickType = 0;// 1 开始 2 结束

    //数据请求对象
    private RequestTaskList requestTaskList = new RequestTaskList();

    //时间选择器
    private TimePickerView pvTime;

    private int minReadAmount;//最小常阅读数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_task_group_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;

        topbar.setClickListener(this);
        mLoadView.setOnRetryListener(this);

        initTimeRadioGroup();
    }

    @Override
    public void onRetry() {
        // Retry only puts the loading view back into its loading state.
        mLoadView.updateState(LoadingView.State.ing);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();

        super.onDestroy();
    }

    /**
     * 初始化radioGroup的监听
     */
    private void initTimeRadioGroup() {
        // The listener is registered before setChecked below, so the initial check fires it and
        // the default times are filled in at startup.
        timeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {

                switch (i) {
                    case R.id.link_clipping_time_RadioButton:
                        LogUtil.logError("-------------");

                        // Disabled rows take no clicks, so onViewClicked never opens the picker
                        // while the link-clipping option is chosen.
                        startLayout.setEnabled(false);
                        endLayout.setEnabled(false);

                        //设置默认时间
                        setDefaultTimes();
                        break;

                    case R.id.link_definition_time_RadioButton:

                        // Re-enables both rows; the times shown stay as they were until the user
                        // picks new ones.
                        startLayout.setEnabled(true);
                        endLayout.setEnabled(true);

                        break;
                }

            }
        });

        //默认选中链接截取时间
        linkClippingTimeRadioButton.setChecked(true);
    }

    /**
     * 显示时间选择器
     */
    private void showTimePicker() {

        // Built lazily on first use and then reused; the callback reads clickType when a time is
        // chosen, so one picker serves both rows.
        if (pvTime == null) {

            // The six setType flags show year, month, day, hour and minute and hide seconds,
            // matching the six labels where the last one is empty.
            pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    //选中事件回调
                    LogUtil.logError("date=" + CommonUtils.formatDateMinute(date));

                    // For example, tapping the start row sets clickType to 1, so the chosen date
                    // goes into startTimeValues and setStarttime; 2 fills the end fields the same
                    // way.
                    switch (clickType) {
                        case 1:
                            startTimeValues.setText(CommonUtils.formatDateMinute(date));
                            requestTaskList.setStarttime(date.getTime());

                            break;
                        case 2:
                            endTimeValues.setText(CommonUtils.formatDateMinute(date));
                            requestTaskList.setEndtime(date.getTime());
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
                    .setCancelText(getString(R.string.cancel))// 取消按钮文字
                    .setSubmitText(getString(R.string.ok))// 确认按钮文字
                    .build();

        }

        pvTime.show();

    }

    /**
     * 设置默认时间
     */
    private void setDefaultTimes() {
        // The start is the current instant; the end date comes from CommonUtils.getDateAfter with
        // Calendar.DATE and 7, and both are shown at minute precision.
        Date date = new Date(System.currentTimeMillis());
        startTimeValues.setText(CommonUtils.formatDateMinute(date));
        requestTaskList.setStarttime(date.getTime());

        Date dateEnd = CommonUtils.getDateAfter(Calendar.DATE, 7);
        endTimeValues.setText(CommonUtils.formatDateMinute(dateEnd));
        requestTaskList.setEndtime(dateEnd.getTime());
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    //数量点击事件

    private int currentNumber;

    @OnClick({R.id.reduce_Button, R.id.next_Button, R.id.add_Button,R.id.start_layout,R.id.end_layout})
    public void onViewClicked(View view) {
        // Branches on the five ids the binder attached listeners to; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.reduce_Button://减号
                currentNumber--;
                break;

            case R.id.add_Button://加号
                currentNumber++;
                break;
            case R.id.next_Button:
                break;
            case R.id.start_layout://开始时间

                // clickType is set before showTimePicker, so the picker's callback fills the start
                // fields.
                clickType = 1;
                showTimePicker();
                break;
            case R.id.end_layout://结束时间

                clickType = 2;
                showTimePicker();

                break;
        }
    }
}
