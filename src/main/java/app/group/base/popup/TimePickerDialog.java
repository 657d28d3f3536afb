/*
 * Builds a Dialog from an inflated layout with four NumberPicker wheels, fills them from the range
 * text through setTimeRange, and reads them back through getTimeRange when OK is tapped. The
 * wheels are the only time state. The listener field may be null, in which case OK and cancel
 * still close the dialog but report nothing. The constructor must create all four pickers before
 * setTimeRange runs, since that method writes straight into them.
 */
package app.group.base.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.belledor.xyboke.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bottom dialog for picking a time-of-day range with four wheels: begin hour and minute, end hour
 * and minute. It opens on the range given as text such as "09:00 - 18:00" (text in another form
 * opens on 00:00 - 00:00). OK reports the range in that same form, e.g. "08:30 - 17:45"; Cancel,
 * Back or a tap outside reports onCancel. The end is not checked against the begin, so a range
 * past midnight can be picked.
 */
public class TimePickerDialog extends Dialog {

    /**
     * Groups 1 to 4 are begin hour, begin minute, end hour and end minute. Each accepts one or two
     * digits, and spaces are allowed around the dash and at both ends, so " 9:5-18:00 " matches as
     * 9, 5, 18 and 0. Values up to 99 pass here and are clamped later.
     */
    public static final Pattern RANGE = Pattern.compile("\\s*(\\d{1,2}):(\\d{1,2})\\s*-\\s*(\\d{1,2}):(\\d{1,2})\\s*");

    /**
     * initPicker gives the hour wheels the range 0..23 and the minute wheels 0..59.
     */
    public NumberPicker beginHourPicker;
    public NumberPicker beginMinutePicker;
    public NumberPicker endHourPicker;
    public NumberPicker endMinutePicker;
    /**
     * The click and cancel handlers read this field when they fire, so replacing it after
     * construction changes who gets told.
     */
    public OnTimeSelectListener listener;

    public TimePickerDialog(Context context, String timeRange, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
        // Must come before setContentView, because Android throws when a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root's own layout params are not applied; the window
        // size is set at the end of the constructor instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker_layout, null);
        setContentView(view);
        beginHourPicker = initPicker(view, R.id.begin_hour_Picker, 23);
        beginMinutePicker = initPicker(view, R.id.begin_minute_Picker, 59);
        endHourPicker = initPicker(view, R.id.end_hour_Picker, 23);
        endMinutePicker = initPicker(view, R.id.end_minute_Picker, 59);
        // Runs only after all four pickers exist. A null or unmatched text leaves all four wheels
        // at 0.
        setTimeRange(timeRange);

        view.findViewById(R.id.okBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire the OnCancelListener, so an OK tap reports onSelect
                // only; getTimeRange still reads the wheels after dismissal.
                dismiss();
                if (TimePickerDialog.this.listener != null) {
                    TimePickerDialog.this.listener.onSelect(getTimeRange());
                }
            }
        });
        view.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() closes the dialog and fires the OnCancelListener set below, so Cancel,
                // Back and outside taps share one path to onCancel.
                cancel();
            }
        });
        setCanceledOnTouchOutside(true);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (TimePickerDialog.this.listener != null) {
                    TimePickerDialog.this.listener.onCancel();
                }
            }
        });

        // The null check guards getWindow. Bottom gravity with full width lays the dialog across
        // the bottom edge of the screen.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Sets the range 0..max and a two-digit formatter, so 7 shows as "07". The layout must hold a
     * NumberPicker with this id; otherwise findViewById returns null and setMinValue throws.
     */
    public static NumberPicker initPicker(View parent, int id, int max) {
        NumberPicker picker = parent.findViewById(id);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Locale.US keeps ASCII digits, where some device locales would format with native
                // digits.
                return String.format(Locale.US, "%02d", value);
            }
        });
        return picker;
    }

    /**
     * Hours above 23 and minutes above 59 are clamped.
     */
    public final void setTimeRange(String timeRange) {
        // All four values start at 0, which is what the wheels show when the text is null or does
        // not match.
        int[] values = new int[4];
        // matches() requires the whole string to fit RANGE, so trailing text as in "09:00 - 18:00
        // x" falls back to zeros.
        Matcher matcher = timeRange == null ? null : RANGE.matcher(timeRange);
        if (matcher != null && matcher.matches()) {
            for (int i = 0; i < 4; i++) {
                // Each group is one or two digits, so parseInt cannot fail or overflow here; group
                // i + 1 fills values[i].
                values[i] = Integer.parseInt(matcher.group(i + 1));
            }
        }
        // Only the upper bound needs clamping, because the pattern admits no minus sign; "25:70 -
        // 08:00" shows 23, 59, 8 and 0.
        beginHourPicker.setValue(Math.min(values[0], 23));
        beginMinutePicker.setValue(Math.min(values[1], 59));
        endHourPicker.setValue(Math.min(values[2], 23));
        endMinutePicker.setValue(Math.min(values[3], 59));
    }

    public final String getTimeRange() {
        // Zero-pads every part, so wheels at 8, 5, 17 and 45 give "08:05 - 17:45", which RANGE
        // parses back to the same values.
        return String.format(Locale.US, "%02d:%02d - %02d:%02d", beginHourPicker.getValue(),
                beginMinutePicker.getValue(), endHourPicker.getValue(), endMinutePicker.getValue());
    }

    public interface OnTimeSelectListener {
        /** timeLimit is the picked range, e.g. "09:00 - 18:00". */
        void onSelect(String timeLimit);

        /**
         * Not called after OK, since OK closes with dismiss() rather than cancel().
         */
        void onCancel();
    }
}
