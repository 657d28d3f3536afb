/*
 * Lets the user build a list of date-and-time limits and returns the filled ones to the calling
 * activity. Each entry is a TimeLimit with a type name and two time strings. The add button
 * appends an entry with placeholder text, tapping a row's date opens SelectHolidayView, and
 * tapping either time opens a TimePickerDialog that writes into that slot. Every change edits
 * timeLimitList and hands it to the adapter again. Saving drops entries still showing the date
 * placeholder, strips placeholder times from the rest and returns the list under timeLimitList
 * with RESULT_OK.
 */
package com.belledor.xyboke.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.group.base.popup.TimePickerDialog;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.SelectDateItemAdapter;
import com.belledor.xyboke.bean.DayLimit;
import com.belledor.xyboke.bean.TimeLimit;
import com.belledor.xyboke.view.SelectHolidayView;

import java.util.ArrayList;
import java.util.List;

public class MallSelectDateActivity extends BaseActivity implements SelectHolidayView.OnHolidaySelectedListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.contentRecyclerView)
    public RecyclerView contentRecyclerView;
    public SelectDateItemAdapter selectDateItemAdapter;
    @BindView(R.id.saveText)
    public TextView saveText;
    /**
     * Position of the last date tap. onHolidaySelected writes to this entry, so it must be set
     * before showHolidayDialog is called.
     */
    public int clickPosition = 0;

    public TimePickerDialog dialog;
    public SelectHolidayView selectHolidayView;
    /**
     * Backing list for the adapter; entries are edited in place and the list is passed to
     * setNewData after every change.
     */
    public List<TimeLimit> timeLimitList = new ArrayList<>();
    public List<String> typeList = new ArrayList<>();
    public List<String> timeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_time_layout);
        ButterKnife.bind(this);
        initToolbar();
        initAdapter();
    }

    /**
     * itemPosition is the position reported by the child click listener. timeIndex picks the first
     * (0) or second (1) time slot of that entry, and the chosen string replaces that slot in
     * place.
     */
    public final void showTimePicker(final int itemPosition, final int timeIndex) {
        dialog = new TimePickerDialog(context, "09:00 - 18:00", new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onSelect(String timeLimit) {
                // Example: a tap on the second time at position 2 gives itemPosition 2 and
                // timeIndex 1, so times[1] of timeLimitList[2] becomes the picked string.
                timeLimitList.get(itemPosition).getTimes().set(timeIndex, timeLimit);
                selectDateItemAdapter.setNewData(timeLimitList);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void onHolidaySelected(TimeLimit timeLimit, DayLimit dayLimit, String dayLimitStr) {
        // Only the entry picked by the last date tap changes. The dialog's TimeLimit contributes
        // just its type, and the label string becomes the type name that save compares with the
        // placeholder.
        timeLimitList.get(clickPosition).setType(timeLimit.getType());
        timeLimitList.get(clickPosition).setTypeName(dayLimitStr);
        selectDateItemAdapter.setNewData(timeLimitList);

    }

    public final void showHolidayDialog() {
        // The dialog fragment is created once and reused on later taps.
        if (null == selectHolidayView) {
            selectHolidayView = new SelectHolidayView();
        }
        selectHolidayView.show(getSupportFragmentManager(), "selectHolidayView");
    }

    /**
     * 初始化adapter
     */
    public final void initAdapter() {
        // The header reuses the item layout, recoloured, as a fixed first row that carries no
        // data.
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_add_time_layout, null);
        TextView date_Text = headerView.findViewById(R.id.date_Text);
        TextView time_Text = headerView.findViewById(R.id.time_Text);
        TextView time_Text2 = headerView.findViewById(R.id.time_Text2);
        LinearLayout layout = headerView.findViewById(R.id.layout);
        date_Text.setTextColor(getResources().getColor(R.color.color0A));
        time_Text.setTextColor(getResources().getColor(R.color.color0A));
        time_Text2.setTextColor(getResources().getColor(R.color.color0A));
        selectDateItemAdapter = new SelectDateItemAdapter();
        contentRecyclerView.setAdapter(selectDateItemAdapter);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        selectDateItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.date_Text:
                        clickPosition = position;
                        showHolidayDialog();
                        break;
                    case R.id.time_Text:
                        showTimePicker(position, 0);
                        break;
                    case R.id.time_Text2:
                        showTimePicker(position, 1);
                        break;
                }
                // Saving is enabled on any child tap, before the dialog returns a value or is
                // cancelled.
                saveText.setEnabled(true);

            }
        });
        selectDateItemAdapter.addHeaderView(headerView);
        selectDateItemAdapter.setNewData(timeLimitList);
    }

    /**
     * 初始化toolbar
     */
    public final void initToolbar() {
        // The spacer view is sized to the status bar height so the toolbar sits below it.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.add_Button, R.id.saveText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_Button:
                // New entries start with the placeholder date label and two placeholder times, so
                // both slots exist for showTimePicker to set by index.
                TimeLimit timeLimit = new TimeLimit();
                timeLimit.setTypeName("请选择日期");
                List<String> times = new ArrayList<>();
                times.add("请选择时间");
                times.add("请选择时间");
                timeLimit.setTimes(times);
                timeLimitList.add(timeLimit);
                selectDateItemAdapter.setNewData(timeLimitList);
                break;
            case R.id.saveText:
                // timeLimits is a separate result list, so removing skipped entries does not shift
                // the index loop over timeLimitList. The time lists inside the entries are shared
                // and trimmed in place.
                ArrayList<TimeLimit> timeLimits = new ArrayList<>();
                timeLimits.addAll(timeLimitList);
                //去除滞空的内容
                for (int i = 0; i < timeLimitList.size(); i++) {
                    if (timeLimitList.get(i).getTypeName().equals("请选择日期")) {
                        timeLimits.remove(timeLimitList.get(i));
                        continue;
                    }
                    List<String> timeList = timeLimitList.get(i).getTimes();
                    // Walking backwards keeps the remaining indices valid after a removal. For
                    // example, [placeholder, "10:00"] removes index 0 and leaves ["10:00"].
                    for (int j = timeList.size() - 1; j >= 0; j--) {
                        if (timeList.get(j).equals("请选择时间")) {
                            timeList.remove(j);
                        }
                    }
                }
                LogUtil.logError("timeLimits=" + timeLimits);
                Intent data = new Intent();
                data.putParcelableArrayListExtra("timeLimitList", timeLimits);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }
    }
}
