/*
 * Logs each HTTP call passing through an OkHttp chain and returns a response whose body can still
 * be read. Before proceeding it logs a start marker, the URL, method, query parameters, request
 * body and headers. After proceeding it logs the elapsed time, a section marker, the status code,
 * the body text and an end marker. Each message is a Function0 object handed to Logger2, so its
 * text is built only when invoked. Text-like response bodies are read fully and replaced by an
 * in-memory copy.
 */
package logging;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.internal.Util;


import com.google.gson.JsonObject;

import kotlin.io.CloseableKt;

import okio.Buffer;
import okio.BufferedSource;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import logging.Logger2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 自定义日志拦截器，记录网络请求和响应信息。
 *
 * <p>主要功能：
 * <ul>
 *     <li>打印请求URL、方法、查询参数、头部、请求体</li>
 *     <li>打印响应码、响应体</li>
 *     <li>统计请求耗时</li>
 * </ul>
 *
 */
public final class LoggingInterceptor implements Interceptor {

    public static final LoggingInterceptor INSTANCE = new LoggingInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain realChain) throws IOException {
        Logger2.log("requestTag", (Throwable) null, RequestStartLog.INSTANCE, 2);
        Request request = realChain.request();
        HttpUrl url = request.url();

        Logger2.log("requestTag", (Throwable) null, new RequestUrlLog(url), 2);


        Logger2.log("requestTag", (Throwable) null, new RequestMethodLog(request), 2);

        int querySize = url.querySize();

        // Parameters are logged only when the URL has some. Gson keeps one value per name: for
        // ?a=1&a=2 the later addProperty wins, and a name without a value, as in ?flag, is stored
        // as JSON null.
        if (querySize > 0) {
            JsonObject json = new JsonObject();
            int k = 0;
            for (int count = url.querySize(); k < count; k++) {
                // Parameter k is read by index: its name, then its value.
                String name = url.queryParameterName(k);
                Intrinsics.checkNotNull(name);
                json.addProperty(name, url.queryParameterValue(k));
            }
            Logger2.log("requestTag", (Throwable) null, new QueryParamsLog(json), 2);
        }
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // The body is copied into a separate buffer for logging, and RequestBodyLog consumes
            // that buffer when invoked.
            requestBody.writeTo(buffer);
            MediaType contentType = requestBody.contentType();
            Charset charset = Charsets.UTF_8;
            // For application/json; charset=ISO-8859-1 the body is decoded as ISO-8859-1; with no
            // content type or no charset parameter, UTF-8 stays.
            Charset requestCharset = contentType != null ? contentType.charset(charset) : null;
            if (requestCharset != null) {
                charset = requestCharset;
            }
            Logger2.log("requestTag", (Throwable) null, new RequestBodyLog(buffer, charset), 2);
        }

        Logger2.log("requestTag", (Throwable) null, new RequestHeadersLog(request), 2);

        // Only proceed() is timed, so the logging above is not counted.
        long startNanos = System.nanoTime();
        Response response = realChain.proceed(request);
        long endNanos = System.nanoTime();

        // Integer division truncates, so 1,999,999 ns is logged as 1 ms.
        Logger2.log("requestTag", (Throwable) null, new RequestDurationLog((endNanos - startNanos) / 1000000), 2);


        ResponseBody body = response.body();
        MediaType responseType = body != null ? body.contentType() : null;
        String subtype = "";

        String mainType = "";
        // Both parts default to empty when there is no body or content type, so the checks below
        // never see null. This also means isTextContent can be true only when responseType is
        // non-null.
        if (responseType == null || (mainType = responseType.type()) == null) {
            mainType = "";
        }
        if (responseType != null && (subtype = responseType.subtype()) == null) {
            subtype = "";
        }

        // 主类型为 text 或子类型含 json/xml/html 时视为文本响应
        boolean isText = Intrinsics.areEqual(mainType, "text");
        // These are case-sensitive substring checks: application/vnd.api+json counts as JSON,
        // while image/png matches none.
        boolean hasJson = StringsKt.contains(subtype, "json", false);
        boolean hasXml = StringsKt.contains(subtype, "xml", false);
        boolean hasHtml = StringsKt.contains(subtype, "html", false);

        boolean isTextContent = isText || hasJson || hasXml || hasHtml;

        Logger2.log("requestTag", (Throwable) null, ResponseContentLog.INSTANCE, 2);


        String bodyText = "非文本响应，内容忽略";

        // Absent or non-text bodies are never read, so they pass downstream untouched and the
        // fixed placeholder text is logged instead.
        if (body != null && isTextContent) {
            BufferedSource source = body.source();
            try {
                MediaType bodyType = body.contentType();
                Charset bodyCharset = bodyType != null ? bodyType.charset(Charsets.UTF_8) : null;
                // readBomAsCharset consumes a leading byte order mark if one is present and
                // decodes with the charset it indicates; otherwise the declared charset or UTF-8
                // applies.
                bodyText = source.readString(Util.readBomAsCharset(source, bodyCharset == null ? Charsets.UTF_8 : bodyCharset));
            } catch (Throwable th) {
                // On failure the source is closed with the error attached and the error is
                // rethrown; on success it is closed right after this block.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(source, th);
                }
            }
            CloseableKt.closeFinally(source, null);
        }
        Logger2.log("tagRequest", (Throwable) null, new ResponseCodeLog(response), 2);

        Logger2.log("requestTag", (Throwable) null, new ResponseBodyLog(bodyText), 2);

        Logger2.log("requestTag", (Throwable) null, RequestEndLog.INSTANCE, 2);

        // 原响应体已被读取，文本响应需重新包装为新的响应体
        if (isTextContent) {
            // Re-encoded in the charset that responseType declares (UTF-8 when none), so the
            // label still matches the bytes downstream.
            byte[] bytes = bodyText.getBytes(responseType.charset(Charsets.UTF_8));
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            Buffer responseBuffer = new Buffer();
            responseBuffer.write(bytes);
            body = ResponseBody.Companion.create(responseBuffer, responseType, bytes.length);
        }
        // The copy carries the swapped body; for non-text responses this is still the original,
        // unread body.
        Response.Builder builder = new Response.Builder(response);
        builder.body(body);
        return builder.build();
    }
}
