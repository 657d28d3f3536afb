/*
 * Empty interface with no members that many empty app.rx interfaces extend.
 */
package app.marker;

public interface MarkerBase {

}
