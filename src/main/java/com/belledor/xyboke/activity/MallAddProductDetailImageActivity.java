/*
 * Screen for picking one product detail image and returning its local path to the caller. The add
 * row hides the preview and launches the image picker with request code 256. onActivityResult then
 * resolves the picked file's real path, stores it, and shows it in detailImage. The confirm text
 * returns that path as the "detailList" extra with RESULT_OK, and it does nothing while no image
 * has been picked.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.MediaPickLauncher;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallDetailImageItemAdapter;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MallAddProductDetailImageActivity extends BaseActivity {

    @BindView(R.id.affirmText)
    public TextView affirmText;
    @BindView(R.id.topbar)
    public Toolbar topbar;
    @BindView(R.id.content_container)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.addLayout)
    public LinearLayout addLayout;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.detailImage)
    public ImageView detailImage;
    @BindView(R.id.view)
    public View view;


    public MallDetailImageItemAdapter mallDetailImageItemAdapter;
    /**
     * onActivityResult sets this to the last picked image's resolved path, and an empty or null
     * value blocks the confirm action.
     */
    public String imagelocalPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_detail_layout);
        ButterKnife.bind(this);

        // The navigation arrow closes the screen without setting a result.
        topbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Spacer sizing and list setup come after ButterKnife.bind because both of them use bound
        // views.
        adjustViewHeight();
        initRecyclerView();
    }


    @OnClick({R.id.addLayout, R.id.affirmText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addLayout:
                // The preview stays hidden until a new pick comes back and shows it again.
                detailImage.setVisibility(View.GONE);
                // 256 is the request code that onActivityResult matches.
                MediaPickLauncher.startSingleImagePicker(this, 256);
                break;
            case R.id.affirmText:
                // With no picked path, the tap is ignored and the screen stays open.
                if (TextUtils.isEmpty(imagelocalPath)) {
                    return;
                }
                Intent intent = new Intent();
                // The path goes back to the caller as a single string under "detailList".
                intent.putExtra("detailList", imagelocalPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    public final void initRecyclerView() {
        mallDetailImageItemAdapter = new MallDetailImageItemAdapter();
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        contentRecyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that changes to its items do not alter its own
        // size, which lets it skip relayout.
        contentRecyclerView.setHasFixedSize(true);
        // getDimension returns pixels as a float, and the cast truncates that value to an int
        // margin for the divider.
        int margin_1 = (int) context.getResources().getDimension(R.dimen.y3);
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(context, 1,
                margin_1, context.getResources().getColor(R.color.color_order_buttom_values)));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(mallDetailImageItemAdapter);

        mallDetailImageItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete:
                        break;
                }
            }
        });
    }

    public final void adjustViewHeight() {
        // Pad the top spacer view by the status bar height
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored, which leaves the earlier state as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 256: {
                if (resultCode == RESULT_OK) {
                    //noinspection unchecked
                    List<ImageFile> picList = data.getParcelableArrayListExtra("ResultPickImage");
                    List<String> mCompressPathList = new ArrayList<>();
                    // Each picked file overwrites imagelocalPath and the preview, so when several
                    // files are returned the last one is kept.
                    for (ImageFile imageFile : picList) {
                        // The picker's path is resolved through FileUtils before the image is
                        // loaded and later returned.
                        imagelocalPath = FileUtils.getRealPath(imageFile.getPath());
                        mCompressPathList.add(imagelocalPath);
                        detailImage.setVisibility(View.VISIBLE);
                        ImageLoader2.displayFile(context, new File(imagelocalPath), detailImage);
                    }
                }
            }
            break;
        }
    }
}
