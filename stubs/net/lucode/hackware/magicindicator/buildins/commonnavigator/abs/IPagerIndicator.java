/* Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
   the decoration a CommonNavigator lays over its tabs; if it is a View it is shown above the tabs. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Lacks the library's onPositionDataProvide, so an indicator here is never given the titles'
 * positions.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
