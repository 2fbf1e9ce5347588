package upload2;

/**
 * SKIP shares code 0 with failure, so dispatchResult treats a skipped batch as a failed one.
 */
public final class UploadResult {
    // 成功结果
    static final public UploadResult UPLOAD_NOW = new UploadResult(1, 0L);
    // 失败结果
    static final public UploadResult SKIP = new UploadResult(0, 0L);

    public final int code; // 响应码
    /**
     * Read only for code -1, and capped at one hour when dispatched.
     */
    public final long waitMillis;

    /**
     * @param code       结果代码：1 = 成功，0 = 失败，-1 = 限额
     * @param waitMillis 等待时间（毫秒）（仅在限额时使用）
     */
    public UploadResult(int code, long waitMillis) {
        this.code = code;
        this.waitMillis = waitMillis;
    }

}
