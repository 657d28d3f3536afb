/*
 * Declares one void call: the area comes from the AreaListRequest, and uid and token identify the
 * caller.
 */
package app.client.core.rx;

import com.belledor.xyboke.bean.requestBean.AreaListRequest;

/**
 * Loads the options of the designate-school screen for the area in the request.
 * Implemented by {@link app.presenter.DesignateSchoolPresenter}.
 */
public interface IDesignateSchoolPresenter {
    void queryDesignateSchool(String uid, String token, AreaListRequest request);
}
