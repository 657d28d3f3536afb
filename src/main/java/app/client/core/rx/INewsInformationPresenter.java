package app.client.core.rx;

/**
 * Loads the news labels and pages through the news of one label.
 * Implemented by {@link app.presenter.NewsInformationPresenter}.
 */
public interface INewsInformationPresenter {
    void getNewsLabels(String token, String userid);

    void getNewsInformations(String token, String userid, int label, int start, int limit);
}
