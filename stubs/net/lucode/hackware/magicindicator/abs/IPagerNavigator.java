/* Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator), which no registry here serves:
   the part of a MagicIndicator that draws the tabs and follows the pager. */
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks the library's notifyDataSetChanged, so a navigator here cannot be told that its data
 * changed.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is put into a MagicIndicator. */
    void onAttachToMagicIndicator();

    /** Called when the navigator is taken out of a MagicIndicator. */
    void onDetachFromMagicIndicator();
}
