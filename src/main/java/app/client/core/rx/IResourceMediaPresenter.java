/*
 * Declares four void calls keyed by uid and token: the bind and update calls send a
 * MyResourceMediaBean, and updateResourceIndex takes only an int.
 */
package app.client.core.rx;

import com.belledor.xyboke.bean.MyResourceMediaBean;

/**
 * The user's media resources: query, reorder, bind and update.
 * Implemented by {@link app.presenter.ResourceMediaPresenter}.
 */
public interface IResourceMediaPresenter {
    void queryResourceMedia(String uid, String token);

    /**
     * indexLocal is a single int, so a reorder call carries only one position.
     */
    void updateResourceIndex(String uid, String token, int indexLocal);

    void bindResourceMedia(String uid, String token, MyResourceMediaBean resourceBean);

    void updateResourceMedia(String uid, String token, MyResourceMediaBean groupBean);
}
