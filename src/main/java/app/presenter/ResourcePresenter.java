/*
 * Loads the current user's resource data for a MyResourceView through the login API.
 * queryMyResources puts the uid in two places: in the GlobalBean, next to the token and the
 * application-wide bean, and in the QueryCodeBean. It sends the request on the IO scheduler and
 * delivers on the Android main thread. A result goes to showMyResource. A failure is only written
 * to the log, and no view method is called, so the view keeps whatever it showed before.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.MyResourceView;
import app.network.ApiManager;
import app.rx.IResourcePresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MyResourceData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResourcePresenter extends BasePresenter implements IResourcePresenter {

    /**
     * Receives the resource result; no error callback on it is used here.
     */
    public MyResourceView iResourceManager;
    public Context mContext;

    public ResourcePresenter(Context mContext, MyResourceView iResourceManager) {
        this.mContext = mContext;
        this.iResourceManager = iResourceManager;
    }

    @Override
    public void queryMyResources(String uid, String token) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "",
                token);

        QueryCodeBean<String> querycode = new QueryCodeBean<>();
        // The uid is copied into the query itself as well as into the envelope.
        querycode.setUid(uid);

        MRequestBody mRequestBody = new MRequestBody(globalBean, querycode);

        Observable<MyResourceData> call =
                ApiManager.getInstance().getLoginApi().queryMyResource(mRequestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());


        addSubscription(call.subscribe(new MySubscriber<MyResourceData>(mContext) {

            @Override
            public void onNext(MyResourceData results) {
                iResourceManager.showMyResource(results);
            }

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable t) {
                LogUtil.logInfo("onError" + t.toString());
                // This reads the public message field directly, where the other presenters call
                // getMessage.
                LogUtil.logInfo("onError" + t.message);
                LogUtil.logInfo("onError" + t.getStackTrace());

                switch (t.code) {
                }

            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
