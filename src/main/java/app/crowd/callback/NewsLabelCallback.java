/*
 * Receives news labels and the new information list through two separate methods.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.NewInformationData;
import com.belledor.xyboke.bean.NewsLabelData;

public interface NewsLabelCallback extends ErrorView {

    void onNewsLabel(NewsLabelData data);

    void onNewInformation(NewInformationData data);
}
