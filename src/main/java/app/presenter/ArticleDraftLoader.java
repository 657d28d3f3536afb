/*
 * Loads one page of article drafts for a user and passes it to a DraftView. loadArticleDrafts puts
 * the caller's start and limit into a QueryCodeBean and sends it with a GlobalBean through the Tyg
 * API's saveDraft call. The request runs on the io scheduler, and results are observed on the main
 * thread. Drafts go to showDraft; failures are logged and forwarded to showError. The subscription
 * is registered with BasePresenter's addSubscription.
 */
package app.presenter;

import android.content.Context;

import client.core.app.mvp.IArticleDraftLoader;
import app.rx.MySubscriber;
import app.crowd.callback.DraftView;
import app.network.ApiManager;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.ArticleDraftData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleDraftLoader extends BasePresenter implements IArticleDraftLoader {
    /**
     * Context handed to MySubscriber.
     */
    public Context mContext;

    /**
     * View that receives the draft page or the error text.
     */
    public DraftView iGetArticleDraftListManager;

    public ArticleDraftLoader(Context mContext, DraftView iGetArticleDraftListManager) {
        this.mContext =mContext;
        this.iGetArticleDraftListManager=iGetArticleDraftListManager;
    }
    /**
     * start and limit are the paging values. The caller supplies both, and no range check is done
     * here, so a negative or zero limit reaches the server unchanged.
     */
    public void loadArticleDrafts(String uid, int start, int limit) {
        // No access token is sent: the GlobalBean gets the uid and empty strings for both other
        // fields.
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", "");
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);
        // This is the call that returns ArticleDraftData for this loader; the response type of the
        // subscriber below ties it to showDraft.
        addSubscription(ApiManager.getInstance().getTygApi().saveDraft(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ArticleDraftData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ArticleDraftData data) {
                        // Receives the page on the main thread and passes it on unchanged.
                        iGetArticleDraftListManager.showDraft(data);
                    }

                    // Logs the error text, message and stack trace before the view is told.
                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        LogUtil.logInfo("onError" + throwable.toString());
                        LogUtil.logInfo("onError" + throwable.getMessage());
                        LogUtil.logInfo("onError" + throwable.getStackTrace());
                        switch (throwable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // The view always receives the throwable's toString() form, whatever its
                        // code.
                        iGetArticleDraftListManager.showError(throwable.toString());
                    }

                }));
    }

}
