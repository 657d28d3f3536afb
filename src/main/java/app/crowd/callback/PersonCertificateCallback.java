/*
 * Receives personal certificate information when it is loaded and when it is saved; extends
 * LoadingView2.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.PersonCertificateInformationData;

public interface PersonCertificateCallback extends LoadingView2 {

    void onPersonCertificateLoaded(PersonCertificateInformationData data);

    void onPersonCertificateSaved(PersonCertificateInformationData data);
}
