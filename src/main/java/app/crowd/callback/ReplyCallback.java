/*
 * Receives a reply list and the result of sending a comment.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.ReplyListBean;
import com.belledor.xyboke.bean.SendCommentBean;

public interface ReplyCallback extends ErrorView {

    void onReplyList(ReplyListBean data);

    void onSendComment(SendCommentBean data);
}
