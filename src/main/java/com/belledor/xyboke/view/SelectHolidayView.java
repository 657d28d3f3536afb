/*
 * A bottom-pinned dialog fragment that lists eleven day options (any date, holidays, workdays,
 * weekend, then Monday to Sunday) and reports the tapped one to the host activity. onCreateDialog
 * builds a full-width window, onCreateView inflates the layout, binds the RecyclerView and fills
 * it, and onActivityCreated sets up the ways to dismiss. A tap fills the shared timeLimit and
 * dayLimit fields according to the row's position. It then passes them with the row label to the
 * activity through OnHolidaySelectedListener and dismisses.
 */
package com.belledor.xyboke.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallSelectHolidayItemAdapter;
import com.belledor.xyboke.bean.DayLimit;
import com.belledor.xyboke.bean.TimeLimit;

import java.util.ArrayList;
import java.util.List;

public class SelectHolidayView extends DialogFragment implements View.OnTouchListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public Unbinder unbinder;

    /**
     * Each object exists once per fragment, and every tap changes and passes these same two
     * objects, so flags from an earlier tap stay unless a later case overwrites them.
     */
    public TimeLimit timeLimit = new TimeLimit();
    public DayLimit dayLimit = new DayLimit();

    /**
     * This gates only the touch dismissal in onTouch; the back key path ignores it.
     */
    public boolean mCancelable = true;
    public MallSelectHolidayItemAdapter mallSelectHolidayItemAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        boolean shownByMe = getShowsDialog();
        // The show-dialog flag is cleared only while the superclass call runs and is then restored
        // to its prior value.
        setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(shownByMe);
        View view = getView();
        // AndroidX's DialogFragment has already made the view the dialog's content by now.
        if (view != null && view.getParent() == null) {
            getDialog().setContentView(view);
        }
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            getDialog().setOwnerActivity(activity);
        }
        // The dialog's own cancel handling is off, so dismissal goes only through the decor-view
        // touch listener and the key listener below.
        getDialog().setCancelable(false);
        getDialog().getWindow().getDecorView().setOnTouchListener(this);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            // 点击返回键可取消弹框显示
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK
                        && keyCode != KeyEvent.KEYCODE_ESCAPE) {
                } else {
                    // Back and Escape dismiss regardless of mCancelable and consume the event;
                    // every other key returns false so normal handling continues.
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // On recreation, the dialog's saved state is read from the fragment bundle under this key;
        // on a first launch the bundle is null and nothing is restored.
        if (savedInstanceState != null) {
            Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
            if (dialogState != null) {
                getDialog().onRestoreInstanceState(dialogState);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(
                android.R.color.white);
        // 设置dialog显示位置
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow
                .getAttributes();
        // The window is pinned to the bottom edge at full width; the height is a dimension
        // resource in pixels, and the int cast drops any fraction.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) getActivity().getResources().getDimension(R.dimen.y750);
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_select_holiday_layout, container, false);
        // Binding fills recyclerView, so it must run before setupRecyclerView, which uses that
        // field.
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the bind in onCreateView, once per created view, and leaves recyclerView
        // null afterwards.
        unbinder.unbind();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 弹出对话框后，外部可点击区域可取消对话框显示
        if (mCancelable && getDialog().isShowing()) {
            dismiss();
            return true;
        } else {
            return false;
        }
    }

    public final void setupRecyclerView() {
        // Order matters: the click switch keys on list position, so index 0 is any date, 1
        // holidays, 2 workdays, 3 weekend and 4 to 10 Monday to Sunday. Inserting or moving a
        // label changes which type each row sends.
        List<String> holidayList = new ArrayList<>();
        holidayList.add("任意日期");
        holidayList.add("节假日");
        holidayList.add("工作日");
        holidayList.add("周末");
        holidayList.add("周一");
        holidayList.add("周二");
        holidayList.add("周三");
        holidayList.add("周四");
        holidayList.add("周五");
        holidayList.add("周六");
        holidayList.add("周日");
        mallSelectHolidayItemAdapter = new MallSelectHolidayItemAdapter();
        recyclerView.setAdapter(mallSelectHolidayItemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mallSelectHolidayItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The activity is cast on every tap, so a host that does not implement
                // OnHolidaySelectedListener throws ClassCastException here.
                OnHolidaySelectedListener onHolidaySelectedListener = (OnHolidaySelectedListener) getActivity();
                switch (position){
                    case 0:
                        // Cases 0 to 3 set the type and all three dayLimit flags: any date turns
                        // holiday, daily and weekend all on, while holidays, workdays and weekend
                        // each turn exactly one on.
                        timeLimit.setType("DURATION");
                        dayLimit.setHoliday(true);
                        dayLimit.setDaily(true);
                        dayLimit.setWeekend(true);
                        onHolidaySelectedListener.onHolidaySelected(timeLimit,dayLimit,mallSelectHolidayItemAdapter.getItem(position));
                        SelectHolidayView.this.dismiss();
                        break;
                    case 1:
                        timeLimit.setType("HOLIDAY");
                        dayLimit.setHoliday(true);
                        dayLimit.setWeekend(false);
                        dayLimit.setDaily(false);
                        onHolidaySelectedListener.onHolidaySelected(timeLimit,dayLimit,mallSelectHolidayItemAdapter.getItem(position));
                        SelectHolidayView.this.dismiss();
                        break;
                    case 2:
                        timeLimit.setType("DAILY");
                        dayLimit.setDaily(true);
                        dayLimit.setHoliday(false);
                        dayLimit.setWeekend(false);
                        onHolidaySelectedListener.onHolidaySelected(timeLimit,dayLimit,mallSelectHolidayItemAdapter.getItem(position));
                        SelectHolidayView.this.dismiss();
                        break;
                    case 3:
                        timeLimit.setType("WEEKEND");
                        dayLimit.setDaily(false);
                        dayLimit.setHoliday(false);
                        dayLimit.setWeekend(true);
                        onHolidaySelectedListener.onHolidaySelected(timeLimit,dayLimit,mallSelectHolidayItemAdapter.getItem(position));
                        SelectHolidayView.this.dismiss();
                        break;
                    case 4:
                        // Cases 4 to 10 set only the weekday type, so dayLimit keeps whatever an
                        // earlier case in this fragment instance set, or a fresh DayLimit's
                        // values; tapping weekend and later Wednesday sends WEDNESDAY with weekend
                        // true.
                        timeLimit.setType("MONDAY");
                        onHolidaySelectedListener.onHolidaySelected(timeLimit,dayLimit,mallSelectHolidayItemAdapter.getItem(position));
                        SelectHolidayView.this.dismiss();
                        break;
                    case 5:
                        timeLimit.setType("TUESDAY");
                        onHolidaySelectedListener.onHolidaySelected(timeLimit,dayLimit,mallSelectHolidayItemAdapter.getItem(position));
                        SelectHolidayView.this.dismiss();
                        break;
                    case 6:
                        timeLimit.setType("WEDNESDAY");
                        onHolidaySelectedListener.onHolidaySelected(timeLimit,dayLimit,mallSelectHolidayItemAdapter.getItem(position));
                        SelectHolidayView.this.dismiss();
                        break;
                    case 7:
                        timeLimit.setType("THURSDAY");
                        onHolidaySelectedListener.onHolidaySelected(timeLimit,dayLimit,mallSelectHolidayItemAdapter.getItem(position));
                        SelectHolidayView.this.dismiss();
                        break;
                    case 8:
                        timeLimit.setType("FRIDAY");
                        onHolidaySelectedListener.onHolidaySelected(timeLimit,dayLimit,mallSelectHolidayItemAdapter.getItem(position));
                        SelectHolidayView.this.dismiss();
                        break;
                    case 9:
                        timeLimit.setType("SATURDAY");
                        onHolidaySelectedListener.onHolidaySelected(timeLimit,dayLimit,mallSelectHolidayItemAdapter.getItem(position));
                        SelectHolidayView.this.dismiss();
                        break;
                    case 10:
                        timeLimit.setType("SUNDAY");
                        onHolidaySelectedListener.onHolidaySelected(timeLimit,dayLimit,mallSelectHolidayItemAdapter.getItem(position));
                        SelectHolidayView.this.dismiss();
                        break;
                    default:
                        // This is reached only if the list grows past eleven rows, and it passes
                        // both objects on as the last tap left them.
                        onHolidaySelectedListener.onHolidaySelected(timeLimit,dayLimit,mallSelectHolidayItemAdapter.getItem(position));
                        SelectHolidayView.this.dismiss();
                        break;
                }
            }
        });

        mallSelectHolidayItemAdapter.setNewData(holidayList);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // The override does not call super, so the base fragment flag is untouched and the value
        // reaches only onTouch.
        mCancelable = cancelable;
    }

    public interface OnHolidaySelectedListener{
        /**
         * holiday is the tapped row's label; for example, position 6 sends "周三" with timeLimit
         * type WEDNESDAY.
         */
        void onHolidaySelected(TimeLimit timeLimit, DayLimit daysLimit, String holiday);
    }
}
