/*
 * Pairs a non-empty string key with a default value and an updater that writes a value into a
 * message digest. Equality and hashing use only the key, so options with the same key match as map
 * keys whatever their values or updaters.
 */
package app.cache2;

import android.text.TextUtils;

import java.security.MessageDigest;

import app.listeners2.PathJoiner;

public final class Option<T> {
    public static final Updater<Object> NO_OP_UPDATER = new Updater<Object>() {
        @Override
        public final void update(
                byte[] keyBytes,
                Object value,
                MessageDigest messageDigest) {}
    };
    public final T value;
    public final Updater<T> updater;
    public final String key;
    /**
     * Lazily filled with the key's UTF-8 bytes by Options.updateDigest; volatile so other threads
     * see the array, and a race only re-encodes the same final key.
     */
    public volatile byte[] cachedKeyBytes;

    public Option(
            String key, T value, Updater<T> updater) {
        // TextUtils.isEmpty is true for null as well as "", so both are rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override
    public String toString() {
        return PathJoiner.appendStrings(new StringBuilder("Option{key='"), key, "'}");
    }

    /**
     * Creates an option whose value does not contribute to the digest.
     */
    public static Option create(Object value, String key) {
        return new Option<>(key, value, NO_OP_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    /**
     * The hashcode for this class is dependent on the key, but not the value.
     */
    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public interface Updater<T> {

        void update(
                byte[] keyBytes,
                T value,
                MessageDigest messageDigest);
    }
}
