/*
 * Keeps one checked button across a RadioGroup's direct RadioButtons and the RadioButtons nested
 * in its other children. Direct buttons stay under RadioGroup's own checking, which this class
 * observes through the listener that initView installs. Nested buttons are found by addView
 * through collectNested and watched by nestedTracker. Whichever side gets a new check clears the
 * other, with protectFromCheckedChange raised so that only the final state reaches the outside
 * listener.
 */
package com.belledor.xyboke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RadioGroup whose buttons may also sit inside child layouts, for example the amount buttons laid
 * out in rows. All buttons, direct or nested, stay mutually exclusive, and the listener from
 * setOnCheckedChangeListener hears about every change, with View.NO_ID once none is checked.
 * Nested buttons are found when their row is added, so rows must hold their buttons by then, as
 * inflated layouts do.
 */
public class ExchangeRadioGroup extends RadioGroup {

    /**
     * The caller's listener. initView takes RadioGroup's own listener slot, so
     * setOnCheckedChangeListener stores the caller's listener here instead.
     */
    public OnCheckedChangeListener listener;
    /**
     * Nested buttons in the order collectNested met them. Nothing removes entries, so
     * uncheckNested always reaches every button found.
     */
    public List<RadioButton> nestedButtons = new ArrayList<>();
    /**
     * Id of the checked nested button, or View.NO_ID while any check is on a direct child.
     */
    public int nestedCheckedId = View.NO_ID;
    /**
     * Set while this class changes check states itself, so those changes are not reported again.
     */
    public boolean protectFromCheckedChange;

    public CompoundButton.OnCheckedChangeListener nestedTracker = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks, including those that uncheckNested causes, are ignored; only a button
            // becoming checked starts the exchange.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            protectFromCheckedChange = true;
            uncheckNested(buttonView);
            // Calling super skips this class's clearCheck and its View.NO_ID report, and
            // RadioGroup's listener sees the flag and stays quiet. Example: direct A is checked
            // and nested B is tapped; A and the other nested buttons go off, and the listener
            // hears B's id once.
            ExchangeRadioGroup.super.clearCheck();
            protectFromCheckedChange = false;
            nestedCheckedId = buttonView.getId();
            notifyListener(nestedCheckedId);
        }
    };

    public ExchangeRadioGroup(Context context) {
        super(context);
        initView();
    }

    public ExchangeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Direct children are tracked by RadioGroup itself; its listener is kept here to clear the
     * nested buttons and to pass the change on.
     */
    public final void initView() {
        super.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (protectFromCheckedChange) {
                    return;
                }
                // A new direct check drops any nested check. View.NO_ID is only passed on, because
                // RadioGroup clearing its own buttons says nothing about nested ones.
                if (checkedId != View.NO_ID) {
                    protectFromCheckedChange = true;
                    uncheckNested(null);
                    protectFromCheckedChange = false;
                    nestedCheckedId = View.NO_ID;
                }
                notifyListener(checkedId);
            }
        });
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (!(child instanceof RadioButton)) {
            collectNested(child);
        }
    }

    public final void collectNested(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            nestedButtons.add(button);
            // Replaces any checked-change listener the button already had.
            button.setOnCheckedChangeListener(nestedTracker);
            // A button checked in the layout becomes the group's check at once. If several are
            // checked, the last one scanned wins, since each call unchecks the others.
            if (button.isChecked()) {
                nestedTracker.onCheckedChanged(button, true);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectNested(group.getChildAt(i));
            }
        }
    }

    /**
     * With except null, every nested button goes off; direct children are untouched.
     */
    public final void uncheckNested(CompoundButton except) {
        for (RadioButton button : nestedButtons) {
            if (button != except) {
                button.setChecked(false);
            }
        }
    }

    public final void notifyListener(int checkedId) {
        if (listener != null) {
            listener.onCheckedChanged(this, checkedId);
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCheckedRadioButtonId() {
        return nestedCheckedId != View.NO_ID ? nestedCheckedId : super.getCheckedRadioButtonId();
    }

    /**
     * Unchecks every button and reports View.NO_ID once, if anything was checked.
     */
    @Override
    public void clearCheck() {
        // Read before anything is cleared, so a group with nothing checked stays silent.
        boolean hadChecked = getCheckedRadioButtonId() != View.NO_ID;
        protectFromCheckedChange = true;
        uncheckNested(null);
        super.clearCheck();
        protectFromCheckedChange = false;
        nestedCheckedId = View.NO_ID;
        if (hadChecked) {
            notifyListener(View.NO_ID);
        }
    }
}
