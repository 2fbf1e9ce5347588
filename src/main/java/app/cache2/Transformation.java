/*
 * A cache key that can also transform a resource for a target width and height, given an Android
 * context.
 */
package app.cache2;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {

    Resource<T> transform(
            android.content.Context context,
            Resource<T> resource,
            int outWidth,
            int outHeight);
}
