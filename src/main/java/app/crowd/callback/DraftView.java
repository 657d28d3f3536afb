/*
 * Receives article draft data, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.ArticleDraftData;

public interface DraftView extends ErrorView {
    void showDraft(ArticleDraftData data);
}
