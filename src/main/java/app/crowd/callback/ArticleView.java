package app.crowd.callback;

import com.belledor.xyboke.bean.ArticleDetailBean;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CommentListBean;
import com.belledor.xyboke.bean.ComplaintArticleBean;
import com.belledor.xyboke.bean.SendCommentBean;

/**
 * Callback for one article screen: detail, complaint result, comment list, a sent comment and a
 * BindData result. Each has its own method, and failures arrive as text through
 * ErrorView.showError.
 */
public interface ArticleView extends ErrorView {
    void showArticleDetail(ArticleDetailBean data);
    void showComplaint(ComplaintArticleBean data);
    void showComments(CommentListBean data);
    void showSentComment(SendCommentBean data);
    void showArticleBind(BindData info);
}
