/*
 * Receives the results of concern and like interactions, each through its own method.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.InteractionConcernData;
import com.belledor.xyboke.bean.InteractionLikeData;

public interface InteractionCallback extends ErrorView {

    void onConcern(InteractionConcernData data);

    void onLike(InteractionLikeData data);
}
