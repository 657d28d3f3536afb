/*
 * Fetches store categories from the mall API for a given type and parentId, then delivers the
 * StoreCategoryData or an error string to a StoreCategoryView. It builds its own RequestFilter
 * from the two arguments, so callers never handle the filter object. The GlobalBean carries only
 * the MyApplication.getStBean() value, with empty strings in the other three slots, so no uid or
 * token is passed in. The call runs on the IO scheduler and callbacks land on the Android main
 * thread. The Subscription goes to BasePresenter.addSubscription.
 */
package app.presenter;

import android.content.Context;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.StoreCategoryData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.presenter.ExceptionHandle;

import app.client.core.mvp.IStoreCategoryPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.StoreCategoryView;
import app.network.ApiManager;
import app.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreCategoryRequest extends BasePresenter implements IStoreCategoryPresenter {
    public Context mContext;
    /**
     * Receives showStoreCategories and showError, and it is not null-checked.
     */
    public StoreCategoryView iGetStoreCategoryList;

    public StoreCategoryRequest(Context context, StoreCategoryView iGetStoreCategoryList) {
        this.mContext = context;
        this.iGetStoreCategoryList = iGetStoreCategoryList;
    }

    /**
     * Both strings are copied unchanged into a new RequestFilter. For example,
     * fetchStoreCategoryList("1", "0") sends a filter with type "1" and parentId "0".
     */
    public void fetchStoreCategoryList(String type, String parentId) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), "", "", "");
        QueryCodeBean queryCodeBean = new QueryCodeBean();
        RequestFilter requestFilter = new RequestFilter();
        requestFilter.setType(type);
        requestFilter.setParentId(parentId);
        queryCodeBean.setFilter(requestFilter);
        MRequestBody body = new MRequestBody(globalBean, queryCodeBean);
        addSubscription(ApiManager.getInstance().getMallApi()
                .getStoreCategoryList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<StoreCategoryData>(mContext) {
                    @Override
                    public void onNext(StoreCategoryData data) {
                        iGetStoreCategoryList.showStoreCategories(data);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError" + e.toString());
                        // This line reads the public message field directly, where the sibling
                        // presenters call getMessage().
                        LogUtil.logInfo("onError" + e.message);
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // The view gets the toString text, and e.code is not forwarded.
                        iGetStoreCategoryList.showError(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

}
