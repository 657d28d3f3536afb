/*
 * Drives four mall-API search requests and routes each reply to a matching SearchView method: hot
 * keys, filtered and sorted results, search records and search keys. Every method builds a
 * GlobalBean from the application bean, user id and token, and fills a QueryCodeBean with its own
 * fields. It wraps both in an MRequestBody and subscribes on the IO scheduler with callbacks on
 * the main thread. Only the results call inspects the reply, choosing between an empty-result view
 * and the normal result view. The only shared state is the context and view set by the
 * constructor.
 */
package app.presenter;

import android.content.Context;

import app.network.ApiManager;
import app.presenter.ISearchPresenter;
import app.rx.MySubscriber;
import app.crowd.callback.SearchView;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.SearchHotKey;
import com.belledor.xyboke.bean.SearchKey;
import com.belledor.xyboke.bean.SearchRecord;
import com.belledor.xyboke.bean.SearchResultData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class  SearchPresenter extends BasePresenter   implements ISearchPresenter {

    public Context mContext;

    /**
     * Shared by all four requests, so it must accept each show method and showError, all called on
     * the main thread.
     */
    public SearchView searchManager;

    public SearchPresenter(Context mContext, SearchView searchManager) {
        this.mContext = mContext;
        this.searchManager = searchManager;
    }

    @Override
    public void loadHotKeys(String userId, String token,int start,int limit,RequestFilter filter) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),userId,"",token);
        QueryCodeBean body = new QueryCodeBean<>();
        body.setStart(start);
        body.setLimit(limit);
        body.setFilter(filter);
        MRequestBody requestBody = new MRequestBody(globalBean, body);
        addSubscription(ApiManager.getInstance().getMallApi()
                .getSearchHotKeys(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<SearchHotKey>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(SearchHotKey response) {

                // Hot keys are shown without any inspection of the reply.
                searchManager.showHotKeys(response);
                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError"+e.toString());
                        LogUtil.logInfo("onError"+e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // error codes get no special handling
                        switch (e.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        searchManager.showError(e.toString());
                    }
                }));
    }


    @Override
    public void loadSearchResults(String userId, String token,int start , int limit,RequestFilter filter,SortBean sortBean) {
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),userId,"",token);
        QueryCodeBean body = new QueryCodeBean<>();
        body.setStart(start);
        body.setLimit(limit);
        body.setFilter(filter);
        // The body takes a list of sorts, so the single SortBean is wrapped in a one-element list.
        // Passing null yields a list holding one null entry rather than an empty list.
        List<SortBean> sortArray = new ArrayList<SortBean>();
        sortArray.add(sortBean);
        body.setSort(sortArray);
        MRequestBody requestBody = new MRequestBody(globalBean, body);
        addSubscription(ApiManager.getInstance().getMallApi()
                .getSearchResults(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<SearchResultData>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(SearchResultData response) {

                        // The && chain short-circuits, so getTotal() is reached only when the
                        // return code is 0 and the page is non-null. With return code 0 and total
                        // 0, the empty view is shown; with return code 0 and total 12, the results
                        // are shown. A non-zero return code or a null page always falls to
                        // showSearchResult.
                        if(response.getReturncode() ==0 && response.getBody().getPage()!=null
                                && response.getBody().getPage().getTotal()==0){
                            searchManager.showEmptyResult();
                        }else{
                            searchManager.showSearchResult(response);
                        }

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError"+e.toString());
                        LogUtil.logInfo("onError"+e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // error codes get no special handling
                        switch (e.code) {
                            case 1005:

                                break;
                            default:
                                break;
                        }
                        // Only this method distinguishes an empty result from a normal one; its
                        // failures still end in the same showError as the other three.
                        searchManager.showError(e.toString());
                    }
                }));
    }

    @Override
    public void loadSearchRecords(String userId, String token, RequestFilter filter){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),userId,"",token);
        QueryCodeBean body = new QueryCodeBean<>();
        body.setFilter(filter);
        MRequestBody requestBody = new MRequestBody(globalBean, body);
        addSubscription(ApiManager.getInstance().getMallApi()
                .getSearchRecords(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<SearchRecord>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(SearchRecord response) {

                        searchManager.showSearchRecord(response);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError"+e.toString());
                        LogUtil.logInfo("onError"+e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // error codes get no special handling
                        switch (e.code) {
                            case 1005:

                                break;
                            default:
                                break;
                        }
                        searchManager.showError(e.toString());
                    }
                }));
    }

    /**
     * Has the same shape as loadSearchRecords, but calls getSearchKeys and reports through
     * showSearchKey.
     */
    public void loadSearchKeys(String userId, String token, RequestFilter filter){
        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),userId,"",token);
        QueryCodeBean body = new QueryCodeBean<>();
        body.setFilter(filter);
        MRequestBody requestBody = new MRequestBody(globalBean, body);
        addSubscription(ApiManager.getInstance().getMallApi()
                .getSearchKeys(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<SearchKey>(mContext) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(SearchKey response) {

                        searchManager.showSearchKey(response);

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil.logInfo("onError"+e.toString());
                        LogUtil.logInfo("onError"+e.getMessage());
                        LogUtil.logInfo("onError" + e.getStackTrace());
                        // error codes get no special handling
                        switch (e.code) {
                            case 1005:

                                break;
                            default:
                                break;
                        }
                        // A failure of any of the four requests reaches this same showError method
                        // with the exception text.
                        searchManager.showError(e.toString());
                    }
                }));
    }



}
