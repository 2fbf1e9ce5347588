/*
 * A generic interface with no members; EmptyHolder.EmptyImpl implements it.
 */
package placeholder;

public interface Marker<R> {

}
