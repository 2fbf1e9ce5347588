/*
 * Concrete resource for any Drawable: it reports the drawable's runtime class and a byte-size
 * estimate, and recycle does nothing.
 */
package image.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableWrapper extends DrawableResource<Drawable> {
    public DrawableWrapper(final Drawable drawable) {
        super(drawable);
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>)((Drawable)super.drawable).getClass();
    }

    @Override
    public final int getSize() {
        final Drawable drawable = (Drawable)super.drawable;
        // Example: 100 by 50 gives 20000; an intrinsic size of -1 by 50 gives -200, so the result
        // becomes 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public final void recycle() {
    }
}
