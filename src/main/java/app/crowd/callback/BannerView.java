/*
 * Receives banner data, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.BannerData;

public interface BannerView extends ErrorView {
    void showBanners(BannerData info);
}
