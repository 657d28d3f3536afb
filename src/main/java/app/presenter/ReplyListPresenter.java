/*
 * Lists replies and sends new ones through the API returned by getTygApi. getReplyList fetches the
 * replies for an id and passes ReplyListBean to onReplyList. sendReply posts text against an id
 * and passes SendCommentBean to onSendComment. Both run on the IO scheduler, report on the main
 * thread and send failures to showError as the throwable's string form. Only getReplyList logs its
 * failures first.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.client.core.rx.IReplyListPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.ReplyCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.ReplyListBean;
import com.belledor.xyboke.bean.SendCommentBean;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReplyListPresenter extends BasePresenter implements IReplyListPresenter {
    public Context mContext;
    /**
     * Receives onReplyList, onSendComment and showError for both requests.
     */
    public ReplyCallback iReplyListManager;

    public ReplyListPresenter(Context mContext,ReplyCallback iReplyListManager) {
        this.iReplyListManager = iReplyListManager;
        this.mContext=mContext;
    }

    public void getReplyList(String userid, String token, String key){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid, "", "");
        QueryCodeBean codeBean = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean,codeBean);
        // key is set as the query bean's id, which is the only field this request sets on it.
        codeBean.setId(key);
        addSubscription(ApiManager
                .getInstance()
                .getTygApi().getReplyList(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ReplyListBean>(mContext) {
                    @Override
                    public void onNext(ReplyListBean replyListBean) {
                        // Runs on the main thread because of observeOn, so the callback can fill a
                        // list view directly.
                        iReplyListManager.onReplyList(replyListBean);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError"+responeThrowable.toString());
                        LogUtil.logInfo("onError"+responeThrowable.getMessage());
                        LogUtil.logInfo("onError"+responeThrowable.getStackTrace());
                        switch (responeThrowable.code){
                            case 1005:
                        }
                        iReplyListManager.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * key becomes the query bean's id, the same field the list request uses, and content becomes
     * its param.
     */
    public void sendReply(String userid, String token, String key, String content){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userid,"",token);
        QueryCodeBean codeBean = new QueryCodeBean();
        codeBean.setId(key);
        codeBean.setParam(content);
        MRequestBody mRequestBody = new MRequestBody(globalBean,codeBean);
        // The post goes to sendComment on this API. The reply list is not reloaded here, so a
        // caller that wants the new reply shown must call getReplyList again.
        addSubscription(ApiManager
                .getInstance()
                .getTygApi().sendComment(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<SendCommentBean>(mContext) {
                    @Override
                    public void onNext(SendCommentBean sendCommentBean) {
                        iReplyListManager.onSendComment(sendCommentBean);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // This failure path goes straight to showError without the logging that
                        // getReplyList does.
                        switch (responeThrowable.code){
                            case 1005:
                        }
                        iReplyListManager.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
