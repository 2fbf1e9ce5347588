package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

/**
 * 使用对象的 toString() 作为摘要内容的 {@link Key} 实现
 */
public final class ObjectKey implements Key {
    public final Object object;

    /**
     * The object must not be null (Preconditions.checkNotNull) before it is stored. equals, hashCode and the digest all use
     * it.
     */
    public ObjectKey(Object object) {
        Preconditions.checkNotNull(object);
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
