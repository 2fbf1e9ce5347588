/*
 * Resolves one DNS question by POSTing a wire-format DNS message to an HTTPS endpoint and wrapping
 * the raw reply. query encodes a DnsQuery with a random 16-bit id and sends it. A ConnectionCloser
 * joins the session's cleanups as soon as the output stream is open, so the session can release
 * the connection even if a later step throws. A non-200 status, a missing or oversized body, or an
 * empty read each yields null instead of an exception.
 */
package dns;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ThreadPoolExecutor;

import javax.net.ssl.HttpsURLConnection;

public final class DnsOverHttpsResolver extends DnsResolver {
    public DnsOverHttpsResolver(String[] servers, ThreadPoolExecutor threadPoolExecutor) {
        super(servers, threadPoolExecutor);
    }

    @Override
    public final DnsResponse query(DnsResolver.Session session, String serverUrl, String domain, int type) throws IOException {
        // Math.random() is below 1, so the product is 0..65534 before the cast. Values above 32767
        // wrap to negative shorts, which keep the same 16 bits.
        short random = (short) (Math.random() * 65535.0d);
        DnsQuery dnsQuery = new DnsQuery(type, domain, random);
        byte[] message = dnsQuery.encode();
        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) new URL(serverUrl).openConnection();
        httpsURLConnection.setConnectTimeout(3000);
        httpsURLConnection.setReadTimeout(timeoutSeconds * 1000);
        httpsURLConnection.setDoOutput(true);
        httpsURLConnection.setRequestMethod("POST");
        httpsURLConnection.setRequestProperty("Content-Type", "application/dns-message");
        httpsURLConnection.setRequestProperty("Accept", "application/dns-message");
        // An empty Accept-Encoding asks for no compression, so the content length should match the
        // size of the raw DNS message.
        httpsURLConnection.setRequestProperty("Accept-Encoding", "");
        DataOutputStream dataOutputStream = new DataOutputStream(httpsURLConnection.getOutputStream());
        session.cleanups.add(new ConnectionCloser(httpsURLConnection, dataOutputStream));
        dataOutputStream.write(message);
        dataOutputStream.close();
        if (httpsURLConnection.getResponseCode() != 200) {
            return null;
        }
        int contentLength = httpsURLConnection.getContentLength();
        // A length of -1 (unknown) or over 1048576 bytes is rejected before the buffer is
        // allocated.
        if (contentLength <= 0 || contentLength > 1048576) {
            return null;
        }
        InputStream inputStream = httpsURLConnection.getInputStream();
        byte[] response = new byte[contentLength];
        // A single read() may return fewer bytes than contentLength, so reading repeats until the
        // buffer is full or the stream ends.
        int read = 0;
        int n;
        while (read < contentLength && (n = inputStream.read(response, read, contentLength - read)) > 0) {
            read += n;
        }
        inputStream.close();
        // A short but nonzero read is still passed on, so the tail of the response buffer may stay
        // zero-filled.
        if (read <= 0) {
            return null;
        }
        return new DnsResponse(serverUrl, 5, dnsQuery, response);
    }
}
