/*
 * Updates the user's profile and uploads files for it, reporting through a UserInfoView.
 * updateUserInfo sends a UserInfo on a QueryCodeBean, with a GlobalBean keyed by that UserInfo's
 * uid, through the login API. uploadResource subscribes to uploadFileByType. For type "Img" that
 * method compresses the file with FileCompressor and flatMaps the result into uploadFile; any
 * other type is uploaded directly. Results and errors are delivered on the main thread.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.UpdateUserInformationData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.UserInfo;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import client.core.app.rx.IUserInfoPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.UserInfoView;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.share.image.FileCompressor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class UserInfoPresenter extends BasePresenter implements IUserInfoPresenter {

    public Context mContext;
    public UserInfoView mIUpdateInUserInformation;


    public UserInfoPresenter(Context mContext, UserInfoView iUpdateInUserInformation) {

        mIUpdateInUserInformation = iUpdateInUserInformation;
        this.mContext = mContext;
    }


    public void updateUserInfo(UserInfo userInfo, String token) {
        // The user id for the GlobalBean comes from userInfo itself, so userInfo must be non-null
        // and carry its uid.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userInfo.getUid(), "", token);
        QueryCodeBean<UserInfo> queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setUinfo(userInfo);
        MRequestBody httpRequest2 = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getLoginApi().updateUserInfo(httpRequest2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<UpdateUserInformationData>(mContext) {


                    @Override
                    public void onNext(UpdateUserInformationData data) {
                        mIUpdateInUserInformation.showUpdateUserInfo(data);
                    }

                    // Failures here are logged and pass through the switch, and no view method is
                    // called.
                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());

                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));


    }

    /**
     * Subscribes to the chain built by uploadFileByType and forwards each emitted
     * UploadResourceData to showUploadResource.
     */
    public void uploadResource(String uid, String token, String type, File file) {
        addSubscription(uploadFileByType(type, file).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<UploadResourceData>(mContext) {


                    @Override
                    public void onNext(UploadResourceData data) {
                        mIUpdateInUserInformation.showUploadResource(data);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // After the summary lines, each stack frame is logged on its own line, so
                        // the full trace ends up in the log.
                        for(int i =0;i<e.getStackTrace().length;i++){
                            LogUtil.logInfo("onError" + e.getStackTrace()[i].toString());

                        }

                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        mIUpdateInUserInformation.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                        LogUtil.logError("onCompleted");
                    }
                }));

    }

    /**
     * Builds one multipart part under the form field "files", typed by CommonUtils.getMimeType for
     * the file, and sends the one-element list to uploadFiles. URLEncoder.encode escapes the file
     * name; for example, "my photo.jpg" becomes "my+photo.jpg".
     */
    public final Observable<UploadResourceData> uploadFile(File file) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody requestFile =
                RequestBody.create(MediaType.parse(CommonUtils.getMimeType(file)), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("files", URLEncoder.encode(file.getName()), requestFile);
        parts.add(body);

        return ApiManager.getInstance().getResourceApi().uploadFiles(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * type must be non-null, and the match is exact and case-sensitive, so "img" or "IMG" skips
     * compression and the original file is uploaded.
     */
    public final Observable<UploadResourceData> uploadFileByType(String type, File file) {
        // images are compressed before they are uploaded
        if (type.equals("Img")) {
            // flatMap chains the two steps: the compressed File emitted by FileCompressor becomes
            // the input of uploadFile, so the upload starts only after compression has produced a
            // file.
            return FileCompressor.compress(mContext, file).setQuality(3).build().flatMap(
                    new Func1<File, Observable<UploadResourceData>>() {
                        @Override
                        public Observable<UploadResourceData> call(File compressFile) {
                            return uploadFile(compressFile);
                        }
                    });
        } else
            return uploadFile(file);

    }
}
