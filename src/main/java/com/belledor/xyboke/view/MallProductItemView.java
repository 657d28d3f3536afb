/*
 * A RelativeLayout-based item view for mall products that can be created from code or from XML.
 * Every constructor calls init, which obtains a LayoutInflater from the view's context. The view
 * is also a click listener and takes a MallHomeItemBean through setData.
 */
package com.belledor.xyboke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.belledor.xyboke.bean.MallHomeItemBean;

public class MallProductItemView extends RelativeLayout implements View.OnClickListener {

    public MallProductItemView(Context context) {
        super(context);
        init();
    }

    public MallProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MallProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onClick(View v) {

    }

    public void setData(MallHomeItemBean homeItemBean){
    }
}
