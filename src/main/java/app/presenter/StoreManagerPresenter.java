/*
 * Binds store manager profile data through the mall API, first uploading a local avatar image when
 * needed, and reports to a PartBindView. bindAvatar picks the path from the avatar string. A value
 * starting with http or HTTP is sent as it is with bindStoreManager. Any other value is read as a
 * local file: uploadAvatar compresses it and uploadFiles posts it to the resource API. The
 * returned etag then replaces the avatar and createBindObservable sends the bind. Both paths
 * deliver BindData to showPartBind and errors to showError, on the main thread.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.IStoreManagerPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.PartBindView;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.share.image.FileCompressor;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class StoreManagerPresenter extends BasePresenter implements IStoreManagerPresenter {
    public Context mContext;
    /**
     * Receives the bind result and any upload or bind error, from both branches of bindAvatar.
     */
    public PartBindView storeManagerInformationManager;

    public StoreManagerPresenter(Context mContext, PartBindView storeManagerInformationManager) {
        this.mContext = mContext;
        this.storeManagerInformationManager = storeManagerInformationManager;
    }

    /**
     * Builds the bind request used after an upload. Unlike the direct branch of bindAvatar, the
     * GlobalBean comes from the no-argument constructor with only uid and token set, and
     * MyApplication.getStBean() is not used.
     */
    private Observable<BindData> createBindObservable(String uid, String token, Data data) {
        GlobalBean globalBean = new GlobalBean();
        globalBean.setUid(uid);
        globalBean.setToken(token);
        QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setData(data);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // Nothing is subscribed here. bindAvatar's flatMap subscribes to the returned Observable.
        return ApiManager.getInstance().getMallApi().bindStoreManager(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 绑定店长信息：头像上传，修改资料
     */
    public void bindAvatar(String uid, String token, Data data) {
        if (data.getAvatarUrl().startsWith("http") || data.getAvatarUrl().startsWith("HTTP")) {
            // The avatar is already a URL, so the data is bound directly with no upload.
            GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
            QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
            queryCodeBean.setData(data);
            MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
            addSubscription(ApiManager.getInstance().getMallApi().bindStoreManager(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BindData>(mContext) {
                @Override
                public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                    LogUtil.logInfo("onError" + responeThrowable.toString());
                    LogUtil.logInfo("onError" + responeThrowable.getMessage());
                    LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                    switch (responeThrowable.code) {
                        case 1005:
                            break;
                    }
                    storeManagerInformationManager.showError(responeThrowable.toString());
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BindData bindData) {
                    // The direct branch reports through the same showPartBind as the upload
                    // branch.
                    storeManagerInformationManager.showPartBind(bindData);
                }
            }));
        } else {
            // a local avatar file is uploaded first, then its etag is bound
            String avatar = data.getAvatarUrl();
            // Compression runs first and the upload follows. The bind starts only after the upload
            // emits, so a failed compression or upload skips the bind and goes to onRequestFailed.
            uploadAvatar(uid, token, new File(avatar))
                    .flatMap(new Func1<UploadResourceData, Observable<BindData>>() {
                        @Override
                        public Observable<BindData> call(UploadResourceData bindData) {
                            // The caller's Data is changed in place: the local avatar path is
                            // replaced by the etag of the first uploaded entry before binding.
                            data.setAvatarUrl(bindData.getBody().get(0).getEtag());
                            return createBindObservable(uid, token, data);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<BindData>(mContext) {
                        @Override
                        public void onNext(BindData bindData) {
                            storeManagerInformationManager.showPartBind(bindData);
                        }

                        @Override
                        public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                            LogUtil.logInfo("onError" + responeThrowable.toString());
                            LogUtil.logInfo("onError" + responeThrowable.getMessage());
                            LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                            // After the three summary lines, every stack frame is logged
                            // separately.
                            for (int i = 0; i < responeThrowable.getStackTrace().length; i++) {
                                LogUtil.logInfo("onError" + responeThrowable.getStackTrace()[i].toString());
                            }
                            switch (responeThrowable.code) {
                                case 1005:
                                    break;
                            }
                            storeManagerInformationManager.showError(responeThrowable.toString());
                        }

                        @Override
                        public void onCompleted() {
                            LogUtil.logError("onCompleted");
                        }
                    });
        }
    }

    /**
     * upload avatar
     */
    private Observable<UploadResourceData> uploadAvatar(final String uid, final String token, File file) {
        // Same compress-then-upload step as RefundPresenter.uploadVoucher: compression with a
        // maximum-size setting of 3, then a one-element list for uploadFiles. uid and token are
        // not used.
        return FileCompressor.with(mContext, file)
                .setMaxSize(3)
                .compress()
                .flatMap(new Func1<File, Observable<UploadResourceData>>() {
                    @Override
                    public Observable<UploadResourceData> call(File file) {
                        List<File> files = new ArrayList<>();
                        files.add(file);
                        return uploadFiles(files);
                    }
                });
    }

    /**
     * upload multiple files
     */
    private Observable<UploadResourceData> uploadFiles(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // Each part's media type comes from CommonUtils.getMimeType for that file.
            String mime = CommonUtils.getMimeType(file);
            RequestBody fileBody = RequestBody.create(MediaType.parse(mime), file);
            // Every part uses the form field "files" with a URL-encoded file name, so a space in a
            // name such as "my photo.jpg" is sent as "+".
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", URLEncoder.encode(file.getName()), fileBody);
            parts.add(part);
        }

        // The resource API call is set to run on io with main-thread delivery, and bindAvatar
        // applies observeOn again after the flatMap.
        return ApiManager.getInstance().getResourceApi().uploadFiles(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
