package app.crowd.callback;

import com.belledor.xyboke.bean.SchoolData;

/**
 * Receives school data through showSchool; it does not extend ErrorView, so it has no error
 * callback.
 */
public interface SchoolListView {
    void showSchool(SchoolData info);
}
