/*
 * Log line marking the start of save2Cache after a filter is applied; index 3 gives text ending in
 * "3 " because the char ' ' is appended.
 */
package app.photo.ring;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterCacheLog extends Lambda<Object> implements Function0<Object> {

    public final int index;

    public FilterCacheLog(int n) {
        super(0);
        this.index = n;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "-----  添加完滤镜  开始执行 save2Cache   " + this.index + ' ';
    }
}
