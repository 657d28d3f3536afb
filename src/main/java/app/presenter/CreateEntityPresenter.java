/*
 * Creates a mall entity on the server and reports the BindData result, or an error string, to the
 * BindTelCallback passed to the constructor. updateInfo picks one of two paths from the logo URL.
 * A value starting with "http" is sent as is in a single request. Any other value is treated as a
 * local file path: the file is compressed and uploaded through uploadLogo and uploadFiles, its
 * path is replaced by the returned etag, and bindObservable then sends the request. The upload
 * path keeps its request in the shared requestBody and globalBean fields, so bindObservable sends
 * the right body only after that assignment. Network work runs on the io scheduler, and results
 * reach the callback on the Android main thread.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.ICreateEntityPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.BindTelCallback;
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

public class CreateEntityPresenter extends BasePresenter implements ICreateEntityPresenter {
    //状态
    public BindTelCallback iCreateEntityMall;

    //上下文
    public Context mContext;


    /**
     * Request for the upload path. It is written inside the flatMap in updateInfo and read by
     * bindObservable, and has no value until that path assigns it.
     */
    public MRequestBody requestBody;

    /**
     * Reused across calls on the upload path, where each call overwrites its uid and token. The
     * remote-URL path builds its own GlobalBean instead.
     */
    public GlobalBean globalBean = new GlobalBean();

    public CreateEntityPresenter(Context context, BindTelCallback manager) {

        mContext = context;
        iCreateEntityMall = manager;
    }


    @Override
    public void updateInfo(final String uid, final String token, final Data requestData) {
        // A null logo URL makes startsWith throw NullPointerException before any request is made.
        String logourl = requestData.getLogoUrl();
        // This is a plain prefix test, so any string beginning with the letters http, including
        // https, counts as remote. A local path such as /storage/logo.jpg fails it and goes to the
        // upload branch.
        if (logourl.startsWith("http")) {
            // This local GlobalBean shadows the field, so this branch leaves the shared globalBean
            // untouched.
            GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
            QueryCodeBean q1 = new QueryCodeBean();
            q1.setData(requestData);
            MRequestBody mRequestBody = new MRequestBody(globalBean, q1);
            // addSubscription registers the call with BasePresenter so it is tracked together with
            // the presenter's other subscriptions.
            addSubscription(ApiManager.getInstance().getMallApi().createEntityMall(mRequestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<BindData>(mContext) {

                        @Override
                        public void onNext(BindData data) {
                            iCreateEntityMall.onBindTel(data);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                            LogUtil.logInfo("onError" + throwable.toString());
                            LogUtil.logInfo("onError" + throwable.getMessage());
                            LogUtil.logInfo("onError" + throwable.getStackTrace());
                            switch (throwable.code) {
                                case 1005:            // 不做额外处理
                                    break;
                            }
                            // The view receives throwable.toString(), not the message alone.
                            iCreateEntityMall.showError(throwable.toString());
                        }
                    }));
        } else {
            // The whole non-http string becomes the File path; nothing checks here that the file
            // exists.
            uploadLogo(uid, token, new File(logourl))
                    .flatMap(new Func1<UploadResourceData, Observable<BindData>>() {
                        @Override
                        public Observable<BindData> call(UploadResourceData uploadResourceData) {
                            // Credentials are written into the shared field only when the upload
                            // emits, right before the request that uses them is built.
                            globalBean.setUid(uid);
                            globalBean.setToken(token);
                            // Takes the etag of the first entry in the upload response, which
                            // matches the single file uploadLogo sends; an empty body list would
                            // make get(0) throw. This also changes the caller's Data object, whose
                            // logo URL holds the etag after a successful upload.
                            requestData.setLogoUrl(uploadResourceData.getBody().get(0).getEtag());
                            QueryCodeBean q2 = new QueryCodeBean();
                            q2.setData(requestData);
                            // Must be assigned before bindObservable runs on the next line,
                            // because that method reads this field instead of taking an argument.
                            requestBody = new MRequestBody(globalBean, q2);
                            return bindObservable();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<BindData>(mContext) {

                        @Override
                        public void onNext(BindData data) {
                            iCreateEntityMall.onBindTel(data);
                        }

                        @Override
                        public void onCompleted() {
                            LogUtil.logError("onCompleted");
                        }


                        @Override
                        public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                            LogUtil.logInfo("onError" + throwable.toString());
                            LogUtil.logInfo("onError" + throwable.getMessage());
                            LogUtil.logInfo("onError" + throwable.getStackTrace());
                            // Writes each stack frame to the log as its own line, in addition to
                            // the summary lines above.
                            for (int i = 0; i < throwable.getStackTrace().length; i++) {
                                LogUtil.logInfo("onError" + throwable.getStackTrace()[i].toString());
                            }
                            switch (throwable.code) {
                                case 1005:            // 不做额外处理
                                    break;
                            }
                            iCreateEntityMall.showError(throwable.toString());
                        }
                    });
        }
    }

    /**
     * 提交 requestBody（logoUrl 已替换为上传后返回的 etag）
     */
    public final Observable<BindData> bindObservable() {
        // Sends whatever requestBody holds at call time, so a call belongs after the assignment
        // inside updateInfo's upload path.
        return ApiManager.getInstance()
                .getMallApi()
                .createEntityMall(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 压缩文件后上传
     *
     * @param file   文件对象
     * @return 上传结果
     */
    public final Observable<UploadResourceData> uploadLogo(final String folder, final String token, File file) {
        // Compresses the file with FileCompressor, then wraps the compressed file it emits in a
        // one-element list and passes it to uploadFiles.
        return FileCompressor.get(mContext, file)
                .setLevel(3)
                .asObservable()
                .flatMap(new Func1<File, Observable<UploadResourceData>>() {
                    @Override
                    public Observable<UploadResourceData> call(File file) {
                        List<File> filesList = new ArrayList<>();
                        filesList.add(file);
                        return uploadFiles(filesList);
                    }
                });
    }

    /**
     * 批量上传文件
     *
     * @param files 上传文件
     * @return 上传结果
     */
    public final Observable<UploadResourceData> uploadFiles(List<File> files) {
        // The list is sized to the file count; an empty input list produces a request with no
        // parts.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // CommonUtils.getMimeType sets the content type of each part, based on that file.
            RequestBody requestBody = RequestBody.create(MediaType.parse(CommonUtils.getMimeType(file)), file);
            // All parts share the form field "files". The file name is URL-encoded with the
            // platform default charset, so "my logo.png" is sent as "my+logo.png".
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", URLEncoder.encode(file.getName()), requestBody);
            parts.add(part);
        }
        // Results are observed on the main thread, so the flatMap that updateInfo chains after
        // uploadLogo runs on the main thread as well.
        return ApiManager.getInstance().getResourceApi().uploadFiles(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
