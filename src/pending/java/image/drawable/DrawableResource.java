/*
 * Holds a non-null drawable for the resource interfaces. get hands out a new instance from the
 * drawable's constant state when there is one. initialize calls prepareToDraw on the bitmap behind
 * a BitmapDrawable, or on the current frame bitmap of a GifDrawable.
 */
package image.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import core.Services;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import resource.Initializable;
import resource.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    @Override
    public void initialize() {
        final T drawable = this.drawable;
        final Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        }
        else {
            // Drawables of any other type are not prepared.
            if (!(drawable instanceof GifDrawable)) {
                return;
            }
            bitmap = ((GifDrawable)drawable).state.frameLoader.frameBitmap;
        }
        bitmap.prepareToDraw();
    }


    public DrawableResource(final T t) {
        super();
        Services.checkNotNull(t);
        this.drawable = t;
    }

    @Override
    public final Object get() {
        final T drawable = this.drawable;
        final Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state, the same shared instance is returned.
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }
}
