/* Stand-in for Android-PickerView 3.x's TimePickerView (com.bigkoo.pickerview), which no registry here serves:
   a bottom picker with wheels for year, month, day, hour, minute and second (shown per setType), starting at the
   current time; the day wheel follows the month. Submit reports the chosen Date to the OnTimeSelectListener. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2"};
        private boolean centerLabel = true;
        private int dividerColor = 0xFFD5D5D5;
        private int contentSize = 18;
        private int backgroundId = 0x60000000;
        private ViewGroup decorView;
        private Integer bgColor;
        private String cancelText = "\u53d6\u6d88";
        private String submitText = "\u786e\u5b9a";

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String labelYear, String labelMonth, String labelDay,
                                String labelHours, String labelMins, String labelSeconds) {
            this.labels = new String[]{labelYear, labelMonth, labelDay, labelHours, labelMins, labelSeconds};
            return this;
        }

        /** true: each label is shown once beside its wheel; false: it follows every value on the wheel. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** Wheel text size in sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /** Colour of the mask around the picker. */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        /** The view to show the picker in; null shows it in its own window. */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private static final int DAY = 2;

    private final OnTimeSelectListener mListener;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final String[] mLabels = new String[6];
    private final boolean mCenterLabel;

    private TimePickerView(Builder builder) {
        super(builder.context, builder.decorView, builder.backgroundId, "", builder.cancelText,
                builder.submitText, builder.dividerColor);
        mListener = builder.listener;
        if (builder.bgColor != null) {
            mPanel.setBackgroundColor(builder.bgColor);
        }
        mCenterLabel = builder.centerLabel;
        Calendar now = Calendar.getInstance();
        int[] start = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        int textColor = 0xFF2A2A2A;
        for (int i = 0; i < 6; i++) {
            String label = i < builder.labels.length && builder.labels[i] != null ? builder.labels[i] : "";
            mLabels[i] = label;
            boolean shown = builder.type != null && i < builder.type.length && builder.type[i];
            mWheels[i] = addWheel(textColor, builder.contentSize);
            mWheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown && mCenterLabel && !label.isEmpty()) {
                addLabel(label, textColor, builder.contentSize);
            }
            int max = i == DAY ? daysInMonth(start[0], start[1]) : MAX[i];
            fill(i, max, start[i]);
        }
        // The day wheel follows the year and month.
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int days = daysInMonth(value(0), value(1));
                fill(DAY, days, Math.min(value(DAY), days));
            }
        };
        mWheels[0].setOnValueChangedListener(monthChanged);
        mWheels[1].setOnValueChangedListener(monthChanged);
    }

    private void fill(int field, int max, int selected) {
        int min = MIN[field];
        String[] values = new String[max - min + 1];
        for (int v = min; v <= max; v++) {
            String text = field == 0 ? String.valueOf(v) : String.format(Locale.US, "%02d", v);
            values[v - min] = mCenterLabel ? text : text + mLabels[field];
        }
        setWheelValues(mWheels[field], values, selected - min);
    }

    private int value(int field) {
        return MIN[field] + mWheels[field].getValue();
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (mListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        mListener.onTimeSelect(c.getTime(), submitButton);
    }
}
