/*
 * Receives an article's detail and the results of saving or deleting an article, in addition to
 * the members ErrorView declares.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.ArticleDetailBean;
import com.belledor.xyboke.bean.BaseData;

public interface ArticleCallback extends ErrorView {

    void onArticleDetail(ArticleDetailBean data);

    void onArticleSaved(BaseData data);

    void onArticleDeleted(BaseData data);
}
