/*
 * Single-call contract that takes no user id or token; limit and the filter are its only inputs.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Loads banners.
 * Implemented by {@link app.presenter.BannerPresenter}.
 */
public interface BannerContract {
    void loadBanners(int limit, RequestFilter requestFilter);
}
