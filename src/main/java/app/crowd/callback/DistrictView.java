/*
 * Receives district data in two forms, schools and societies, through separate methods. Errors
 * come through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.DistrictSchoolData;
import com.belledor.xyboke.bean.DistrictSocietyData;

public interface DistrictView extends ErrorView {
    void showDistrictSchools(DistrictSchoolData data);
    void showDistrictSocieties(DistrictSocietyData data);
}
