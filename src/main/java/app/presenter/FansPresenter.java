/*
 * Requests a page of fans for a target user through getTygApi() and hands the reply to a FansView.
 * It builds the usual GlobalBean and QueryCodeBean request, runs it on the IO scheduler and
 * delivers the result or the error text on the main thread.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.presenter.IMyFansPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.FansView;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MyFansListBean;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FansPresenter extends BasePresenter   implements IMyFansPresenter {

    public Context mContext;

    public FansView iMyFansManager;

    public FansPresenter(Context mContext, FansView iMyFansManager) {
        this.mContext = mContext;
        this.iMyFansManager = iMyFansManager;
    }

    @Override
    public void  loadFans(String userId, String token, int start, int limit, String targetUid) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),userId,"",token);
        QueryCodeBean body = new QueryCodeBean<>();
        body.setStart(start);
        body.setLimit(limit);
        body.setTargetUid(targetUid);
        MRequestBody requestBody = new MRequestBody(globalBean, body);
        addSubscription(ApiManager.getInstance().getTygApi()
                .getFansList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MyFansListBean>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(MyFansListBean barragesData) {

                        iMyFansManager.showFans(barragesData);

                    }

                    // Unlike the other presenters, this handler logs nothing, and the failure
                    // reaches the view only as the exception's toString() text.
                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        // error codes get no special handling
                        switch (e.code) {
                            case 1005:

                                break;
                            default:
                                break;
                        }
                        iMyFansManager.showError(e.toString());
                    }
                }));
    }

}
