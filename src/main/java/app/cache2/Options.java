/*
 * Holds option-to-value pairs and serves as a cache Key. Its digest runs each stored option's
 * updater over that option's key bytes and value in map order, so options built with create add
 * nothing to it. Lookups fall back to the option's default value when none is stored.
 */
package app.cache2;

import java.security.MessageDigest;

public final class Options implements Key {
    public final com.bumptech.glide.util.CachedHashCodeArrayMap<Option<?>, Object> values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            Option.Updater updater = option.updater;
            // Encode the key once per Option and reuse the bytes on every later digest.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(CHARSET);
            }
            updater.update(option.cachedKeyBytes, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getOption(Option<T> option) {
        // containsKey is checked first so a stored null is returned as null instead of the
        // default.
        return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + "}";
    }
}
