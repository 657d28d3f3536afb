/*
 * Declares two void calls, and the int label passed to getNewsInformations selects one label while
 * start and limit choose the page.
 */
package app.client.core.rx;

/**
 * Loads the news labels and pages through the news of one label.
 * Implemented by {@link app.presenter.NewsInformationPresenter}.
 */
public interface INewsInformationPresenter {
    void getNewsLabels(String userid, String token);

    void getNewsInformations(String userid, String token, int label, int start, int limit);
}
