/*
 * Region contract; schools and societies are queried with the same parameters. Both page by start
 * and limit and take boxed province, city and district codes.
 */
package app.rx;

/**
 * Loads schools and societies of a region one page at a time.
 * Implemented by {@link app.presenter.DistrictPresenter}.
 */
public interface IDistrictPresenter {
    void querySchools(String uid, String token, int start, int limit, Integer province, Integer city, Integer district);

    void querySocieties(String uid, String token, int start, int limit, Integer province, Integer city, Integer district);
}
