/*
 * Cache-key contract: a key writes its identity into a MessageDigest and defines equals and
 * hashCode, with CHARSET fixing UTF-8 for string bytes.
 */
package app.cache2;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
