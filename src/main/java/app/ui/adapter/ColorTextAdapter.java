/*
 * Supplies a list of strings to a tag-cloud view from the tagcloudlib library. Each tag is a new
 * centered, white TextView, and theme colour changes paint that view's background.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.LogUtil;

import com.moxun.tagcloudlib.view.TagsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ColorTextAdapter extends TagsAdapter {

    /**
     * The empty default is replaced by the constructor's list, kept by reference, so getCount
     * follows that list's size.
     */
    List<String> dataSet = new ArrayList<>();

    public ColorTextAdapter(List<String> list) {
        this.dataSet = list;
    }

    @Override
    public int getPopularity(int position) {
        // Popularity cycles from 0 to 6 with position; for example, position 9 gives 2 and
        // position 14 gives 0.
        return position % 7;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        LogUtil.logError("position=" + position);
        // No recycling: a new TextView is built on each call.
        TextView textView = new TextView(context);
        textView.setText(dataSet.get(position));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        return textView;
    }

    // Uses the given color value as the view's background.
    @Override
    public void onThemeColorChanged(View convertView, int backgroundCode) {
        convertView.setBackgroundColor(backgroundCode);
    }

}
