/*
 * Sends three requests through the login API: posting an impression, fetching boker information
 * and posting a like. Each response or error goes to one BokerInfoView. Each method builds a
 * GlobalBean from MyApplication.getStBean() and the caller's uid and token, then puts its own
 * payload in a QueryCodeBean. Each subscribes on the IO scheduler and observes on the Android main
 * thread. All three share the same context and view fields, so results from overlapping calls
 * reach the same view in whatever order the server answers. Every Subscription is registered with
 * BasePresenter.addSubscription.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BokerInformationData;
import com.belledor.xyboke.bean.SubmitImpressionData;
import com.belledor.xyboke.bean.SubmitLikeData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestImpressionBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.client.core.mvp.IBokeCirclePresenter;
import app.rx.MySubscriber;
import app.crowd.callback.BokerInfoView;
import app.network.ApiManager;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BokeCircleRequest extends BasePresenter implements IBokeCirclePresenter {

    /**
     * Handed to every MySubscriber created by the three request methods.
     */
    public Context mContext;
    /**
     * The single target of showImpression, showBokerInfo, showLike and showError, and it must be
     * non-null before any response arrives.
     */
    public BokerInfoView bokeCirclesManager;

    public BokeCircleRequest(Context context, BokerInfoView bokeCirclesManager) {
        this.mContext = context;
        this.bokeCirclesManager = bokeCirclesManager;
    }

    /**
     * 提交一个新的印象
     */
    public void postImpression(String uid, String token, RequestImpressionBean requestImpressionBean) {
        // The caller's uid and token go into the GlobalBean, while the impression itself travels
        // as bokeImpression in the QueryCodeBean.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setBokeImpression(requestImpressionBean);

        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);

        // Subscribing starts the request, and the returned Subscription goes to addSubscription.
        addSubscription(ApiManager.getInstance().getLoginApi()
                .submitImpression(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<SubmitImpressionData>(mContext) {

                    @Override
                    public void onNext(SubmitImpressionData data) {
                        bokeCirclesManager.showImpression(data);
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
                        // All three requests report errors through the same showError, so this
                        // call alone does not tell the view which request failed.
                        bokeCirclesManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * 获取博主信息
     */
    public void fetchBokeInformation(String uid, String token, String bokerUid) {
        // uid goes into the GlobalBean, while bokerUid goes into the QueryCodeBean's uid field.
        // For example, fetchBokeInformation("u1", "t", "u2") sends u1 in the GlobalBean and u2 as
        // the query uid.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setUid(bokerUid);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getLoginApi()
                .getBokerInformation(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BokerInformationData>(mContext) {
                    @Override
                    public void onNext(BokerInformationData infoData) {
                        bokeCirclesManager.showBokerInfo(infoData);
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
                        bokeCirclesManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * 提交点赞
     */
    public void postLike(String uid, String token, String bid) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        // The id passed as bid is stored with setUid, the same query field that
        // fetchBokeInformation fills with bokerUid.
        queryCodeBean.setUid(bid);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getLoginApi()
                .submitLike(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<SubmitLikeData>(mContext) {
                    @Override
                    public void onNext(SubmitLikeData data) {
                        // The SubmitLikeData is passed on as received, and any change it implies
                        // is left to the view.
                        bokeCirclesManager.showLike(data);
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
                        bokeCirclesManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
