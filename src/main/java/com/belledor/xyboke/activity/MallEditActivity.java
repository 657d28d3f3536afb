/*
 * Shows one text field under a title taken from the launching intent's "title" extra, and hands
 * the trimmed text back to the caller under "inputValues" when saveText is tapped. The back arrow
 * closes the screen without setting a result.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CommonUtils;

import com.belledor.xyboke.R;

/**
 * 通用标题编辑界面
 */
public class MallEditActivity extends BaseActivity {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.saveText)
    public TextView saveText;
    @BindView(R.id.topbar)
    public Toolbar topbar;
    @BindView(R.id.editText)
    public EditText editText;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.view)
    public View view;

    public String titleString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_edit_layout);
        // Binding must follow setContentView, since the views are looked up in the content that
        // was just set.
        ButterKnife.bind(this);

        // Sizes the spacer view to the status bar height so the toolbar sits below the status bar.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);

        topbar.setNavigationIcon(R.mipmap.back);
        topbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleString = getIntent().getStringExtra("title");
        title.setText(titleString);
    }

    @OnClick(R.id.saveText)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveText:
                String inputValue = editText.getText().toString().trim();
                // Whitespace-only input trims to empty, so no result is set and the caller gets
                // the default cancelled result; "  abc " comes back as "abc".
                if (!TextUtils.isEmpty(inputValue)) {
                    Intent intent = new Intent();
                    intent.putExtra("inputValues", inputValue);
                    setResult(RESULT_OK, intent);
                }
                break;
        }
        // Runs for any clicked id, after the switch, so every click closes the screen whether or
        // not a result was set.
        finish();
    }
}
