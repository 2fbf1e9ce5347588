/*
 * Runnable that releases an HTTPS connection and its request stream together. Each close is tried
 * on its own, so a failure in disconnect still lets the stream close.
 */
package dns;

import java.io.DataOutputStream;
import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;

public final class ConnectionCloser implements Runnable {
    public final HttpsURLConnection connection;
    public final DataOutputStream stream;

    public ConnectionCloser(HttpsURLConnection connection, DataOutputStream stream) {
        this.connection = connection;
        this.stream = stream;
    }

    @Override
    public final void run() {
        try {
            this.connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Errors from either step are printed, not thrown.
        try {
            this.stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
