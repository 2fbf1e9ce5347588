/*
 * Clone returns a fresh instance; the super.clone result is discarded and failures ignored.
 */
package app.geo;

public final class CloneHolder implements Cloneable {
    @Override
    public final CloneHolder clone() {
        CloneHolder holder = new CloneHolder();
        try {
            super.clone();
        } catch (Throwable th) {
        }
        return holder;
    }
}
