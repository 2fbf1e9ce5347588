package app.callback;

/**
 * 回调
 *
 * @param <T> 类型
 *
 */
public interface ValueCallback<T> {
    /**
     * 回调
     *
     * @param errorCode 码值
     * @param result 内容
     */
    void accept(int errorCode, Object result);
}
