/*
 * One void call that passes the user's credentials along with the School to add.
 */
package client.core.app.mvp;

import com.belledor.xyboke.bean.requestBean.School;

/**
 * Adds a school.
 * Implemented by {@link app.presenter.AddSchoolLoader}.
 */
public interface IAddSchoolLoader {
    void addSchool(String uid, String accessToken, School school);
}
