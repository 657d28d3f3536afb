/*
 * Receives news comment data and the BindData returned when a comment is bound.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.NewsCommentData;

public interface NewsCommentCallback extends ErrorView {

    void onNewsCommentBind(BindData data);

    void onNewsComment(NewsCommentData data);
}
