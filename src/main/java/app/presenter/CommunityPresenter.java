/*
 * Backs the community screens with two independent requests to the Tyg API, one per load method.
 * Both build an MRequestBody from the app-wide bean, user id and token plus a QueryCodeBean. Both
 * run the call on the IO scheduler and deliver the result on the Android main thread to the same
 * FollowedCallback. Each subscription is registered with BasePresenter through addSubscription,
 * and the two calls do not depend on each other's order.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.crowd.core.presenter.ICommunityPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.FollowedCallback;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.CommunityListBean;
import com.belledor.xyboke.bean.MyFollowedListBean;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunityPresenter extends BasePresenter implements ICommunityPresenter {
    /**
     * Shared target of both requests, so a single callback object receives followed-list results,
     * community-list results and errors.
     */
    public FollowedCallback listManager;
    public Context mContext;

    public CommunityPresenter(Context mContext, FollowedCallback listManager) {
        this.mContext = mContext;
        this.listManager = listManager;
    }

    /**
     * Only start and limit are set here; id and param stay unset in this QueryCodeBean.
     */
    public void loadFollowedList(String userId, String token, int start, int limit) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userId, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);

        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);

        // The response is typed as MyFollowedListBean and handed on through onMyFollowedList.
        addSubscription(ApiManager.getInstance().getTygApi().getMyFollowedList(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<MyFollowedListBean>(mContext) {

            // This handler is empty, so when the followed-list request fails listManager receives
            // neither data nor showError.
            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable error) {



            }

            @Override
            public void onNext(MyFollowedListBean o) {
                // Each emitted bean is passed on unchanged; onCompleted adds nothing.
                listManager.onMyFollowedList(o);
            }

            @Override
            public void onCompleted() {
            }

        }));


    }


    /**
     * id, start, limit and p are each copied unchecked into the QueryCodeBean, with p going into
     * its param field.
     */
    public void loadCommunityList(String userId, String token, String id, int start, int limit, String p) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), userId, "", token);

        QueryCodeBean queryCodeBean = new QueryCodeBean();
        queryCodeBean.setId(id);
        queryCodeBean.setStart(start);
        queryCodeBean.setLimit(limit);
        queryCodeBean.setParam(p);
        MRequestBody mRequestBody = new MRequestBody(globalBean, queryCodeBean);

        // Same threading as loadFollowedList: the request runs on Schedulers.io() and the
        // callbacks below run on the Android main thread.
        addSubscription(ApiManager.getInstance().getTygApi().listCommunityIndex(mRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<CommunityListBean>(mContext) {

            @Override
            public void onRequestFailed(ExceptionHandle.ResponeThrowable error) {
                switch (error.code) {
                    case 1005:
                        break;
                    default:
                        break;
                }


                // Every error code reaches here, since both switch branches only break, and the
                // callback gets the throwable's toString() text.
                listManager.showError(error.toString());


            }

            @Override
            public void onNext(CommunityListBean o) {
                // The community list arrives through onFollowedCommunityList, which shares its
                // callback object with the followed list.
                listManager.onFollowedCommunityList(o);
            }

            @Override
            public void onCompleted() {
            }

        }));


    }

}
