/*
 * Checks the app version and binds a user's region through the login API, reporting both to a
 * VersionCallback. Each method builds a request from the shared application bean and a query bean,
 * runs it on the RxJava IO scheduler and delivers the result on the Android main thread.
 * checkVersion needs no user, while bindRegion carries the uid, token and three region codes. The
 * version reply goes to onVersion, the bind reply to onVersionBind, and failures of either go to
 * showError.
 */
package app.presenter;

import android.content.Context;

import app.presenter.IVersionPresenter;
import app.crowd.callback.VersionCallback;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.VersionData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import app.rx.MySubscriber;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//设置-更新版本
public class VersionPresenter extends BasePresenter implements IVersionPresenter {
    /**
     * Context given to both MySubscriber instances.
     */
    public Context mContext;
    /**
     * One callback serves both requests, so it provides onVersion, onVersionBind and showError.
     */
    public VersionCallback iVersionManager;

    public VersionPresenter(Context con, VersionCallback iVersionManager) {
        mContext = con;
        this.iVersionManager = iVersionManager;
    }


    /**
     * Sends only the application-wide bean. The uid and token slots are empty strings and nothing
     * is set on the query bean, so every call builds the same request.
     */
    public void checkVersion() {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), "", "", "");
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();

        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);


        // This goes to the login API rather than the mall API; the VersionData reaches onVersion
        // on the main thread.
        addSubscription(ApiManager.getInstance().getLoginApi()
                .checkVersion(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<VersionData>(mContext) {
                    @Override
                    public void onNext(VersionData ps) {
                        iVersionManager.onVersion(ps);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        LogUtil.logInfo("onError" + e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // No code is handled specially; 1005 and all others reach showError.
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        iVersionManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                })
        );
    }


    /**
     * province, city and district are boxed Integers passed to the setters without checks or
     * unboxing, so a null stays null instead of becoming 0.
     */
    public void bindRegion(String uid, String token, Integer province, Integer city, Integer district) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setProvince(province);
        queryCodeBean.setCity(city);
        queryCodeBean.setDistrict(district);

        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        // Each call sends a new request, and this method sends nothing after the bind.
        addSubscription
                (
                        ApiManager.getInstance()
                                .getLoginApi()
                                .bindRegion(mRequestBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MySubscriber<BindData>(mContext) {
                                    @Override
                                    public void onNext(BindData ps) {
                                        iVersionManager.onVersionBind(ps);
                                    }

                                    @Override
                                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                                        LogUtil.logInfo("onError" + e.toString());
                                        LogUtil.logInfo("onError" + e.getMessage());
                                        LogUtil.logInfo("onError" + e.getStackTrace());
                                        // As in checkVersion, the code switch leaves every failure
                                        // to showError.
                                        switch (e.code) {
                                            case 1005:
                                                break;
                                            default:
                                        }
                                        iVersionManager.showError(e.toString());
                                    }

                                    @Override
                                    public void onCompleted() {
                                    }
                                })

                );
    }


}
