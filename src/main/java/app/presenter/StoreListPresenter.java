/*
 * Loads a paged, filtered and sorted store list for a StoreListView. fetchStoreList copies the
 * filter, sort list, page start and page size into a QueryCodeBean and pairs it with a GlobalBean
 * from the application bean, uid and token. It posts the request through the mall API's
 * getStoreList. The request runs on the IO scheduler and results reach the view on the main
 * thread. BasePresenter keeps the subscription so pending loads can be cancelled together.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.StoreListView;
import app.network.ApiManager;
import app.rx.IStoreListPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.MallStoreListData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreListPresenter extends BasePresenter implements IStoreListPresenter {

    public StoreListView storeListView;
    public Context mContext;

    public StoreListPresenter(Context context, StoreListView storeListView) {
        mContext = context;
        this.storeListView = storeListView;
    }

    @Override
    public void fetchStoreList(String uid, String token, int curPage, int pageSize,
                               RequestFilter filter, List<SortBean> sortBeanList) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(), uid, "", token);
        QueryCodeBean<RequestFilter> filterQueryCodeBean = new QueryCodeBean<>();
        filterQueryCodeBean.setFilter(filter);
        // The sort list is passed through as given, and an empty or null list is not replaced.
        filterQueryCodeBean.setSort(sortBeanList);
        // curPage is sent as start without conversion, so callers must pass the value the API
        // expects for start, whether that is a page number or a row offset.
        filterQueryCodeBean.setStart(curPage);
        filterQueryCodeBean.setLimit(pageSize);

        MRequestBody queryCodeBeanMRequestBody = new MRequestBody(globalBean
                , filterQueryCodeBean);

        addSubscription(ApiManager.getInstance().getMallApi().getStoreList(queryCodeBeanMRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MallStoreListData>(mContext) {
                    @Override
                    public void onNext(MallStoreListData secondaryCatResultData) {
                        // Each call delivers one page, and any appending to earlier pages is left
                        // to the view.
                        storeListView.showStoreList(secondaryCatResultData);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" + responeThrowable.toString());
                        LogUtil.logInfo("onError" + responeThrowable.getMessage());
                        LogUtil.logInfo("onError" + responeThrowable.getStackTrace());
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                        }
                        // The view gets the throwable's toString() text after logging.
                        storeListView.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


}
