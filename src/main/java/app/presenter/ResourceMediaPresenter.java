/*
 * Reads and changes the user's media resources through the login API and reports to a MediaView.
 * queryResourceMedia sends only the header. The other three methods put a MyResourceMediaBean into
 * the group field of the QueryCodeBean. updateResourceIndex builds that bean from a single index,
 * while bindResourceMedia and updateResourceMedia take it from the caller. Each method subscribes
 * on an I/O thread and delivers on the main thread. Each success goes to its own view method,
 * while all failures go to showError.
 */
package app.presenter;

import android.content.Context;

import app.crowd.callback.MediaView;
import app.network.ApiManager;
import app.client.core.rx.IResourceMediaPresenter;
import app.rx.MySubscriber;
import app.util.LogUtil;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.BindResourceMediaData;
import com.belledor.xyboke.bean.MyResourceMediaBean;
import com.belledor.xyboke.bean.MyResourceMediaData;
import com.belledor.xyboke.bean.request.GlobalBean;
import com.belledor.xyboke.bean.request.MRequestBody;
import com.belledor.xyboke.bean.request.QueryCodeBean;
import com.belledor.xyboke.presenter.ExceptionHandle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResourceMediaPresenter extends BasePresenter implements IResourceMediaPresenter {

    public Context mContext;
    /**
     * Target of every result: showMyMedia, showMediaBind, showBindMedia, showBindResult and
     * showError. It must be non-null when a reply arrives.
     */
    public MediaView resourcemediaManager;

    public ResourceMediaPresenter(Context mContext, MediaView resourcemediaManager) {
        this.mContext = mContext;
        this.resourcemediaManager = resourcemediaManager;
    }

    @Override
    public void queryResourceMedia(String uid, String token) {

        // The body is only the header; this query sends nothing beyond uid and token.
        GlobalBean bean = new GlobalBean(MyApplication.getStBean(),uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        MRequestBody param = new MRequestBody(bean, queryCodeBean);

        // The queryMyMedia reply, a MyResourceMediaData, goes to showMyMedia on the main thread.
        addSubscription(ApiManager.getInstance().getLoginApi().queryMyMedia(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<MyResourceMediaData>(mContext) {
                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" +responeThrowable.toString());
                        // Unlike the other presenters, these logs read the throwable's public
                        // message field directly.
                        LogUtil.logInfo("onError" +responeThrowable.message);
                        LogUtil.logInfo("onError" +responeThrowable.getStackTrace());


                        // Both branches break, so every code reaches the showError call below.
                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        resourcemediaManager.showError(responeThrowable.toString());
                    }

                    @Override
                    public void onNext(MyResourceMediaData myResourceMediaData) {
                        resourcemediaManager.showMyMedia(myResourceMediaData);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));


    }


    /**
     * Wraps the single index in a fresh MyResourceMediaBean, so only the index is set by this
     * code. For example, indexLocal 3 sends a group whose index is 3.
     */
    @Override
    public void updateResourceIndex(String uid, String token, int indexLocal) {

        MyResourceMediaBean myResourceMediaBean = new MyResourceMediaBean();
        myResourceMediaBean.setIndex(indexLocal);

        GlobalBean globalBean = new GlobalBean(MyApplication.getStBean(),uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setGroup(myResourceMediaBean);
        MRequestBody param = new MRequestBody(globalBean, queryCodeBean);

        // updateMediaIndex replies with BindData, which goes to showMediaBind. updateResourceMedia
        // sends the same reply type to showBindResult instead.
        addSubscription(ApiManager.getInstance().getLoginApi().updateMediaIndex(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {
                    @Override
                    public void onNext(BindData bindData) {
                        resourcemediaManager.showMediaBind(bindData);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" +responeThrowable.toString());
                        LogUtil.logInfo("onError" +responeThrowable.message);
                        LogUtil.logInfo("onError" +responeThrowable.getStackTrace());


                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        resourcemediaManager.showError(responeThrowable.toString());
                    }
                }));

    }


    /**
     * Sends the caller's bean as it stands in the group field. The reply type here,
     * BindResourceMediaData, differs from the BindData that the two update calls receive.
     */
    @Override
    public void bindResourceMedia(String uid, String token, MyResourceMediaBean resourceBean) {

        GlobalBean bean = new GlobalBean(MyApplication.getStBean(),uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setGroup(resourceBean);
        MRequestBody param = new MRequestBody(bean, queryCodeBean);

        addSubscription(ApiManager.getInstance().getLoginApi().bindMedia(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindResourceMediaData>(mContext) {
                    @Override
                    public void onNext(BindResourceMediaData myResourceMediaData) {
                        // Only this method reports to showBindMedia.
                        resourcemediaManager.showBindMedia(myResourceMediaData);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" +responeThrowable.toString());
                        LogUtil.logInfo("onError" +responeThrowable.message);
                        LogUtil.logInfo("onError" +responeThrowable.getStackTrace());


                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        resourcemediaManager.showError(responeThrowable.toString());
                    }
                }));
    }

    /**
     * Builds the same body shape as bindResourceMedia but posts it to updateMedia; its BindData
     * reply goes to showBindResult.
     */
    @Override
    public void updateResourceMedia(String uid, String token, MyResourceMediaBean groupBean) {
        GlobalBean bean = new GlobalBean(MyApplication.getStBean(),uid, "", token);
        QueryCodeBean queryCodeBean = new QueryCodeBean<>();
        queryCodeBean.setGroup(groupBean);
        MRequestBody param = new MRequestBody(bean, queryCodeBean);


        addSubscription(ApiManager.getInstance().getLoginApi().updateMedia(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BindData>(mContext) {

                    @Override
                    public void onNext(BindData bindData) {

                        resourcemediaManager.showBindResult(bindData);
                    }

                    // Completion is ignored; success is reported only by onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onRequestFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.logInfo("onError" +responeThrowable.toString());
                        LogUtil.logInfo("onError" +responeThrowable.message);
                        LogUtil.logInfo("onError" +responeThrowable.getStackTrace());


                        switch (responeThrowable.code) {
                            case 1005:
                                break;
                            default:
                                break;
                        }
                        // Failures from all four methods end here as the throwable's toString()
                        // text.
                        resourcemediaManager.showError(responeThrowable.toString());
                    }
                }));
    }


}
