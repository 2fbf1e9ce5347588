package app.signature;

import java.security.MessageDigest;

import kotlinx.coroutines.BuildersKt;

import com.bumptech.glide.load.Key;

/**
 * 使用对象的 toString() 作为摘要内容的 {@link Key} 实现
 */
public final class ObjectKey implements Key {
    public final Object object;

    /**
     * The object is passed to BuildersKt.Q before it is stored. equals, hashCode and the digest all use
     * it.
     */
    public ObjectKey(Object object) {
        BuildersKt.Q(object);
        this.object = object;
    }

    /**
     * The digest uses toString(), so objects that are unequal but print the same text give the
     * same cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }
}
