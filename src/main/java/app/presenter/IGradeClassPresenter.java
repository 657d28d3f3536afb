/*
 * Contract whose two calls share one parameter type, GradeClassParameter. Adding and fetching
 * therefore send the same shape of data, along with the user's uid and token.
 */
package app.presenter;

import com.belledor.xyboke.bean.requestBean.GradeClassParameter;

/**
 * Adds and fetches a grade class. A different contract from
 * {@code app.client.core.mvp.IGradeClassPresenter}, which lists grade classes.
 * Implemented by {@link app.presenter.GradeClassPresenter}.
 */
public interface IGradeClassPresenter {
    void addGradeClass(String uid, String token, GradeClassParameter gradeClassParameter);

    void getGradeClass(String uid, String token, GradeClassParameter gradeClassParameter);
}
