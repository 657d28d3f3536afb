/*
 * Screen for writing or editing an article tied to a zone and a store, then publishing it or
 * saving it as a draft. On creation it loads the store list. If the intent carries an article id,
 * it fetches that article through one of two presenters and fills the form; otherwise it starts
 * from an empty ArticleListBean. Publishing and drafting share one path: a confirm dialog sets
 * actionType, uploadResources compresses new local images and any picked video, and everything is
 * sent in one upload. onUploadResource then writes the returned keys into the bean before
 * publishArticle or saveArticleDraft sends it. filePaths backs the image grid and keeps an empty
 * placeholder entry that opens the picker.
 */
package com.belledor.xyboke.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import app.crowd.callback.ArticleCallback;
import app.crowd.callback.ArticleView;
import app.crowd.callback.MallStoreCallback;
import app.crowd.callback.UploadResourceCallback;
import app.presenter.ArticleDetailPresenter;
import app.presenter.ArticlePresenter;
import app.presenter.MallStoreListPresenter;
import app.presenter.UploadResourcePresenter;
import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.ImageSaver;
import app.util.MediaPickLauncher;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallArticleImageItemAdapter;
import com.belledor.xyboke.bean.ArticleDetailBean;
import com.belledor.xyboke.bean.ArticleListBean;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CommentListBean;
import com.belledor.xyboke.bean.ComplaintArticleBean;
import com.belledor.xyboke.bean.ImageBean;
import com.belledor.xyboke.bean.MallStoreData;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.SendCommentBean;
import com.belledor.xyboke.bean.TitleListBean;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.view.MarginDecoration2;
import com.belledor.xyboke.view.SelectZoneTypeView;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Each presenter reports back through one of these callback interfaces; showSentComment,
 * showComplaint, showComments and showArticleBind are left empty on this screen.
 */
public class MallPublicArticleActivity extends BaseActivity implements ArticleCallback, UploadResourceCallback, MallStoreCallback, SelectZoneTypeView.ZoneSelectionListener, ArticleView {

