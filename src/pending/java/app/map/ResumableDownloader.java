/*
 * Downloads a URL through a DownloadSession and streams the response to a DownloadListener in
 * chunks, each tagged with its starting byte offset. The session's offset counts the bytes
 * received and is sent as the Range start, so calling download again on the same instance resumes
 * where the last run stopped. endOffset is -1 by default and can cap the download. A run reports
 * onComplete once the stream ends and onError on any failure, and the stream and connection are
 * closed in finally.
 */
package app.map;

import android.text.TextUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.util.Map;

public final class ResumableDownloader {

    public final RequestConfig request;
    public final DownloadSession client;

    public ResumableDownloader(RequestConfig request) {
        this.request = request;


        Proxy proxy = request.proxy;
        if (proxy == null) {
            proxy = null;
        }

        this.client = new DownloadSession(
                request.host,
                request.port,
                proxy,
                false);

        // An endOffset of -1 means no upper bound, and offset 0 starts from the first byte.
        this.client.endOffset = -1;
        this.client.offset = 0;
    }

    public final void download(DownloadListener listener) {

        String url = this.request.getUrl();
        boolean hasContentType = !TextUtils.isEmpty(this.request.getMimeType());
        String contentType = this.request.getMimeType();

        Map<String, String> headers = this.request.getHeaders();
        Map<String, String> params = this.request.getParams();

        byte[] body = this.request.getRequestBytes();

        InputStream in = null;
        HttpURLConnection conn = null;
        // Without a listener the method returns before anything is opened, although the request
        // getters above have already run.
        if (listener == null) {
            return;
        }

        try {
            // The query built from params is appended after "?" only when buildQuery returns
            // non-null.
            String query = DownloadSession.buildQuery(params);
            StringBuffer sb = null;

            sb = new StringBuffer();
            sb.append(url);

            if (query != null) {
                sb.append("?").append(query);
            }


            // An empty body counts as no post data, so nothing is written to the output stream.
            boolean hasPostData = body != null && body.length > 0;

            conn = this.client.open(sb.toString(), hasContentType, contentType, headers, hasPostData);
            // resume from the bytes already received
            conn.setRequestProperty("RANGE", "bytes=" + this.client.offset + "-");

            if (hasPostData) {
                DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                out.write(body);
                out.close();
            }


            conn.connect();


            int httpCode = conn.getResponseCode();
            // Only 200 and 206 count as success; any other code ends in onError without
            // reading the body.
            if (httpCode != HttpURLConnection.HTTP_OK & httpCode != HttpURLConnection.HTTP_PARTIAL) {
                throw new NetworkException("网络异常原因：" + conn.getResponseMessage() + " 网络异常状态码：" + httpCode);
            }

            in = conn.getInputStream();


            byte[] chunk = new byte[1024];
            int nRead = 0;
            // Reading stops on a thread interrupt, at end of stream, or on a zero-byte read.
            // Thread.interrupted also clears the interrupt flag.
            while (!Thread.interrupted() && (nRead = in.read(chunk, 0, chunk.length)) > 0) {
                /* 下载任务是否结束*/
                if (this.client.endOffset != -1 && this.client.offset >= this.client.endOffset) {
                    // The end check runs before the chunk is reported, so a chunk that crosses
                    // endOffset is delivered whole. For example, with endOffset 1500 and 1024-byte
                    // chunks, offsets 0 and 1024 are reported and the loop stops at 2048.
                    break;
                }

                // A full chunk is passed as the shared buffer, which the next read overwrites, so
                // listeners must copy it before returning. A short read gets a fresh array of
                // exactly nRead bytes; for example, 300 bytes read gives a 300-byte copy.
                if (nRead == chunk.length) {
                    listener.onData(this.client.offset, chunk);
                } else {
                    byte[] data = new byte[nRead];
                    System.arraycopy(chunk, 0, data, 0, data.length);
                    listener.onData(this.client.offset, data);
                }

                // The offset advances only after onData, so the listener sees where the chunk
                // starts.
                this.client.offset += nRead;

            }
            // onComplete sits inside the try, so an exception it throws also leads to onError.
            listener.onComplete();
        } catch (Throwable tr) {
            // Any failure ends here, including a response code other than 200 or 206 and a
            // connection that cannot open.
            listener.onError();
        } finally {

            // Close failures are logged and not rethrown, so they never replace the callback
            // already made.
            try {
                if (in != null) {
                    in.close();
                    in = null;
                }
            } catch (IOException e) {
                Log2.logException("ht", "mdr", e);
            } catch (Throwable e) {
                Log2.logException("ht", "mdr", e);
            }


            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Throwable localThrowable2) {
                    Log2.logException("ht", "mdr", localThrowable2);
                }
            }
        }
    }


    public interface DownloadListener {

        void onComplete();


        void onError();


        void onData(long offset, byte[] data);
    }
}
