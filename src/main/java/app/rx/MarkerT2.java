/*
 * Empty interface whose only supertype is MarkerBase; it adds no members.
 */
package app.rx;

import app.marker.MarkerBase;

public interface MarkerT2 extends MarkerBase {

}
