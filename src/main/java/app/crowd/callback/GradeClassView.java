/*
 * Receives grade and class data, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.MyGradeClassData;

public interface GradeClassView extends ErrorView {
    void showGradeClasses(MyGradeClassData data);
}
