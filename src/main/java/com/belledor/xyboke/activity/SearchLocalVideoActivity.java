/*
 * Lets the user pick one local .mp4 video and hands it back to the calling activity as a result.
 * onCreate binds the views and builds a three-column grid with a single-select click listener. It
 * then starts LoadLocalVideosTask, which scans external storage on a background thread into
 * videoInfos. On the main thread the task either passes the list to the adapter or shows the empty
 * state. Taps keep at most one item selected and remember the last tapped one in videoInfo. Either
 * top-bar button or Back returns that VideoInfo under the "videoInfo" extra with RESULT_OK, but
 * only while it is still selected.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.VideoItemAdapter;
import com.belledor.xyboke.bean.VideoInfo;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地影视
 */
public class SearchLocalVideoActivity extends BaseActivity implements TopBarView.TopBarClickListener {

    @BindView(R.id.topbar)
    TopBarView topbar;
    private Unbinder unbinder;

    @BindView(R.id.video_RecyclerView)
    RecyclerView videoRecyclerView;

    /**
     * Last tapped item. It may have been deselected since the tap, so every exit path checks
     * isSelect before returning it.
     */
    private VideoInfo videoInfo;
    /**
     * Filled by the background scan and read on the main thread only after onPostExecute, which
     * also passes it to the adapter.
     */
    private List<VideoInfo> videoInfos = new ArrayList<VideoInfo>();

    private VideoItemAdapter videoItemAdapter;
    private GridLayoutManager mGridLayoutManager;
    @BindView(R.id.mViewSwitcher)
    ViewSwitcher mViewSwitcher;
    @BindView(R.id.mLoadView)
    LoadingView mLoadView;

    private Context mContext;


    /**
     * Scans storage off the main thread, then switches the visible view on the main thread when
     * the scan is done.
     */
    private class LoadLocalVideosTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected Integer doInBackground(Void... params) {
            scanDirectory(videoInfos, Environment.getExternalStorageDirectory());
            LogUtil.logError("doInBackground finish");

            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // onDestroy's unbind nulls these fields, so a scan that finishes after the activity is
            // gone changes nothing.
            if (mViewSwitcher == null || mLoadView == null) {
                return;
            }
            // Child 1 of the ViewSwitcher holds the list. With no videos found, the loading view
            // stays shown in its empty state.
            if (videoInfos.size() > 0) {
                videoItemAdapter.setItemArrayList(videoInfos);

                mViewSwitcher.setDisplayedChild(1); // 显示内容

            } else {
                mLoadView.updateState(LoadingView.State.empty);
            }
        }

    }

    // Collects .mp4 files recursively; directories are only descended into when their name has no dot
    private void scanDirectory(List<VideoInfo> videoInfos, File file) {
        // All collecting happens as a side effect inside the filter callback, which also recurses
        // into subdirectories.
        file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String fName = file.getName();
                // The suffix starts at the first dot. "clip.mp4" gives ".mp4" and is kept,
                // "clip.old.mp4" gives ".old.mp4" and is skipped, and ".MP4" matches because case
                // is ignored.
                int idx = fName.indexOf('.');
                if (idx != -1) {
                    String suffix = fName.substring(idx);
                    if (suffix.equalsIgnoreCase(".mp4")) {
                        VideoInfo videoInfo = new VideoInfo();
                        videoInfo.setDisplayName(file.getName());
                        videoInfo.setFilePath(file.getAbsolutePath());
                        videoInfo.setFileSize(FileUtils.getFileSize(file.getAbsolutePath(), 3));
                        videoInfos.add(videoInfo);

                        return true;
                    } else {
                        return false;
                    }
                } else {
                    // A dot-free name that is a plain file is neither collected nor descended
                    // into.
                    if (file.isDirectory()) {
                        scanDirectory(videoInfos, file);
                    }
                    return false;
                }
            }
        });
    }


    @Override
    public void onLeftClick() {

        // A result is set only if the last tapped item is still selected. Otherwise finish runs
        // with no result set.
        if (videoInfo != null) {
            if (videoInfo.isSelect()) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoInfo", videoInfo);
                LogUtil.logError("videoInfo=" + videoInfo.getFilePath());

                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            }

        }
        finish();

    }

    @Override
    public void onRightClick() {

        // Same exit rule as the left button.
        if (videoInfo != null) {
            if (videoInfo.isSelect()) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoInfo", videoInfo);
                LogUtil.logError("videoInfo=" + videoInfo.getFilePath());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            }

        }
        finish();

    }


    /**
     * Must run after ButterKnife.bind and after mContext is assigned, since it uses both. It
     * creates videoItemAdapter, which onPostExecute later fills.
     */
    public void setupRecyclerView() {

        videoItemAdapter = new VideoItemAdapter(mContext);
        mGridLayoutManager = new GridLayoutManager(mContext, 3);
        videoRecyclerView.setLayoutManager(mGridLayoutManager);
        videoRecyclerView.setHasFixedSize(true);
        videoRecyclerView.addItemDecoration(new RecyclerViewDivider(
                mContext,
                0,
                (int) mContext.getResources().getDimension(R.dimen.y30),
                mContext.getResources().getColor(R.color.color_order_buttom_values)));
        videoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        videoRecyclerView.setAdapter(videoItemAdapter);

        videoItemAdapter.setItemClickListener(new VideoItemAdapter.ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                //单选模式
                if (videoInfos.get(position).isSelect()) {
                    videoInfos.get(position).setSelect(false);
                } else {
                    videoInfos.get(position).setSelect(true);
                }
                for (int i = 0; i < videoInfos.size(); i++) {
                    if (i != position) {
                        videoInfos.get(i).setSelect(false);
                    }
                }
                // The whole list is passed back to the adapter so the changed selection marks are
                // redrawn.
                videoItemAdapter.setItemArrayList(videoInfos);
                videoInfo = videoInfos.get(position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_search_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;

        topbar.setClickListener(this);
        setupRecyclerView();
        // Started after setupRecyclerView so the adapter exists by the time onPostExecute uses it.
        new LoadLocalVideosTask().execute();
        CommonUtils.showLongToast(mContext, getString(R.string.search_all_videos));

    }

    @Override
    protected void onDestroy() {
            // Unbinding nulls the view fields, which is the condition onPostExecute tests before
            // touching the views.
            unbinder.unbind();
            super.onDestroy();
        }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back uses the same rule as the top-bar buttons: a result is returned only while
                // the item is still selected.
                if (videoInfo != null) {
                    if (videoInfo.isSelect()) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoInfo", videoInfo);
                        LogUtil.logError("videoInfo=" + videoInfo.getFilePath());
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                    }
                }
                finish();
                break;
        }

        // After finish, the key event still goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
