package app.client.core.rx;

import com.belledor.xyboke.bean.MyResourceMediaBean;

/**
 * The user's media resources: query, reorder, bind and update.
 * Implemented by {@link app.presenter.ResourceMediaPresenter}.
 */
public interface IResourceMediaPresenter {
    void queryResourceMedia(String appKey, String devId);

    void updateResourceIndex(String appKey, String devId, int indexLocal);

    void bindResourceMedia(String appKey, String devId, MyResourceMediaBean resourceBean);

    void updateResourceMedia(String appKey, String devId, MyResourceMediaBean groupBean);
}
