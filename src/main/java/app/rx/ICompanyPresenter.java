/*
 * Company contract; the load needs only uid and token, and the update sends a Company bean.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.Company;

/**
 * Loads and updates the company profile.
 * Implemented by {@link app.presenter.CompanyPresenter}.
 */
public interface ICompanyPresenter {
    void getCompanyInformation(String uid, String token);

    void updateCompanyInformation(String uid, String token, Company company);
}
