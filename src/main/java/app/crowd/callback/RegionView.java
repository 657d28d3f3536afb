package app.crowd.callback;

import com.belledor.xyboke.bean.RegionData;

/**
 * Receives region data, and errors as text through the inherited ErrorView.showError.
 */
public interface RegionView extends ErrorView {
    void showRegions(RegionData info);
}
