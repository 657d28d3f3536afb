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

/**
 * Presenter for refund reasons and refund submission. Submitting first uploads every voucher
 * image, collects the returned strings in newStrings, and sends the refund once totalNumber
 * results have arrived.
 */
public class RefundPresenter extends BasePresenter implements IRefundPresenter {

    public Context mContext;
    public RefundReasonView iApplyRefundManager;
    /**
     * Uploaded voucher values, in the order onNext receives them. This class only appends to the
     * list, and its size is compared with totalNumber to decide when to submit.
     */
    public List<String> newStrings=new ArrayList<>();
    /**
     * Expected number of upload results for the current uploadVouchers call. It is taken from the
     * length of the voucher array.
     */
    public int totalNumber;

    public RefundPresenter(Context mContext, RefundReasonView iApplyRefundManager) {
        this.mContext = mContext;
        this.iApplyRefundManager = iApplyRefundManager;
    }

    /**
     * Applies the io and main-thread schedulers to a stream.
     */
    public l.c_2.c_3 uploadAvatarToServer() {
        return new l.c_2.c_3() {
            @Override
            public Object call(Object uploadUserHeadPhotoDataCall) {
                return ((l.c_2) uploadUserHeadPhotoDataCall)
                        .b(l.r.a_2.d())
                        .c(l.r.a_2.d())
                        .a(l.k.b.a_2.a());
            }
        };
    }

    /**
     * upload voucher
     */
    private l.c_2<UploadResourceData> uploadVoucher(final String uid, final String token, File file) {
        // Compresses one voucher with setMaxSize(3) and uploads the compressed file as a
        // one-element list.
        return FileCompressor.with(mContext, file)
                .setMaxSize(3)
                .compress()
                .a(new l.m.p<File, l.c_2<UploadResourceData>>() {
                    @Override
                    public l.c_2<UploadResourceData> call(File file) {
                        List<File> files = new ArrayList<>();
                        files.add(file);
                        return uploadFiles(files);
                    }
                });
    }

    /**
     * upload multiple files
     */
    private l.c_2<UploadResourceData> uploadFiles(List<File> files) {
        // One entry per file, all under the field name "files". Names are URL-encoded, so "a
        // b.png" is sent as "a+b.png".
        List<f.x.b_2> parts = new ArrayList<>(files.size());
        for (File file : files) {
            String mime = CommonUtils.getMimeType(file);
            f.b0 fileBody = f.b0.create(f.w.a(mime), file);
            f.x.b_2 part = f.x.b_2.a("files", URLEncoder.encode(file.getName()), fileBody);
            parts.add(part);
        }

        return ApiManager.getInstance().getResourceApi().uploadFiles(parts).b(l.r.a_2.d()).a(l.k.b.a_2.a());
    }

    /**
     * upload vouchers, then submit the refund once every voucher is uploaded
     *
     */
    public void uploadVouchers(final String uid, final String token, Data data) {
        // getVoucher() must not return null. Each entry is treated as a local file path and gets
        // its own upload.
        String[] image = data.getVoucher();
        // With three paths, totalNumber is 3, and the refund is submitted only after the third
        // upload result arrives.
        totalNumber = image.length;
        l.c_2.a(image)
                .a(new l.m.p<String, l.c_2<UploadResourceData>>() {
                    @Override
                    public l.c_2<UploadResourceData> call(String image) {
                        return uploadVoucher(uid, token, new File(image));
                    }
                })
                .a(l.k.b.a_2.a())
                .a(uploadAvatarToServer())
                .a(new MySubscriber<UploadUserHeadPhotoData>(mContext) {
                    @Override
                    public void onCompleted() {
                        LogUtil.logError("onCompleted");
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        for (int i = 0; i < responeThrowable.getStackTrace().length; i++) {
                            LogUtil.logInfo("onError" + responeThrowable.getStackTrace()[i].toString());
                        }
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                        }
                    }

                    @Override
                    public void onNext(UploadUserHeadPhotoData uploadUserHeadPhotoData) {
                        LogUtil.logError("bindData.getBody()="+uploadUserHeadPhotoData.getBody());
                        newStrings.add(uploadUserHeadPhotoData.getBody());
                        // The size check runs only inside onNext, so the refund is sent only after
                        // at least one upload result has been received.
                        if (newStrings.size() == totalNumber) {
                            // The local paths in the caller's Data are replaced by the uploaded
                            // values. That same object is then sent as the refund payload.
                            data.setVoucher(newStrings.toArray(new String[totalNumber]));

                            GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
                            QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
                            MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
                            queryCodeBean.setData(data);
                            l.j_2 subscription = ApiManager.getInstance().getMallApi().submitRefund(mRequestBody).b(l.r.a_2.d()).a(l.k.b.a_2.a()).a(new MySubscriber<BindData>(mContext) {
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
                                public void onNext(BindData bindData) {
                                    iApplyRefundManager.showRefundBind(bindData);
                                }

                            });
                            addSubscription(subscription);
                        }
                    }
                });
    }

    /**
     * query refund reasons
     */
    public void queryRefundReasons(String uid, String token, RequestFilter requestFilter) {
        // Only the filter shapes this query. No data payload or paging is sent.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<Data> queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setFilter(requestFilter);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getMallApi().queryRefundReasons(mRequestBody).b(l.r.a_2.d()).a(l.k.b.a_2.a()).a(new MySubscriber<RefundReasonData>(mContext) {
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
                iApplyRefundManager.showRefundReasons(refundReasonData);
            }

        }));
    }
}
