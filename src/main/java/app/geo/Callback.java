/*
 * Single-method listener through which a computed LocationResult is delivered.
 */
package app.geo;

public interface Callback {
    void onResult(LocationResult locationResult);
}
