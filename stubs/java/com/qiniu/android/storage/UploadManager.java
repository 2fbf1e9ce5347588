package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for Qiniu's UploadManager (the Qiniu SDK is not served). put(...) sends the data as an
 * HTTP multipart POST (fields "token", "key", "file") to the upload URL, the system property
 * "qiniu.uploadUrl" unless given to the constructor, and reports the outcome to the completion
 * handler on the main thread, as the SDK does.
 */
public final class UploadManager {
    private static final MediaType OCTET = MediaType.get("application/octet-stream");
    private final OkHttpClient client = new OkHttpClient();
    private final String uploadUrl;

    public UploadManager() {
        this(System.getProperty("qiniu.uploadUrl", "https://upload.service.example/"));
    }

    public UploadManager(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler complete, UploadOptions options) {
        upload(RequestBody.create(data, OCTET), key, token, complete);
    }

    public void put(File file, String key, String token, UpCompletionHandler complete, UploadOptions options) {
        upload(RequestBody.create(file, OCTET), key, token, complete);
    }

    public void put(String filePath, String key, String token, UpCompletionHandler complete, UploadOptions options) {
        put(new File(filePath), key, token, complete, options);
    }

    public void put(android.net.Uri uri, android.content.ContentResolver resolver, String key, String token,
                    UpCompletionHandler complete, UploadOptions options) {
        try (java.io.InputStream in = resolver.openInputStream(uri)) {
            put(in.readAllBytes(), key, token, complete, options);
        } catch (IOException | RuntimeException e) {
            deliver(complete, key, new ResponseInfo(-1, String.valueOf(e), null), null);
        }
    }

    private void upload(RequestBody file, final String key, String token, final UpCompletionHandler complete) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token);
        if (key != null) {
            body.addFormDataPart("key", key);
        }
        body.addFormDataPart("file", key == null ? "file" : key, file);
        final Request request = new Request.Builder().url(uploadUrl).post(body.build()).build();
        final String host = request.url().host();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(complete, key, new ResponseInfo(-1, String.valueOf(e), host), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                int code = response.code();
                response.close();
                JSONObject json = null;
                String error = code == 200 ? null : "http " + code;
                try {
                    json = new JSONObject(text);
                } catch (JSONException e) {
                    if (error == null) {
                        error = "bad response: " + e.getMessage();
                    }
                }
                deliver(complete, key, new ResponseInfo(code, error, host), error == null ? json : null);
            }
        });
    }

    private static void deliver(final UpCompletionHandler complete, final String key, final ResponseInfo info,
                                final JSONObject response) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            complete.complete(key, info, response);
            return;
        }
        new Handler(main).post(new Runnable() {
            @Override
            public void run() {
                complete.complete(key, info, response);
            }
        });
    }
}
