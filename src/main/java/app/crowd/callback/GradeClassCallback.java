/*
 * Receives the result of adding a grade class and the grade class data.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.AddGradeClassData;
import com.belledor.xyboke.bean.GradeClassData;

public interface GradeClassCallback extends ErrorView {

	void onAddGradeClass(AddGradeClassData data);

	void onGradeClass(GradeClassData data);
}
