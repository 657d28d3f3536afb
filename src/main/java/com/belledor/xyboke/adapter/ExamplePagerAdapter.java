/*
 * Pages through a list of strings in a ViewPager. Each page is a large, centered, black TextView
 * showing one string, and that string is also the page title. instantiateItem returns the TextView
 * itself as the page key. That is why isViewFromObject compares by identity and destroyItem can
 * remove the key directly.
 */
package com.belledor.xyboke.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {
    /**
     * Callers set this directly. getCount treats null as no pages, but the other methods read it
     * without a check.
     */
    public List<String> mDataList;

    @Override
    public int getCount() {
        return null == mDataList ? 0 : mDataList.size();
    }

    /**
     * Lets changes to mDataList take effect after notifyDataSetChanged. A page whose text is still
     * in the list moves to that text's index. A page whose text has gone gets POSITION_NONE, so
     * the pager drops it. With duplicate strings, indexOf returns the first match, so both pages
     * map to that first index.
     */
    @Override
    public int getItemPosition(Object object) {
        String pageText = ((TextView) object).getText().toString();
        int index = mDataList.indexOf(pageText);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setText(mDataList.get(position));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(35);

        container.addView(textView);
        return textView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
