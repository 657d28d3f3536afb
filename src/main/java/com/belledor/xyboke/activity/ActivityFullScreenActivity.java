/*
 * Shows one image full screen, picked by the integer "type" extra of the launching intent. Types 1
 * to 3 load fixed drawable resources through Glide; type 4 loads the URL from the "imageUrl"
 * extra. Views are bound with ButterKnife in onCreate and unbound in onDestroy.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import com.belledor.xyboke.R;

/**
 * 全屏图片展示Activity页面
 */

public class ActivityFullScreenActivity extends BaseActivity {
    // 与ButterKnife绑定
    private Unbinder unbinder;

    @BindView(R.id.full_ImageView)
    ImageView fullImageView;

    //Context
    public Context mContext;
    //图片类型
    public int type;
    //图片url路径
    public String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageview_full_screen_layout);
        unbinder = ButterKnife.bind(this); // 绑定到该Activity
        mContext = this;

        Intent intent = getIntent();
        // A missing extra gives 0, and 0 or any code outside 1 to 4 matches no case, so the view
        // stays empty.
        type = intent.getIntExtra("type", 0);
        switch (type) {
            case 1: // 加载QQ二维码示例图
                Glide
                        .with(mContext)
                        .load(Integer.valueOf(R.mipmap.example_qq))
                        .into(fullImageView);
                break;
            case 2:// 加载微信二维码示例图
                Glide
                        .with(mContext)
                        .load(Integer.valueOf(R.mipmap.example_wechat))
                        .into(fullImageView);
                break;
            case 3: // 加载任务示例图
                Glide
                        .with(mContext)
                        .load(Integer.valueOf(R.mipmap.example_image))
                        .into(fullImageView);
                break;
            case 4: // 加载个人图片
                // The URL extra is read only for type 4; for the other types imageUrl stays null.
                imageUrl = intent.getStringExtra("imageUrl");
                Glide
                        .with(mContext)
                        .load(imageUrl)
                        .into(fullImageView);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Nulls fullImageView before the base class finishes destruction.
        unbinder.unbind(); // 解除绑定
        super.onDestroy();
    }
}
