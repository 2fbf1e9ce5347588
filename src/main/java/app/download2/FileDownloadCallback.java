/*
 * Handles the outcome of an enqueued HTTP download and streams a successful response body into a
 * file under the given directory, reporting each stage to a DownloadListener. A non-empty success
 * deletes any old file and calls start. It then copies the body in 1 KB chunks, reporting progress
 * after each chunk, and finally reports completion with the absolute path. Transport failures,
 * unsuccessful status codes and exceptions while copying or handling the response all end in
 * onError. Those exceptions, and failures closing the streams, are logged only when the AppConfig
 * singleton is enabled.
 */
package app.download2;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import com.easy.core.AppConfig;

import logging.Logger2;

public final class FileDownloadCallback implements Callback {
    public final String $directory;
    public final String $fileName;
    public final DownloadListener $listener;
    /**
     * Byte position the download resumes from; the constructor fixes it at zero.
     */
    public final long $startOffset;

    public FileDownloadCallback(DownloadListener $listener, String $directory, String $fileName) {
        this.$listener = $listener;
        this.$startOffset = 0L;
        this.$directory = $directory;
        this.$fileName = $fileName;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.$listener.onError(e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (response.isSuccessful()) {
                long offset = $startOffset;
                File file = new File($directory + File.separator + $fileName);
                ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                // OkHttp gives -1 when the length is unknown; only 0 counts as an empty download.
                long length = body.contentLength();
                // An empty body completes at once, with no start and no progress, and any existing
                // file is left as it is.
                if (length == 0L) {
                    $listener.onComplete(file.getAbsolutePath());
                    return;
                }
                // A full response, or a 206 from byte 0 (the range asked for), replaces whatever
                // was already written
                if (response.code() == 200 || offset == 0L) {
                    // With the offset at zero this runs on every non-empty success, so a previous
                    // file is removed and writing starts fresh.
                    if (file.exists()) {
                        file.delete();
                    }
                    offset = 0L;
                }
                $listener.start();
                byte[] buffer = new byte[1024];
                InputStream inputStream = null;
                BufferedInputStream bufferedInputStream = null;
                RandomAccessFile randomAccessFile = null;
                try {
                    ResponseBody body2 = response.body();
                    Intrinsics.checkNotNull(body2);
                    inputStream = body2.source().inputStream();
                    bufferedInputStream = new BufferedInputStream(inputStream);
                    // Mode rwd creates the file if it is missing and writes each chunk's content
                    // through to storage before write returns.
                    randomAccessFile = new RandomAccessFile(file, "rwd");
                    randomAccessFile.seek(offset);
                    // Progress counts from the start offset; for example, 512 bytes read of a
                    // 2048-byte length gives 0.25.
                    long downloaded = this.$startOffset;
                    while (true) {
                        int read = bufferedInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        randomAccessFile.write(buffer, 0, read);
                        downloaded += (long) read;
                        this.$listener.onProgress(((float) downloaded) / length);
                    }
                    this.$listener.onComplete(file.getAbsolutePath());
                } catch (Exception e) {
                    // Creates the AppConfig singleton under its class lock if needed; the enabled
                    // flag only gates logging, and onError runs either way.
                    if (AppConfig.instance == null) {
                        synchronized (AppConfig.class) {
                            if (AppConfig.instance == null) {
                                AppConfig.instance = new AppConfig();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    AppConfig appConfig = AppConfig.instance;
                    Intrinsics.checkNotNull(appConfig);
                    if (appConfig.enabled) {
                        e.printStackTrace();
                        Logger2.log(new FailureLogSupplier(e));
                    }
                    this.$listener.onError(e);
                } finally {
                    // Close errors are only logged and never passed to the listener, since
                    // completion or an error has already been reported.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (bufferedInputStream != null) {
                            bufferedInputStream.close();
                        }
                        if (randomAccessFile != null) {
                            randomAccessFile.close();
                        }
                    } catch (Exception e) {
                        if (AppConfig.instance == null) {
                            synchronized (AppConfig.class) {
                                if (AppConfig.instance == null) {
                                    AppConfig.instance = new AppConfig();
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        AppConfig appConfig = AppConfig.instance;
                        Intrinsics.checkNotNull(appConfig);
                        if (appConfig.enabled) {
                            e.printStackTrace();
                            Logger2.log(new FileErrorLogSupplier(e));
                        }
                    }
                }
            } else {
                // A non-2xx status reports onError with a null exception, so listeners must accept
                // null.
                $listener.onError(null);
            }
        } catch (Exception e) {
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            AppConfig appConfig = AppConfig.instance;
            Intrinsics.checkNotNull(appConfig);
            if (appConfig.enabled) {
                e.printStackTrace();
                Logger2.log(new RequestErrorLogSupplier(e));
            }
            $listener.onError(e);
        }
    }
}
