package app.rx;

import com.belledor.xyboke.bean.ArticleListBean;

/**
 * Loads, saves and updates an article.
 * Implemented by {@link app.presenter.ArticlePresenter}.
 */
public interface IArticlePresenter {
    void getArticleDetail(String authorization, String id);

    void saveArticle(String authorization, String data, ArticleListBean articleListBean);

    void updateArticle(String authorization, String data, ArticleListBean articleListBean);
}
