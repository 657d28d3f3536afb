package app.crowd.callback;

import com.belledor.xyboke.bean.NewSchoolData;

/**
 * Receives new school data, and errors as text through the inherited ErrorView.showError.
 */
public interface NewSchoolView extends ErrorView {
    void showNewSchool(NewSchoolData info);
}
