/*
 * A callback that reports a newly selected position in a list.
 */
package app.blur;

public interface FilterIndexListener {
    void onIndexChanged(int position);
}
