package ui.base;

/**
 * Receives each change of the loading state.
 */
public interface LoadingListener {
    /**
     * 加载状态变化回调
     * @param isLoading 是否正在加载
     */
    void onLoadingChanged(boolean isLoading);
}
