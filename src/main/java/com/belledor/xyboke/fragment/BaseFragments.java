/*
 * Base for fragments that load their data lazily, only once the page is first visible to the user.
 * onCreate reads the stored user from "private.txt" and resets the visibility flags. onViewCreated
 * and setUserVisibleHint then call lazyLoad at most once per reset and report changes through
 * onVisibilityChanged, which subclasses override. Whichever of the two runs last after the view
 * exists does the first load, because setUserVisibleHint does nothing while rootView is null.
 * onResume replaces uid, token and inviteCode with BaseActivity's static values.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.activity.BaseActivity;

import java.util.Map;

public abstract class BaseFragments extends Fragment {
    public static final String TAG=BaseFragment.class.getSimpleName();
    /**
     * 是否第一次可見
     */
    public boolean isFirstVisible;
    /**
     * 當前Fragment是否可見
     */
    public boolean isFragmentVisible;
    /**
     * 是否重用View
     */
    public boolean isReuseView = false;
    /**
     * Fragment的Root View
     */
    public View rootView;
    public Context context;
    public String uid;
    public String token;
    public String inviteCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocalUser();
        context=getContext();
        resetState();
    }

    /**
     * A null map or any exception leaves uid, token and inviteCode as they were; the exception is
     * only logged.
     */
    public void loadLocalUser(){
        //获取用户id
        try {
            Map<String,String> keyMap=CommonUtils.readUserInfo(getContext(),"private.txt");
            if(keyMap!=null){
                this.uid=keyMap.get("uid");
                this.token=keyMap.get("token");
                this.inviteCode=keyMap.get("inviteCode");
            }
            LogUtil.logError("uidString="+uid+";inviteCodeString="+inviteCode);
        } catch (Exception e) {
            LogUtil.logInfo("GetValesTask="+e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
    }

    /**
     * 切換Fragment的時候須要reset該狀態
     */
    public final void resetState() {
        // isFirstVisible set to true lets the next visible view trigger lazyLoad again, rootView
        // set to null lets onViewCreated capture a new view, and isReuseView set to true makes
        // onViewCreated hand the captured view to super.
        isFirstVisible=true;
        isFragmentVisible=false;
        rootView=null;
        isReuseView=true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.uid=BaseActivity.uid;
        this.token=BaseActivity.token;
        this.inviteCode=BaseActivity.inviteCode;
    }

    /**
     * 該方法只用於reuseView模式
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only the first view after resetState is captured; if the hint is already visible here,
        // the load runs now, because setUserVisibleHint returned early before the view existed.
        if(rootView==null) {
            rootView=view;
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    lazyLoad();
                    isFirstVisible = false;
                }
                onVisibilityChanged(true);
                isFragmentVisible = true;
            }
        }
        //是否重用view
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    public void lazyLoad(){
        //在这个方法里面执行数据加载
    }

    public void onVisibilityChanged(boolean isVisible){
        //可见状态改变时调用
    }

    /**
     * 當前Fragment 可見
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint is only recorded; onViewCreated reads it later through
        // getUserVisibleHint.
        if(rootView==null){
            return;
        }
        if(isFirstVisible &&isVisibleToUser){
            lazyLoad();
            isFirstVisible=false;
        }
        if(isVisibleToUser){
            onVisibilityChanged(true);
            isFragmentVisible=true;
            return;
        }
        // False is reported only on a visible-to-hidden change, so repeated hidden hints do not
        // fire onVisibilityChanged twice.
        if(isFragmentVisible){
            isFragmentVisible=false;
            onVisibilityChanged(false);
        }

    }
}
