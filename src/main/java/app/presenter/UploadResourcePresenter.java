/*
 * Uploads local files to the resource API as one multipart request and reports the reply to an
 * UploadResourceCallback. buildUploadRequest turns each File into a form part and returns the
 * observable with schedulers applied. uploadResources subscribes to it, registers the subscription
 * through addSubscription and routes success and failure to the callback. No GlobalBean or
 * MRequestBody is built here; only the file parts are sent.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.UploadResourceCallback;

import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import app.rx.UploadResourceContract;
import app.rx.MySubscriber;
import app.util.CommonUtils;
import app.util.LogUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadResourcePresenter extends BasePresenter implements UploadResourceContract {

    public Context mContext;
    /**
     * Receives onUploadResource on success and showError on failure.
     */
    public UploadResourceCallback iUploadResourceManager;

    public UploadResourcePresenter(Context context, UploadResourceCallback iresourceManager) {
        this.iUploadResourceManager = iresourceManager;
        mContext = context;
    }

    private UploadResourceCallback getUploadManager() {
        return iUploadResourceManager;
    }

    /**
     * files must not be null, since its size presizes the part list; an empty list gives an empty
     * part list that is still sent.
     */
    public final Observable<UploadResourceData> buildUploadRequest(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // 按文件类型创建请求体
            RequestBody requestFile = RequestBody.create(MediaType.parse(CommonUtils.getMimeType(file)), file);
            // 表单字段名为 files，文件名经 URL 编码
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", URLEncoder.encode(file.getName()), requestFile);
            // Parts keep the order of the input list. A file named a b.jpg is sent as a+b.jpg,
            // since URLEncoder turns spaces into plus signs.
            parts.add(part);
        }
        return ApiManager.getInstance().getResourceApi().uploadFiles(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void uploadResources(String uid, String token, List<File> files) {
        // RxJava uses the subscribeOn nearest the source, so the one in buildUploadRequest decides
        // the thread and the upload still runs on the io scheduler.
        addSubscription(buildUploadRequest(files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<UploadResourceData>(mContext) {
                    @Override
                    public void onNext(UploadResourceData uploadResourceData) {
                        // Main-thread delivery, so onUploadResource may update views.
                        getUploadManager().onUploadResource(uploadResourceData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // Every error code, after the logging, reaches showError with the
                        // throwable's toString.
                        getUploadManager().showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
