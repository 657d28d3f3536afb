package app.rx;

import com.belledor.xyboke.bean.requestBean.Company;

/**
 * Loads and updates the company profile.
 * Implemented by {@link app.presenter.CompanyPresenter}.
 */
public interface ICompanyPresenter {
    void getCompanyInformation(String authorization, String data);

    void updateCompanyInformation(String authorization, String data, Company company);
}
