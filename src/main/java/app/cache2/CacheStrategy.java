/*
 * Lists the three strategies a resource encoder can report for caching.
 */
package app.cache2;

public enum CacheStrategy {
    SOURCE, TRANSFORMED, NONE
}
