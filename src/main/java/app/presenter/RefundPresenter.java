/*
 * Submits a refund request after uploading its voucher images, and loads the refund reasons,
 * reporting both to a RefundReasonView. uploadVouchers drives the main path. Each voucher path is
 * compressed by FileCompressor in uploadVoucher and posted as a multipart part to the resource API
 * by uploadFiles. The returned etags collect in newStrings until their count equals totalNumber.
 * The Data's vouchers are then replaced by those etags and submitRefund is called on the mall API.
 * Both fields are reset at the start of each uploadVouchers call and are read as results arrive,
 * so they always describe the most recent call.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.IRefundPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.RefundReasonView;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.share.image.FileCompressor;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.RefundReasonData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.bean.UploadUserHeadPhotoData;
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
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RefundPresenter extends BasePresenter implements IRefundPresenter {

    public Context mContext;
    public RefundReasonView iApplyRefundManager;
    /**
     * Uploaded voucher values, in the order onNext receives them. Each uploadVouchers call clears
     * the list and then only appends to it, and its size is compared with totalNumber to decide
     * when to submit.
     */
    public List<String> newStrings=new ArrayList<>();
    /**
     * The number of voucher entries in the current uploadVouchers call. onNext submits the refund
     * once newStrings reaches this size: at once for 0 pictures, or after the third result for 3
     * pictures.
     */
    public int totalNumber;

    public RefundPresenter(Context mContext, RefundReasonView iApplyRefundManager) {
        this.mContext = mContext;
        this.iApplyRefundManager = iApplyRefundManager;
    }

    /**
     * Applies the io and main-thread schedulers to a stream.
     */
    public Observable.Transformer uploadAvatarToServer() {
        // Because the Transformer type is raw, the stream is cast back to Observable inside call.
        // Besides subscribeOn and observeOn, it also moves unsubscription onto the io scheduler.
        return new Observable.Transformer() {
            @Override
            public Object call(Object uploadUserHeadPhotoDataCall) {
                return ((Observable) uploadUserHeadPhotoDataCall)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * upload voucher
     */
    private Observable<UploadResourceData> uploadVoucher(final String uid, final String token, File file) {
        // Compresses the file with a maximum-size setting of 3 before the upload. uid and token
        // are not used by the upload request.
        return FileCompressor.with(mContext, file)
                .setMaxSize(3)
                .compress()
                .flatMap(new Func1<File, Observable<UploadResourceData>>() {
                    @Override
                    public Observable<UploadResourceData> call(File file) {
                        // uploadFiles takes a list, so the single compressed file is wrapped in a
                        // one-element list.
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
            // Each part gets its media type from CommonUtils.getMimeType for that file.
            String mime = CommonUtils.getMimeType(file);
            RequestBody fileBody = RequestBody.create(MediaType.parse(mime), file);
            // Every part uses the form field name "files", and the file name is URL-encoded, so
            // "my photo.jpg" is sent as "my+photo.jpg".
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", URLEncoder.encode(file.getName()), fileBody);
            parts.add(part);
        }

        // The call is already on io with main-thread delivery, and uploadVouchers applies its
        // schedulers again on top of that.
        return ApiManager.getInstance().getResourceApi().uploadFiles(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * upload vouchers, then submit the refund once every voucher is uploaded
     *
     */
    public void uploadVouchers(final String uid, final String token, Data data) {
        // Each entry is treated as a local file path and gets its own upload. Without a picture
        // (none picked) one empty result stands for the uploads, so the refund goes at once.
        String[] image = data.getVoucher() == null ? new String[0] : data.getVoucher();
        totalNumber = image.length;
        // Clearing here stops etags from an earlier call being counted toward this call's
        // totalNumber.
        newStrings.clear();
        // flatMap merges the uploads of all the files, so they can run at the same time. Their
        // results can therefore arrive in a different order from the paths in image.
        Observable.from(image)
                .flatMap(new Func1<String, Observable<UploadResourceData>>() {
                    @Override
                    public Observable<UploadResourceData> call(String image) {
                        // Each voucher string is treated as a local file path. Its upload's etag
                        // later takes its place in the submitted Data.
                        return uploadVoucher(uid, token, new File(image));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(uploadAvatarToServer())
                .defaultIfEmpty(null)
                .subscribe(new MySubscriber<UploadResourceData>(mContext) {
                    @Override
                    public void onCompleted() {
                        LogUtil.logError("onCompleted");
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Each stack frame is logged on its own line. An upload error ends the
                        // stream, so newStrings never reaches totalNumber and no refund is
                        // submitted.
                        for (int i = 0; i < responeThrowable.getStackTrace().length; i++) {
                            LogUtil.logInfo("onError" + responeThrowable.getStackTrace()[i].toString());
                        }
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                        }
                        iApplyRefundManager.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onNext(UploadResourceData uploadResourceData) {
                        // A null value comes only from defaultIfEmpty when there are no vouchers.
                        // It adds nothing, so a size of 0 matches a totalNumber of 0.
                        if (uploadResourceData != null) {
                            LogUtil.logError("etag="+uploadResourceData.getBody().get(0).getEtag());
                            // Only the etag of the first body entry is kept for each upload, since
                            // each upload sends one file.
                            newStrings.add(uploadResourceData.getBody().get(0).getEtag());
                        }
                        // The size check runs only inside onNext, so the refund is sent only after
                        // every upload result (or the empty one standing for none) has arrived.
                        if (newStrings.size() == totalNumber) {
                            // The caller's Data is changed in place: its voucher paths are
                            // replaced by the uploaded etags before it is sent. With three
                            // vouchers, the array holds the three etags in the order they arrived.
                            data.setVoucher(newStrings.toArray(new String[totalNumber]));

                            GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
                            QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
                            MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
                            queryCodeBean.setData(data);
                            // The refund request uses the same envelope as the other mall calls.
                            // Its reply is shown through showRefundBind.
                            Subscription subscription = ApiManager.getInstance().getMallApi().submitRefund(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BindData>(mContext) {
                                @Override
                                public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                                    LogUtil.logInfo("onError" + responeThrowable.toString());
                                    LogUtil.logInfo("onError" + responeThrowable.getMessage());
                                    LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                                    switch (responeThrowable.code) {
                                        case 1005:
                                            break;
                                    }
                                    // A failed refund submission is reported through the same
                                    // showError as a failed upload.
                                    iApplyRefundManager.showError(responeThrowable.toString());

                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onNext(BindData bindData) {
                                    iApplyRefundManager.showRefundBind(bindData);
                                }

                            });
                            // This inner Subscription is passed to addSubscription, as the
                            // requests in the other methods are.
                            addSubscription(subscription);
                        }
                    }
                });
    }

    /**
     * query refund reasons
     */
    public void queryRefundReasons(String uid, String token, RequestFilter requestFilter) {
        // Sends only the caller's RequestFilter, with no Data.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setFilter(requestFilter);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getMallApi().queryRefundReasons(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<RefundReasonData>(mContext) {
            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                LogUtil.logInfo("onError" + responeThrowable.toString());
                LogUtil.logInfo("onError" + responeThrowable.getMessage());
                LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                switch (responeThrowable.code) {
                    case 1005:
                        break;
                }
                iApplyRefundManager.showError(responeThrowable.toString());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(RefundReasonData refundReasonData) {
                // The whole RefundReasonData reply goes to showRefundReasons unchanged.
                iApplyRefundManager.showRefundReasons(refundReasonData);
            }

        }));
    }
}
