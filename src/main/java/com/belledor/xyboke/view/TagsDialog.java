/*
 * An activity shown as a dialog that displays a list of strings as a tag cloud. onCreate sets the
 * window animation and background before super.onCreate, removes the title, sets the layout and
 * binds tagCloud. It then passes the "listString" intent extra to a ColorTextAdapter for the
 * cloud.
 */
package com.belledor.xyboke.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.adapter.ColorTextAdapter;

import com.belledor.xyboke.R;
import com.moxun.tagcloudlib.view.TagCloudView;

import java.util.List;

public class TagsDialog extends Activity {
    @BindView(R.id.tag_cloud)
    public TagCloudView tagCloud;
    public List<String> list;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects feature requests after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tag_layout);
        ButterKnife.bind(this);
        // Null when the intent has no "listString" extra; it is passed to the adapter as it is.
        list = getIntent().getStringArrayListExtra("listString");
        ColorTextAdapter colorTextAdapter = new ColorTextAdapter(list);
        tagCloud.setAdapter(colorTextAdapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
