/*
 * Receives MyResourceMemberData in three roles, as list, detail and summary, all with the same
 * type. Errors come through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.MyResourceMemberData;

public interface MyResourceMemberView extends ErrorView {
    void showMemberList(MyResourceMemberData data);
    void showMemberDetail(MyResourceMemberData data);
    void showMemberSummary(MyResourceMemberData data);
}
