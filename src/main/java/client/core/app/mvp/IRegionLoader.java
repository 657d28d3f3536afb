/*
 * Both arguments are strings, even the parent region's id.
 */
package client.core.app.mvp;

/**
 * Loads the regions of one type below a parent region.
 * Implemented by {@link app.presenter.RegionLoader}.
 */
public interface IRegionLoader {
    void loadRegions(String type, String parent_id);
}
