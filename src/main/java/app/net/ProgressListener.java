package app.net;

/**
 * Callback for transfer progress; both values are in the same unit, progress counting up toward
 * total.
 */
public interface ProgressListener {

    /**
     * @param progress 当前进度
     * @param total    总量
     */
    void onProgress(long progress, long total);
}
