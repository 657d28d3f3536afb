/*
 * Sends a user's article requests to the network layer and hands each reply to an ArticleCallback
 * on the Android main thread. Every method builds a GlobalBean from the app sign and the user id,
 * wraps it with a QueryCodeBean in an MRequestBody, and registers the resulting subscription
 * through the base presenter's addSubscription. The network call runs on the RxJava io scheduler.
 * Replies and failures are observed on the main thread, so callback methods may update views. The
 * context and callback are set once in the constructor and shared by all three requests, and a
 * failure is logged before its text goes to showError.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.ArticleDetailBean;
import com.belledor.xyboke.bean.ArticleListBean;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;
import app.crowd.callback.ArticleCallback;
import app.network.ApiManager;
import app.rx.IArticlePresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取文章详情，保存及修改文章
 */

public class ArticlePresenter extends BasePresenter implements IArticlePresenter {

    /**
     * Handed to every MySubscriber this presenter creates.
     */
    public Context mContext;
    /**
     * Receives every success and error reply, always on the main thread because of the observeOn
     * calls below.
     */
    public ArticleCallback iMallArticleManager;

    /**
     * Both values are stored as given and used by every later request, so they must be set before
     * any method is called.
     */
    public ArticlePresenter(Context mContext, ArticleCallback iMallArticleManager) {
        this.mContext = mContext;
        this.iMallArticleManager = iMallArticleManager;
    }

