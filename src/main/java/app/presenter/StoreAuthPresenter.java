/*
 * Uploads store authorization files and submits the bind request for an UploadBindView.
 * uploadResource compresses one file with FileCompressor, then flatMaps the compressed file into
 * uploadFiles. uploadFiles sends a multipart request to the resource API with one "files" part per
 * file, and the result plus the caller's fileName go to showUploadFile. bindData sends the Data
 * through requestBind to the mall API's bindStoreAuth and hands the BindData to
 * showUploadBindResult. The two flows share only the view and the context; in both, failures are
 * logged and passed to showError.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.UploadBindView;
import app.network.ApiManager;
import app.rx.IStoreAuthPresenter;
import app.rx.MySubscriber;
import app.share.image.FileCompressor;
import app.util.CommonUtils;
import app.util.LogUtil;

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

public class StoreAuthPresenter extends BasePresenter implements IStoreAuthPresenter {

    /**
     * Receives upload results, bind results and errors from both flows.
     */
    public UploadBindView iMallStoreAuthManager;
    public Context mContext;
    public int totalNumber = 3;
    public List<String> newStrings = new ArrayList<>();
    public int index;

    public StoreAuthPresenter(Context mContext, UploadBindView iStoreAuthManager) {
        this.mContext = mContext;
        this.iMallStoreAuthManager = iStoreAuthManager;
    }

    /**
     * Builds the envelope through the no-argument GlobalBean constructor and sets only uid and
     * token, so, unlike the other presenters, no application-wide bean from MyApplication is
     * attached. The etName argument is the value that ends up as the token.
     */
    public final Observable<BindData> requestBind(String uid, String etName, Data data) {
        GlobalBean globalBean = new GlobalBean();
        globalBean.setUid(uid);
        globalBean.setToken(etName);

        QueryCodeBean<Data> querycode = new QueryCodeBean<>();
        querycode.setData(data);

        MRequestBody mRequestBody = new MRequestBody(globalBean, querycode);
        return ApiManager.getInstance().getMallApi().bindStoreAuth(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The file the compressor emits, not mFile, is wrapped in a one-element list and passed to
     * uploadFiles. The upload response then replaces the compressor's emission in the stream.
     */
    public final Observable<UploadResourceData> uploadFile(String uid, String token, File mFile) {
        // Compress the file first, then upload the compressed result
        return FileCompressor.compress(mContext, mFile)
                .setLevel(3)
                .asObservable()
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
     * An empty list builds no parts, but the upload request is still sent.
     */
    public final Observable<UploadResourceData> uploadFiles(List<File> files) {

        // One multipart "files" part per file
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // Each part's MIME type comes from CommonUtils.getMimeType for that file.
            RequestBody fileBody = RequestBody.create(MediaType.parse(CommonUtils.getMimeType(file)), file);
            // The filename is URL-encoded, so a file named "my photo.jpg" is sent as
            // "my+photo.jpg".
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", URLEncoder.encode(file.getName()), fileBody);
            parts.add(part);
        }

        // The request runs on the IO scheduler and emits on the main thread; uploadFile continues
        // its chain from there.
        return ApiManager.getInstance().getResourceApi().uploadFiles(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void uploadResource(String uid, String token, File mFile, String fileName) {
        // The scheduler pair is applied again over uploadFile's chain, so compression is
        // subscribed on an IO thread and onNext lands on the main thread.
        addSubscription(uploadFile(uid, token, mFile).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<UploadResourceData>(mContext) {

                    @Override
                    public void onNext(UploadResourceData data) {
                        // fileName is never sent to the server; it is only passed back to the view
                        // together with the upload result.
                        iMallStoreAuthManager.showUploadFile(data, fileName);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable t) {
                        LogUtil.logInfo("onError" + t.toString());
                        LogUtil.logInfo("onError" + t.getMessage());
                        LogUtil.logInfo("onError" + t.getStackTrace());

                        switch (t.code) {
                        }
                        iMallStoreAuthManager.showError(t.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void bindData(String uid, String token, Data data) {
        // The same outer scheduler pair is applied on top of requestBind's own, so the bind
        // callbacks run on the main thread.
        addSubscription(requestBind(uid, token, data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {

                    @Override
                    public void onNext(BindData data) {
                        iMallStoreAuthManager.showUploadBindResult(data);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable t) {
                        LogUtil.logInfo("onError" + t.toString());
                        LogUtil.logInfo("onError" + t.getMessage());
                        LogUtil.logInfo("onError" + t.getStackTrace());
                        // On a bind failure every stack frame is logged, one line each, before the
                        // error reaches the view.
                        for (int i = 0; i < t.getStackTrace().length; i++) {

                            LogUtil.logInfo("onError" + t.getStackTrace()[i].toString());
                        }

                        switch (t.code) {
                        }
                        iMallStoreAuthManager.showError(t.toString());
                    }

                    @Override
                    public void onCompleted() {
                        LogUtil.logError("onCompleted");
                    }
                }));
    }
}
