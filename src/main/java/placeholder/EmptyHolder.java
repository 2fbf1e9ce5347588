/*
 * Holds one shared instance of EmptyImpl, a Marker with no members, created when the class loads.
 */
package placeholder;

public final class EmptyHolder<R> {

    public static final EmptyImpl EMPTY = new EmptyImpl();

    public static final class EmptyImpl<R> implements Marker<R> {
    }
}
