/*
 * Formats a request body for logging by decoding the held okio Buffer in the given charset when
 * invoke() runs. Reading consumes the buffer, so a second call would show an empty body.
 */
package logging;

import java.nio.charset.Charset;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import okio.Buffer;

public final class RequestBodyLog extends Lambda<Object> implements Function0<Object> {

    public final Buffer body;
    public final Charset charset;

    @Override
    public final Object invoke() {
        return "Request Body: " + this.body.readString(this.charset);
    }

    public RequestBodyLog(Buffer body, Charset charset) {
        super(0);
        this.body = body;
        this.charset = charset;
    }

}
