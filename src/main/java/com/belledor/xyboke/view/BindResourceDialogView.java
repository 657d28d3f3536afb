/*
 * Shows a guide dialog suggesting the user bind resources. Its only action is the close image,
 * which opens HomeActivity with "index" set to 4 and then finishes this dialog.
 */
package com.belledor.xyboke.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.HomeActivity;

/**
 * des 绑定资源引导提示Dialog
 */
public class BindResourceDialogView extends Activity {

    public Context mContext;
    public Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        super.onCreate(savedInstanceState);
        /* 去除 actionBar(操作栏)*/
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_bind_resource_tips_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.close_ImageView)
    public void onViewClicked() {
        // mContext is set in onCreate, which runs before any click can arrive.
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.putExtra("index", 4);
        startActivity(intent);
        finish();
    }
}