    /**
     * Loads one article by id. The token argument of GlobalBean is an empty string because this
     * method takes no token parameter.
     */
    public void getArticleDetail(String uid, String id) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getSign(), uid, "", "");
        QueryCodeBean dataQueryCodeBean = new QueryCodeBean<>();
        MRequestBody queryCodeBeanmRequestBody = new MRequestBody(globalBean, dataQueryCodeBean);
        // The article id is the only field this request fills in on the query bean.
        dataQueryCodeBean.setId(id);
        // subscribeOn moves the network call to the io scheduler, and observeOn delivers onNext
        // and onRequestFailed on the main thread. addSubscription registers the subscription with
        // the base presenter.
        addSubscription(ApiManager.getInstance().getTygApi().getDraftDetail(queryCodeBeanmRequestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ArticleDetailBean>(mContext) {
                    @Override
                    public void onNext(ArticleDetailBean articleDetailBean) {
                        // The parsed detail goes straight to the callback. No field of it is
                        // checked here.
                        iMallArticleManager.onArticleDetail(articleDetailBean);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // These three log lines record the error's text, message and stack trace
                        // under the same prefix before the view is told.
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.getMessage());
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                        }
                        // The view gets the throwable's full toString text, not just its message.
                        iMallArticleManager.showError(responeThrowable.toString());
                    }

                    // Nothing is done on completion, because the reply was already delivered in
                    // onNext.
                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Sends an article built from articleListBean. Only non-empty string fields and a non-null
     * image list are copied into the Data payload, and anything else is left unset on data. For
     * example, a bean with a title and text but an empty id fills in only title and text, plus the
     * two picture sizes.
     */
    public void saveArticle(String uid, String token, ArticleListBean articleListBean) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getSign(), uid, "", token);
        QueryCodeBean dataQueryCodeBean = new QueryCodeBean<>();
        MRequestBody queryCodeBeanmRequestBody = new MRequestBody(globalBean, dataQueryCodeBean);
        Data data = new Data();
        // TextUtils.isEmpty treats null and "" alike, so either one skips the setter.
        if (!TextUtils.isEmpty(articleListBean.getTitle())) {
            data.setTitle(articleListBean.getTitle());
        }
        if (!TextUtils.isEmpty(articleListBean.getId())) {
            data.setId(articleListBean.getId());
        }
        if (!TextUtils.isEmpty(articleListBean.getLabelId())) {
            data.setLabelId(articleListBean.getLabelId());
        }
        if (!TextUtils.isEmpty(articleListBean.getStoreId())) {
            data.setStoreId(articleListBean.getStoreId());
        }
        if (!TextUtils.isEmpty(articleListBean.getText())) {
            data.setText(articleListBean.getText());
        }
        if (!TextUtils.isEmpty(articleListBean.getStoreUserId())) {
            data.setStoreUserId(articleListBean.getStoreUserId());
        }
        if (!TextUtils.isEmpty(articleListBean.getVideoPic())) {
            data.setVideoPic(articleListBean.getVideoPic());
        }
        if (!TextUtils.isEmpty(articleListBean.getVideoUrl())) {
            data.setVideoUrl(articleListBean.getVideoUrl());
        }
        // The image list is copied whenever it is non-null, even if it is empty, unlike the string
        // fields above.
        if (null != articleListBean.getImgList()) {
            data.setImgList(articleListBean.getImgList());
        }
        // Height and width are copied with no check, whatever their value.
        data.setVideoPicHeight(articleListBean.getVideoPicHeight());
        data.setVideoPicWidth(articleListBean.getVideoPicWidth());
        // The payload is attached to the query bean only after every field has been set.
        dataQueryCodeBean.setData(data);
        // The save endpoint is called with the same io-to-main-thread scheduling as the detail
        // request.
        addSubscription(ApiManager.getInstance().getTygApi().saveArticle(queryCodeBeanmRequestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>(mContext) {
                    @Override
                    public void onNext(BaseData baseData) {
                        // The whole BaseData reply goes to the callback. No status inside it is
                        // inspected here.
                        iMallArticleManager.onArticleDeleted(baseData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.getMessage());
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                        }
                        // As in the other requests, the view gets the throwable's toString text
                        // after the logs.
                        iMallArticleManager.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Builds the same payload as saveArticle, with the same skip rules, but posts it to the update
     * endpoint. A change to the copying rules has to be made in both methods to keep them alike.
     */
    public void updateArticle(String uid, String token, ArticleListBean articleListBean) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getSign(), uid, "", token);
        QueryCodeBean dataQueryCodeBean = new QueryCodeBean<>();
        MRequestBody queryCodeBeanmRequestBody = new MRequestBody(globalBean, dataQueryCodeBean);
        Data data = new Data();
        if (!TextUtils.isEmpty(articleListBean.getTitle())) {
            data.setTitle(articleListBean.getTitle());
        }
        if (!TextUtils.isEmpty(articleListBean.getId())) {
            data.setId(articleListBean.getId());
        }
        if (!TextUtils.isEmpty(articleListBean.getLabelId())) {
            data.setLabelId(articleListBean.getLabelId());
        }
        if (!TextUtils.isEmpty(articleListBean.getStoreId())) {
            data.setStoreId(articleListBean.getStoreId());
        }
        if (!TextUtils.isEmpty(articleListBean.getText())) {
            data.setText(articleListBean.getText());
        }
        if (!TextUtils.isEmpty(articleListBean.getStoreUserId())) {
            data.setStoreUserId(articleListBean.getStoreUserId());
        }
        if (!TextUtils.isEmpty(articleListBean.getVideoPic())) {
            data.setVideoPic(articleListBean.getVideoPic());
        }
        if (!TextUtils.isEmpty(articleListBean.getVideoUrl())) {
            data.setVideoUrl(articleListBean.getVideoUrl());
        }
        if (null != articleListBean.getImgList()) {
            data.setImgList(articleListBean.getImgList());
        }
        data.setVideoPicHeight(articleListBean.getVideoPicHeight());
        data.setVideoPicWidth(articleListBean.getVideoPicWidth());
        dataQueryCodeBean.setData(data);
        // Only the endpoint differs from saveArticle. Scheduling and registration are the same.
        addSubscription(ApiManager.getInstance().getTygApi().updateArticle(queryCodeBeanmRequestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>(mContext) {
                    @Override
                    public void onNext(BaseData baseData) {
                        // The BaseData reply goes to the callback as is, with no check of its
                        // contents.
                        iMallArticleManager.onArticleSaved(baseData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.getMessage());
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                        }
                        // Failure handling matches saveArticle: the error is logged, then its
                        // toString text goes to showError.
                        iMallArticleManager.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
