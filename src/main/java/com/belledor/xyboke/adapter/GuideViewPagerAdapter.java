/*
 * Pages through a list of views that the caller builds, shown in a ViewPager. instantiateItem adds
 * the view for a position to the container and returns that view as the page key, and destroyItem
 * removes it again. isViewFromObject can therefore match by identity. Both methods cast the
 * container to ViewPager, so this adapter works only with one.
 */
package com.belledor.xyboke.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {

    /**
     * Stored as given, not copied. getCount treats null as no pages.
     */
    public List<View> views;


    //构造函数
    public GuideViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    //销毁position位置的界面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)  {
        ((ViewPager) container).removeView(views.get(position));
    }

    //获得当前界面数
    @Override
    public int getCount()
    {
        if (views != null){
            return views.size();
        }
        return 0;
    }

    //初始化position位置的界面
    @Override
    public Object instantiateItem(ViewGroup container, int position)  {
        ((ViewPager) container).addView(views.get(position), 0);
        // Returning the view itself as the key is what lets isViewFromObject compare by identity.
        return views.get(position);
    }

    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return (view == (View)object);
    }

}
