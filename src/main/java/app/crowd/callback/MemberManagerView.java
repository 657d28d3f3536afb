package app.crowd.callback;

import com.belledor.xyboke.bean.MemberManagerData;

/**
 * Receives member manager data, and errors as text through the inherited ErrorView.showError.
 */
public interface MemberManagerView extends ErrorView {
    void showMemberManager(MemberManagerData info);
}
