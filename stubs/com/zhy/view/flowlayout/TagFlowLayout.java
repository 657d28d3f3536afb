/* Stand-in for hongyang's TagFlowLayout (com.zhy.view.flowlayout), which no registry here serves:
   a FlowLayout filled from a TagAdapter; a tap toggles the tag's selection (up to maxSelectCount, -1 = no limit;
   with a limit of 1 a tap moves the selection), reports the selected positions and the tapped tag. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;
    private final TagAdapter.OnDataChangedListener mDataChangedListener = new TagAdapter.OnDataChangedListener() {
        @Override
        public void onChanged() {
            // The adapter's selected list changed: rebuild with the new preselection.
            mSelectedView.clear();
            changeAdapter();
        }
    };

    public TagFlowLayout(Context context, AttributeSet attrs) {
        // The attributes are passed on only to FlowLayout, so the selection limit always starts at
        // -1 here; hongyang's TagFlowLayout reads it from a max_select XML attribute.
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(mDataChangedListener);
        mSelectedView.clear();
        changeAdapter();
    }

    public void setMaxSelectCount(int count) {
        // Only the extra selections are dropped here, and those tags are unchecked; hongyang's
        // TagFlowLayout instead clears the whole selection when it already holds more than the new
        // limit.
        if (count >= 0 && mSelectedView.size() > count) {
            // Drop the extra selections so the new limit holds.
            Iterator<Integer> it = mSelectedView.iterator();
            while (it.hasNext() && mSelectedView.size() > count) {
                setChildChecked(it.next(), false);
                it.remove();
            }
        }
        mSelectedMax = count;
    }

    @SuppressWarnings("unchecked")
    private <T> void changeAdapter() {
        removeAllViews();
        TagAdapter<T> adapter = (TagAdapter<T>) mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            T item = adapter.getItem(i);
            View tagView = adapter.getView(this, i, item);
            TagView frame = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            tagView.setClickable(false);
            // The frame takes the tag's margins; the tag fills the frame.
            ViewGroup.LayoutParams tagLp = tagView.getLayoutParams();
            MarginLayoutParams frameLp;
            if (tagLp instanceof MarginLayoutParams) {
                frameLp = new MarginLayoutParams((MarginLayoutParams) tagLp);
            } else if (tagLp != null) {
                frameLp = new MarginLayoutParams(tagLp);
            } else {
                frameLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            frame.addView(tagView, new android.widget.FrameLayout.LayoutParams(
                    frameLp.width == LayoutParams.MATCH_PARENT ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                    frameLp.height == LayoutParams.MATCH_PARENT ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
            addView(frame, frameLp);
            if (preChecked.contains(i) || adapter.setSelected(i, item)) {
                if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
                    mSelectedView.add(i);
                    frame.setChecked(true);
                }
            }
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped((TagView) v, position);
                }
            });
        }
    }

    private void onTagTapped(TagView frame, int position) {
        boolean changed = false;
        if (frame.isChecked()) {
            frame.setChecked(false);
            mSelectedView.remove(position);
            changed = true;
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            Integer old = mSelectedView.iterator().next();
            setChildChecked(old, false);
            mSelectedView.clear();
            frame.setChecked(true);
            mSelectedView.add(position);
            changed = true;
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            frame.setChecked(true);
            mSelectedView.add(position);
            changed = true;
        }
        if (changed && mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(frame.getTagView(), position, this);
        }
    }

    private void setChildChecked(int position, boolean checked) {
        View child = getChildAt(position);
        if (child instanceof TagView) {
            ((TagView) child).setChecked(checked);
        }
    }
}
