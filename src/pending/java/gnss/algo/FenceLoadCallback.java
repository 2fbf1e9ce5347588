package gnss.algo;

import app.download.HttpRequest;
import app.thread.HandlerWrapper;
import fetch.FetchManager;

/**
 * Callback that hands a fetch result to a {@link FenceLoadTask} on the model's handler.
 */
public final class FenceLoadCallback extends FetchManager.Callback {
    public final TreeModel host;
    public final String path;
    public final String name;
    public final HttpRequest reporter;

    public FenceLoadCallback(TreeModel host, String path, String name, HttpRequest reporter) {
        this.host = host;
        this.path = path;
        this.name = name;
        this.reporter = reporter;
    }

    /**
     * 当接收到结果通知时调用的方法。
     *
     * @param resultCode 结果代码，描述操作的结果。
     * @param content 内容，表示与结果相关的详细信息。
     */
    @Override
    public void onResult(int resultCode, String content) {
        HandlerWrapper handler = (HandlerWrapper) host.host;
        // The content is passed as fileName and the result code becomes the task's mode.
        Runnable callback = new FenceLoadTask(this, resultCode, content);
        handler.post(callback);
    }
}
