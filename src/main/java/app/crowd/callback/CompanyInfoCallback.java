/*
 * Receives loaded and saved company information; unlike its siblings it extends no error
 * interface.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.CompanyInformationData;

public interface CompanyInfoCallback {

    void onCompanyInfo(CompanyInformationData data);

    void onCompanyInfoSaved(CompanyInformationData data);
}
