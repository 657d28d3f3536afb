/*
 * Declares three void calls that share the caller's uid and token, and none of them returns a
 * result.
 */
package app.client.core.mvp;

import com.belledor.xyboke.bean.requestBean.RequestImpressionBean;

/**
 * One boker's page: the boker's information, impressions and likes. Not the circle list of
 * {@link app.presenter.IBokeCirclesPresenter}.
 * Implemented by {@link app.presenter.BokeCircleRequest}.
 */
public interface IBokeCirclePresenter {
    void postImpression(String uid, String token, RequestImpressionBean requestImpressionBean);

    /**
     * bokerUid names the boker whose information is loaded, which is separate from the uid of the
     * viewer making the request.
     */
    void fetchBokeInformation(String uid, String token, String bokerUid);

    void postLike(String uid, String token, String bid);
}
