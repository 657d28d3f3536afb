/*
 * Loads and posts comments on a news item through the news API. getNewsComments pages through an
 * item's comments with a start value and a limit. sendNewsComment posts new comment text against a
 * news id. Both build a request from the user id and token, run it on the IO scheduler and report
 * to the NewsCommentCallback on the main thread. Loaded pages go to onNewsComment, a posting
 * result goes to onNewsCommentBind, and a failure from either call goes to showError as the
 * throwable's string form.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.client.core.rx.INewsCommentPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.NewsCommentCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.NewsCommentData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestCommentBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsCommentPresenter extends BasePresenter implements INewsCommentPresenter {
    /**
     * One callback serves both requests, so its showError may report a failure from either loading
     * or posting.
     */
    public NewsCommentCallback newsCommentCallback;
    public Context mContext;


    public NewsCommentPresenter(Context mContext,NewsCommentCallback newsCommentCallback) {
        this.mContext=mContext;
        this.newsCommentCallback = newsCommentCallback;
    }

    /**
     * newsid, start and limit are sent exactly as given, with no range check. Zero or negative
     * values are passed on unchanged, and it is up to the caller to move start forward between
     * pages.
     */
    public void getNewsComments(String userid,String token,long newsid,int start,int limit){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "",token);
        QueryCodeBean codeBean = new QueryCodeBean();
        // These paging values sit directly on the query bean rather than inside a nested payload
        // object.
        codeBean.setNewsId(newsid);
        codeBean.setStart(start);
        codeBean.setLimit(limit);
        MRequestBody mRequestBody = new MRequestBody(globalBean,codeBean);
        addSubscription(ApiManager
                .getInstance()
                .getNewsApi().getNewsComments(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<NewsCommentData>(mContext) {
                    @Override
                    public void onNext(NewsCommentData newsCommentData) {
                        newsCommentCallback.onNewsComment(newsCommentData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError"+responeThrowable.toString());
                        LogUtil.logInfo("onError"+responeThrowable.getMessage());
                        LogUtil.logInfo("onError"+responeThrowable.getStackTrace());
                        switch (responeThrowable.code){
                            case 1005:
                        }
                        newsCommentCallback.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * responeid names the news item being commented on and becomes the comment's commentnewsid.
     * responecontext becomes its commentcontent.
     */
    public void sendNewsComment(String userid,String token,long responeid,String responecontext){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "",token);
        QueryCodeBean codeBean = new QueryCodeBean();

        // The comment is sent as a RequestCommentBean nested in the query bean, so the server
        // receives the target id and the text together.
        RequestCommentBean commentBean = new RequestCommentBean();
        commentBean.setCommentnewsid(responeid);
        commentBean.setCommentcontent(responecontext);
        codeBean.setNewsComment(commentBean);
        MRequestBody mRequestBody = new MRequestBody(globalBean,codeBean);
        addSubscription(ApiManager
                .getInstance()
                .getNewsApi().sendNewsComment(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData bindData) {
                        // The reply is BindData, not a comment list. This call does not reload the
                        // comments, so a fresh page needs another getNewsComments call.
                        newsCommentCallback.onNewsCommentBind(bindData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError"+responeThrowable.toString());
                        LogUtil.logInfo("onError"+responeThrowable.getMessage());
                        LogUtil.logInfo("onError"+responeThrowable.getStackTrace());
                        switch (responeThrowable.code){
                            case 1005:
                        }
                        newsCommentCallback.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
