/* Stand-in for Android-PickerView 3.x's BasePickerView (com.bigkoo.pickerview.view), which no registry here serves:
   the shared frame of the pickers - a bottom panel with cancel / title / submit over a mask, holding a row of
   NumberPicker wheels between two divider lines. Shown over the given decor view, or in its own dialog window. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {

    private final Context mContext;
    private final ViewGroup mDecorView;
    private final FrameLayout mOverlay;
    private final LinearLayout mWheels;
    protected final LinearLayout mPanel;
    protected final TextView mCancelView;
    protected final TextView mSubmitView;
    private Dialog mDialog;
    private boolean mShowing;

    protected BasePickerView(Context context, ViewGroup decorView, int maskColor, String title,
                             String cancelText, String submitText, final int dividerColor) {
        mContext = context;
        mDecorView = decorView;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(15 * density);

        mOverlay = new FrameLayout(context);
        mOverlay.setBackgroundColor(maskColor);
        mOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        mPanel = panel;
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true); // taps on the panel must not reach the mask

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(0xFFF5F5F5);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = headerText(context, cancelText, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView titleView = headerText(context, title, pad);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        final TextView submit = headerText(context, submitText, pad);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(submit);
                dismiss();
            }
        });
        mCancelView = cancel;
        mSubmitView = submit;
        header.addView(cancel);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(submit);
        panel.addView(header);

        final Paint dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(Math.max(1f, density));
        FrameLayout wheelFrame = new FrameLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                // A NumberPicker shows three rows; mark the middle one.
                float third = getHeight() / 3f;
                canvas.drawLine(0, third, getWidth(), third, dividerPaint);
                canvas.drawLine(0, 2 * third, getWidth(), 2 * third, dividerPaint);
            }
        };
        wheelFrame.setWillNotDraw(false);
        mWheels = new LinearLayout(context);
        mWheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheels.setGravity(Gravity.CENTER);
        wheelFrame.addView(mWheels, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(wheelFrame, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mOverlay.addView(panel, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView headerText(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF057DFF);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Called with the submit button when the user confirms; the picker closes afterwards. */
    protected abstract void onSubmit(View submitButton);

    /** Adds a wheel to the row; weight shares the width between wheels. */
    protected NumberPicker addWheel(int textColor, int textSizeSp) {
        NumberPicker wheel = new NumberPicker(mContext);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    mContext.getResources().getDisplayMetrics()));
            wheel.setSelectionDividerHeight(0);
        }
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Adds a fixed text (such as a unit label) after the last wheel. */
    protected void addLabel(String text, int textColor, int textSizeSp) {
        TextView label = new TextView(mContext);
        label.setText(text);
        label.setTextColor(textColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        mWheels.addView(label, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows {@code values} on the wheel and selects {@code selected} (clamped). An empty list shows one blank row. */
    protected static void setWheelValues(NumberPicker wheel, String[] values, int selected) {
        if (values.length == 0) {
            values = new String[]{""};
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
    }

    public void show() {
        if (mShowing) {
            return;
        }
        mShowing = true;
        if (mDecorView != null) {
            mDecorView.addView(mOverlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            if (mDialog == null) {
                mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
                mDialog.setContentView(mOverlay, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(android.content.DialogInterface dialog) {
                        mShowing = false;
                    }
                });
            }
            mDialog.show();
        }
    }

    protected void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (mDecorView != null) {
            mDecorView.removeView(mOverlay);
        } else if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
