/*
 * Deletes articles by id through the Tyg API and forwards the BaseData reply, or an error string,
 * to the BaseDataCallback passed to the constructor. One call to deleteArticles builds the
 * request, attaches the ids and subscribes. The network call runs on the io scheduler, and the
 * callback methods are invoked on the Android main thread.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.rx.IDeleteArticlePresenter;
import app.rx.MySubscriber;
import app.crowd.callback.BaseDataCallback;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 删除推广文章接口的处理
 */

public class DeleteArticlePresenter extends BasePresenter implements IDeleteArticlePresenter {

    //状态
    public BaseDataCallback iDeleteArticle;

    //上下文
    public Context mContext;

    /**
     * Keeps the context for MySubscriber and the callback that receives each reply.
     */
    public DeleteArticlePresenter(Context context, BaseDataCallback manager) {

        mContext = context;
        iDeleteArticle = manager;
    }

    @Override
    public void deleteArticles(String uid, List<String> list) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),uid,"","");
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        MRequestBody mRequestBody = new MRequestBody(globalBean,queryCodeBean);
        // The id list goes in exactly as passed; nothing here checks for an empty list, duplicates
        // or null.
        queryCodeBean.setIds(list);
        // addSubscription hands the subscription to BasePresenter so it is tracked with the
        // presenter's other subscriptions.
        addSubscription(ApiManager.getInstance().getTygApi().deleteArticles(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>(mContext) {

                    @Override
                    public void onNext(BaseData data) {
                        // The raw BaseData is passed on unchanged; reading the outcome of the
                        // delete is up to the callback.
                        iDeleteArticle.onBaseResult(data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable throwable) {
                        LogUtil.logInfo("onError"+throwable.toString());
                        LogUtil.logInfo("onError"+throwable.getMessage());
                        LogUtil.logInfo("onError"+throwable.getStackTrace());
                        switch (throwable.code){
                            case 1005:            // 不做额外处理
                                break;
                        }
                        // Every failure code ends here, and the callback receives the throwable's
                        // toString text.
                        iDeleteArticle.showError(throwable.toString());
                    }
                }));
    }
}
