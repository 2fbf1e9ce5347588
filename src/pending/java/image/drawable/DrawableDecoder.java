/*
 * Wraps any decoded source that is a Drawable in a DrawableWrapper, ignoring the size and the
 * options.
 */
package image.drawable;

import android.graphics.drawable.Drawable;

import app.cache2.Options;
import app.cache2.ResourceDecoder;

import resource.Resource;

public final class DrawableDecoder implements ResourceDecoder
{
    @Override
    public final Resource decode(Object o, final int n, final int n2, final Options options) {
        // A null source gives null; a source that is not a Drawable makes the cast throw
        // ClassCastException.
        if ((o = (Drawable)o) != null) {
            return new DrawableWrapper((Drawable)o);
        }
        return null;
    }

    @Override
    public final boolean handles(final Object o, final Options options) {
        return true;
    }
}
