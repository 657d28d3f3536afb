/*
 * Fetches news labels and label-filtered news listings from the news API for a NewsLabelCallback.
 * getNewsLabels sends only the caller's identity and passes NewsLabelData to onNewsLabel.
 * getNewsInformations adds a label, a start value and a limit, and passes NewInformationData to
 * onNewInformation. Both run the request on the IO scheduler and deliver on the main thread. On
 * failure they log the throwable and pass its string form to showError.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.client.core.rx.INewsInformationPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.NewsLabelCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.NewInformationData;
import com.belledor.xyboke.bean.NewsLabelData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsInformationPresenter extends BasePresenter implements INewsInformationPresenter {
    /**
     * Shared by both requests, so its showError receives failures from either the label fetch or
     * the listing fetch.
     */
    public NewsLabelCallback iGetNewsInformations;
    public Context mContext;


    public NewsInformationPresenter(Context mContext,NewsLabelCallback iGetNewsInformations) {
        this.mContext=mContext;
        this.iGetNewsInformations = iGetNewsInformations;
    }

    /**
     * The query bean is left empty here; only the GlobalBean, with the user id and token, goes
     * with the request.
     */
    public void getNewsLabels(String userid,String token){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "",token);
        QueryCodeBean codeBean = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean,codeBean);
        addSubscription(ApiManager
                .getInstance()
                .getNewsApi().getNewsLabels(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<NewsLabelData>(mContext) {
                    @Override
                    public void onNext(NewsLabelData newsLabelData) {
                        // Runs on the main thread because of observeOn, so the callback can bind
                        // the labels to views directly.
                        iGetNewsInformations.onNewsLabel(newsLabelData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError"+responeThrowable.toString());
                        LogUtil.logInfo("onError"+responeThrowable.getMessage());
                        LogUtil.logInfo("onError"+responeThrowable.getStackTrace());
                        switch (responeThrowable.code){
                            case 1005:
                        }
                        iGetNewsInformations.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Nothing here requires getNewsLabels to have run first. The label is sent as the caller gives
     * it.
     */
    public void getNewsInformations(String userid,String token,int label,int start,int limit){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "",token);
        QueryCodeBean codeBean = new QueryCodeBean();
        codeBean.setLabel(label);
        // start and limit are forwarded without checks, so paging depends entirely on the values
        // the caller passes.
        codeBean.setStart(start);
        codeBean.setLimit(limit);

        MRequestBody mRequestBody = new MRequestBody(globalBean,codeBean);
        // The listing response is read as NewInformationData, a different type from the label
        // response, and is routed to its own callback method.
        addSubscription(ApiManager
                .getInstance()
                .getNewsApi().getNewsInformations(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<NewInformationData>(mContext) {
                    @Override
                    public void onNext(NewInformationData newInformationData) {
                        iGetNewsInformations.onNewInformation(newInformationData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError"+responeThrowable.toString());
                        LogUtil.logInfo("onError"+responeThrowable.getMessage());
                        LogUtil.logInfo("onError"+responeThrowable.getStackTrace());
                        switch (responeThrowable.code){
                            case 1005:
                        }
                        iGetNewsInformations.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


}
