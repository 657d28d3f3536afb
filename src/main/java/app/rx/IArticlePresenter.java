/*
 * Article contract. The detail load takes only uid and the article id, with no token, while save
 * and update both send an ArticleListBean.
 */
package app.rx;

import com.belledor.xyboke.bean.ArticleListBean;

/**
 * Loads, saves and updates an article.
 * Implemented by {@link app.presenter.ArticlePresenter}.
 */
public interface IArticlePresenter {
    void getArticleDetail(String uid, String id);

    void saveArticle(String uid, String token, ArticleListBean articleListBean);

    void updateArticle(String uid, String token, ArticleListBean articleListBean);
}
