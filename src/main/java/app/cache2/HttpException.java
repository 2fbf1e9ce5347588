/*
 * IOException whose message appends the HTTP status code, keeping the underlying exception as its
 * cause.
 */
package app.cache2;

import java.io.IOException;

public final class HttpException extends IOException {
    public HttpException(int statusCode, String message, IOException cause) {
        super(message + ", status code: " + statusCode , cause);
    }
}
