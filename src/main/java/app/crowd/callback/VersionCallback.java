/*
 * Receives version data and the BindData returned by a version bind.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.VersionData;

public interface VersionCallback extends ErrorView {

    void onVersion(VersionData data);

    void onVersionBind(BindData data);
}
