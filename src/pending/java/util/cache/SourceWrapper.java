package util.cache;

import app.request.SourceListener;
import indoor.location.ScanRequest;

/**
 * 扫描源包装器。
 */
public final class SourceWrapper implements SourceListener {

    // 被包装的扫描请求
    public final ScanRequest source;

    /**
     * 构造函数，直接传入原始扫描请求。
     */
    public SourceWrapper(ScanRequest source) {
        super();
        // The scan request is kept unchanged; the listener adds no behaviour of its own here.
        this.source = source;
    }
}
