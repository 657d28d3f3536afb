/*
 * Empty interface that extends no other interface and declares no members.
 */
package app.rx;

public interface MarkerY0 {

}
