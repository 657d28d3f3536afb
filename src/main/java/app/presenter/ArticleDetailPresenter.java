/*
 * Drives the article detail screen's network calls: loading an article, paging its comments,
 * filing a complaint, binding an article and posting a comment. Each public method wraps the user
 * id and token with MyApplication.getStBean() in a GlobalBean, puts the call-specific fields on a
 * QueryCodeBean, and sends both as one MRequestBody through the same API client. Requests run on
 * the IO scheduler and results come back on the main thread. Each success goes to its own
 * ArticleView method and every failure goes to showError. The methods are independent, and none
 * needs another to have run first.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.ArticleDetailBean;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CommentListBean;
import com.belledor.xyboke.bean.ComplaintArticleBean;
import com.belledor.xyboke.bean.SendCommentBean;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.network.ApiManager;
import client.core.app.rx.IArticleDetailPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.ArticleView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleDetailPresenter extends BasePresenter implements IArticleDetailPresenter {


    /**
     * Context handed to each MySubscriber this presenter creates; it is set once in the
     * constructor.
     */
    public Context mContext;
    /**
     * View that receives every result and error. All callbacks reach it on the main thread, so it
     * may touch UI directly.
     */
    public ArticleView articleDetailsManager;


    public ArticleDetailPresenter(Context mContext, ArticleView articleDetailsManager) {
        this.mContext = mContext;
        this.articleDetailsManager = articleDetailsManager;
    }

     /**
      * Fetches one article by id. Only the id is set on the query, so the body carries no paging
      * or content fields.
      */
     public  void getArticleDetail(String userid, String token, String id) {
            GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "", token);
            QueryCodeBean queryCodeBean = new QueryCodeBean();
            queryCodeBean.setId(id);
            MRequestBody httpRequest2 = new MRequestBody(globalBean, queryCodeBean);
            // observeOn(mainThread) makes onNext and onRequestFailed run on the UI thread; without
            // it the view would be called from the IO thread that ran the request. The resulting
            // Subscription is handed to addSubscription from BasePresenter.
            addSubscription(ApiManager.getInstance().getTygApi().getArticleDetail(httpRequest2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<ArticleDetailBean>(mContext) {


                        @Override
                        public void onNext(ArticleDetailBean bean) {
                            articleDetailsManager.showArticleDetail(bean);

                        }

                        @Override
                        public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                            // Whatever the code, 1005 or any other, control leaves the switch and
                            // reaches showError below, so every failure shows the throwable's
                            // text.
                            switch (e.code) {
                                case 1005:
                                    break;
                                default:
                            }
                            articleDetailsManager.showError(e.toString());
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }));


        }

    /**
     * Pages the comments of article id. start and limit are passed unchanged, with no bounds check
     * here, so zero or negative values reach the server as given.
     */
    public void getCommentList(String userid, String token, String id,int start,int limit) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setId(id);
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);
        MRequestBody httpRequest2 = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getTygApi().getCommentList(httpRequest2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<CommentListBean>(mContext) {


                    @Override
                    public void onNext(CommentListBean bean) {
                        // Hands the whole page to showComments; appending it to the list already
                        // shown or replacing that list is up to the view.
                        articleDetailsManager.showComments(bean);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        articleDetailsManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));


        }

    /**
     * Files a complaint against article id. complaintId is set alongside the id, so the server
     * receives both the target and the chosen complaint.
     */
    public void complainArticle(String userid, String token, String id,String complaintId) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setId(id);
        queryCodeBean.setComplaintId(complaintId);
        MRequestBody httpRequest2 = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getTygApi().complainArticle(httpRequest2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ComplaintArticleBean>(mContext) {


                    @Override
                    public void onNext(ComplaintArticleBean bean) {
                        articleDetailsManager.showComplaint(bean);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        articleDetailsManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));


        }
    /**
     * Like getArticleDetail, the body holds only the id, but it goes to the bindArticle endpoint
     * and the answer is BindData.
     */
    public void bindArticle(String userid, String token, String id) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setId(id);
        MRequestBody httpRequest2 = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getTygApi().bindArticle(httpRequest2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {


                    @Override
                    public void onNext(BindData bean) {
                        articleDetailsManager.showArticleBind(bean);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        articleDetailsManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));


        }
    /**
     * Posts content as a comment on article id. The text travels in the query's param field, and
     * null or empty text is not checked here.
     */
    public void sendComment(String userid, String token, String id,String content) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setId(id);
        queryCodeBean.setParam(content);
        MRequestBody httpRequest2 = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getTygApi().sendComment(httpRequest2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<SendCommentBean>(mContext) {


                    @Override
                    public void onNext(SendCommentBean bean) {
                        // Only the send result is reported and the comment list is not reloaded;
                        // showing the new comment is left to the view, for example by calling
                        // getCommentList again.
                        articleDetailsManager.showSentComment(bean);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                        }
                        articleDetailsManager.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));


        }


}