    @BindView(R.id.view)
    public View view;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.publicText)
    public TextView publicText;
    @BindView(R.id.draftText)
    public TextView draftText;
    @BindView(R.id.topbar)
    public Toolbar toolbar;
    @BindView(R.id.districtText)
    public TextView districtText;
    @BindView(R.id.selectSoreText)
    public TextView selectSoreText;
    @BindView(R.id.circleView)
    public View circleView;
    @BindView(R.id.titleEditText)
    public EditText titleEditText;
    @BindView(R.id.contentEditText)
    public EditText contentEditText;
    @BindView(R.id.resourceList)
    public RecyclerView resourceListView;

    /**
     * Grid capacity counted with the placeholder slot. Example: with 3 images plus the
     * placeholder, the picker is asked for 9 - 3 = 6; picking 6 gives 10 entries, and dropping the
     * last one (the placeholder) leaves 9 images and no add slot.
     */
    public int photoNumber = 9;
    /**
     * Backing list of the grid. It holds local paths and server URLs, with new picks at the front
     * and, while there is room, an ImageBean with an empty url as the add slot.
     */
    public List<ImageBean> filePaths = new ArrayList<>();
    /**
     * Images already on the server, from the loaded article or from earlier upload rounds; this
     * list is handed to the bean as its image list.
     */
    public List<ImageBean> uploadPaths = new ArrayList<>();
    /**
     * Local images chosen for the upload in progress; entry i is paired with item i of the upload
     * response.
     */
    public List<ImageBean> currentUploadPaths = new ArrayList<>();
    /**
     * Picked video paths; every compress call in this class uses only element 0.
     */
    public List<String> videoPaths = new ArrayList<>();
    public MallArticleImageItemAdapter articleImageItemAdapter;
    public UploadResourcePresenter uploadResourceManagerPresenter;
    /**
     * Upload progress dialog; the callbacks cancel it only if it is still showing.
     */
    public ProgressDialog pd;
    //保存为草稿0 发布1
    public int actionType = 0;
    public SelectZoneTypeView selectZoneTypeView;
    public MallStoreListPresenter mallStoreListPresenter;
    public List<TitleListBean.BodyBean> zoneTypeList = new ArrayList<>();
    public List<MallStoreBean> storeList = new ArrayList<>();
    /**
     * The article being edited. It gathers zone and store ids, uploaded media keys, title and text
     * before being sent. It stays null in edit mode until the detail response arrives, so the code
     * that writes to it first creates one if needed.
     */
    public ArticleListBean articleBean;
    public String articleID;
    public ArticlePresenter mallArticleManagerPresenter;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    /**
     * Compressed files of the current round, in upload order: images, then the video cover, then
     * the video. Its size is compared with the image count to know when all compressions have
     * finished.
     */
    public List<File> fileList = new ArrayList<>();
    @BindView(R.id.videoLayout)
    public LinearLayout videoLayout;
    @BindView(R.id.delete_video_imageView)
    public ImageView deleteImage;
    public boolean isArticleDetail;
    public ArticleDetailPresenter articleDetailsPresenter;
    @BindView(R.id.detail_player)
    public JzvdStd detailPlayer;
    /**
     * True while the current round includes the video; onUploadResource then reads the last two
     * response items as the cover and the video.
     */
    public boolean hasVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_public_article_layout);
        // Binding must come before setStatusBarSpace, initToolbar and initResourceList, because
        // they all use the bound views.
        ButterKnife.bind(this);
        setStatusBarSpace();
        initToolbar();
        uploadResourceManagerPresenter = new UploadResourcePresenter(context, this);
        mallStoreListPresenter = new MallStoreListPresenter(context, this);
        mallArticleManagerPresenter = new ArticlePresenter(context, this);
        initResourceList();
        articleID = getIntent().getStringExtra("articleID");
        isArticleDetail = getIntent().getBooleanExtra("isArticleDetail", false);
        // The store list is loaded in every mode; the result is only kept in storeList.
        mallStoreListPresenter.loadMallStoreList(uid, token);
        // With an article id, the intent flag picks the presenter. Its response arrives in
        // showArticleDetail or onArticleDetail, both of which replace articleBean and call
        // fillArticleView.
        if (!TextUtils.isEmpty(articleID)) {
            if (isArticleDetail) {
                articleDetailsPresenter = new ArticleDetailPresenter(context, this);
                articleDetailsPresenter.getArticleDetail(uid, token, articleID);
            } else {
                mallArticleManagerPresenter.getArticleDetail(uid, articleID);
            }
        } else {
            // A new article starts from an empty bean, so selections and uploads have somewhere to
            // be written.
            articleBean = new ArticleListBean();
        }
    }


    @Override
    public void onZoneSelected(int type, String zoneName, String zoneTypeID, String userId) {
        // The bean is still null here if an article's detail has not arrived yet.
        if (articleBean == null) {
            articleBean = new ArticleListBean();
        }
        if (type == 0) {
            if (TextUtils.isEmpty(zoneName)) {
                districtText.setText(R.string.select_zone);
                return;
            }
            articleBean.setLabelId(zoneTypeID);
            districtText.setText(zoneName);
        } else {
            if (TextUtils.isEmpty(zoneName)) {
                selectSoreText.setText(R.string.select_store);
                return;
            }
            articleBean.setStoreId(zoneTypeID);
            articleBean.setStoreUserId(userId);
            selectSoreText.setText(zoneName);
        }

    }

    @Override
    public void showSentComment(SendCommentBean data) {

    }

    /**
     * Closes the progress dialog and drops the failed round's files, so a retry starts afresh; no
     * message is shown here.
     */
    @Override
    public void showError(String err) {
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
        // Clearing fileList also resets the count that uploadImages' onSuccess compares against.
        currentUploadPaths.clear();
        fileList.clear();
    }

    @Override
    public void showComplaint(ComplaintArticleBean data) {

    }

    @Override
    public void showComments(CommentListBean data) {

    }

    @Override
    public void showArticleBind(BindData data) {

    }

    @Override
    public void showArticleDetail(ArticleDetailBean data) {
        // A non-zero returncode means failure: the server message is shown and the form is left
        // untouched.
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(context, data.getMessage());
        } else {
            articleBean = data.getBody();
            fillArticleView();

        }
    }

    @Override
    public void onMallStore(MallStoreData data) {
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(context, data.getMessage());
        } else {
            // A null or empty body keeps the previous storeList.
            if (data.getBody() != null && data.getBody().size() > 0)
                storeList = data.getBody();
        }
    }


    @Override
    public void onUploadResource(UploadResourceData data) {
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(context, data.getMessage());
            showError(data.getMessage());
        } else {
            // Response items are paired by index with what was sent: images in currentUploadPaths
            // order, then, when hasVideo is set, the cover second to last and the video last.
            // Example: 2 images plus a video give 4 items; i=0 and 1 set image urls, i=2 the cover
            // and i=3 the video url.
            List<UploadResourceData.UploadResourceBean> uploadPaths = data.getBody();
            if (uploadPaths != null) {
                for (int i = 0; i < uploadPaths.size(); i++) {
                    if (hasVideo && i == uploadPaths.size() - 1) {
                        //视频上传成功
                        articleBean.setVideoUrl(uploadPaths.get(i).getEtag());
                    } else if (hasVideo && i == uploadPaths.size() - 2) {
                        //视频封面上传成功
                        articleBean.setVideoPic(uploadPaths.get(i).getEtag());
                    } else {
                        //图片上传成功
                        currentUploadPaths.get(i).setUrl(uploadPaths.get(i).getEtag());
                    }

                }
                // Newly uploaded images join the kept server images, and the round's lists are
                // emptied so the next upload starts with nothing left over.
                this.uploadPaths.addAll(currentUploadPaths);
                currentUploadPaths.clear();
                articleBean.setImgList(this.uploadPaths);
                fileList.clear();
                // Title, zone and store are checked only in publishArticle and saveArticleDraft,
                // after the files have already been uploaded.
                if (actionType == 1) {
                    publishArticle();
                } else if (actionType == 0) {
                    saveArticleDraft();
                } else {
                    articleBean.setVideoPic(uploadPaths.get(0).getEtag());
                }
            }
        }
    }

    @Override
    public void onArticleDetail(ArticleDetailBean data) {
        // Same handling as showArticleDetail, for the response of the other detail presenter.
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(context, data.getMessage());
        } else {
            articleBean  = data.getBody();
            fillArticleView();
        }
    }

    @Override
    public void onArticleSaved(BaseData data) {
        // On success the screen stays open after the draft is saved.
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(context, data.getMessage());
        } else {
            ToastUtils.showToast(context, getString(R.string.save_article_draft));
        }
    }

    @Override
    public void onArticleDeleted(BaseData data) {
        // On success it shows the publish-success text and closes the screen.
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(context, data.getMessage());
        } else {
            ToastUtils.showToast(context, getString(R.string.public_success));
            finish();
        }
    }

    /**
     * 发布文章
     */
    public final void publishArticle() {
        // Checks run in order (title, zone, store) and stop at the first missing one with a toast;
        // the title is written into the bean before the later checks run.
        String titleStr = titleEditText.getText().toString().trim();
        if (TextUtils.isEmpty(titleStr)) {
            ToastUtils.showToast(context, "请输入标题");
            return;
        } else {
            articleBean.setTitle(titleStr);
        }
        if (TextUtils.isEmpty(articleBean.getLabelId())) {
            ToastUtils.showToast(context, "请选择专区");
            return;
        } else {
            if (TextUtils.isEmpty(articleBean.getStoreId())) {
                ToastUtils.showToast(context, "请选择店铺");
                return;
            }
        }
        String textStr = contentEditText.getText().toString().trim();
        articleBean.setText(textStr);
        //判断内容是否存在
        if (articleBean.getVideo() == null && (articleBean.getImgList() == null || articleBean.getImgList().size() == 0) && TextUtils.isEmpty(articleBean.getVideoUrl())) {
            ToastUtils.showToast(context, "发布内容不能为空");
            return;
        }
        // Publishing goes through saveArticle; drafts go through updateArticle.
        mallArticleManagerPresenter.saveArticle(uid, token, articleBean);
    }

    /**
     * 保存草稿
     */
    public final void saveArticleDraft() {
        // Same title, zone and store checks as publishArticle, but with no media requirement, so a
        // draft may hold only text.
        String titleStr = titleEditText.getText().toString().trim();
        if (TextUtils.isEmpty(titleStr)) {
            ToastUtils.showToast(context, "请输入标题");
            return;
        } else {
            articleBean.setTitle(titleStr);
        }
        if (TextUtils.isEmpty(articleBean.getLabelId())) {
            ToastUtils.showToast(context, "请选择专区");
            return;
        } else {
            if (TextUtils.isEmpty(articleBean.getStoreId())) {
                ToastUtils.showToast(context, "请选择店铺");
                return;
            }
        }
        articleBean.setText(contentEditText.getText().toString().trim());
        mallArticleManagerPresenter.updateArticle(uid, token, articleBean);
    }

    @OnClick({R.id.publicText, R.id.draftText, R.id.districtText, R.id.selectSoreText, R.id.videoLayout, R.id.delete_video_imageView})
    public void onViewClicked(View view) {
        // Each case matches one id in the @OnClick list; the ViewBinder's debouncing listeners
        // call this method.
        switch (view.getId()) {
            case R.id.publicText:
                showPublishDialog();
                break;
            case R.id.draftText:
                showDraftDialog();
                break;
            case R.id.districtText:
                showZoneSelector();
                break;
            case R.id.selectSoreText:
                showStoreSelector();
                break;
            case R.id.videoLayout:
                openVideoPicker();
                break;
            case R.id.delete_video_imageView:
                // The uploaded video and its cover go with it, so a later save does not send them
                // (the bean is still null while an article's detail has not arrived).
                videoPaths.clear();
                if (articleBean != null) {
                    articleBean.setVideoUrl(null);
                    articleBean.setVideoPic(null);
                }
                videoLayout.setVisibility(View.VISIBLE);
                detailPlayer.setVisibility(View.GONE);
                deleteImage.setVisibility(View.GONE);
                Jzvd.releaseAllVideos();
                break;
        }
    }

    /**
     * 选择店铺
     */
    public final void showStoreSelector() {
        // A new dialog fragment is created each time. requestType in its arguments tells
        // SelectZoneTypeView which list to show (2 here, 0 for zones), and uid and token are
        // passed along to it.
        selectZoneTypeView = new SelectZoneTypeView();
        Bundle bundle = new Bundle();
        bundle.putInt("requestType", 2);
        bundle.putString("uid", uid);
        bundle.putString("token", token);
        selectZoneTypeView.setArguments(bundle);
        selectZoneTypeView.show(getSupportFragmentManager(), "SelectDistrictView");
    }

    /**
     * 选择专区
     */
    public final void showZoneSelector() {
        selectZoneTypeView = new SelectZoneTypeView();
        Bundle bundle = new Bundle();
        bundle.putInt("requestType", 0);
        bundle.putString("uid", uid);
        bundle.putString("token", token);
        selectZoneTypeView.setArguments(bundle);
        selectZoneTypeView.show(getSupportFragmentManager(), "SelectDistrictView");
    }

    /**
     * showPublishDialog
     */
    public final void showPublishDialog() {
        // The dialog is not cancelable, so only its two buttons close it; the window background is
        // made transparent so only the custom layout's own background shows.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(R.layout.dialog_save_draft_layout, false);
        builder.backgroundColor(getResources().getColor(R.color.transparent));
        builder.cancelable(false);
        final MaterialDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = dialog.getCustomView();
        TextView contentText = view.findViewById(R.id.contentText);
        contentText.setText("确认发布该主题？");
        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        cancelBtn.setText(R.string.cancel);
        Button okBtn = view.findViewById(R.id.okBtn);
        okBtn.setText(R.string.commit);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // actionType must be set before uploadResources, because the upload result reads
                // it to pick publish or draft.
                actionType = 1;
                dialog.dismiss();
                uploadResources();
            }
        });
    }

    /**
     * showDraftDialog
     */
    public final void showDraftDialog() {
        // Reuses the publish dialog's layout with draft texts.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(R.layout.dialog_save_draft_layout, false);
        builder.backgroundColor(getResources().getColor(R.color.transparent));
        builder.cancelable(false);
        final MaterialDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = dialog.getCustomView();
        TextView contentText = view.findViewById(R.id.contentText);
        contentText.setText("主题尚未发表，是否保存至草高箱再离开？");
        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        cancelBtn.setText(R.string.not_save);
        Button okBtn = view.findViewById(R.id.okBtn);
        okBtn.setText(R.string.save_draft_box);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing not to save only closes the dialog; the screen stays open.
                dialog.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionType = 0;
                dialog.dismiss();
                uploadResources();
            }
        });
    }

    /**
     * 上传资源
     */
    public final void uploadResources() {
        // The dialog is closed in onUploadResource or showError, or below when nothing is to upload.
        pd = ProgressDialog.show(context, null, "正在上传资源，请稍候...");
        // Set again below when this round carries a video.
        hasVideo = false;
        // Only beans whose url is non-empty and does not start with http are new local files; the
        // placeholder and server images are skipped.
        for (ImageBean imageBean : filePaths) {
            if (!TextUtils.isEmpty(imageBean.getUrl()) && !imageBean.getUrl().startsWith("http")) {
                currentUploadPaths.add(imageBean);
            }
        }
        // Three outcomes: new images (a video, if any, follows once they are compressed); a video
        // only; or nothing new, in which case the bean is sent right away with just the kept
        // server images.
        if (currentUploadPaths.size() <= 0) {
            if (videoPaths.size() > 0) {
                //视频上传
                hasVideo = true;
                compressVideo(videoPaths.get(0));
            } else {
                pd.cancel();
                articleBean.setImgList(uploadPaths);
                if (actionType == 1) {
                    publishArticle();
                } else if (actionType == 0) {
                    saveArticleDraft();
                }
            }
        } else {
            uploadImages(currentUploadPaths);
        }
    }


    /**
     * 上传图片[压缩]
     */
    public final void uploadImages(final List<ImageBean> result) {
        // Paths are collected in the same order as result, which is currentUploadPaths.
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            paths.add(result.get(i).getUrl());
        }

        Luban.with(context)
                .load(paths)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // The filter keeps GIFs and empty paths out of compression.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // onSuccess comes once per compressed file. The upload starts only when
                        // fileList has one file per image; for example, with 3 images the third
                        // callback makes 3 == 3.
                        fileList.add(file);
                        if (result.size() == fileList.size()) {
                            //开始上传
                            if (videoPaths.size() > 0) {
                                //视频上传
                                hasVideo = true;
                                compressVideo(videoPaths.get(0));
                            } else {
                                uploadResourceManagerPresenter.uploadResources(uid, token, fileList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends the round and clears its lists.
                        showError(e.getMessage());
                    }
                }).launch();
    }

    /**
     * 压缩视频
     */
    public final void compressVideo(final String videoPath) {
        // Compression settings: H.264 with AutoVBRMode, 15 frames per second, scale 1.0, and a
        // thumbnail captured to serve as the cover.
        final LocalMediaConfig config = new LocalMediaConfig.Buidler()
                .setVideoPath(videoPath)
                .captureThumbnailsTime(1)
                .doH264Compress(new AutoVBRMode())
                .setFramerate(15)
                .setScale(1.0F)
                .build();
        // startCompress returns its result directly, so it runs on a new thread. The failure path
        // goes back through runOnUiThread because showError touches the progress dialog.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final OnlyCompressOverBean result = new LocalMediaCompress(config).startCompress();
                // When the check fails, nothing is uploaded and the dialog is closed.
                if (result.isSucceed()) {
                    //压缩视频成功
                    fileList.add(new File(result.getPicPath()));
                    // The cover is added before the video, matching onUploadResource, which reads
                    // the second-to-last item as the cover and the last as the video.
                    fileList.add(new File(result.getVideoPath()));
                    // Cover width and height are read from the options returned for the cover file
                    // and stored on the bean with the video.
                    BitmapFactory.Options options = ImageSaver.getBitmapOptions(result.getPicPath());
                    if (articleBean == null) {
                        articleBean = new ArticleListBean();
                    }
                    articleBean.setVideoPicWidth(options.outWidth);
                    articleBean.setVideoPicHeight(options.outHeight);
                    uploadResourceManagerPresenter.uploadResources(uid, token, fileList);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showError(null);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker changes nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // 选择图片
            case 256:
                if (resultCode == RESULT_OK) {
                    ArrayList<ImageFile> resultList = data.getParcelableArrayListExtra("ResultPickImage");
                    List<ImageBean> addList = new ArrayList<>();
                    // Each picked image gets its path as url, plus the width and height read from
                    // the file.
                    for (ImageFile file : resultList) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setUrl(file.getPath());
                        BitmapFactory.Options options = ImageSaver.getBitmapOptions(file.getPath());
                        imageBean.setWidth(options.outWidth);
                        imageBean.setHeight(options.outHeight);
                        addList.add(imageBean);
                    }
                    // New picks are inserted at the front, ahead of existing images and the
                    // placeholder.
                    filePaths.addAll(0, addList);
                    if (filePaths.size() >= photoNumber) {
                        filePaths.remove(filePaths.size() - 1);
                    } else {
                        // Below capacity, if the last entry has a url, an empty ImageBean is
                        // inserted at index size - 1, just before that entry.
                        if (!TextUtils.isEmpty(filePaths.get(filePaths.size() - 1).getUrl())) {
                            filePaths.add(filePaths.size() - 1, new ImageBean());
                        }
                    }
                    // The adapter gets the whole filePaths list again, so the grid reflects every
                    // change above.
                    articleImageItemAdapter.setNewData(filePaths);
                }
                break;
            // 选择视频
            case 512:
                if (resultCode == RESULT_OK) {
                    // Only the first picked video is shown and recorded.
                    ArrayList<VideoFile> list = data.getParcelableArrayListExtra("ResultPickVideo");
                    if (list != null && list.size() > 0) {
                        showVideo(list.get(0).getPath());
                        videoPaths.add(list.get(0).getPath());
                    }
                }
                break;
        }
    }

    /**
     * Swaps the add-video tile for the player and the delete icon; the poster is a frame taken
     * from the video file.
     */
    public final void showVideo(String videoPath) {
        videoLayout.setVisibility(View.GONE);
        detailPlayer.setVisibility(View.VISIBLE);
        deleteImage.setVisibility(View.VISIBLE);
        detailPlayer.setUp(videoPath, "");
        detailPlayer.posterImageView.setImageBitmap(CommonUtils.getVideoFrame(videoPath));//显示第一帧
    }

    public final void openVideoPicker() {
        MediaPickLauncher.startVideoPicker(this, 1);
    }

    /**
     * initResourceList
     */
    public final void initResourceList() {
        articleImageItemAdapter = new MallArticleImageItemAdapter();
        // Three-column grid, with MarginDecoration2 spacing given as 18dp converted to pixels.
        resourceListView.setLayoutManager(new GridLayoutManager(context, 3));
        resourceListView.addItemDecoration(new MarginDecoration2(context, DensityUtils.dipToPx(context, 18), 3));
        resourceListView.setAdapter(articleImageItemAdapter);
        articleImageItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing a server image from uploadPaths keeps it out of the next save; a local
                // image only leaves the grid.
                if (articleImageItemAdapter.getItem(position).getUrl().startsWith("http")) {
                    uploadPaths.remove(articleImageItemAdapter.getItem(position));
                }
                articleImageItemAdapter.remove(position);
            }
        });
        articleImageItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder (empty url) opens the picker, and it asks for the number of
                // free slots. Example: 4 images plus the placeholder gives 9 - (5 - 1) = 5.
                if (TextUtils.isEmpty(articleImageItemAdapter.getItem(position).getUrl())) {
                    MediaPickLauncher.startImagePicker(MallPublicArticleActivity.this, photoNumber - (TextUtils.isEmpty(filePaths.get(filePaths.size() - 1).getUrl()) ? filePaths.size() - 1 : filePaths.size()));
                }
            }
        });
        // The grid starts with just the placeholder entry.
        filePaths.add(new ImageBean());
        articleImageItemAdapter.setNewData(filePaths);
    }


    /**
     * setStatusBarSpace
     */
    public final void setStatusBarSpace() {
        //获取状态栏高度
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        // The top spacer view takes the status bar's height, so the content starts below it.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = statusBarHeight;
        view.setLayoutParams(lp);

    }

    /**
     * initToolbar
     */
    public final void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.back);
        // The back arrow closes the screen directly; the save-draft dialog is shown only from
        // draftText.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 填充文章信息
     */
    public final void fillArticleView() {
        // Fills the form from articleBean after a detail response.
        districtText.setText(articleBean.getLabelName());
        titleEditText.setText(articleBean.getTitle());
        contentEditText.setText(articleBean.getText());
        if (articleBean.getImgs() != null && articleBean.getImgs().size() > 0) {
            // Server images go in front of the existing grid entries and into uploadPaths, so
            // unchanged images are sent back with the next save.
            filePaths.addAll(0, articleBean.getImgList());
            uploadPaths.addAll(0, articleBean.getImgList());
            if (filePaths.size() < photoNumber) {
                // Below capacity, a placeholder is appended when the last entry has a url.
                if (!TextUtils.isEmpty(filePaths.get(filePaths.size() - 1).getUrl())) {
                    filePaths.add(new ImageBean());
                }
            }
            articleImageItemAdapter.setNewData(filePaths);
        }
        selectSoreText.setText(articleBean.getStoreName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
