package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.BindResourceMediaData;
import com.belledor.xyboke.bean.MyResourceMediaData;

/**
 * Callback for resource media: receives two separate BindData results, the bound media resource
 * data and the user's own media list. Each has its own method, and errors come through
 * ErrorView.showError.
 */
public interface MediaView extends ErrorView {
    void showBindResult(BindData info);
    void showMediaBind(BindData info);
    void showBindMedia(BindResourceMediaData info);
    void showMyMedia(MyResourceMediaData info);
}
