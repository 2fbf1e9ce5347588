/*
 * Holds one bitmap for the image grid, with check and total fixed at false and 0 by the only
 * constructor. Equality and hashing use all three fields, so two items are equal only when their
 * bitmaps compare equal and the other two fields match.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItem {

    public final android.graphics.Bitmap path;

    public final boolean check;

    public final int total;


    public ImageItem(final android.graphics.Bitmap bitmap) {
        this.path = bitmap;
        this.check = false;
        this.total = 0;
    }


    @Override
    public final String toString() {
        return "ImageView2(path=" + this.path + ", check=" + this.check + ", total=" + this.total + ')';
    }


    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ImageItem)) {
            return false;
        } else {
            final ImageItem imageView2 = (ImageItem) object;
            final android.graphics.Bitmap bitmap = imageView2.path;
            if (!Intrinsics.areEqual(this.path, bitmap)) {
                return false;
            }
            if (this.check != imageView2.check) {
                return false;
            }
            return this.total == imageView2.total;
        }
    }


    @Override
    public final int hashCode() {
        // Combines the fields as (path hash times 31 plus the check bit) times 31 plus total. With
        // check false and total 0, the result is the path hash times 961.
        int result = this.path.hashCode() * 31;
        final int checkHash = this.check ? 1 : 0;
        result = (result + checkHash) * 31;
        return Integer.hashCode(this.total) + result;
    }
}
