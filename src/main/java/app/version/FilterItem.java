/*
 * Contract for any item that reports its version as an integer.
 */
package app.version;

public interface FilterItem {
    int getVersion();
}
