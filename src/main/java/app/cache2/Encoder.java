/*
 * Writes data of some type to a file with options, returning a boolean result.
 */
package app.cache2;

import java.io.File;

public interface Encoder<DataType> {
    boolean encode(DataType data, File file, Options options);
}
