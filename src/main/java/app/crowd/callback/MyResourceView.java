package app.crowd.callback;

import com.belledor.xyboke.bean.MyResourceData;

/**
 * Receives the user's resource data, and errors through the inherited ErrorView.showError.
 */
public interface MyResourceView extends ErrorView {
    void showMyResource(MyResourceData info);
}
