/*
 * Holds waypoints in two linked lists and iterates them as one sequence, with every element of
 * first coming before any of second. TrackContext.decode fills only second, while encode reads
 * both lists through this iterator.
 */
package gps.track;

import java.util.Iterator;
import java.util.LinkedList;

public final class Route implements Iterable<Waypoint> {

    public final LinkedList<Waypoint> first = new LinkedList<>();
    public final LinkedList<Waypoint> second = new LinkedList<>();


    @Override
    public final Iterator<Waypoint> iterator() {
        return new RouteIterator(this);
    }

    public static final class RouteIterator implements Iterator {

        public final Iterator<Waypoint> f;
        public final Iterator<Waypoint> s;

        public RouteIterator(Route route) {
            f = route.first.iterator();
            s = route.second.iterator();
        }

        @Override
        public final boolean hasNext() {
            // True while either list has elements left; next drains first before it moves on to
            // second.
            return f.hasNext() || s.hasNext();
        }

        @Override
        public final Object next() {
            return f.hasNext() ? f.next() : s.hasNext() ? s.next() : null;
        }

        @Override
        public final void remove() {
            // Removal is unsupported, so iterating never changes either list.
            throw new UnsupportedOperationException();
        }

    }
}
