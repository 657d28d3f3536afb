/*
 * Uploads product images and submits product data to the mall API, reporting to an UploadView.
 * uploadResource drives the image path. prepareUpload compresses the file and flatMaps the result
 * into a one-element list. buildUploadRequest then turns each file into a multipart part for the
 * resource API. submitData is a separate path that posts a Data object through the usual
 * GlobalBean plus QueryCodeBean body. Upload results carry the caller's tag back to the view, and
 * submit results go to showUploadBind.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.UploadView;
import app.network.ApiManager;
import app.client.core.rx.IMallStoreAddProductPresenter;
import app.rx.MySubscriber;
import app.share.image.FileCompressor;
import app.util.CommonUtils;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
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

public class MallStoreAddProductPresenter extends BasePresenter implements IMallStoreAddProductPresenter {

    /**
     * Receives upload results, submit results and errors; it must be non-null when a reply
     * arrives.
     */
    public UploadView iMallStoreAddProductManager;
    public GlobalBean globalBean;
    public MRequestBody requestBody;

    public MallStoreAddProductPresenter(Context mContext, UploadView iMallStoreAddProductManager) {
        globalBean = new GlobalBean();
        this.mContext = mContext;
        this.iMallStoreAddProductManager = iMallStoreAddProductManager;

    }

    /**
     * Set by the constructor above. It is passed to the compressor and to each MySubscriber, so it
     * must be set before any upload or submit.
     */
    public Context mContext;


    /**
     * Chains compression into upload: the compressed File that the compressor emits becomes the
     * only entry of the list passed to buildUploadRequest.
     */
    public final Observable<UploadResourceData> prepareUpload(String uid, String token, File file) {


        // quality(3) is handed to the compressor as given. The File it emits, not the original, is
        // what gets uploaded.
        return FileCompressor.compress(mContext, file)
                .quality(3)
                .build()
                .flatMap(new Func1<File, Observable<UploadResourceData>>() {
                    @Override
                    public Observable<UploadResourceData> call(File files) {

                        List<File> list = new ArrayList<File>();
                        list.add(files);
                        return buildUploadRequest(list);
                    }
                });
    }

    public final Observable<UploadResourceData> buildUploadRequest(List<File> filesBitmap) {

        // Sized to the input list, with one part per file; an empty list yields a request with no
        // parts.
        List<MultipartBody.Part> partList = new ArrayList<>(filesBitmap.size());

        for (final File file : filesBitmap) {
            // The part's content type comes from CommonUtils.getMimeType for that file.
            RequestBody requestFile = RequestBody.create(MediaType.parse(CommonUtils.getMimeType(file)), file);
            // Every part uses the form field name "files". The filename is URL-encoded, so "my
            // photo.jpg" is sent as "my+photo.jpg".
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", URLEncoder.encode(file.getName()), requestFile);
            partList.add(part);
        }

        // Returns the upload Observable with its schedulers already set; subscribing is left to
        // the caller.
        return ApiManager.getInstance().getResourceApi().uploadFiles(partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void submitData(String uid, String token, Data parameter) {
        GlobalBean bean = new GlobalBean(MyApplication.getStBean(),uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        MRequestBody param = new MRequestBody(bean, queryCodeBean);

        RequestFilter requestFilter = new RequestFilter();
        requestFilter.setData(parameter);
        // The Data object travels as the data field of the QueryCodeBean that the body was built
        // from.
        queryCodeBean.setData(parameter);

        // submitMallData runs on an I/O thread, and its BindData reply goes to showUploadBind on
        // the main thread.
        addSubscription(ApiManager.getInstance().getMallApi().submitMallData(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData bindData) {
                        iMallStoreAddProductManager.showUploadBind(bindData);

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" +responeThrowable.toString());
                        LogUtil.logInfo("onError" +responeThrowable.getMessage());
                        LogUtil.logInfo("onError" +responeThrowable.getStackTrace());


                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        iMallStoreAddProductManager.showError(responeThrowable.toString());
                    }
                }));
    }

    /**
     * The tag is never sent to the server; it only comes back with the result, so the view can
     * tell concurrent uploads apart. The outer subscribeOn puts the subscription on
     * Schedulers.io(), and with it the compression step, unless the compressor chooses its own
     * thread.
     */
    @Override
    public void uploadResource(String uid, String token, File file, final String tag) {
        // 一张图片上传
        addSubscription(prepareUpload(uid, token, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<UploadResourceData>(mContext) {
                    @Override
                    public void onNext(UploadResourceData uploadResourceData) {
                        iMallStoreAddProductManager.showUpload(uploadResourceData, tag);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" +responeThrowable.toString());
                        LogUtil.logInfo("onError" +responeThrowable.getMessage());
                        LogUtil.logInfo("onError" +responeThrowable.getStackTrace());


                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // Compression and upload failures both end here, since prepareUpload feeds
                        // both into this one subscriber.
                        iMallStoreAddProductManager.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }
}
