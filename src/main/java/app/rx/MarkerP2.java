/*
 * Empty interface whose only supertype is MarkerBase; it adds no members.
 */
package app.rx;

import app.marker.MarkerBase;

public interface MarkerP2 extends MarkerBase {

}
