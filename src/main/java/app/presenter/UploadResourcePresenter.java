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

/**
 * Presenter that sends local files as one multipart request and reports to an
 * UploadResourceCallback.
 */
public class UploadResourcePresenter extends BasePresenter implements UploadResourceContract {

    public Context mContext;
    public UploadResourceCallback iUploadResourceManager;

    public UploadResourcePresenter(Context context, UploadResourceCallback iresourceManager) {
        this.iUploadResourceManager = iresourceManager;
        mContext = context;
    }

    private UploadResourceCallback getUploadManager() {
        return iUploadResourceManager;
    }

    /**
     * Builds one part per file, in list order, all under the field name "files". An empty list
     * gives a request with no parts. A null list throws at files.size().
     */
    public final l.c_2<UploadResourceData> buildUploadRequest(List<File> files) {
        List<f.x.b_2> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // 按文件类型创建请求体
            f.b0 requestFile = f.b0.create(f.w.a(CommonUtils.getMimeType(file)), file);
            // 表单字段名为 files，文件名经 URL 编码
            f.x.b_2 part = f.x.b_2.a("files", URLEncoder.encode(file.getName()), requestFile);
            parts.add(part);
        }
        return ApiManager.getInstance().getResourceApi().uploadResources(parts)
                .b(l.r.a_2.d())
                .a(l.k.b.a_2.a());
    }

    /**
     * Uploads files and passes either the server's data or the error text to the callback.
     */
    public void uploadResources(String uid, String token, List<File> files) {
        addSubscription(buildUploadRequest(files)
                .b(l.r.a_2.d())
                .a(l.k.b.a_2.a())
                .a(new MySubscriber<UploadResourceData>(mContext) {
                    @Override
                    public void onNext(UploadResourceData uploadResourceData) {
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
                        // This is the only failure path. The callback gets no separate load-failed
                        // signal.
                        getUploadManager().showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
