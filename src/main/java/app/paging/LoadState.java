/*
 * Models the three states a paged load can be in: None before anything loads, Loading while a load
 * runs, and NotLoading once it stops. NotLoading is the only one whose endOfPaginationReached flag
 * the caller chooses; None and Loading always pass false to the base constructor. None and Loading
 * also offer a shared instance, though their constructors stay public. Each subclass defines
 * equality by its exact class plus the flag, so LoadStateAdapter can tell a real change from a
 * repeat.
 */
package app.paging;

/**
 * 加载状态
 */
public abstract class LoadState {
    /**
     * True only when no more pages remain; the field is final, so it is fixed at construction.
     */
    public final boolean endOfPaginationReached;

    public LoadState(boolean endOfPaginationReached) {
        this.endOfPaginationReached = endOfPaginationReached;
    }

    /**
     * 未加载
     */
    public static final class None extends LoadState {

        public static final None instance = new None();

        public None() {
            super(false);
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof None && endOfPaginationReached == ((None) o).endOfPaginationReached;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(endOfPaginationReached);
        }

        @Override
        public final String toString() {
            return "None(endOfPaginationReached=" + endOfPaginationReached + ')';
        }
    }

    /**
     * 加载中
     */
    public static final class Loading extends LoadState {

        public static final Loading instance = new Loading();

        public Loading() {
            super(false);
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof Loading && endOfPaginationReached == ((Loading) o).endOfPaginationReached;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(endOfPaginationReached);
        }

        @Override
        public final String toString() {
            return "Loading(endOfPaginationReached=" + endOfPaginationReached + ')';
        }
    }

    /**
     * 未在加载
     */
    public static final class NotLoading extends LoadState {

        public NotLoading(boolean endOfPaginationReached) {
            super(endOfPaginationReached);
        }

        @Override
        public final boolean equals(Object o) {
            // NotLoading(true) and NotLoading(false) are not equal, so reaching the end counts as
            // a state change. A Loading never equals a NotLoading, even when both carry the same
            // flag.
            return o instanceof NotLoading && endOfPaginationReached == ((NotLoading) o).endOfPaginationReached;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(endOfPaginationReached);
        }

        @Override
        public final String toString() {
            return "NotLoading(endOfPaginationReached=" + endOfPaginationReached + ')';
        }
    }
}
