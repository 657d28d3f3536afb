package app.crowd.callback;

import com.belledor.xyboke.bean.PersonPageData;
import com.belledor.xyboke.bean.UserInformationData;

/**
 * Receives person page data and user information through separate methods, and takes errors and
 * hideLoading from LoadingView2.
 */
public interface PersonView extends LoadingView2 {
    void showPersonPage(PersonPageData info);
    void showUserInfo(UserInformationData info);
}
