/*
 * The argument order differs from the other loaders: the School filter comes first, then the user
 * id and token.
 */
package client.core.app.mvp;

import com.belledor.xyboke.bean.requestBean.School;

/**
 * Loads the schools that match the given School filter.
 * Implemented by {@link app.presenter.SchoolProvinceLoader}.
 */
public interface ISchoolProvinceLoader {
    void loadSchoolProvinces(School school, String uid, String access_token);
}
