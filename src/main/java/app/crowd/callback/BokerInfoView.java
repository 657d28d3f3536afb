/*
 * Callback for a boker's information page that also receives the outcomes of submitting a like and
 * an impression, each through its own method. Errors arrive through ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BokerInformationData;
import com.belledor.xyboke.bean.SubmitImpressionData;
import com.belledor.xyboke.bean.SubmitLikeData;

public interface BokerInfoView extends ErrorView {
    void showBokerInfo(BokerInformationData data);
    void showLike(SubmitLikeData data);
    void showImpression(SubmitImpressionData data);
}
