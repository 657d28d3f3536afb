/* Stand-in for Android-PickerView 3.x's OptionsPickerView (com.bigkoo.pickerview), which no registry here serves:
   a bottom picker with one to three linked wheels (the second follows the first, the third the second).
   Submit reports the three chosen indexes (0 for a missing level) to the OnOptionsSelectListener. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private Integer submitColor;
        private Integer cancelColor;
        private String cancelText = "\u53d6\u6d88";
        private String submitText = "\u786e\u5b9a";
        private int dividerColor = 0xFFD5D5D5;
        private int textColorCenter = 0xFF2A2A2A;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /** Wheel text size in sp. */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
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

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final OnOptionsSelectListener mListener;
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private List<?> mOptions1 = java.util.Collections.emptyList();
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    private OptionsPickerView(Builder builder) {
        super(builder.context, null, 0x60000000, builder.title, builder.cancelText, builder.submitText,
                builder.dividerColor);
        mListener = builder.listener;
        if (builder.submitColor != null) {
            mSubmitView.setTextColor(builder.submitColor);
        }
        if (builder.cancelColor != null) {
            mCancelView.setTextColor(builder.cancelColor);
        }
        mWheel1 = addWheel(builder.textColorCenter, builder.contentTextSize);
        mWheel2 = addWheel(builder.textColorCenter, builder.contentTextSize);
        mWheel3 = addWheel(builder.textColorCenter, builder.contentTextSize);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel2(0);
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel3(0);
            }
        });
        setPicker(null);
    }

    /** A single wheel. */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** Linked wheels: options2Items.get(i) belongs to option i, options3Items.get(i).get(j) to option (i, j). */
    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        mOptions1 = options1Items != null ? options1Items : java.util.Collections.emptyList();
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        setWheelValues(mWheel1, texts(mOptions1), 0);
        mWheel2.setVisibility(mOptions2 != null ? View.VISIBLE : View.GONE);
        mWheel3.setVisibility(mOptions3 != null ? View.VISIBLE : View.GONE);
        fillWheel2(0);
    }

    private void fillWheel2(int selected) {
        if (mOptions2 != null) {
            setWheelValues(mWheel2, texts(item(mOptions2, mWheel1.getValue())), selected);
        }
        fillWheel3(0);
    }

    private void fillWheel3(int selected) {
        if (mOptions3 != null) {
            List<?> level2 = item(mOptions3, mWheel1.getValue());
            setWheelValues(mWheel3, texts(level2 != null ? item(level2, mWheel2.getValue()) : null), selected);
        }
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (mListener == null) {
            return;
        }
        int options1 = mOptions1.isEmpty() ? 0 : mWheel1.getValue();
        int options2 = mOptions2 != null ? mWheel2.getValue() : 0;
        int options3 = mOptions3 != null ? mWheel3.getValue() : 0;
        mListener.onOptionsSelect(options1, options2, options3, submitButton);
    }

    private static List<?> item(List<?> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        Object value = list.get(index);
        return value instanceof List ? (List<?>) value : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
            texts[i] = text != null ? text : "";
        }
        return texts;
    }
}
